/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A producer coroutine: its scope sends into the channel that it is read from. */
package f6;

import java.util.Iterator;

public final class p_2 implements q_2, s_2, k5.e_2 {
    public final k5.j_2 context;
    public final e_2 channel;

    public p_2(k5.j_2 context, e_2 channel) {
        this.context = context;
        this.channel = channel;
    }

    /** runs block on receiver at once, whatever start says */
    public void e0(d6.c0_2 start, Object receiver, t5.p_2 block) {
        block.invoke(receiver, this);
    }

    @Override
    public void send(Object value) {
        channel.send(value);
    }

    @Override
    public Iterator<Object> iterator() {
        return channel.iterator();
    }

    @Override
    public k5.j_2 getCoroutineContext() {
        return context;
    }

    @Override
    public k5.j_2 getContext() {
        return context;
    }
}
