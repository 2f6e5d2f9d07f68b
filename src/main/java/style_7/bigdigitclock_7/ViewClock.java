/*
 * Custom view that owns a ClockModel, draws it, and keeps its layout in step with the view's size
 * through updateSize. In align mode, touches move the clock by writing dx and dy offsets into the
 * model's ClockSettings.
 */
package style_7.bigdigitclock_7;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.clock.settings.ClockSettings;

import model.ClockModel;

public class ViewClock extends View {
    public ClockModel model;
    public boolean alignMode;

    public ViewClock(Context context) {
        super(context);
    }

    public ViewClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        model = new ClockModel();
        ClockSettings s = (ClockSettings) model.settings;
        s.loadFromPrefs(context);

        // The tag comes from the layout XML, which the View constructor has already read.
        // align_mode turns on touch alignment. settings resets size to 100 and clears the offsets
        // and the random shift. size clears only the offsets and the random shift.
        String tag = (String) getTag();
        if (tag != null) {
            if (tag.equals("align_mode")) alignMode = true;
            if (tag.equals("settings")) {
                s.size = 100;
                s.dy = 0;
                s.dx = 0;
                s.randomShiftOfPosition = false;
            }
            if (tag.equals("size")) {
                s.randomShiftOfPosition = false;
                s.dy = 0;
                s.dx = 0;
            }
        }
    }

    public final void updateSize() {
        final int W = getWidth(), H = getHeight();
        ((Point) model.viewSize).set(W, H);
        model.updateLayout();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (alignMode) {
            final int X = (int) event.getX(), Y = (int) event.getY();

            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {

                // d is half the free horizontal space, and dx scales the finger's distance from
                // the centre to -100..100 of it. Example: width 1000, clock 600 gives d = 200; X =
                // 700 gives 100, and X = 800 gives 150, clamped to 100.
                int d = (getWidth() - model.unit * model.widthInUnits()) / 2;
                if (d > 0)
                    ((ClockSettings) model.settings).dx = Math.max(-100, Math.min(100, (((ClockSettings) model.settings).dx = (X - getWidth() / 2) * 100 / d)));
                else
                    ((ClockSettings) model.settings).dx = 0;

                d = (getHeight() - model.unit * model.heightInUnits()) / 2;
                if (d > 0)
                    ((ClockSettings) model.settings).dy = Math.max(-100, Math.min(100, (((ClockSettings) model.settings).dy = (Y - getHeight() / 2) * 100 / d)));
                else
                    ((ClockSettings) model.settings).dy = 0;

                // updateSize runs before invalidate so the next draw uses a layout built from the
                // new offsets.
                updateSize();
                invalidate();
            }
            return true;
        } else
            return super.onTouchEvent(event);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        model.draw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        updateSize();
    }
}
