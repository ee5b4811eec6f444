/*
 * Holds font lookup state for an animation drawable: a reusable key pair, two typeface caches, a
 * file extension that defaults to .ttf, and the AssetManager taken from the hosting View's
 * context.
 */
package app.assets;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.model.MutablePair;

public class FontAssetLoader {

  public final MutablePair<String> fontKey = new MutablePair<>();
  public final Map<MutablePair<String>, Typeface> typefacesByKey = new HashMap<>();
  public final Map<String, Typeface> typefacesByName = new HashMap<>();
  public final AssetManager assets;

  public String fileExtension = ".ttf";

  /**
   * When the callback is not a View there is no context to read from, so assets stays null.
   */
  public FontAssetLoader(Drawable.Callback callback) {
    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }

    assets = ((View) callback).getContext().getAssets();
  }
}
