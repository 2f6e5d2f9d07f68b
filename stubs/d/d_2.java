/* Stand-in for androidx.activity's activity-result API, under the names the app's code uses (PickVisualMedia.ImageOnly). */
package d;

public final class d_2 {
    public static final d_2 a = new d_2();
}
