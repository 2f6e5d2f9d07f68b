/* Stand-in for obfuscated Kotlin intrinsics and coroutine-context helpers. */
package b4;

public final class g_2 {
    /** null-safe equality */
    public static boolean b(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** throws when value is null */
    public static void d(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** throws when the argument named name is null */
    public static void g(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** the context of a new coroutine in scope */
    public static k5.j_2 A(d6.b0_2 scope, k5.j_2 context) {
        return scope.getCoroutineContext().k(context);
    }

    /** context plus added; no element here is copyable, so nothing is copied */
    public static k5.j_2 p(k5.j_2 context, k5.j_2 added, boolean isNewCoroutine) {
        return context.k(added);
    }
}
