/*
 * Chooses a set of other apps' packages and measures used memory, then can ask the system to kill
 * those packages' background processes. killAndMeasure fills pendingPackages, which
 * killTrackedApps later reads, so it must run first for killing to target anything. Candidates
 * come from running processes, else from recent usage statistics, else from the launcher package
 * list.
 */
package app.clean;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Process;

import a8.b_2;

import app.callback.CleanCallback;
import app.codec.XorDecoder;
import app.deviceinfo.LauncherPackages;
import app.deviceinfo.MemoryStats;

import com.tools.app.manager.simple.App;

import java.util.ArrayList;
import java.util.List;

public final class MemoryCleaner {
    /**
     * Shared by both methods: replaced wholesale on each measuring pass and only read while
     * killing.
     */
    public final ArrayList<String> pendingPackages = new ArrayList<>();

    public long killAndMeasure(CleanCallback callback) {
        b_2.f(callback, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));

        ActivityManager activityManager = (ActivityManager) App.getInstance().getSystemService(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        String packageName = App.getInstance().getPackageName();
        if (activityManager == null) {
            throw new NullPointerException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        List arrayList = new ArrayList();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                // Only the first package of each process is taken and this app's own package is
                // dropped; duplicates are not removed when processes share a package.
                String str = runningAppProcessInfo.pkgList[0];
                b_2.e(str, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!b_2.a(packageName, str)) {
                    arrayList.add(str);
                }
            }
        }
        // Fallback when no other running process is visible; it consults usage statistics, which
        // needs the usage-access app-op to be allowed.
        if (arrayList.isEmpty()) {
            Context instance = App.getInstance();
            b_2.f(instance, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            Object systemService = instance.getSystemService(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            if (systemService == null) {
                throw new NullPointerException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            }
            // Checked for this process's uid and package; any mode other than MODE_ALLOWED leaves
            // the fallback list empty.
            boolean hasUsageAccess = ((AppOpsManager) systemService).checkOpNoThrow(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), Process.myUid(), instance.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            ArrayList arrayList2 = new ArrayList();
            if (hasUsageAccess) {
                String packageName2 = instance.getPackageName();
                Object systemService2 = instance.getSystemService(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                UsageStatsManager usageStatsManager = systemService2 instanceof UsageStatsManager ? (UsageStatsManager) systemService2 : null;
                if (usageStatsManager != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Looks back 120000 ms, two minutes, from now; duplicate package names across
                    // returned entries are kept.
                    List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, currentTimeMillis - 120000, currentTimeMillis);
                    b_2.e(queryUsageStats, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    if (!queryUsageStats.isEmpty()) {
                        for (UsageStats usageStats : queryUsageStats) {
                            if (!b_2.a(usageStats.getPackageName(), packageName2)) {
                                arrayList2.add(usageStats.getPackageName());
                            }
                        }
                    }
                }
            }
            arrayList = arrayList2;
        }
        // Last resort when both sources give nothing: the launcher package list is used as it is.
        if (arrayList.isEmpty()) {
            arrayList = LauncherPackages.getLauncherPackages();
        }
        pendingPackages.clear();
        pendingPackages.addAll(arrayList);
        // Used memory is total minus available, e.g. 4000000000 total and 1500000000 available
        // gives 2500000000, which is passed to the callback and returned.
        long totalMemory = MemoryStats.getTotalMemory() - MemoryStats.getAvailableMemory(App.getInstance());
        callback.onProcessFilter(totalMemory);
        return totalMemory;
    }

    /**
     * Iterates a copy of pendingPackages, so the loop works on a snapshot, and skips this app's
     * own package.
     */
    public void killTrackedApps() {
        Context instance = App.getInstance();
        ArrayList<String> arrayList = pendingPackages;
        b_2.f(instance, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        b_2.f(arrayList, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        Object systemService = instance.getSystemService(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        if (systemService == null) {
            throw new NullPointerException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
        ActivityManager activityManager = (ActivityManager) systemService;
        String packageName = instance.getPackageName();
        ArrayList<String> arrayList2 = new ArrayList<>();
        arrayList2.addAll(arrayList);
        for (String str : arrayList2) {
            if (!b_2.a(str, packageName)) {
                // Each kill is wrapped on its own, so an exception for one package does not stop
                // the rest.
                try {
                    activityManager.killBackgroundProcesses(str);
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                } catch (Exception e) {
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                }
            }
        }
    }
}
