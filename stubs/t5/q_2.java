/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A function of three arguments. */
package t5;

public interface q_2 {
    Object invoke(Object p1, Object p2, Object p3);
}
