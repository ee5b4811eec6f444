/*
 * Holds an app's name, icon and visibility, with equality, hashing and text built from all three
 * fields. The mask constructor supplies default arguments, and the no-argument constructor uses it
 * to default every field.
 */
package app.deviceinfo;

import android.graphics.drawable.Drawable;

import app.codec.XorDecoder;
import app.runtime.Checks;

public final class AppEntry {
    public String name;
    public Drawable icon;
    public boolean visible;

    // Each set bit of mask replaces the matching argument with its default.
    public AppEntry(String name, Drawable icon, boolean visible, int mask) {
        // Example: mask 5 (bits 1 and 4) replaces the name with an empty string and visible with
        // true, but keeps the given icon.
        if((mask & 1) != 0) {
            name = "";
        }

        // The null check runs after the name default is applied, so a null name passes only when
        // bit 1 is set.
        Checks.checkNotNullParameter(name, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        if((mask & 2) != 0) {
            icon = null;
        }

        if((mask & 4) != 0) {
            visible = true;
        }

        this.name = name;
        this.icon = icon;
        this.visible = visible;
    }

    public AppEntry() {
        // Mask 7 sets all three bits, giving an empty name, a null icon and visible true.
        this((String)null, (Drawable)null, false, 7);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof AppEntry)) {
            return false;
        } else {
            AppEntry other = (AppEntry)o;
            if(!Checks.areEqual(this.name, other.name)) {
                return false;
            } else if(!Checks.areEqual(this.icon, other.icon)) {
                return false;
            } else {
                return this.visible == other.visible;
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes ((nameHash * 31 + iconHash) * 31) + (visible ? 1 : 0), with a null icon adding
        // 0. It uses the same three fields that equals compares.
        int result = this.name.hashCode();
        int iconHash = this.icon == null?0:this.icon.hashCode();
        result = (result * 31 + iconHash) * 31;
        boolean flag = this.visible;

        return result + (flag?1:0);
    }

    @Override
    public String toString() {
        return XorDecoder.xorDecode(new byte[]{}, new byte[]{}) + this.name
                + XorDecoder.xorDecode(new byte[]{}, new byte[]{}) + this.icon
                + XorDecoder.xorDecode(new byte[]{}, new byte[]{})
                + this.visible + ")";
    }
}
