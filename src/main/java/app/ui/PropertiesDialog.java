/*
 * Builds and shows a properties dialog for one path as soon as it is constructed. Rows for the
 * name, the path, the recursive size and the modification time go into a list in the inflated
 * layout, and then the dialog is shown. For a plain file, the hashes button passes the path to
 * FileHashClickListener; for a folder, the button is hidden. A JPEG also gets a background EXIF
 * read, and a non-zero altitude is handed to AltitudeRunnable on the UI thread. That result can
 * arrive after the dialog is already showing.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.ExifInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.p_2;

import com.manager.booster.smart.R;

import java.io.File;

import app.config.Config;
import app.task.TaskRunner;
import app.util.FileUtils;
import d0.FileSizeFormatter;

// The properties dialog of a file or folder: name, path, size, date, the altitude of a photo and, on demand, hashes.
public final class PropertiesDialog {
    public final Activity activity;
    public final View view;
    public final LinearLayout list;
    public final AlertDialog dialog;

    public PropertiesDialog(Activity activity, String path) {
        this.activity = activity;
        // The layout is inflated without a parent because it becomes the dialog's content through
        // setView below. Rows are added into its properties_list.
        this.view = LayoutInflater.from(activity).inflate(R.layout.dialog_properties, null, false);
        this.list = this.view.findViewById(R.id.properties_list);
        File file = new File(path);
        addProperty(R.string.home_name, file.getName(), 0);
        addProperty(R.string.home_path, path, 0);
        // FileUtils.sizeOf walks every file below a folder, and it does so here on the
        // constructing thread.
        addProperty(R.string.home_size, FileSizeFormatter.format(FileUtils.sizeOf(file)), 0);
        // The date pattern and the time format both come from the app's Config.
        addProperty(R.string.home_modified, p_2.b(file.lastModified(), activity, Config.from(activity).datePattern(), Config.timeFormatFor(activity)), 0);
        Button hashes = this.view.findViewById(R.id.properties_hashes);
        if (file.isFile()) {
            hashes.setOnClickListener(new FileHashClickListener(hashes, this, activity, this.view, path));
            // The name is lower-cased, so IMG.JPG and photo.Jpeg both pass the extension test.
            String name = file.getName().toLowerCase();
            if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                TaskRunner.submit(() -> {
                    try {
                        // ExifInterface returns the given default 0 when the image has no altitude
                        // tags, so 0 is treated as missing. Any read error is swallowed, and no
                        // row is added.
                        double altitude = new ExifInterface(path).getAltitude(0);
                        if (altitude != 0) {
                            // Views may only be changed on the UI thread, so the value is posted
                            // back rather than added from the worker.
                            activity.runOnUiThread(new AltitudeRunnable(this, altitude));
                        }
                    } catch (Exception ignored) {
                    }
                });
            }
        } else {
            // Folders have no hashes, so the button takes no layout space.
            hashes.setVisibility(View.GONE);
        }
        // A null listener on the positive button just dismisses the dialog.
        this.dialog = new AlertDialog.Builder(activity).setView(this.view).setPositiveButton(R.string.home_ok, null).show();
    }

    // Adds a row; a non-zero viewId lets a background task fill its value later.
    public void addProperty(int labelId, String value, int viewId) {
        View row = LayoutInflater.from(this.activity).inflate(R.layout.item_property, this.list, false);
        ((TextView) row.findViewById(R.id.property_label)).setText(labelId);
        ((TextView) row.findViewById(R.id.property_value)).setText(value);
        // Zero leaves the row without an id. Any other value becomes the row's id, so later code
        // can find the row with findViewById and fill in its value.
        if (viewId != 0) {
            row.setId(viewId);
        }
        this.list.addView(row);
    }
}
