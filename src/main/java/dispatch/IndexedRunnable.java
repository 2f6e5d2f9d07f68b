/*
 * One Runnable class that serves two jobs chosen by index; any other index does nothing.
 */
package dispatch;

import android.content.Context;
import android.view.ViewGroup;

import app.channelflow.SpeechHelper;
import app.clock.settings.ClockActivity;

/**
 * A Runnable that acts by its index: 13 ticks a ClockActivity's clock every second, 14 speaks the
 * speech request that came before the engine was ready.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;

    public IndexedRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        switch (index) {
            case 13: {
                ClockActivity activity = (ClockActivity) target;
                ClockActivity.invalidateClocks((ViewGroup) activity.getWindow().getDecorView());
                // Reposting itself keeps the tick going until something removes it from the
                // handler.
                activity.handler.postDelayed(this, 1000L);
                break;
            }
            case 14: {
                Context context = (Context) SpeechHelper.pending;
                // Cleared before speaking, so a request is taken once; if the engine still isn't
                // ready, speakTest parks it in pending again.
                SpeechHelper.pending = null;
                if (context != null) {
                    SpeechHelper.speakTest(context);
                }
                break;
            }
        }
    }
}
