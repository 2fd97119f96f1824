/*
 * Routes new gRPC calls through whichever InternalConfigSelector is held in an AtomicReference.
 * newCall builds a call at once when the held value is no longer the one c1.q() returns. Otherwise
 * it runs a ChannelTask on the channel's SynchronizationContext and checks again, then returns
 * either a ShutdownClientCall or a queued ChannelDelayedCall. setConfigSelector later replaces
 * that value and starts every delayed call found in c1.w(channel). selectCall then builds each
 * call according to the kind of selector held.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.Context;
import io.grpc.InternalConfigSelector;
import io.grpc.MethodDescriptor;
import io.grpc.SynchronizationContext;
import io.grpc.internal.c1;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigSelectingChannel extends Channel {
    /**
     * Starts as the value c1.q() returns; comparing by identity against that value decides whether
     * calls can be built now or must wait.
     */
    private final AtomicReference<InternalConfigSelector> configSelector;
    private final Channel clientCallImplChannel;
    public final c1 channel;
    private final String authority;

    public ConfigSelectingChannel(c1 channel, String authority) {
        this.channel = channel;
        AtomicReference<InternalConfigSelector> state = new AtomicReference<>(c1.q());
        this.configSelector = state;
        // The inner channel receives this instance before authority is assigned; a null authority
        // still makes the constructor throw NullPointerException from checkNotNull.
        this.clientCallImplChannel = new ClientCallImplChannel(this);
        this.authority = Preconditions.checkNotNull(authority, "authority");
    }

    public static AtomicReference getConfigSelector(ConfigSelectingChannel channel) {
        return channel.configSelector;
    }

    public static String getAuthority(ConfigSelectingChannel channel) {
        return channel.authority;
    }

    @Override
    public final String authority() {
        return this.authority;
    }

    /**
     * With a null selector the call goes straight to the inner channel with unchanged options. A
     * ServiceConfigSelector adds its per-method MethodConfigInfo to the options only when one
     * exists for the descriptor. Any other selector is handed, with the inner channel and
     * c1.C(channel), to a ConfigSelectingClientCall.
     */
    public final ClientCall selectCall(MethodDescriptor descriptor, CallOptions options) {
        InternalConfigSelector selector = this.configSelector.get();
        if (selector == null) {
            return this.clientCallImplChannel.newCall(descriptor, options);
        } else {
            if (selector instanceof ServiceConfigSelector) {
                MethodConfigInfo methodInfo = ((ServiceConfigSelector) selector).config.getMethodConfig(descriptor);
                CallOptions selectedOptions = options;
                if (methodInfo != null) {
                    selectedOptions = options.withOption(MethodConfigInfo.KEY, methodInfo);
                }

                return this.clientCallImplChannel.newCall(descriptor, selectedOptions);
            } else {
                c1 channel = this.channel;
                return new ConfigSelectingClientCall(selector, this.clientCallImplChannel, c1.C(channel), descriptor, options);
            }
        }
    }

    @Override
    public final ClientCall newCall(MethodDescriptor methodDescriptor, CallOptions callOptions) {
        SynchronizationContext syncContext = this.channel.a;
        if (this.configSelector.get() != c1.q()) {
            return this.selectCall(methodDescriptor, callOptions);
        } else {
            syncContext.execute(new ChannelTask(this, 2));
            // Checked again after the task runs, since the held value can change between the two
            // reads; if it has not, a true flag from c1.c(channel) yields a ShutdownClientCall
            // instead of a queued call.
            if (this.configSelector.get() != c1.q()) {
                return this.selectCall(methodDescriptor, callOptions);
            } else if (c1.c(this.channel).get()) {
                return new ShutdownClientCall();
            } else {
                Context current = Context.current();
                // The delayed call captures the caller's Context and is returned at once, while a
                // WorkConstraintTask given the call and 8 runs later on the synchronization
                // context.
                ChannelDelayedCall delayedCall = new ChannelDelayedCall(this, current, methodDescriptor, callOptions);
                syncContext.execute(new WorkConstraintTask(this, delayedCall, 8));
                return delayedCall;
            }
        }
    }

    /**
     * Replaces the value only while it still equals the one c1.q() returns, so a selector already
     * set is kept; going through setConfigSelector also starts any waiting delayed calls.
     */
    public final void resetIfUnset() {
        Object noConfigSelector = this.configSelector.get();
        Object placeholder = c1.q();
        if (noConfigSelector == placeholder) {
            this.setConfigSelector((InternalConfigSelector)null);
        }

    }

    public final void setConfigSelector(InternalConfigSelector internalConfigSelector) {
        InternalConfigSelector prevSelector = this.configSelector.get();
        this.configSelector.set(internalConfigSelector);
        // Once the placeholder selector is replaced, start the calls that were waiting for it.
        if (prevSelector == c1.q()) {
            c1 channel = this.channel;
            // The collection may be null, in which case no call is started.
            if (c1.w(channel) != null) {
                for (ChannelDelayedCall pendingCall : (Collection<ChannelDelayedCall>) c1.w(channel)) {
                    pendingCall.startCall();
                }
            }
        }

    }
}
