/*
 * A ViewModel whose only work, at construction, is to put a decoded string into a new
 * MutableLiveData; because setValue must run on the main thread, construct it there.
 */
package listener;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.codec.XorDecoder;

public final class CleanViewModel extends ViewModel {
    public CleanViewModel() {
        new MutableLiveData<String>().setValue(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }
}
