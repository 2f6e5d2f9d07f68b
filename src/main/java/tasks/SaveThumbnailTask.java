/*
 * Saves or removes the background file and only then posts the dialog dismissal and finish to the
 * UI thread, so the screen closes after the file work ends. back.png is the same file
 * StoreUrls.loadBitmap reads for a null title.
 */
package tasks;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import style_7.bigdigitclock_7.SetImage;

/**
 * Writes SetImage's bitmap to back.png, scaled down to fit the screen, or deletes back.png when
 * there is none; then, on the UI thread, dismisses the dialog and closes the screen.
 */
public final class SaveThumbnailTask implements Runnable {
    /**
     * owner supplies the files directory, display metrics, the bitmap and the UI thread used at
     * the end.
     */
    public final SetImage owner;
    public final ProgressDialog dialog;

    public SaveThumbnailTask(SetImage owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        File file = new File(owner.getFilesDir(), "back.png");
        // Read once into a local, so the null check and the scaling see the same bitmap.
        Bitmap bitmap = owner.bitmap;
        if (bitmap == null) {
            file.delete();
        } else {
            DisplayMetrics metrics = owner.getResources().getDisplayMetrics();
            // Takes the smaller of the two screen-to-image ratios and caps it at 1, so images are
            // never enlarged. For example, 2000 x 1000 on 1080 x 1920 gives min(0.54, 1.92) =
            // 0.54, saved as 1080 x 540.
            float scale = Math.min(1f, Math.min((float) metrics.widthPixels / bitmap.getWidth(),
                    (float) metrics.heightPixels / bitmap.getHeight()));
            if (scale < 1f) {
                // Math.max(1, ...) keeps each side at least one pixel when rounding a thin side
                // would give 0.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // A failed write is only printed; the screen still closes below.
                e.printStackTrace();
            }
        }
        owner.runOnUiThread(() -> {
            dialog.dismiss();
            owner.finish();
        });
    }
}
