package app.home.ui;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.v_2;

import app.codec.XorDecoder;

public final class HomeViewModel extends i0_2 {
    public HomeViewModel() {
        new v_2<>().i(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }
}
