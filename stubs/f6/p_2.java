/* Stand-in for a kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A producer coroutine: its scope sends into the channel that it is read from. */
package f6;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

public final class p_2 implements q_2, s_2, Continuation {
    public final CoroutineContext context;
    public final e_2 channel;

    public p_2(CoroutineContext context, e_2 channel) {
        this.context = context;
        this.channel = channel;
    }

    /** runs block on receiver at once, whatever start says */
    public void start(CoroutineStart start, Object receiver, Function2 block) {
        // The channel is never closed when block returns, unlike the library's producer.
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
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /** nothing suspends here, so nothing resumes */
    @Override
    public void resumeWith(Object result) {
    }
}
