/*
 * Performs a blocking HTTPS GET. Query parameters are appended to the URL and entries from the
 * headers map become request headers. The whole response body is read as UTF-8 and returned with
 * the status code in an HttpResponse. The headers map starts empty and is mutable, so callers fill
 * it before calling fetch. Connect and read timeouts are both 10 seconds, and the stream and
 * connection are closed whether the request succeeds or throws.
 */
package app.net;

import android.util.Log;

import com.google.firebase.crashlytics.internal.network.HttpResponse;

import common.Concat;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {

    public final String url;
    /**
     * Must not be null: buildUrl iterates its entries directly.
     */
    public final Map<String, String> params;
    public final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        headers = new HashMap<>();
    }

    /**
     * Joins entries as key=value separated by & in the map's iteration order, appending keys and
     * values as given. Null values become empty; for example, {a=1, b=null} gives a=1&b=.
     */
    public final String buildUrl(String url, Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> entries = params.entrySet().iterator();
        if (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue() != null ? entry.getValue() : "");
        }
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            stringBuilder.append("&").append(entry.getKey()).append("=").append(entry.getValue() != null ? entry.getValue() : "");
        }

        String urlParameters = stringBuilder.toString();
        // An empty parameter map returns the URL unchanged.
        if (urlParameters.isEmpty()) {
            return url;
        } else {
            // An existing query gets & before the new parameters unless the URL already ends with
            // it. For example, "x?y=1" plus "a=1" gives "x?y=1&a=1", while "x?" gives "x?&a=1".
            if (url.contains("?")) {
                return Concat.join(url, (url.endsWith("&") ? urlParameters : Concat.join("&", urlParameters)));
            } else {
                return Concat.join(url, "?", urlParameters);
            }
        }
    }

    public HttpResponse fetch() throws IOException {
        String url = buildUrl(this.url, this.params);
        Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        try {
            // A non-https URL yields a connection that is not an HttpsURLConnection, so the cast
            // throws ClassCastException.
            connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            connection.connect();

            int responseCode = connection.getResponseCode();
            // For 4xx and 5xx statuses getInputStream throws an IOException, so the caller gets an
            // exception instead of an HttpResponse carrying that code.
            inputStream = connection.getInputStream();
            String responseBody = null;
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder responseBuilder = new StringBuilder();
                int read;
                // Reads in chunks of up to 8192 characters until end of stream.
                while ((read = reader.read(buffer)) != -1) {
                    responseBuilder.append(buffer, 0, read);
                }
                responseBody = responseBuilder.toString();
            }
            return new HttpResponse(responseCode, responseBody);
        } finally {
            // The cleanup sits in finally so a failed read still releases the stream and the
            // connection.
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
