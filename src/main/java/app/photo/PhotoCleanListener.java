/*
 * Handles clicks on the photo screen, with the where code picking one action: 0 finishes the
 * activity, 1 sets mode 2, 2 acts as a back press, and any other value runs the delete flow. That
 * flow hides the overlay and deletes each selected item through ScanSession. Mode picks the list:
 * 1 album videos, 3 videos, 2 photos. It then logs an event and opens ReportCleanActivity with the
 * deleted count before finishing.
 */
package app.photo;

import androidx.appcompat.widget.p_2;

import com.tools.app.manager.simple.ui.photo.PhotoActivity;

import java.io.File;

import analytics.AnalyticsLogger;
import app.codec.XorDecoder;
import app.feedback.bridge.ScanSession;
import binding.PhotoBinding;
import checks.Checks;
import images.PhotoItem;
import video.VideoItem;

// navigation / overlay click handlers
public final class PhotoCleanListener implements android.view.View.OnClickListener {
    public PhotoCleanListener(PhotoActivity act, int where) { this.act=act;this.where=where;}
    @Override
    public final void onClick(android.view.View v) {
		if(where==0){
			Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			act.finish();
		}else if(where==1){
			Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			act.setMode(2);
		}else if(where==2){
			Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			act.onBackPressed();
		}else{
			Checks.checkNotNull(act, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
			((PhotoBinding)act.getBinding()).overlay.setVisibility(android.view.View.GONE);
			// Counts deleted items; for example, two selected photos in mode 2 give a count of 2,
			// which goes to the report screen.
			int count=0;
			// delete the selected items of the current mode
			if(act.mode==1){
				for(VideoItem self:ScanSession.albumVideos){
					if(self.selected){
						count++;
						ScanSession.INSTANCE.deleteFile(new File(self.path));
					}
				}
			}else if(act.mode==3){
				for(VideoItem self:ScanSession.videos){
					if(self.selected){
						count++;
						ScanSession.INSTANCE.deleteFile(new File(self.path));
					}
				}
			}else if(act.mode==2){
				for(PhotoItem self:ScanSession.photos){
					if(self.selected){
						count++;
						ScanSession.INSTANCE.deleteFile(new File(self.path));
					}
				}
			}else{
				// An unknown mode deletes nothing, and the steps below still run, so the report
				// receives a count of 0.
				act.finish();
			}
			AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
			boolean t=p_2.f(act);
			XorDecoder.xorDecode(new byte[]{}, new byte[]{});
			// Type 6 is sent as an extra together with the count and the flag from p_2.f.
			int type=6;
			String k=XorDecoder.xorDecode(new byte[]{}, new byte[]{});
			String k2=XorDecoder.xorDecode(new byte[]{}, new byte[]{});
			String k3=XorDecoder.xorDecode(new byte[]{}, new byte[]{});
			android.content.Intent i=new android.content.Intent((android.content.Context)act,com.tools.app.manager.simple.ui.clean.ReportCleanActivity.class);
			i.putExtra(k,type);
			i.putExtra(k2,count);
			i.putExtra(k3,t);
			act.startActivity(i);
			act.finish();
		}
	}
	public final PhotoActivity act;
	public final int where;
}
