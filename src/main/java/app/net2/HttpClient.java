/*
 * Wraps one OkHttpClient configured with timeouts and HeadersInterceptor, shared through a lazily
 * created singleton. post$default builds a request from a URL, optional headers and an optional
 * string body, runs it synchronously on the calling thread, and reports the outcome to a
 * ResponseCallback. It calls onSuccess for codes 200 to 299 and onError with the code otherwise.
 * If the call or reading the body throws, it calls onError with -1.
 */
package app.net2;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.codec.XorDecoder;
import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class HttpClient {
    public final static HttpClient EMPTY = null;

    /**
     * Built on the first getInstance call through ClientFactory; SYNCHRONIZED mode gives
     * concurrent first callers the same instance.
     */
    public final static Lazy<HttpClient>instanceHolder=LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,ClientFactory.INSTANCE);
    public static final HttpClient getInstance(){
        return instanceHolder.getValue();
    }
    public OkHttpClient client;
    /**
     * Default media type for request bodies, used when bit 8 of the post mask is set.
     */
    public final String contentType=XorDecoder.xorDecode(new byte[]{}, new byte[]{});
    public HttpClient(){
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connecting may take up to 15 seconds, while reads and writes each time out after 10
        // seconds.
        builder.connectTimeout(15L, unit);
        builder.readTimeout(10L, unit);
        builder.writeTimeout(10L, unit);
        // 添加拦截器
        builder.addInterceptor(new HeadersInterceptor());
        // Every call made on client passes through HeadersInterceptor.
        this.client=new OkHttpClient(builder);
    }

    // Bits of mask pick defaults: 2 no headers, 4 no body, 8 the client's content type.
    public static void post$default(HttpClient httpClient, String url, HashMap hashMap, String body, String contentType, ResponseCallback responseCallback, int mask) {
        // For example, a mask of 12 (4 | 8) drops the body and uses the default content type but
        // keeps the given headers.
        if ((mask & 2) != 0) {
            hashMap = null;
        }
        if ((mask & 4) != 0) {
            body = null;
        }
        if ((mask & 8) != 0) {
            contentType = httpClient.contentType;
        }
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (hashMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                builder.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
        }
        // Without a body the builder keeps its default GET method, so post$default then sends a
        // GET rather than a POST.
        if (body != null) {
            // UTF-8 unless the media type names a charset; a missing charset is added to the media type.
            MediaType mediaType = MediaType.parse(contentType);
            Charset charset = Charsets.UTF_8;
            if (mediaType != null) {
                Charset mediaCharset = mediaType.charset(null);
                if (mediaCharset == null) {
                    // For example, text/plain becomes text/plain; charset=utf-8, matching the
                    // UTF-8 encoding chosen above; if parsing fails, the body is sent with a null
                    // media type.
                    mediaType = MediaType.parse(mediaType + "; charset=utf-8");
                } else {
                    charset = mediaCharset;
                }
            }
            byte[] bytes = body.getBytes(charset);
            int length = bytes.length;
            // With offset 0 and the full array length this check always passes.
            Util.checkOffsetAndCount(bytes.length, 0, length);
            builder.method("POST", RequestBody.create(bytes, mediaType, 0, length));
        }
        Request request = builder.build();
        Response response;
        try {
            // execute blocks until the response arrives; any failure, including a timeout, reaches
            // onError with code -1 and the method returns.
            response = httpClient.client.newCall(request).execute();
        } catch (Exception exp) {
            responseCallback.onError(-1, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            String text = null;
            int code = response.code();
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                text = responseBody.string();
            }
            // Only 200 through 299 count as success: 204 goes to onSuccess, while 301 or 404 go to
            // onError with their body text.
            if (200 <= code && 299 >= code) {
                responseCallback.onSuccess(code, text);
            } else {
                responseCallback.onError(code, text);
            }
        } catch (Exception unused) {
            responseCallback.onError(-1, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        } finally {
            // The body is closed whether reading succeeded or threw, which releases the connection
            // back to the client.
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                responseBody.close();
            }
        }
    }
}
