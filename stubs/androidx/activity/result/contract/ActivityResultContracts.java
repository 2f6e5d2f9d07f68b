/* Stand-in for androidx.activity's activity-result API, an AAR that Maven puts on no class path: the PickVisualMedia contract. */
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.PickVisualMediaRequest;

public final class ActivityResultContracts {
    public static final class PickVisualMedia extends ActivityResultContract {
        public static final class ImageAndVideo {
            public static final ImageAndVideo INSTANCE = new ImageAndVideo();
        }

        public static final class ImageOnly {
            public static final ImageOnly INSTANCE = new ImageOnly();
        }

        public static class DefaultTab {
            public static final class PhotosTab extends DefaultTab {
                public static final PhotosTab INSTANCE = new PhotosTab();
            }
        }

        @Override
        public Intent createIntent(Context context, Object input) {
            String type = ((PickVisualMediaRequest) input).mediaType instanceof ImageOnly ? "image/*" : "*/*";
            return new Intent(Build.VERSION.SDK_INT >= 33 ? MediaStore.ACTION_PICK_IMAGES : Intent.ACTION_OPEN_DOCUMENT)
                    .setType(type);
        }

        /** The picked content Uri, or null when the pick was cancelled. */
        @Override
        public Object parseResult(int resultCode, Intent intent) {
            return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        }
    }
}
