package grpc;

import util.ViewUtils;

import rpc.CallHeaders;
import rpc.CallInterceptor;

/**
 * Holds the headers GrpcCallWrapper adds; headers must not be null.
 */
public final class ExtraHeadersHolder implements CallInterceptor {
    public final CallHeaders headers;

    public ExtraHeadersHolder(CallHeaders headers) {
        ViewUtils.checkNotNull(headers, "extraHeaders");
        this.headers = headers;
    }
}
