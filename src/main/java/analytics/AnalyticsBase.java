/*
 * Holds device facts shared across the process in static fields: the saved IP address, the country
 * code and two tracking flags. Each instance also carries its own advertising details, and the
 * class builds the JSON objects that uploads start from. The static initializer reads the IP
 * address and country code from ShownTimeStore preferences, falling back to an empty string and
 * the default Locale country, and starts with tracking allowed. updateFlags recomputes both flags
 * from an install referrer. createBaseJson reads the static values together with the instance's
 * advertisingId and limitAdTracking. The location fields are static and public, so every instance
 * sees the same values and other classes assign them directly.
 */
package analytics;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.codec.XorDecoder;

import checks.Checks;

import kotlin.jvm.internal.DefaultConstructorMarker;

import storage.ShownTimeStore;

import kotlin.text.StringsKt;

public class AnalyticsBase {

    /**
     * Starts true from the static initializer; updateFlags recomputes it from the referrer string.
     */
    public static boolean isTrackingAllowed;
    public static boolean referrerFlagged;
    public static String ipAddress;
    public static String countryCode;

    public boolean enabled;

    public String cachedValue = "";

    public String advertisingId = "";
    public boolean limitAdTracking;

    static {
        String savedIpAddress = ShownTimeStore.getInstance().preferences
                .getString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
        // A null result is mapped to empty so ipAddress is a non-null string after class
        // initialization.
        ipAddress = savedIpAddress != null ? savedIpAddress : "";
        ShownTimeStore store = ShownTimeStore.getInstance();
        // The device locale's country, for example "US" for an en_US locale, is the fallback when
        // no country code was saved.
        String code = Locale.getDefault().getCountry();
        String savedCountryCode = store.preferences.getString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), code);
        countryCode = savedCountryCode != null ? savedCountryCode : code;

        isTrackingAllowed = true;
    }

    public static final Holder DEFAULT_HOLDER = new Holder(null);

    /**
     * Makes a shallow copy: each top-level key is put with the same value object, so nested
     * JSONObject or JSONArray values are shared with from rather than duplicated.
     */
    public final JSONObject copyJson(JSONObject from) throws JSONException {
        Checks.checkNotNullParameter(from, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));

        JSONObject to = new JSONObject();
        JSONArray names = from.names();
        // names() is null for an object with no keys, so an empty object is returned without
        // looping.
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
        // referrerFlagged depends only on the first two keys, compared case-sensitively because
        // ignoreCase is false. A flagged referrer also turns tracking off, and so does any of the
        // four further keys.
        referrerFlagged = StringsKt.contains(referrer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(referrer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false);
        isTrackingAllowed = !referrerFlagged
                && !StringsKt.contains(referrer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(referrer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(referrer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(referrer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false);
    }

    // The record every upload starts with: who and where the device is.
    public final JSONObject createBaseJson(boolean withIds) {
        JSONObject json = new JSONObject();
        try {
            json.put("country", countryCode);
            // Epoch milliseconds taken when the object is built, so each call stamps its own time.
            json.put("time", System.currentTimeMillis());
            if (withIds) {
                json.put("ip", ipAddress);
                json.put("advertising_id", this.advertisingId);
                json.put("limit_ad_tracking", this.limitAdTracking);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * When bit 0 of mask is set, withIds is replaced by true. For example, mask 1 with withIds
     * false still includes the ids. The marker argument is not read.
     */
    public static JSONObject createBaseJson$default(AnalyticsBase base, boolean withIds, int mask, Object marker) {
        if ((mask & 1) != 0) {
            withIds = true;
        }
        return base.createBaseJson(withIds);
    }

    /**
     * Has no state; its constructor ignores the marker it receives.
     */
    public static final class Holder {
        public Holder(DefaultConstructorMarker marker) {
        }
    }

}
