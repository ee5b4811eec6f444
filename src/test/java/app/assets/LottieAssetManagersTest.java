/*
 * Robolectric tests of the Lottie font and image asset loaders. The plain Application class is
 * configured so that none of the app's own start-up runs.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LottieAssetManagersTest {

    @Test
    public void fontLoaderTakesAssetsFromItsView() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The font loader takes the AssetManager from its view's context; built from a
        // LottieDrawable, which is not a View, it has no assets.
        assertSame(view.getContext().getAssets(), new FontAssetLoader(view).assets);
        assertNull(new FontAssetLoader(new LottieDrawable()).assets);
    }

    @Test
    public void imageLoaderAddsSlashAndPutsBitmapIntoAsset() {
        View view = new View(RuntimeEnvironment.getApplication());
        LottieImageAsset asset = new LottieImageAsset(2, 2, "image_0", "img_0.png", "");
        Map<String, LottieImageAsset> assets = new HashMap<>();
        assets.put("image_0", asset);
        // "images" is given without a trailing slash, and the loader adds one.
        ImageAssetLoader loader = new ImageAssetLoader(view, "images", null, assets);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

        // putBitmap returns the bitmap it was given and sets it on the asset with that id.
        assertSame(bitmap, loader.putBitmap("image_0", bitmap));

        assertEquals("images/", loader.imageFolder);
        assertSame(bitmap, asset.getBitmap());
        // Built from a drawable, the loader keeps no image assets, even though a map was passed
        // in.
        assertTrue(new ImageAssetLoader(new LottieDrawable(), "images/", null, assets).imageAssets.isEmpty());
    }
}
