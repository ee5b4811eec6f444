package analytics;

import android.os.Bundle;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.codec.XorDecoder;

import events.InstallEventSender;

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
                ReferrerDetails details = referrerClient.getInstallReferrer();

                Bundle bundle = details.a;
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

                analyticsBase.updateFlags(referrer);
                // Save referrer
                ShownTimeStore store = ShownTimeStore.getInstance();
                XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                store.preferences.edit()
                        .putString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), referrer).apply();

                // Ends the connection to the referrer service
                com.android.installreferrer.api.a_2 client =
                        (com.android.installreferrer.api.a_2) this.referrerClient;
                client.a = 3;
                if (client.d != null) {
                    Log.isLoggable("InstallReferrerClient", Log.VERBOSE);
                    client.b.unbindService(client.d);
                    client.d = null;
                }
                client.c = null;

                // Sending referrer
                InstallEventSender.instance.sendInstallReferrer(referrer, installVersion, beginTimestamp, clickTimestampSrv);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Empty
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
