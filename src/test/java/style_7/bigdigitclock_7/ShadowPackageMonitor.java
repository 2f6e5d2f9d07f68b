/*
 * Robolectric shadow that turns PackageMonitor.register into an empty method; it applies only to
 * tests whose configuration names it as a shadow.
 */
package style_7.bigdigitclock_7;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: Robolectric's package manager can't register the package monitor that
 * ShareActionProvider's chooser model asks for, so registering does nothing here.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {
    @Implementation
    protected void register(Context context, UserHandle user, Handler handler) {
    }
}
