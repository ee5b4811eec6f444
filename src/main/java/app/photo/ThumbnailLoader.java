/*
 * Fills the photo screen's preview for one list: which 0 targets the album thumbnails and total,
 * and any other value the video ones. It loads the paths of the first four items into four image
 * views with Glide and adds every item's size into the shared LongRef. It then writes the
 * formatted sum, sets the matching loaded flag on the activity and calls updateTotals.
 */
package app.photo;

import com.bumptech.glide.Glide;
import com.tools.app.manager.simple.ui.photo.PhotoActivity;

import kotlin.jvm.internal.Ref;
import binding.PhotoBinding;

import java.util.ArrayList;

import app.codec.XorDecoder;
import checks.Checks;
import d0.FileSizeFormatter;
import video.VideoItem;

// loads the first four thumbnails and sums the sizes of all items
public final class ThumbnailLoader implements java.lang.Runnable {
	public ThumbnailLoader(ArrayList items, PhotoActivity act, Ref.LongRef acc,int which){
		this.items=items;
		this.act=act;
		this.acc=acc;
		this.which=which;
	}
    @Override
    public final void run() {
		if(this.which==0){
			ArrayList it=items;
			PhotoActivity act=this.act;
			Ref.LongRef acc=this.acc;
			Checks.checkNotNull(it, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			Checks.checkNotNull(acc, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			// Both branches cast items to VideoItem; fewer than four items leave the later views
			// untouched, so two items fill only thumb0 and thumb1.
			int count=it.size();
			int i=0;
			while(i<count){
				int i_copy=i++;
				if(i_copy==0){
					Glide.with(act).load(((VideoItem)it.get(0)).path).into(((PhotoBinding)act.getBinding()).thumb0);
				}else if(i_copy==1){
					Glide.with(act).load(((VideoItem)it.get(1)).path).into(((PhotoBinding)act.getBinding()).thumb1);
				}else if(i_copy==2){
					Glide.with(act).load(((VideoItem)it.get(2)).path).into(((PhotoBinding)act.getBinding()).thumb2);
				}else if(i_copy==3){
					Glide.with(act).load(((VideoItem)it.get(3)).path).into(((PhotoBinding)act.getBinding()).thumb3);
				}
				// acc is added to, not reset, so a LongRef already holding 10 plus items of 3 and
				// 4 ends at 17.
				acc.element+=((VideoItem)it.get(i_copy)).size;
			}
			((PhotoBinding)act.getBinding()).totalSize.setText(FileSizeFormatter.format(acc.element));
			// The flag is set before updateTotals so that call sees this list as finished.
			act.albumsLoaded=true;
			PhotoActivity.updateTotals(act);
			return;
		}
		ArrayList files=items;
		PhotoActivity act=this.act;
		Ref.LongRef acc=this.acc;
		Checks.checkNotNull(files, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
		Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
		Checks.checkNotNull(acc, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
		int count=files.size();
		int i=0;
		while(i<count){
			int i_copy=i++;
			if(i_copy==0){
				Glide.with(act).load(((VideoItem)files.get(0)).path).into(((PhotoBinding)act.getBinding()).videoThumb0);
			}else if(i_copy==1){
				Glide.with(act).load(((VideoItem)files.get(1)).path).into(((PhotoBinding)act.getBinding()).videoThumb1);
			}else if(i_copy==2){
				Glide.with(act).load(((VideoItem)files.get(2)).path).into(((PhotoBinding)act.getBinding()).videoThumb2);
			}else if(i_copy==3){
				Glide.with(act).load(((VideoItem)files.get(3)).path).into(((PhotoBinding)act.getBinding()).videoThumb3);
			}
			acc.element+=((VideoItem)files.get(i_copy)).size;
		}
		((PhotoBinding)act.getBinding()).videoTotalSize.setText(FileSizeFormatter.format(acc.element));
		// The video side does the same; each branch sets only its own flag.
		act.foldersLoaded=true;
		PhotoActivity.updateTotals(act);
	}
	public final int which;
	public final ArrayList items;
	public final PhotoActivity act;
	public final Ref.LongRef acc;
}
