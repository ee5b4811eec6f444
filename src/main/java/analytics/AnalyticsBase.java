package analytics;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.codec.XorDecoder;

import checks.Checks;

import if_.f_2;

import storage.ShownTimeStore;

import text.Strings;

public class AnalyticsBase {

    public static boolean isTrackingAllowed;
    public static boolean referrerFlagged;
    public static String ipAddress;
    public static String countryCode;

    public boolean enabled;

    public String cachedValue = "";

    static {
        String savedIpAddress = ShownTimeStore.getInstance().preferences
                .getString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
        ipAddress = savedIpAddress != null ? savedIpAddress : "";
        ShownTimeStore store = ShownTimeStore.getInstance();
        String code = Locale.getDefault().getCountry();
        String savedCountryCode = store.preferences.getString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), code);
        countryCode = savedCountryCode != null ? savedCountryCode : code;

        isTrackingAllowed = true;
    }

    public static final Holder DEFAULT_HOLDER = new Holder(null);

    public final JSONObject copyJson(JSONObject from) throws JSONException {
        Checks.checkNotNullParameter(from, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));

        JSONObject to = new JSONObject();
        JSONArray names = from.names();
        if (names == null) {
            return to;
        }
        for (int i = 0, size = names.length(); i < size; i++) {
            String key = names.optString(i);
            Checks.checkNotNullExpressionValue(key, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            to.put(key, from.opt(key));
        }
        return to;
    }

    // Tracking stays allowed only if the referrer contains none of the listed keys
    public final void updateFlags(String referrer) {
        referrerFlagged = Strings.contains(referrer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 2)
                || Strings.contains(referrer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 2);
        isTrackingAllowed = !referrerFlagged
                && !Strings.contains(referrer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 2)
                && !Strings.contains(referrer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 2)
                && !Strings.contains(referrer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 2)
                && !Strings.contains(referrer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 2);
    }

    public static final class Holder {
        public Holder(f_2 marker) {
        }
    }

}
