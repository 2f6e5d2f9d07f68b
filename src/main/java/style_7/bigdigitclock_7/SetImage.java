/*
 * Background image screen. It loads the image named by the settings' title into a preview and lets
 * the user pick a new image through the system photo picker, clear it with reset, or save with ok.
 * Saving writes the settings and creates a thumbnail on a worker thread behind a modal progress
 * dialog. The picker's result goes to the ImagePickCallback registered in onCreate.
 */
package style_7.bigdigitclock_7;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import callbacks.ImagePickCallback;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import utils.StoreUrls;

import app.clock.settings.ClockActivity;
import app.clock.settings.ClockSettings;

import prefs.SettingsSaver;

import tasks.SaveThumbnailTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SetImage extends ClockActivity {

    /**
     * Bitmap shown in the preview; null means no image, so only the background colour shows.
     */
    public Bitmap bitmap = null;
    public ActivityResultLauncher launcher;

    public final void updatePreview() {
        ImageView imageView = this.findViewById(R.id.iv_back);
        imageView.setImageBitmap(this.bitmap);
        // The background colour shows wherever the bitmap does not cover the view, and fills it
        // when the bitmap is null.
        imageView.setBackgroundColor(((ClockSettings)this.clock.model.settings).colorBack);
        imageView.invalidate();
    }

    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.ok) {
            // A null title means there is nothing to save; reset sets an empty string, so saving
            // still goes ahead after a reset.
            if (((ClockSettings)this.clock.model.settings).title == null) {
                return;
            }
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(this.getString(R.string.saving));
            // Not cancelable, so only code holding the dialog can close it; it is handed to the
            // thumbnail task.
            progressDialog.setCancelable(false);
            progressDialog.show();
            SettingsSaver.save(this);
            new Thread(new SaveThumbnailTask(
                    this, progressDialog
            )).start();
        } else if (id == R.id.select) {
            // builds the image pick request and launches it through the registered launcher
            PickVisualMedia.ImageAndVideo defaultMediaType = PickVisualMedia.ImageAndVideo.INSTANCE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)
            ) {
                MediaStore.getPickImagesMaxLimit();
            }

            PickVisualMedia.DefaultTab defaultTab = PickVisualMedia.DefaultTab.PhotosTab.INSTANCE;
            PickVisualMedia.ImageOnly mediaType = PickVisualMedia.ImageOnly.INSTANCE;

            // Request for a single image, opening on the photos tab, with no ordered selection and
            // accent colour 0.
            PickVisualMediaRequest request = new PickVisualMediaRequest();
            request.mediaType = defaultMediaType;
            if (Build.VERSION.SDK_INT >= 33
                    || (Build.VERSION.SDK_INT >= 30
                    && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)
            ) {
                MediaStore.getPickImagesMaxLimit();
            }
            request.mediaType = mediaType;
            request.defaultTab = defaultTab;
            request.isOrderedSelection = false;
            request.accentColor = 0L;

            // The launch is done by hand: the launcher's key must map to a request code in its
            // registry, otherwise it was never registered and an IllegalStateException is raised.
            ActivityResultRegistry.Launcher registeredLauncher = (ActivityResultRegistry.Launcher) this.launcher;
            ActivityResultRegistry registry = registeredLauncher.registry;
            LinkedHashMap keyToRequestCode = registry.keyToRequestCode;
            String key = registeredLauncher.key;
            Object requestCode = keyToRequestCode.get(key);
            ActivityResultContract contract = registeredLauncher.contract;
            if (requestCode == null) {
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                        + " and input " + request
                        + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            int intValue = ((Number) requestCode).intValue();
            ArrayList launchedKeys = registry.launchedKeys;
            // The key is marked as launched before onLaunch and removed again if onLaunch throws,
            // so a failed launch is not left recorded; the exception is then rethrown.
            launchedKeys.add(key);
            try {
                registry.onLaunch(intValue, contract, request);
            } catch (Exception e) {
                launchedKeys.remove(key);
                throw e;
            }
        } else if (id == R.id.reset) {
            ((ClockSettings)this.clock.model.settings).title = "";
            if (this.bitmap != null) {
                // Recycled and dropped so the preview shows only the background colour.
                bitmap.recycle();
                bitmap = null;
            }
            this.updatePreview();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        this.setContentView(R.layout.set_image);
        super.onCreate(bundle);
        this.bitmap = StoreUrls.loadBitmap(this,
                ((ClockSettings)this.clock.model.settings).title);
        this.updatePreview();

        // Registered in onCreate because AndroidX requires registration before the activity is
        // started.
        this.launcher = this
                .registerForActivityResult(
                        new PickVisualMedia(),
                        new ImagePickCallback(this)
                );
    }
}
