/*
 * Handles a successful IP lookup response. It parses the body as JSON and, when k_2.j returns true
 * for the reported IP, stores that IP in AnalyticsBase and ShownTimeStore. It fills the country
 * code only if none is known yet. Parse failures and onError change nothing, so the earlier values
 * stay in place.
 */
package analytics;

import androidx.activity.k_2;

import org.json.JSONObject;

import app.codec.XorDecoder;

import app.net2.ResponseCallback;

import checks.Checks;

import storage.ShownTimeStore;

public final class IpInfoCallback implements ResponseCallback {

    @Override
    public void onSuccess(int code, String responseBody) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        String TAG = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        // A null body becomes empty, which JSONObject rejects with an exception; the catch then
        // leaves both fields untouched.
        String str1 = responseBody == null ? "" : responseBody;
        Checks.stringPlus(TAG, responseBody);

        try {
            JSONObject json = new JSONObject(str1);
            String str2 = json.optString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            if (k_2.j(str2)) {
                XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                Checks.checkNotNullParameter(str2, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                AnalyticsBase.ipAddress = str2;
                // Save IP-address
                ShownTimeStore.getInstance().saveIpAddress(str2);
            }

            // optString returns an empty string for a missing key, so an absent country field can
            // set the code to empty.
            String str = json.optString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // Fill country code if empty
            if (AnalyticsBase.countryCode.length() == 0) {
                Checks.checkNotNullExpressionValue(str, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                Checks.checkNotNullParameter(str, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                AnalyticsBase.countryCode = str;
                // Save country code
                ShownTimeStore.getInstance().saveCountryCode(str);
            }
        } catch (Exception e) {
            // Empty
        }
    }

    /**
     * Errors leave the IP address and country code as they were.
     */
    @Override
    public void onError(int code, String responseBody) {
        // Empty
    }

}
