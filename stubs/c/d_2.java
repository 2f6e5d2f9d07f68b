/* Stand-in for androidx.activity's activity-result API, under the names the app's code uses (ActivityResultLauncher). */
package c;

public abstract class d_2 {
}
