/*
 * Answers a double tap by calling SpeechHelper.speakTest with the application context when the
 * ttsDoubleTap setting is on. The target is a ClockActivity or a ClockEngine, chosen by kind.
 */
package app.clock.settings;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.channelflow.SpeechHelper;

public final class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
    /**
     * 0 means the target is a ClockActivity; any other value means a ClockEngine.
     */
    public final int kind;
    public final Object target;

    public DoubleTapListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override 
    public final boolean onDoubleTap(MotionEvent e) {
        switch (kind) {
            case 0:
                ClockActivity activity = (ClockActivity) target;
                Context applicationContext = activity.getApplicationContext();
                if (((ClockSettings) activity.clock.model.settings).ttsDoubleTap) {
                    SpeechHelper.speakTest(applicationContext);
                }
                // Returns false, so the double tap is never reported as consumed.
                return false;
            default:
                ClockEngine engine = (ClockEngine) target;
                // The engine reaches a context through its service field.
                Context engineContext = engine.service.getApplicationContext();
                if (((ClockSettings) engine.model.settings).ttsDoubleTap) {
                    SpeechHelper.speakTest(engineContext);
                }
                return false;
        }
    }

    @Override 
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override 
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }
}
