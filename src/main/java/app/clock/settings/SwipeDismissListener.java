/*
 * Turns a horizontal fling into closing the activity. With kind 0 and finishOnSwipe on, a fling
 * that moves further sideways than up or down and spans more than a quarter of the window width
 * finishes the ClockActivity. Every callback returns false.
 */
package app.clock.settings;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class SwipeDismissListener implements GestureDetector.OnGestureListener {
    public final int kind;
    public final Object target;

    public SwipeDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override 
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override 
    public final boolean onFling(MotionEvent e1, MotionEvent e2,
                                 float velocityX, float velocityY) {
        // Kinds other than 0 do nothing here.
        switch (kind) {
            case 0:
                ClockActivity activity = (ClockActivity) target;
                // The start event can be null, so both events are checked before use.
                if (activity.finishOnSwipe && e1 != null && e2 != null) {
                    View rootView = activity.getWindow().getDecorView().getRootView();
                    // With no root view the width counts as 0, so any mostly sideways fling
                    // qualifies.
                    float width = rootView != null ? rootView.getWidth() : 0.0f;
                    float abs = Math.abs(e1.getX() - e2.getX());
                    // Example: a width of 1080 gives a 270 px threshold, so a fling with dx 300
                    // and dy 100 finishes the activity, while one with dx 200 does not.
                    if (abs > Math.abs(e1.getY() - e2.getY()) && abs > width * 0.25f) {
                        activity.finish();
                    }
                }
                break;
        }
        return false;
    }

    @Override 
    public final void onLongPress(MotionEvent e) {
    }

    @Override 
    public final boolean onScroll(MotionEvent e1, MotionEvent e2,
                                  float distanceX, float distanceY) {
        return false;
    }

    @Override 
    public final void onShowPress(MotionEvent e) {
    }

    @Override 
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
