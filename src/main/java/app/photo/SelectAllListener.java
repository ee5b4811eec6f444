/*
 * Handles the select-all button in a group header, for either a video album (where 0) or a photo
 * folder (where 1), chosen by which constructor ran. A click flips the button's selected state and
 * copies that state to every item in the group. It shows the total size of what is now selected in
 * the header, then redraws the section and refreshes the activity's selection.
 */
package app.photo;

import com.tools.app.manager.simple.ui.photo.PhotoActivity;

import app.codec.XorDecoder;
import checks.Checks;
import d0.FileSizeFormatter;
import images.PhotoItem;
import video.VideoItem;

// listener for the select-all button in a group header
public final class SelectAllListener implements android.view.View.OnClickListener {
	/**
	 * In the album form, the holder and group are stored as Object and cast back in onClick
	 * according to where.
	 */
	public SelectAllListener(PhotoActivity.AlbumAdapter.AlbumHolder h, PhotoAlbum fx, PhotoActivity.Section section, PhotoActivity activity) {
		act=activity;sc=section;this.fx=fx;this.h=h;this.where=0;
	}
	public SelectAllListener(PhotoActivity.FolderAdapter.PhotoHolder h, PhotoFolder fx, PhotoActivity.Section section, PhotoActivity act) {
		this.act=act;sc=section;this.fx=fx;this.h=h;this.where=1;
	}
    @Override
    public final void onClick(android.view.View v) {
		if(where==0){
			PhotoActivity.AlbumAdapter.AlbumHolder holder=(PhotoActivity.AlbumAdapter.AlbumHolder)h;
			PhotoAlbum album=(PhotoAlbum)fx;
			Checks.checkNotNull(holder, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			Checks.checkNotNull(album, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			Checks.checkNotNull(sc, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			// Locking on the button keeps the flip and the item update of one header together.
			synchronized (holder.selectButton){
				boolean selected=holder.selectButton.isSelected();
				holder.selectButton.setSelected(!selected);
				// Reads the state back after setting it, so items follow what the button actually
				// shows.
				selected=holder.selectButton.isSelected();
				// The sum grows only when selecting: items of 3 and 5 bytes give 8, while
				// deselecting leaves 0.
				long sel=0;
				for(VideoItem selfx:album.items){
					selfx.selected=selected;
					if(selected){
						sel=sel+selfx.size;
					}
				}
				holder.sizeView.setText(FileSizeFormatter.format(sel));
				sc.notifyDataSetChanged();
				act.updateSelection();
			}
			return;
		}
		// The folder path for where 1 runs the same steps over photo items.
		PhotoActivity.FolderAdapter.PhotoHolder holder=(PhotoActivity.FolderAdapter.PhotoHolder)h;
		PhotoFolder folder=(PhotoFolder)fx;
		Checks.checkNotNull(holder, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
		Checks.checkNotNull(folder, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
		Checks.checkNotNull(sc, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
		Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
		synchronized (holder.selectButton){
			boolean selected=holder.selectButton.isSelected();
			holder.selectButton.setSelected(!selected);
			selected=holder.selectButton.isSelected();
			long sel=0;
			for(PhotoItem selfx:folder.items){
				selfx.selected=selected;
				if(selected){
					sel=sel+selfx.size;
				}
			}
			holder.sizeView.setText(FileSizeFormatter.format(sel));
			sc.notifyDataSetChanged();
			act.updateSelection();
		}
	}
	public final int where;
	public final Object h;
	public final Object fx;
	public final PhotoActivity.Section sc;
	public final PhotoActivity act;
}
