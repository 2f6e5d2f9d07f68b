/* Stand-in for androidx.activity.ComponentActivity: an Activity with the activity-result registry. */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

public class ComponentActivity extends Activity {
    public final c.j_2 activityResultRegistry = new c.j_2(this);

    public final c.i_2 registerForActivityResult(d.a contract, c.b_2 callback) {
        return activityResultRegistry.register(contract, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
