/*
 * Builds the intent an alert opens and sets the alert's text on a RemoteViews. Each alert type is
 * sent to one activity, some of them with an int extra that picks the screen's mode.
 */
package app.notify;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.session.ActionType;

import com.manager.booster.smart.R;

// What tapping an alert opens, and its text.
public final class NotifyContent {
    // The feature screen of the alert's type; LandingActivity takes 1 boost, 2 CPU, 3 battery under its extra key (hidden, so "").
    public static Intent createLaunchIntent(Context context, ActionType type, String scene) {
        Intent intent = new Intent();
        // Targets are named by string, so moving or renaming those activities breaks the intent
        // when it is started, not when the code compiles.
        String ui = "com.tools.app.manager.simple.ui.";
        switch (type) {
            case BOOST:
                intent.setClassName(context, ui + "clean.LandingActivity").putExtra("", 1);
                break;
            case CPU:
                intent.setClassName(context, ui + "clean.LandingActivity").putExtra("", 2);
                break;
            case BATTERY:
            // Battery and charging alerts share code 3 and open the same screen.
            case CHARGING:
                intent.setClassName(context, ui + "clean.LandingActivity").putExtra("", 3);
                break;
            case NETWORK_CHANGE:
                intent.setClassName(context, ui + "activity.NetworkActivity");
                break;
            case PHOTO:
                intent.setClassName(context, ui + "photo.PhotoActivity");
                break;
            case UNINSTALL:
                intent.setClassName(context, ui + "activity.AppsActivity");
                break;
            case CLEAN:
                intent.setClassName(context, ui + "clean.CleanActivity");
                break;
            case PDF:
                intent.setClassName(context, ui + "activity.FilesActivity");
                // There is no default case: a type not listed here gets an intent with no
                // component, which still receives the new-task flag.
                break;
        }
        // Required, because starting an activity from a non-activity context such as a receiver
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void setContentText(RemoteViews views, String text) {
        // Writes into the layout's tv_content view; the change shows only once the RemoteViews is
        // applied again.
        views.setTextViewText(R.id.tv_content, text);
    }
}
