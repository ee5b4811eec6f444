/*
 * Checks that ExtendableSavedState keeps its keyed bundles through two parcel trips: first read
 * from a hand-written parcel, then written out and read back through the class-loader creator.
 */
package savedstate;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void keepsItsBundlesThroughAParcel() {
        Bundle bundle = new Bundle();
        bundle.putInt("expanded", 1);
        Parcel in = Parcel.obtain();
        // The hand-built layout this test expects the creator to read, in order: a parcelable
        // (null here), a count, the keys, then the bundles, so count 1 pairs the key fab with the
        // one bundle.
        in.writeParcelable(null, 0);
        in.writeInt(1);
        in.writeStringArray(new String[]{"fab"});
        in.writeTypedArray(new Bundle[]{bundle}, 0);
        // Rewind before reading, because writes leave the parcel's position at the end of the data
        // and the creator would start reading there.
        in.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(in);
        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        // The second read uses the class-loader overload of the creator, so both read paths are
        // covered by one test.
        ExtendableSavedState copy = ((android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR).createFromParcel(out, getClass().getClassLoader());
        assertEquals(1, copy.states.size());
        assertEquals(1, copy.states.get("fab").getInt("expanded"));
    }
}
