package app.net2;

import app.codec.XorDecoder;
import cg.RealInterceptorChain;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import xf.Headers;
import xf.HttpUrl;
import xf.Interceptor;
import xf.Request;
import xf.RequestBody;
import xf.Response;

import ze.EmptyMap;
import ze.q_2;

public final class HeadersInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        RealInterceptorChain realChain = (RealInterceptorChain)chain;

        Request origin = realChain.f;
        HttpUrl url = origin.b;
        String method = origin.c;
        RequestBody body = origin.e_4;
        Map tags;
        if (origin.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = q_2.m(origin.f);
        }
        Headers.Builder headers = origin.d.d();
        // 添加自定义头
        String key=XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        String value=XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Headers.Companion.checkName(key);
        Headers.Companion.checkValue(value, key);
        headers.a(key,value) ;
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        // 构建新请求
        Headers newHeaders = headers.b();
        Map newTags;
        if (tags.isEmpty()) {
            newTags = EmptyMap.c;
        } else {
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
