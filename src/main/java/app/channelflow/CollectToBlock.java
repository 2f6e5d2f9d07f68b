/*
 * Adapter used as a coroutine body: it casts its two arguments and returns whatever collectTo
 * returns, suspension included.
 */
package app.channelflow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs collectTo on the producer scope it is given.
 */
public final class CollectToBlock implements Function2 {
    public final ChannelFlow flow;

    public CollectToBlock(ChannelFlow flow) {
        this.flow = flow;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return flow.collectTo((f6.q_2) scope, (Continuation) continuation);
    }
}
