/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. Coroutine builders and checks. */
package z4;

public final class b_2 {
    /** a channel of the given capacity and overflow */
    public static f6.e_2 u(int capacity, f6.a onBufferOverflow, int defaultsMask) {
        return new f6.e_2(capacity, onBufferOverflow);
    }

    /** throws when function is not a function of arity arguments */
    public static void E(int arity, Object function) {
        if (!(arity == 2 ? function instanceof t5.p_2 : arity == 3 && function instanceof t5.q_2)) {
            throw new ClassCastException(function + " is not a function of arity " + arity);
        }
    }

    /** runs block on value in context */
    public static Object w2(k5.j_2 context, Object value, Object countOrElement, t5.p_2 block, k5.e_2 continuation) {
        return block.invoke(value, continuation);
    }

    /** runs block in a new scope of the continuation's context */
    public static Object a0(t5.p_2 block, k5.e_2 continuation) {
        d6.b0_2 scope = continuation::getContext;
        return block.invoke(scope, continuation);
    }
}
