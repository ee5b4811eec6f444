/*
 * Receives the result of connecting to the Play install referrer service and, on success, feeds
 * the referrer into the analytics flow. It reads the referrer details once and copies them into a
 * Bundle. It then recomputes AnalyticsBase's tracking flags from the referrer, saves the referrer
 * in ShownTimeStore preferences and closes the connection. Finally it hands the referrer, install
 * version and two timestamps to EventUploader. The connection is ended on the success path, for
 * any other response code and when anything throws; a throwable then propagates unchanged.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.codec.XorDecoder;


import storage.ShownTimeStore;

public final class InstallReferrerListener implements InstallReferrerStateListener {

    public final InstallReferrerClient referrerClient;
    public final AnalyticsBase analyticsBase;

    public InstallReferrerListener(InstallReferrerClient referrerClient, AnalyticsBase analyticsBase) {
        this.referrerClient = referrerClient;
        this.analyticsBase = analyticsBase;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                // The details can only be fetched while the client is connected, so they are read
                // before endConnection below.
                ReferrerDetails details = referrerClient.getInstallReferrer();

                Bundle bundle = bundleOf(details);
                // A missing install version becomes empty, so EventUploader receives a non-null
                // string.
                String installVersion = bundle.getString("install_version");
                if (installVersion == null) {
                    installVersion = "";
                }
                bundle.getLong("referrer_click_timestamp_seconds");
                long beginTimestamp = bundle.getLong("install_begin_timestamp_seconds");
                long clickTimestampSrv = bundle.getLong("referrer_click_timestamp_server_seconds");
                bundle.getLong("install_begin_timestamp_server_seconds");
                String referrer = bundle.getString("install_referrer");
                if (referrer == null) {
                    referrer = "";
                }

                // Recomputes the static tracking flags in AnalyticsBase from this referrer before
                // it is stored and sent.
                analyticsBase.updateFlags(referrer);
                // Save referrer
                ShownTimeStore store = ShownTimeStore.getInstance();
                XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                // apply() writes asynchronously, so the saved referrer may not be on disk yet when
                // the upload below begins.
                store.preferences.edit()
                        .putString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), referrer).apply();

                // Ends the connection to the referrer service
                this.referrerClient.endConnection();

                // Sending referrer
                EventUploader.getInstance().recordReferrer(referrer, installVersion, beginTimestamp, clickTimestampSrv);
            } else {
                // Any response code other than OK just closes the connection; no flags are changed
                // and nothing is sent.
                this.referrerClient.endConnection();
            }
        } catch (Throwable thrown) {
            // Reached also when EventUploader throws after the connection was already ended, so
            // endConnection can run twice on that path.
            this.referrerClient.endConnection();
            throw rethrow(thrown);
        }
    }

    /**
     * A dropped service connection is ignored; no reconnect is attempted.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Empty
    }

    // The referrer service's bundle, under its own keys, from the details that wrap it.
    private static Bundle bundleOf(ReferrerDetails details) {
        // Bundle.getString returns null when a null string was put, which is why the caller maps
        // null values to empty.
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", details.getInstallReferrer());
        bundle.putString("install_version", details.getInstallVersion());
        bundle.putLong("referrer_click_timestamp_seconds", details.getReferrerClickTimestampSeconds());
        bundle.putLong("install_begin_timestamp_seconds", details.getInstallBeginTimestampSeconds());
        bundle.putLong("referrer_click_timestamp_server_seconds", details.getReferrerClickTimestampServerSeconds());
        bundle.putLong("install_begin_timestamp_server_seconds", details.getInstallBeginTimestampServerSeconds());
        return bundle;
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(...), but the method never
        // returns normally.
        throw (T) thrown;
    }

}
