/*
 * Fetches SDK info from the manager's current host when the network is up, retrying once against
 * the international host if that fails. It then records the host in use in CleanManager.hostUrls
 * under the manager's region and in the preferences. It reports 200 when offline or when a fetch
 * succeeded, and 403 otherwise, including when a fetch threw.
 */
package soldedor;

public final class HostUpdateTask implements Runnable {

  public final CleanManager cleanManager;

  public HostUpdateTask(CleanManager manager) {
    this.cleanManager = manager;
  }

  @Override
  public final void run() {
    if (CleanManager.isNetworkAvailable(this.cleanManager.context)) {
      String tag = CleanManager.TAG;
      CleanManager manager = this.cleanManager;
      boolean fetched = false;
      try {
        CloudApiClient client = new CloudApiClient(manager.context);
        fetched = client.fetchSdkInfo(manager.hostUrl + "sdk/info/3.0.4.20220902");
        // fall back to the international host
        if (!fetched && !"https://sla-intl.cloud.example/".equals(manager.hostUrl)) {
          manager.hostUrl = "https://sla-intl.cloud.example/";
          fetched = client.fetchSdkInfo(manager.hostUrl + "sdk/info/3.0.4.20220902");
        }
        // Recorded even when both fetches returned false, so later calls start from the
        // international host; a thrown exception skips this step.
        CleanManager.hostUrls.put(manager.region, manager.hostUrl);
        PrefsWriter.putPref(manager.context, "host_url", manager.hostUrl);
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (fetched) {
        CleanManager.reportStatus(this.cleanManager, 200);
        return;
      } else {
        CleanManager.reportStatus(this.cleanManager, 403);
        return;
      }
    }
    String tag2 = CleanManager.TAG;
    CleanManager.reportStatus(this.cleanManager, 200);
  }
}
