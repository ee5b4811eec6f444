/*
 * Home screen view model whose constructor fills a MutableLiveData that it keeps no reference to.
 */
package app.home.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.codec.XorDecoder;

public final class HomeViewModel extends ViewModel {
    public HomeViewModel() {
        new MutableLiveData<>().setValue(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }
}
