/* Stand-in for androidx.activity's activity-result API, under the names the app's code uses (ActivityResultContract). */
package d;

import android.content.Context;
import android.content.Intent;

public abstract class a {
    public abstract Intent a(Context context, Object input);

    public abstract Object c(int resultCode, Intent intent);
}
