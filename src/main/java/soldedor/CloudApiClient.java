/*
 * Sends data to a cloud service and fetches SDK settings from it over HttpURLConnection, passing
 * the API key from the app manifest in an "X-TL-APIKEY" header. post sends a JSON body, and
 * fetchSdkInfo does a plain request, then parses and stores the returned settings. Each reads the
 * number after "=" in the Cache-Control header as seconds and stores an expiry time in epoch
 * seconds in SharedPreferences. While that time is still ahead, post returns 200 and fetchSdkInfo
 * returns true, neither opening a connection.
 */
package soldedor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CloudApiClient {
  public Context context;

  public CloudApiClient(Context context) {
    this.context = context;
  }

  /**
   * Returns the status of the first attempt that gets a response, 200 from the cached expiry, or
   * 500 once three attempts have each thrown IOException; any other Throwable disconnects and is
   * rethrown without a retry.
   */
  public final int post(String urlPath, String postBody) throws IOException {
    HttpURLConnection conn = null;
    URL url = new URL(urlPath);
    int maxRetry = 3;
    while (maxRetry > 0) {
      maxRetry--;
      try {
        // A missing key reads as 0, so with no stored expiry the request is always made.
        Long expire = context.getSharedPreferences("trustlook_clean_sdk_shared_pref", 0).getLong("key_expire", 0);
        Long currentTime = System.currentTimeMillis() / 1000;
        // the last accepted upload is still within its cache period
        if (currentTime < expire) {
          if (conn != null) {
            conn.disconnect();
          }
          return HttpURLConnection.HTTP_OK;
        }
        conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(7000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Accept", "application/json");
        conn.setRequestProperty("X-TL-APIKEY", getApiKey(context));
        // The writer is closed before getResponseCode, so the whole body is written before the
        // response is read.
        Writer writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
        writer.write(postBody);
        writer.close();
        int status = conn.getResponseCode();
        conn.getResponseCode();
        conn.getResponseMessage();
        if (status == HttpURLConnection.HTTP_OK) {
          String s = conn.getHeaderField("Cache-Control");
          String exp = "";
          // Only a header containing "=" updates the expiry, and the text after the first "=" must
          // parse as an integer, e.g. "max-age=3600" read at second 1,000,000 stores 1,003,600.
          if(s.contains("=")) {
            exp = s.split("=")[1];
            Long expTime = Integer.valueOf(exp) + System.currentTimeMillis() / 1000;
            SharedPreferences prefs = context.getSharedPreferences("trustlook_clean_sdk_shared_pref", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("key_expire", expTime);
            editor.commit();
          }
        }
        conn.disconnect();
        return status;
      } catch (IOException ce) {
        ce.getMessage();
        if (conn != null) {
          conn.disconnect();
        }
      } catch (Throwable th) {
        if (conn != null) {
          conn.disconnect();
        }
        throw th;
      }
    }
    return HttpURLConnection.HTTP_INTERNAL_ERROR;
  }

  /**
   * Returns true if the cached info has not expired or a body was parsed and stored. Returns false
   * after three non-200 responses, or after a 200 with an empty body. Connection and JSON
   * exceptions propagate.
   */
  public final boolean fetchSdkInfo(String urlPath) throws JSONException, IOException {
    Long expire = context.getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", 0).getLong("sdk_info_expire", 0);
    Long currentTime = System.currentTimeMillis() / 1000;
    if (currentTime >= expire) {
      URL url = new URL(urlPath);
      int maxRetry = 3;
      String sdkInfoJson = null;
      while (maxRetry > 0) {
        maxRetry--;
        // Each attempt opens a new connection; a non-200 status disconnects and loops, while any
        // thrown exception disconnects and leaves the method at once.
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
          conn.setConnectTimeout(5000);
          conn.setReadTimeout(7000);
          conn.setRequestProperty("X-TL-APIKEY", getApiKey(context));
          if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
          } else {
            String cacheControl = conn.getHeaderField("Cache-Control");
            // Same expiry rule as in post, but stored under "sdk_info_expire" in the cache
            // preferences file.
            if (cacheControl.contains("=")) {
              int maxAge = Integer.valueOf(cacheControl.split("=")[1]);
              Long expireAt = Long.valueOf(System.currentTimeMillis() / 1000) + maxAge;
              SharedPreferences prefs = context.getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", 0);
              SharedPreferences.Editor editor = prefs.edit();

              editor.putLong("sdk_info_expire", expireAt);
              editor.commit();
            }
            InputStream inputStream = conn.getInputStream();
            String result = null;
            if (inputStream != null) {
              BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
              String line2;
              StringBuffer buffer = new StringBuffer();
              // Lines are joined again with "\n"; an empty body leaves result null, which counts
              // as failure below.
              while (true) {
                String readLine = reader.readLine();
                line2 = readLine;
                if (readLine == null) {
                  break;
                }
                buffer.append(line2 + "\n");
              }
              result = buffer.length() == 0 ? null : buffer.toString();
            }
            sdkInfoJson = result;
            conn.disconnect();
            break;
          }
        } catch (Throwable th) {
          if (conn != null) {
            conn.disconnect();
          }
          throw th;
        }
      }
      if (sdkInfoJson != null) {
        JSONObject json = new JSONObject(sdkInfoJson);
        PrefsWriter.putPref(context, "sdk_info_api_version", json.optString("api_version"));
        // A null or absent "stat" leaves the array empty and the stored field "". Otherwise each
        // element is followed by a comma, e.g. ["a","b"] gives "a,b,".
        JSONArray stats = new JSONArray();
        if (!json.isNull("stat")) {
          stats = json.optJSONArray("stat");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < stats.length(); i++) {
          sb.append(stats.get(i));
          sb.append(",");
        }
        PrefsWriter.putPref(context, "extra_info_field", sb.toString());
        // Each successful fetch resets "extra_info_sent" to false.
        SharedPreferences.Editor editor = context.getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", 0).edit();
        editor.putBoolean("extra_info_sent", false);
        editor.commit();
        return true;
      }
      return false;
    }
    return true;
  }

  /**
   * Returns "" when the package lookup fails or the meta-data bundle is null; Bundle.getString
   * returns null when the entry itself is absent.
   */
  public static String getApiKey(Context context) {
    String apiKey = "";
    try {
      apiKey = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
          .metaData.getString("com.trustlook.soldedor.ApiKey");
      return apiKey;
    } catch (PackageManager.NameNotFoundException e) {
      e.getMessage();
    } catch (NullPointerException e2) {
      e2.getMessage();
    }
    return "";
  }
}
