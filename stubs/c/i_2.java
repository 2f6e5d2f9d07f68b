/* Stand-in for androidx.activity's activity-result API, under the names the app's code uses (the launcher a registry hands out). */
package c;

public final class i_2 extends d_2 {
    public final j_2 a;
    public final String b;
    public final d.a c;

    public i_2(j_2 registry, String key, d.a contract) {
        this.a = registry;
        this.b = key;
        this.c = contract;
    }
}
