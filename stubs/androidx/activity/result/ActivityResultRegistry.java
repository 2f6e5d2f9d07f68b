/* Stand-in for androidx.activity's activity-result API, an AAR that Maven puts on no class path: ActivityResultRegistry. */
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Concrete and final here, with onLaunch starting the activity itself; the real class is abstract
 * and leaves onLaunch to its subclass.
 */
public final class ActivityResultRegistry {
    public final Activity activity;
    public final LinkedHashMap keyToRequestCode = new LinkedHashMap();
    /** keys launched and waiting for their result */
    public final ArrayList launchedKeys = new ArrayList();
    private final HashMap<Integer, Launcher> launchers = new HashMap<>();
    private final HashMap<Integer, ActivityResultCallback> callbacks = new HashMap<>();

    /** The launcher that register hands out. */
    public static final class Launcher extends ActivityResultLauncher {
        public final ActivityResultRegistry registry;
        public final String key;
        public final ActivityResultContract contract;

        public Launcher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
            this.registry = registry;
            this.key = key;
            this.contract = contract;
        }
    }

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public Launcher register(ActivityResultContract contract, ActivityResultCallback callback) {
        // Request codes count up from 0x10000 here, while the real registry picks them at random
        // from 0x10000 up.
        int requestCode = 0x10000 + launchers.size();
        Launcher launcher = new Launcher(this, "activity_rq#" + launchers.size(), contract);
        keyToRequestCode.put(launcher.key, requestCode);
        launchers.put(requestCode, launcher);
        callbacks.put(requestCode, callback);
        return launcher;
    }

    public void onLaunch(int requestCode, ActivityResultContract contract, Object input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    /** Hands the parsed result to the callback registered for requestCode; false when none is. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Launcher launcher = launchers.get(requestCode);
        if (launcher == null) {
            return false;
        }
        launchedKeys.remove(launcher.key);
        callbacks.get(requestCode).onActivityResult(launcher.contract.parseResult(resultCode, data));
        return true;
    }
}
