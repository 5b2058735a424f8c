/*
 * Works as a gRPC client interceptor that holds one non-null set of metadata. Each intercepted
 * call is wrapped in a GrpcCallWrapper, which merges these headers into the call's own headers
 * when it starts.
 */
package grpc;

import util.ViewUtils;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class ExtraHeadersHolder implements ClientInterceptor {
    public final Metadata headers;

    public ExtraHeadersHolder(Metadata headers) {
        ViewUtils.checkNotNull(headers, "extraHeaders");
        this.headers = headers;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, Channel next) {
        // The next channel builds the real call first, and the wrapper changes only start.
        return new GrpcCallWrapper(this, next.newCall(method, callOptions));
    }
}
