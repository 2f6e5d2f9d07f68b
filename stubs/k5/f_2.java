/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. The dispatcher's key. */
package k5;

public final class f_2 {
    public static final f_2 b = new f_2();
}
