/*
 * Handles clicks on the photo screen, with the action fixed by the where code given at
 * construction: 0 switches the activity to mode 1, 1 to mode 3, 2 shows the overlay, and any other
 * value hides it.
 */
package app.photo;

import com.tools.app.manager.simple.ui.photo.PhotoActivity;

import app.codec.XorDecoder;
import binding.PhotoBinding;
import checks.Checks;

// mode switches and overlay visibility of the photo screen
public final class PhotoButtonListener implements android.view.View.OnClickListener {
    public PhotoButtonListener(PhotoActivity act, int where) { this.act=act;this.where=where;}
    @Override
    public final void onClick(android.view.View v) {
		if(where==0){
			Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			act.setMode(1);
		}else if(where==1){
			Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			act.setMode(3);
		}else if(where==2){
			Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			((PhotoBinding)act.getBinding()).overlay.setVisibility(android.view.View.VISIBLE);
		}else{
			Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			((PhotoBinding)act.getBinding()).overlay.setVisibility(android.view.View.GONE);
		}
	}
	/**
	 * The activity holds the mode and the binding that every branch acts on.
	 */
	public final PhotoActivity act;
	public final int where;
}
