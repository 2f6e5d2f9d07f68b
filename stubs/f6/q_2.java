/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A producer scope: a scope that sends into a channel. */
package f6;

public interface q_2 extends d6.b0_2 {
    void send(Object value);
}
