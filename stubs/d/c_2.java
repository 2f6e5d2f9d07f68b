/* Stand-in for androidx.activity's activity-result API, under the names the app's code uses (PickVisualMedia.ImageAndVideo). */
package d;

public final class c_2 {
    public static final c_2 a = new c_2();
}
