/*
 * Stores the picked image's URI string in the settings' title field, loads the bitmap from it
 * through StoreUrls, and refreshes the preview.
 */
package callbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.clock.settings.ClockSettings;
import style_7.bigdigitclock_7.SetImage;
import utils.StoreUrls;

/**
 * Takes the image that SetImage's picker returns: a cancelled pick (null) changes nothing.
 */
public final class ImagePickCallback implements ActivityResultCallback {
    public final SetImage owner;

    public ImagePickCallback(SetImage owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        if (result == null) {
            return;
        }
        // The same settings object that the owner's clock model draws with, so the preview shows
        // the change.
        ClockSettings settings = (ClockSettings) owner.clock.model.settings;
        settings.title = ((Uri) result).toString();
        owner.bitmap = StoreUrls.loadBitmap(owner, settings.title);
        owner.updatePreview();
    }
}
