/*
 * OkHttp interceptor that rebuilds each outgoing request with one extra header and passes it down
 * the chain. It copies the URL, method, body and tags of the original request. It appends a header
 * whose name and value come from XorDecoder.xorDecode. It returns whatever the rest of the chain
 * produces.
 */
package app.net2;

import app.codec.XorDecoder;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import kotlin.collections.MapsKt;

public final class HeadersInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        // The cast requires OkHttp's RealInterceptorChain; any other Chain implementation throws
        // ClassCastException here.
        RealInterceptorChain realChain = (RealInterceptorChain)chain;

        Request origin = realChain.request();
        HttpUrl url = origin.url();
        String method = origin.method();
        RequestBody body = origin.body();
        Map tags;
        if (origin.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = MapsKt.toMutableMap(origin.getTags$okhttp());
        }
        Headers.Builder headers = origin.headers().newBuilder();
        // 添加自定义头
        String key=XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        String value=XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        // add appends rather than replaces, so a header of the same name already on the request is
        // kept alongside this one.
        headers.add(key,value) ;
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        // 构建新请求
        Headers newHeaders = headers.build();
        Map newTags;
        if (tags.isEmpty()) {
            newTags = MapsKt.emptyMap();
        } else {
            // Tags go into a fresh unmodifiable copy, so the new request cannot be changed through
            // the working map.
            newTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        Request newRequest = new Request(
                url,
                method,
                newHeaders,
                body,
                newTags
        );
        Response response = realChain.proceed(newRequest);
        return response;
    }
}
