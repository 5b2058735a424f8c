/*
 * Holds shared gRPC request headers, each built once in the static initializer and reused: :scheme
 * https or http, :method POST or GET, the gRPC content-type, and te: trailers. The class is
 * abstract and has only static members, so it serves purely as a constant holder.
 */
package http2;

import io.grpc.internal.GrpcUtil;
import io.grpc.okhttp.internal.framed.Header;

import okio.ByteString;

public abstract class GrpcHeaders {
    public static final Header contentTypeGrpc;
    public static final Header methodGet;
    public static final Header methodPost;
    public static final Header schemeHttp;
    public static final Header schemeHttps;
    public static final Header teTrailers;

    static {
        ByteString scheme = Header.TARGET_SCHEME;
        schemeHttps = new Header(scheme, "https");
        schemeHttp = new Header(scheme, "http");
        ByteString method = Header.TARGET_METHOD;
        methodPost = new Header(method, "POST");
        methodGet = new Header(method, "GET");
        // Takes the header name from GrpcUtil's content-type key, so the name matches the one gRPC
        // uses.
        contentTypeGrpc = new Header(GrpcUtil.CONTENT_TYPE_KEY.name(), "application/grpc");
        teTrailers = new Header("te", "trailers");
    }
}
