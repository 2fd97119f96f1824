/*
 * Copies the settings of an OkHttpServerBuilder into final fields for a gRPC OkHttp server,
 * together with the stream tracer factories passed alongside. The list and the four builder
 * objects are null-checked and fail fast with a NullPointerException that names the field. The
 * numeric and boolean settings are copied without checks.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.internal.ObjectPool;
import io.grpc.internal.TransportTracer;
import io.grpc.okhttp.OkHttpServerBuilder;

import java.util.List;

public final class OkHttpServerConfig {
    public final List streamTracerFactories;
    public final ObjectPool scheduledExecutorServicePool;
    public final ObjectPool transportExecutorPool;
    public final TransportTracer.Factory transportTracerFactory;
    public final HandshakerSocketFactory handshakerSocketFactory;
    public final long keepAliveTimeNanos;
    public final long keepAliveTimeoutNanos;
    public final int flowControlWindow;
    public final int maxMessageSize;
    public final int maxHeaderListSize;
    public final long maxConnectionIdleNanos;
    public final boolean permitKeepAliveWithoutCalls;
    public final long maxConnectionAgeNanos;
    public final long maxConnectionAgeGraceNanos;
    public final long permitKeepAliveTimeNanos;

    public OkHttpServerConfig(OkHttpServerBuilder builder, List streamTracerFactories) {
        this.streamTracerFactories = Preconditions.checkNotNull(streamTracerFactories, "streamTracerFactories");
        // The builder fields have single-letter names, so this block is the only mapping from them
        // to named settings. Note that maxMessageSize reads l and maxHeaderListSize reads k.
        this.transportExecutorPool = Preconditions.checkNotNull(builder.e, "transportExecutorPool");
        this.scheduledExecutorServicePool = Preconditions.checkNotNull(builder.f, "scheduledExecutorServicePool");
        this.transportTracerFactory = Preconditions.checkNotNull(builder.d, "transportTracerFactory");
        this.handshakerSocketFactory = Preconditions.checkNotNull(builder.c, "handshakerSocketFactory");
        // Values are taken as given, so a zero or negative time reaches the config unchanged.
        this.keepAliveTimeNanos = builder.h;
        this.keepAliveTimeoutNanos = builder.i;
        this.flowControlWindow = builder.j;
        this.maxMessageSize = builder.l;
        this.maxHeaderListSize = builder.k;
        this.maxConnectionIdleNanos = builder.m;
        this.permitKeepAliveWithoutCalls = builder.n;
        this.maxConnectionAgeNanos = builder.o;
        this.maxConnectionAgeGraceNanos = builder.p;
        this.permitKeepAliveTimeNanos = builder.q;
    }
}
