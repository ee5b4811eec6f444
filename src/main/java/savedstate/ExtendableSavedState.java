/*
 * Saves and restores a parent view state together with named Bundles through a Parcel.
 * writeToParcel writes the parent state, then the entry count, a key array and a Bundle array in
 * one shared index order. The Parcel constructor reads them back in that same order, so the two
 * must stay in step. CREATOR sends both createFromParcel variants to that constructor.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that carries, next to the parent's state, a map of extra
 * bundles keyed by name.
 */
public class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count comes first because readStringArray and readTypedArray fill arrays that
        // already exist, so each array must have exactly the written length.
        int size = source.readInt();

        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);

        this.states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            // keys[i] pairs with states[i] because writeToParcel filled both arrays from the same
            // map index.
            this.states.put(keys[i], states[i]);
        }
    }

    public String toString() {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " states=" + states + "}";
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        int size = states.size();
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];

        for (int i = 0; i < size; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }
        public ExtendableSavedState createFromParcel(Parcel in) {
            // Without a loader, null is handed to the constructor and on to the superclass.
            return new ExtendableSavedState(in, null);
        }
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
}
