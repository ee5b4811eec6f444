/*
 * Holds a drawable's image assets keyed by id, the folder they load from, an optional delegate and
 * the hosting View's context. The constructor normalizes the folder path and picks the asset map.
 * putBitmap stores a bitmap on the named asset under a lock that every instance shares.
 */
package app.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

public class ImageAssetLoader {
  public static final Object bitmapLock = new Object();

  public final String imageFolder;

  public final Map<String, LottieImageAsset> imageAssets;
  public final Context context;

  public ImageAssetDelegate delegate;

  public ImageAssetLoader(
      Drawable.Callback callback,
      String imageFolder,
      ImageAssetDelegate delegate,
      Map<String, LottieImageAsset> imageAssets
  ) {
    // A folder such as "images" becomes "images/" so file names can be appended directly; a null
    // or empty folder is kept as it is.
    if (!TextUtils.isEmpty(imageFolder) && imageFolder.charAt(imageFolder.length() - 1) != '/') {
      imageFolder += '/';
    }
    this.imageFolder = imageFolder;
    // Without a View there is no context, so the given map and delegate are dropped and a new
    // empty map is used instead.
    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      this.imageAssets = new HashMap<>();
      context = null;
      return;
    }
    context = ((View) callback).getContext();
    this.imageAssets = imageAssets;
    this.delegate = delegate;
  }

  public final Bitmap putBitmap(String key, Bitmap bitmap) {
    // The lock is static, so bitmap writes from all instances are serialized; the bitmap passed in
    // is returned unchanged.
    synchronized (bitmapLock) {
      imageAssets.get(key).setBitmap(bitmap);
      return bitmap;
    }
  }
}
