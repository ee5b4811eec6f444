package app.assets;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import e3.Logger;

import java.util.HashMap;
import java.util.Map;

import s1.FontKey;

/**
 * Resolves fonts from the hosting View's assets, falling back to a null AssetManager when not
 * attached to a View.
 */
public class FontAssetLoader {

  public final FontKey fontKey = new FontKey();
  public final Map<FontKey, Typeface> typefacesByKey = new HashMap<>();
  public final Map<String, Typeface> typefacesByName = new HashMap<>();
  public final AssetManager assets;

  /**
   * Default suffix for font file names; public and mutable.
   */
  public String fileExtension = ".ttf";

  public FontAssetLoader(Drawable.Callback callback) {
    if (!(callback instanceof View)) {
      Logger.warn("LottieDrawable must be inside of a view for images to work.");
      // Without a View there is no Context, so assets stays null.
      assets = null;
      return;
    }

    assets = ((View) callback).getContext().getAssets();
  }
}
