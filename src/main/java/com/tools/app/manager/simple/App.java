/*
 * Application class that stores itself in a static field and tracks activities through its own
 * lifecycle callbacks. A count of started activities gives isInForeground, and the simple name of
 * the last resumed activity gives isCurrentActivity. onCreate starts the crash handler, registers
 * a network callback, initializes MMKV, copies assets with retry and registers receivers, in that
 * order.
 */
package com.tools.app.manager.simple;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Bundle;

import com.tencent.mmkv.MMKV;

import app.adv.AdvDbHelper;
import app.crash.CrashHandler;
import app.network.ConnectivityHolder;
import app.network.MyNetworkCallback;
import app.notify.ReceiverRegistrar;

public final class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate. getInstance and getApp return the same value, and both are null before
     * then.
     */
    private static App instance;
    private int startedActivities;
    private String currentActivity = "";

    public static App getInstance() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    public boolean isInForeground() {
        // The count is activities started minus those stopped. For example, A starts, B starts, A
        // stops gives 1, so the app is still in the foreground.
        return this.startedActivities > 0;
    }

    public boolean isCurrentActivity(String simpleName) {
        return this.currentActivity.equals(simpleName);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        // Reading the lazy value forces the crash handler to be created during start-up.
        CrashHandler.instanceLazy.getValue();
        try {
            // A RuntimeException anywhere in this block is caught, so start-up goes on without the
            // network callback.
            ConnectivityManager connectivity = ConnectivityHolder.instance.getConnectivityManager();
            connectivity.registerNetworkCallback(new NetworkRequest.Builder().build(), new MyNetworkCallback(connectivity));
        } catch (RuntimeException e) {
            // ConnectivityLazyInit asks for a system service whose name is hidden ("") and gets none.
        }
        // Not started here: EventUploader.getInstance().trySessionInit(). Its IP lookup (IpInfoFetchJob) throws on okhttp's
        // url("") on a worker thread, which the kill-switch above turns into System.exit at every start.
        MMKV.initialize(this);
        AdvDbHelper.copyAssetsWithRetry(this);
        ReceiverRegistrar.register(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only simple names are kept, so two activities with the same simple name in different
        // packages look alike.
        this.currentActivity = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The name is cleared only when the destroyed activity is the current one. A background
        // activity being destroyed leaves it untouched.
        if (activity.getClass().getSimpleName().equals(this.currentActivity)) {
            this.currentActivity = "";
        }
    }
}
