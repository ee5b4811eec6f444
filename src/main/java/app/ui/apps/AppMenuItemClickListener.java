/*
 * Handles a choice from one app row's popup menu, using the adapter for its context and the app
 * the row was last bound to. The open item starts the app's launch intent or, if there is none,
 * passes a decoded message to g_2.s. Uninstall passes a message the same way for system apps and
 * otherwise starts an intent built from decoded text and the package name. Info starts an intent
 * from a decoded action and a URI formatted with the package name. Those three ids return true;
 * anything else returns false.
 */
package app.ui.apps;

import a8.b_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.manager.booster.smart.R;
import com.tools.app.manager.simple.App;
import e.g_2;
import model.AppInfo;

import java.util.Arrays;
import java.util.Objects;

public final class AppMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final AppListAdapter adapter;
    public final AppInfo appInfo;

    @Override  // android.widget.PopupMenu$OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        // A null item gives a null id, which matches no branch and returns false.
        Integer itemId = (item == null) ? null : item.getItemId();
        if (itemId != null && itemId == R.id.action_open) {
            AppListAdapter outerAdapter = this.adapter;
            AppInfo innerApp = this.appInfo;
            Context context = outerAdapter.context;
            android.content.pm.PackageManager pm = context.getPackageManager();
            android.content.Intent intent = pm.getLaunchIntentForPackage(innerApp.packageName);
            // getLaunchIntentForPackage returns null when the package has no launchable activity
            // or is not installed.
            if (intent != null) {
                outerAdapter.context.startActivity(intent);
            } else {
                g_2.s(App.getInstance(), app.codec.XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            }
        } else if (itemId != null && itemId == R.id.action_uninstall) {
            AppListAdapter theAdapter = this.adapter;
            AppInfo theApp = this.appInfo;
            Context theContext = theAdapter.context;
            Objects.requireNonNull(theAdapter);
            a8.b_2.f(theApp, app.codec.XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            a8.b_2.f(theContext, app.codec.XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            Intent uninstallIntent;
            // System apps get no intent at all; only the message is passed on.
            if (theApp.isSystemApp) {
                byte[] key = new byte[]{};
                byte[] encData = new byte[]{};
                String resMsg = app.codec.XorDecoder.xorDecode(encData, key);
                g_2.s(App.getInstance(), resMsg);
            } else {
                try {
                    byte[] key = new byte[]{};
                    byte[] encData = new byte[]{};
                    String action = app.codec.XorDecoder.xorDecode(encData, key);
                    uninstallIntent = new Intent(action);
                    byte[] dataKey = new byte[]{};
                    byte[] dataEnc = new byte[]{};
                    String dataTemplate = app.codec.XorDecoder.xorDecode(dataEnc, dataKey);
                    // a8.b_2.k receives the decoded template and the package name, and its result
                    // is parsed as the intent's data URI.
                    String finalData = a8.b_2.k(dataTemplate, theApp.packageName);
                    android.net.Uri uri = android.net.Uri.parse(finalData);
                    uninstallIntent.setData(uri);
                    theContext.startActivity(uninstallIntent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } else if (itemId != null && itemId == R.id.action_info) {
            AppListAdapter adapter = this.adapter;
            String packageName = this.appInfo.packageName;
            Objects.requireNonNull(adapter);

            // Any failure in this block, including a missing handling activity, is ignored and the
            // method still returns true.
            try {
                // Start Activity
                android.content.Context context = adapter.context;

                byte[] actionKey = new byte[0];
                byte[] actionData = new byte[0];
                String settingsAction = app.codec.XorDecoder.xorDecode(actionData, actionKey);
                byte[] schemeKey = new byte[0];
                byte[] schemeData = new byte[0];

                // The package name is the format string's only argument; Arrays.copyOf just yields
                // a one-element array.
                String uriString = String.format(app.codec.XorDecoder.xorDecode(schemeData, schemeKey), Arrays.copyOf(new Object[]{packageName}, 1));
                a8.b_2.e(uriString, app.codec.XorDecoder.xorDecode(new byte[]{}, new byte[]{}));

                Uri uri = Uri.parse(uriString);
                Intent intent = new Intent(settingsAction, uri);
                context.startActivity(intent);
            } catch (Exception exception) {
                // Ignore
            }
        } else {
            return false;
        }
        return true;
    }

    public AppMenuItemClickListener(AppListAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.appInfo = app;
    }
}
