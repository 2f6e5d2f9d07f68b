/* Stand-in for androidx.activity's activity-result API, under the names the app's code uses (PickVisualMedia). */
package d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

public final class f_2 extends a {
    @Override
    public Intent a(Context context, Object input) {
        String type = ((c.l_2) input).a instanceof d_2 ? "image/*" : "*/*";
        return new Intent(Build.VERSION.SDK_INT >= 33 ? MediaStore.ACTION_PICK_IMAGES : Intent.ACTION_OPEN_DOCUMENT)
                .setType(type);
    }

    /** The picked content Uri, or null when the pick was cancelled. */
    @Override
    public Object c(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
