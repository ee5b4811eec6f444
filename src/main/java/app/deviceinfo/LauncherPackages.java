/*
 * Lists package names of activities that resolve a decoded intent action and category, leaving out
 * this app. It queries the package manager once. A first pass filters the resolve results by
 * package name, and a second pass maps each remaining result to its package name.
 */
package app.deviceinfo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.codec.XorDecoder;
import app.runtime.Checks;

import com.tools.app.manager.simple.App;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// Package names of launcher activities, without this app's own package.
public final class LauncherPackages {
    public static final List<String> getLauncherPackages() {
        PackageManager packageManager = App.getInstance().getPackageManager();
        String ownPackage = App.getInstance().getPackageName();
        // Flags 0 adds no extra match flags to the query.
        List activities = packageManager.queryIntentActivities((new Intent(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), (Uri)null)).addCategory(XorDecoder.xorDecode(new byte[]{}, new byte[]{})), 0);
        Checks.checkNotNullValue(activities, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        Iterable source = (Iterable)activities;
        Collection result = (Collection)(new ArrayList());
        Iterator iterator = source.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            ResolveInfo info = (ResolveInfo)item;
            // Matching is by package name, so every activity of this app is dropped, not just one.
            if(!Checks.areEqual(info.activityInfo.packageName, ownPackage)) {
                result.add(item);
            }
        }

        source = (Iterable)((List)result);
        result = (Collection)(new ArrayList());
        Iterator filtered = source.iterator();

        while(filtered.hasNext()) {
            ResolveInfo entry = (ResolveInfo)filtered.next();
            Object packageName = entry.activityInfo.packageName;
            Checks.checkNotNullValue(packageName, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // Duplicates are kept. A package with several matching activities appears once per
            // activity, in the order the package manager returned them.
            result.add(packageName);
        }

        return (List)result;
    }
}
