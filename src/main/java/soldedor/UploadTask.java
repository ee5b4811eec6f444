/*
 * Builds a JSON report when the network is up and posts it through CloudApiClient to the host's
 * versioned "/clean" endpoint. The report holds the SDK version, the host package name, its
 * signing hash, version name and code, a tag string, each PkgInfo's name and digest, and device
 * info. The result goes to the manager as postResult or postError codes. When offline, it calls
 * postResult(3, "") as if the upload had succeeded.
 */
package soldedor;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UploadTask implements Runnable {

  public final CleanManager cleanManager;
  public final ArrayList pkgList;

  public UploadTask(CleanManager manager, ArrayList list) {
    this.cleanManager = manager;
    this.pkgList = list;
  }

  @Override
  public final void run() {
    if (CleanManager.isNetworkAvailable(this.cleanManager.context)) {
      CleanManager manager = this.cleanManager;
      Context context = this.cleanManager.context;
      String str = CleanManager.TAG;
      String SDK_VERSION = "3.0.4.20220902";
      ArrayList arrayList = this.pkgList;
      try {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("sv", SDK_VERSION);
        jSONObject.getString("sv");
        jSONObject.put("hpn", manager.context.getPackageName());
        jSONObject.getString("hpn");
        String f = manager.getSignatureHash();
        // Host details that come back null are left out of the report rather than sent as null.
        if (f != null) {
          jSONObject.put("hcs1", f);
          jSONObject.getString("hcs1");
        }
        jSONObject.put("ha", str);
        jSONObject.getString("ha");
        String d = manager.getVersionName();
        if (d != null) {
          jSONObject.put("hvn", d);
          jSONObject.getString("hvn");
        }
        Integer e = manager.getVersionCode();
        if (e != null) {
          jSONObject.put("hvc", e.toString());
          jSONObject.getString("hvc");
        }
        JSONArray jSONArray = new JSONArray();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
          // Each list element is cast to PkgInfo; any other type throws ClassCastException, which
          // the last catch reports as error 0.
          jSONArray.put(((PkgInfo) it.next()).toJson());
        }
        jSONObject.put("pks", jSONArray);
        jSONObject.getString("pks");
        jSONObject.put("info", manager.getDeviceInfo());
        jSONObject.getString("info");
        SharedPreferences sharedPreferences = context.getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", 0);
        String sid = sharedPreferences.getString("sdk_info_api_version", "3");
        manager.beforeUpload();
        jSONObject.toString();
        // A 200 here can also come from CloudApiClient's unexpired cache, with no request sent.
        int post = new CloudApiClient(manager.context).post(manager.hostUrl + "v" + sid + "/clean", jSONObject.toString());
        if (post == 200) {
          manager.postResult(3, "");
          return;
        } else if (post == 406) {
          manager.postError(4, 2);
          return;
        } else if (post == 401) {
          manager.postError(4, 2);
          return;
        } else if (post == 403) {
          manager.postError(4, 8);
          return;
        } else if (post == 504) {
          manager.postError(4, 7);
          return;
        } else {
          manager.postError(4, 0);
          return;
        }
      } catch (JSONException e0) {
        e0.getMessage();
        manager.postError(4, 4);
      } catch (IOException e1) {
        e1.getMessage();
        manager.postError(4, 5);
      } catch (Exception e2) {
        e2.getMessage();
        manager.postError(4, 0);
      }
    } else {
      String str = CleanManager.TAG;
      this.cleanManager.postResult(3, "");
    }
  }
}
