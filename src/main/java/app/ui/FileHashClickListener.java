/*
 * Click handler that starts hashing the file at path. It hides the button and adds MD5, SHA-1,
 * SHA-256 and SHA-512 rows to the PropertiesDialog, each with initial text from
 * XorDecoder.xorDecode and its own view id. It then submits one receiver task per algorithm to
 * TaskRunner.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.manager.booster.smart.R;

import java.io.File;

import app.task.TaskRunner;
import app.view.ViewUtils;

public final class FileHashClickListener implements View.OnClickListener {

    public final Button button;
    public final PropertiesDialog presenter;
    public final Activity activity;
    public final View view;
    public final String path;
    @Override
    public final void onClick(View it) {
        Button button = this.button;
        PropertiesDialog presenter = this.presenter;
        Activity activity = this.activity;
        View view = this.view;
        String path = this.path;
        // Hiding the button stops a second click from adding duplicate rows and tasks.
        ViewUtils.hide(button);
        File file = new File(path);

        // All four rows are added before any task is submitted, so each row and its view id exist
        // before hashing starts.
        presenter.addProperty(R.string.md5, app.codec.XorDecoder.xorDecode(new byte[]{}, new byte[]{}), R.id.properties_md5);
        presenter.addProperty(R.string.sha1, app.codec.XorDecoder.xorDecode(new byte[]{}, new byte[]{}),R.id.properties_sha1);
        presenter.addProperty(R.string.sha256, app.codec.XorDecoder.xorDecode(new byte[]{}, new byte[]{}),R.id.properties_sha256);
        presenter.addProperty(R.string.sha512, app.codec.XorDecoder.xorDecode(new byte[]{}, new byte[]{}),R.id.properties_sha512);
        // One task per algorithm, each reading the same File; the tasks get the activity and view,
        // not the presenter.
        TaskRunner.submit(new Md5Receiver(file, activity, view));
        TaskRunner.submit(new Sha1Receiver(file, activity, view));
        TaskRunner.submit(new Sha256Receiver(file, activity, view));
        TaskRunner.submit(new Sha512Receiver(file, activity, view));

    }

    public FileHashClickListener(Button button,PropertiesDialog presenter,Activity activity,View view,String path) {

        this.button=button;
        this.presenter=presenter;
        this.activity=activity;
        this.view=view;
        this.path=path;
    }

}
