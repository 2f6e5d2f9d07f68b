/*
 * Drives a seek bar's progress from a ValueAnimator, setting it to each animated value as frames
 * arrive.
 */
package app.clock.settings;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.SeekBar;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBar progressBar;

    public ProgressAnimatorListener(SeekBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; other types throw
        // ClassCastException.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.progressBar.setProgress(intValue);
    }
}
