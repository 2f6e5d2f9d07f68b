/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A collector that emits in the collector's context; with one thread, it emits at once. */
package g6;

public final class d_2 implements g_2 {
    public final g_2 collector;
    public final k5.j_2 context;

    public d_2(g_2 collector, k5.j_2 context) {
        this.collector = collector;
        this.context = context;
    }

    @Override
    public Object emit(Object value, k5.e_2 continuation) {
        return collector.emit(value, continuation);
    }
}
