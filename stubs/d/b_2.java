/* Stand-in for androidx.activity's activity-result API, under the names the app's code uses (the picker's default tab policy). */
package d;

public final class b_2 {
    public static final b_2 k = new b_2();
}
