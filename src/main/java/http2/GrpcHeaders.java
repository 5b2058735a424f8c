package http2;

import de.i_2;

import nb.n1_2;

import qb.c_2;

/**
 * Header entries built once at class load and shared by every request.
 */
public abstract class GrpcHeaders {
    public static final c_2 contentTypeGrpc;
    public static final c_2 methodGet;
    public static final c_2 methodPost;
    public static final c_2 schemeHttp;
    public static final c_2 schemeHttps;
    public static final c_2 teTrailers;

    static {
        i_2 scheme = c_2.g;
        schemeHttps = new c_2(scheme, "https");
        schemeHttp = new c_2(scheme, "http");
        i_2 method = c_2.e;
        methodPost = new c_2(method, "POST");
        methodGet = new c_2(method, "GET");
        contentTypeGrpc = new c_2(n1_2.i.a, "application/grpc");
        // "te: trailers" is a request header required by the gRPC over HTTP/2 protocol.
        teTrailers = new c_2("te", "trailers");
    }
}
