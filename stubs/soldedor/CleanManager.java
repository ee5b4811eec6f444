// Stand-in for the Trustlook clean SDK's manager (not in the app's code): host, device facts, and the results its tasks post.
package soldedor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CleanManager {

    public static final String TAG = "CleanManager";
    public static final Map<Region, String> hostUrls = new ConcurrentHashMap<>();

    static {
        hostUrls.put(Region.INTL, "https://sla-intl.cloud.example/");
    }

    public final Context context;
    public final Region region;
    public volatile String hostUrl;

    public volatile int status = -1;
    public volatile boolean uploading;
    public volatile int resultType = -1;
    public volatile String result;
    public volatile int errorType = -1;
    public volatile int errorCode = -1;

    // The host is the one saved by the last refresh (prefs host_url), else the region's.
    public CleanManager(Context context, Region region) {
        this.context = context.getApplicationContext();
        this.region = region;
        this.hostUrl = this.context.getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", 0)
                .getString("host_url", hostUrls.get(region));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void reportStatus(CleanManager manager, int code) {
        manager.status = code;
    }

    private PackageInfo packageInfo(int flags) {
        try {
            return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // SHA-1 of the signing certificate, upper-case hex; null when the package has none.
    @SuppressWarnings("deprecation")
    public String getSignatureHash() {
        PackageInfo info = packageInfo(PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(info.signatures[0].toByteArray())) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public String getVersionName() {
        PackageInfo info = packageInfo(0);
        return info == null ? null : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public Integer getVersionCode() {
        PackageInfo info = packageInfo(0);
        return info == null ? null : info.versionCode;
    }

    public JSONObject getDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("model", Build.MODEL);
            json.put("os", Build.VERSION.RELEASE);
            json.put("locale", Locale.getDefault().toString());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public void beforeUpload() {
        this.uploading = true;
    }

    public void postResult(int type, String result) {
        this.uploading = false;
        this.resultType = type;
        this.result = result;
    }

    public void postError(int type, int code) {
        this.uploading = false;
        this.errorType = type;
        this.errorCode = code;
    }
}
