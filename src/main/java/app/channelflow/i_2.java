package app.channelflow;

import i6.SettingsSaver;

public abstract class i_2 extends ChannelFlow {
    public final g6.f_2 flow;

    public abstract Object j(g6.g_2 collector, k5.e_2 continuation);

    public i_2(int capacity, k5.j_2 context, f6.a onBufferOverflow, g6.f_2 flow) {
        super(context, capacity, onBufferOverflow);
        this.flow = flow;
    }

    @Override
    public final Object collectTo(f6.q_2 collector, k5.e_2 continuation) {
        Object collectImpl = j(new b0_2(collector), continuation);
        // Any result that is not suspension is reported as g5.v_2.a.
        return collectImpl == l5.a.COROUTINE_SUSPENDED ? collectImpl : g5.v_2.a;
    }

    @Override
    public final Object c(g6.g_2 collector, k5.e_2 continuation) {
        Object collectImpl;
        g6.g_2 target;
        h_2 transform;
        Object unit = g5.v_2.a;
        // The shortcuts below apply only at capacity -3. Every other capacity collects through a0
        // with e_2.
        if (this.capacity == -3) {
            k5.j_2 context = continuation.getContext();
            Boolean initial = Boolean.FALSE;
            k5.j_2 newContext;
            if (!((Boolean) this.context.o(initial, d6.v_2.i)).booleanValue()) {
                newContext = context.k(this.context);
            } else {
                newContext = b4.g_2.p(context, this.context, false);
            }
            // The merged context equals the caller's, so j collects directly with no channel.
            if (b4.g_2.b(newContext, context)) {
                collectImpl = j(collector, continuation);
                if (collectImpl != l5.a.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return collectImpl;
            }
            k5.f_2 key = k5.f_2.b;
            // Only the k5.f_2.b element must match here. The body then runs in newContext through
            // w2, still without a channel.
            if (b4.g_2.b(newContext.c(key), context.c(key))) {
                k5.j_2 context2 = continuation.getContext();
                // b0_2 and w_2 collectors pass through unchanged. Any other collector is wrapped
                // with the caller's context.
                if (!(collector instanceof b0_2) && !(collector instanceof w_2)) {
                    target = new g6.d_2(collector, context2);
                } else {
                    target = collector;
                }
                transform = new h_2(this, null);
                collectImpl = z4.b_2.w2(newContext, target, SettingsSaver.t(newContext), transform, continuation);
                if (collectImpl != l5.a.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return collectImpl;
            }
        }
        collectImpl = z4.b_2.a0(new e_2(null, collector, this), continuation);
        if (collectImpl != l5.a.COROUTINE_SUSPENDED) {
            return unit;
        }
        return collectImpl;
    }

    @Override
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }
}
