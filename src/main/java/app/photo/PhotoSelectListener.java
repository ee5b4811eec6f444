/*
 * Flips the selected flag of one item in a section when its thumbnail is tapped. It then has the
 * activity refresh its selection state and tells the section callback which section changed.
 */
package app.photo;

import com.tools.app.manager.simple.ui.photo.PhotoActivity;

import app.codec.XorDecoder;
import checks.Checks;
import images.PhotoItem;
import video.VideoEntry;
import video.VideoItem;

// selection listener when tapping a thumbnail
public final class PhotoSelectListener implements android.view.View.OnClickListener {
    public PhotoSelectListener (PhotoActivity.Section section, int pos, PhotoActivity act) {sec=section;this.pos=pos;this.act=act;}
    @Override
    public final void onClick(android.view.View v) {
        PhotoActivity.Section section = sec; int pos = this.pos; PhotoActivity act = this.act;
         Checks.checkNotNull(section, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
         Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        // showsVideos decides which list pos indexes; pos must be in range for that list, or get
        // throws.
        if (section.showsVideos) {
            Object value = section.videos.get(pos);
            Checks.checkNotNullValue(value, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            VideoEntry item = (VideoItem) value;
            // Locking on the item keeps the read and the flip of selected together.
            synchronized (item) { item.selected = !item.selected; }
        } else {
            Object value = section.photos.get(pos);
            Checks.checkNotNullValue(value, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            PhotoItem item = (PhotoItem) value;
            synchronized (item) { item.selected = !item.selected; }
        }
        // The refresh runs after the toggle, so counts show the new state.
        act.updateSelection(); section.callback.onChanged(section.index);
    }
	public final PhotoActivity.Section sec; public final int pos; public final PhotoActivity act;
}
