/*
 * Supplies a settings JSON object read from the remote configuration service, and falls back to a
 * JSON string held in the class when the remote value cannot be parsed.
 */
package app.settings;

import android.annotation.SuppressLint;

import analytics.RemoteConfigManager;

import app.codec.XorDecoder;

import intrinsics.Checks;

import org.json.JSONObject;

public final class JsonConfig {
    public static final JsonConfig instance = new JsonConfig();

    /**
     * Decoded once when the class loads and reused for every fallback parse.
     */
    public static final String fallbackJson = XorDecoder.xorDecode(new byte[]{}, new byte[]{});

    // Uses the remote value when it parses as JSON, else the bundled default.
    @SuppressLint({"LogNotTimber"})
    public final JSONObject loadJson() {
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
        String jsonRaw = RemoteConfigManager.getInstance().remoteConfig
                .getConfigValue(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Checks.checkNotNull(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), jsonRaw);
        JSONObject jSONObject = null;
        // A parse failure is swallowed, which leaves jSONObject null so the fallback branch runs.
        try {
            jSONObject = new JSONObject(jsonRaw);
        } catch (Exception unused) {
        }
        if (jSONObject != null) {
            return jSONObject;
        }
        try {
            return new JSONObject(fallbackJson);
        } catch (Exception unused2) {
            return null;
        }
    }
}
