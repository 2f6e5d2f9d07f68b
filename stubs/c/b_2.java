/* Stand-in for androidx.activity's activity-result API, under the names the app's code uses (ActivityResultCallback). */
package c;

public interface b_2 {
    void onActivityResult(Object result);
}
