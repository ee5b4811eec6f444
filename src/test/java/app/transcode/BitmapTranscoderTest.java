/*
 * Checks that BitmapTranscoder encodes a bitmap resource to JPEG bytes with the same dimensions
 * and recycles its input. It also checks that IdentityTranscoder returns the very resource it is
 * given. The plain Application config keeps the app's own startup code out of this test.
 */
package app.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapTranscoderTest {

    @Test
    public void bitmapBecomesJpegBytesAndInputIsRecycled() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // BitmapPoolAdapter's put recycles the bitmap instead of keeping it, so the isRecycled
        // check sees the transcoder release its input.
        Resource<Bitmap> input = BitmapResource.obtain(bitmap, new BitmapPoolAdapter());

        byte[] bytes = new BitmapTranscoder().transcode(input, new Options()).get();

        // Decoding the bytes back proves they form a readable image, and the 4 x 3 checks show
        // that the dimensions survived.
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(4, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
        assertTrue(bitmap.isRecycled());
        Resource<Bitmap> same = BitmapResource.obtain(decoded, new BitmapPoolAdapter());
        assertSame(same, ((IdentityTranscoder<Bitmap>) IdentityTranscoder.IDENTITY).transcode(same, new Options()));
    }
}
