/* Stand-in for androidx.activity's activity-result API, under the names the app's code uses (PickVisualMediaRequest). */
package c;

public final class l_2 {
    /** the media type: d.c_2.a or d.d_2.a */
    public Object a;
    public d.b_2 b;
    public boolean c;
    public long d;
}
