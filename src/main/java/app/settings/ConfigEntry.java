/*
 * Immutable record of a key, value, label and count, with equality over all four fields, a hash
 * code built from the same fields, and a text form that lists them in that order.
 */
package app.settings;

import hashing.HashCodes;

import app.codec.XorDecoder;

import intrinsics.Checks;

public final class ConfigEntry {
    public final String key;
    public final String value;
    public final String label;
    public final int count;

    public ConfigEntry(String key, String value, String label, int count) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        this.key = key;
        this.value = value;
        this.label = label;
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigEntry)) {
            return false;
        }
        ConfigEntry configEntry = (ConfigEntry) obj;
        // Fields are compared in order key, value, label, then count, and the first mismatch
        // returns false without checking the rest.
        if (!Checks.areEqual(this.key, configEntry.key)) {
            return false;
        }
        if (!Checks.areEqual(this.value, configEntry.value)) {
            return false;
        }
        return Checks.areEqual(this.label, configEntry.label) && this.count == configEntry.count;
    }

    @Override
    public int hashCode() {
        // Key must be non-null here because its hashCode is called directly. Count is added last,
        // so two entries differing only in count by 3 get hash codes differing by 3, wrapping on
        // int overflow.
        return HashCodes.combine(this.label, HashCodes.combine(this.value, this.key.hashCode() * 31, 31), 31) + this.count;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each decoded fragment supplies the text placed before the field appended after it.
        sb.append(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(this.key);
        sb.append(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(this.value);
        sb.append(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(this.label);
        sb.append(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(this.count);
        // The closing parenthesis ends the field list.
        sb.append(')');
        return sb.toString();
    }
}
