/*
 * Full-screen variant of ClockActivity that supplies its own layout and turns on finishOnSwipe.
 */
package style_7.bigdigitclock_7;

import android.os.Bundle;

import app.clock.settings.ClockActivity;

/**
 * The clock alone on the whole screen; a long horizontal fling closes it.
 */
public class ActivityFullScreen extends ClockActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        // Set before super.onCreate, so the layout is in place when ClockActivity's onCreate runs.
        setContentView(R.layout.full_screen);
        super.onCreate(bundle);
        this.finishOnSwipe = true;
    }
}
