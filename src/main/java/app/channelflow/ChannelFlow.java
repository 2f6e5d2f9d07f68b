package app.channelflow;

import b5.PathBuilder;

import java.util.ArrayList;

public abstract class ChannelFlow implements g6.f_2 {
    public final int capacity;
    public final k5.j_2 context;
    public final f6.a onBufferOverflow;

    public abstract Object collectTo(f6.q_2 collector, k5.e_2 continuation);

    public abstract ChannelFlow create(k5.j_2 context, int capacity, f6.a onBufferOverflow);

    public ChannelFlow(k5.j_2 context, int capacity, f6.a onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public String a() {
        return null;
    }

    public g6.f_2 g() {
        return null;
    }

    public final g6.f_2 fuse(k5.j_2 context, int capacity, f6.a onBufferOverflow) {
        k5.j_2 combined = context.k(this.context);
        f6.a suspend = f6.a.SUSPEND;
        f6.a currentOverflow = this.onBufferOverflow;
        int current = this.capacity;
        // Only a SUSPEND request merges with this flow's settings. Any other strategy replaces
        // both capacity and overflow as given.
        if (onBufferOverflow == suspend) {
            // -3 and -2 are special capacity values that are not added up
            if (current != -3) {    
                if (capacity != -3) {
                    if (current != -2) { 
                        if (capacity == -2) {
                            // An incoming -2 defers to the current capacity.
                            capacity = current;
                        } else {
                            int sum = capacity + current;
                            // Adding two large capacities overflows int to a negative value, so
                            // the sum saturates at Integer.MAX_VALUE.
                            capacity = sum < 0 ? Integer.MAX_VALUE : sum;
                        }
                    }
                } else {
                    // An incoming -3 keeps the current capacity.
                    capacity = current; 
                }
            }
            onBufferOverflow = currentOverflow;
        }
        // If nothing changed, this same instance is returned instead of an equal copy.
        return (b4.g_2.b(combined, this.context) && capacity == this.capacity && onBufferOverflow == currentOverflow) ? this : create(combined, capacity, onBufferOverflow);
    }

    public f6.s_2 i(d6.b0_2 scope) {
        int i = this.capacity;
        int capacity = i;
        // The channel never receives -3; it gets -2 instead.
        if (i == -3) {
            capacity = -2;
        }
        d6.c0_2 start = d6.c0_2.ATOMIC;
        f_2 collectBlock = new f_2(this, null);
        f6.e_2 channel = z4.b_2.u(capacity, this.onBufferOverflow, 4);
        k5.j_2 ctx = b4.g_2.A(scope, this.context);
        f6.p_2 coroutine = new f6.p_2(ctx, channel);
        coroutine.e0(start, coroutine, collectBlock);
        return coroutine;
    }

    @Override
    public String toString() {
        ArrayList list = new ArrayList(4);
        String name = a();
        if (name != null) {
            list.add(name);
        }
        // Default values are left out of the text: the k5.k_2.b context, capacity -3 and SUSPEND.
        if (this.context != k5.k_2.b) {
            list.add("context=" + this.context);
        }
        if (this.capacity != -3) {
            list.add("capacity=" + this.capacity);
        }
        if (this.onBufferOverflow != f6.a.SUSPEND) {
            list.add("onBufferOverflow=" + this.onBufferOverflow);
        }
        return PathBuilder.r(new StringBuilder().append(getClass().getSimpleName()).append('['),
                h5.m_2.z3(list, ", ", null, null, null, 62), ']');
    }
}
