package app.clock.settings;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

/**
 * Hands out the owner's surface holder instead of the view's own, once the owner is set.
 */
public final class ClockSurfaceView extends GLSurfaceView {
    public final ClockEngine owner;

    public ClockSurfaceView(ClockEngine owner, Context context) {
        super(context);
        this.owner = owner;
        getHolder().addCallback(this);
    }

    /**
     * Calls onDetachedFromWindow directly instead of waiting for the view to leave a window.
     */
    public void detach() {
        onDetachedFromWindow();
    }

    @Override
    public SurfaceHolder getHolder() {
        return this.owner == null ? super.getHolder() : this.owner.getSurfaceHolder();
    }
}
