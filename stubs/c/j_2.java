/* Stand-in for androidx.activity's activity-result API, under the names the app's code uses (ActivityResultRegistry). */
package c;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class j_2 {
    public final Activity activity;
    /** key to request code */
    public final LinkedHashMap b = new LinkedHashMap();
    /** keys launched and waiting for their result */
    public final ArrayList d = new ArrayList();
    private final HashMap<Integer, i_2> launchers = new HashMap<>();
    private final HashMap<Integer, b_2> callbacks = new HashMap<>();

    public j_2(Activity activity) {
        this.activity = activity;
    }

    public i_2 register(d.a contract, b_2 callback) {
        int requestCode = 0x10000 + launchers.size();
        i_2 launcher = new i_2(this, "activity_rq#" + launchers.size(), contract);
        b.put(launcher.b, requestCode);
        launchers.put(requestCode, launcher);
        callbacks.put(requestCode, callback);
        return launcher;
    }

    public void b(int requestCode, d.a contract, Object input) {
        activity.startActivityForResult(contract.a(activity, input), requestCode);
    }

    /** Hands the parsed result to the callback registered for requestCode; false when none is. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        i_2 launcher = launchers.get(requestCode);
        if (launcher == null) {
            return false;
        }
        d.remove(launcher.b);
        callbacks.get(requestCode).onActivityResult(launcher.c.c(resultCode, data));
        return true;
    }
}
