/* Stand-in for androidx.activity's activity-result API, under the names the app's code uses (the SDK extension check). */
package b0;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class o1_2 {
    public static int v() {
        return Build.VERSION.SDK_INT >= 30 ? SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) : 0;
    }
}
