/*
 * A coroutine body that requests an IP info URL with the shared OkHttp client and, on HTTP 200,
 * passes the body text to a new IpInfoCallback. The call runs synchronously, so it blocks
 * whichever thread runs the coroutine until the response arrives. For other status codes the body
 * is read and discarded without any callback. Exceptions are printed and swallowed. The response
 * body is closed in finally on every path. invoke and create each build a fresh instance from the
 * given continuation, so every launch performs its own request.
 */
package analytics;

import kotlin.ResultKt;

import app.codec.XorDecoder;

import kotlin.coroutines.Continuation;

import app.net2.HttpClient;

import app.net2.ResponseCallback;


import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Request;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

@DebugMetadata(c = "com.tools.app.manager.simple.admin.EventBase$obtainIpInfo$1", f = "EventBase.kt", l = {}, m = "invokeSuspend")
public final class IpInfoFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object scope, Object continuation) {
        // Starts a new instance with Unit as the resume value rather than reusing this one.
        return new IpInfoFetchJob((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any request is made.
        ResultKt.throwOnFailure(result);
        String url = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        HttpClient httpClient = HttpClient.getInstance();
        ResponseCallback callback = new IpInfoCallback();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Response response = null;
        try {
            OkHttpClient engine = httpClient.client;
            Request request = builder.build();
            // execute() blocks until the response headers arrive; network failures throw an
            // IOException into the catch below.
            response = engine.newCall(request).execute();
            int code = response.code();
            if (code == 200) {
                ResponseBody body = response.body();
                // body.string() reads the whole body into memory and closes it; onSuccess receives
                // null when there is no body.
                callback.onSuccess(code, body != null ? body.string() : null);
            } else {
                ResponseBody body = response.body();
                if (body != null) {
                    // The body is drained and its text dropped; onError is not called for non-200
                    // codes.
                    body.string();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing after string() has already closed the body does no harm, and it covers paths
            // that threw before the body was read.
            if (response != null) {
                ResponseBody body = response.body();
                if (body != null) {
                    body.close();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public IpInfoFetchJob(Continuation<? super IpInfoFetchJob> completion) {
        // Arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new IpInfoFetchJob((Continuation) completion);
    }
}
