/*
 * Robolectric tests of the media scans: audio files, app video folders and image thumbnails. The
 * helpers add rows to Robolectric's MediaStore and write their files on shared storage, or make
 * bare files with no row. An EventLog collects each scan's callbacks as event strings plus the
 * items and metrics reported. Idling it after execute lets the tasks finish before the assertions
 * run.
 */
package app.audio;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.tools.app.manager.simple.App;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import model.CleanProgress;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import scan.EventLog;
import video.VideoItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaScanTest {

    static File addAudio(String name, String mime, String folder, String artist, int size) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Audio.Media.MIME_TYPE, mime);
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, folder);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        // The row always gets the absolute size, while a negative size means no file is written.
        // For example, gone.mp3 at -3 is a 3-byte row whose file is missing.
        values.put(MediaStore.Audio.Media.SIZE, Math.abs(size));
        return addRow(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, size);
    }

    // A thumbnail of imageId in Pictures/thumbs, outside the .thumbnails folders the scan lists.
    static File addThumbnail(int imageId, int size) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Thumbnails.IMAGE_ID, imageId);
        values.put(MediaStore.Images.Thumbnails.KIND, MediaStore.Images.Thumbnails.MINI_KIND);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "t.jpg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/thumbs/");
        return addRow(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values, size);
    }

    // A row in Robolectric's MediaStore; its file is written when size >= 0.
    static File addRow(Uri table, ContentValues values, int size) throws Exception {
        ContentResolver resolver = App.getInstance().getContentResolver();
        Uri uri = resolver.insert(table, values);
        File file;
        // The inserted row is read back for its data column, the file path that the MediaStore
        // assigned.
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        if (size >= 0) {
            // Files.write does not create folders, so the parent folders are made first.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[size]);
        }
        return file;
    }

    App app;
    EventLog log = new EventLog();

    static File makeFile(String relative, int size) throws Exception {
        // Bare files under the external storage root, with no MediaStore row.
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    @Before
    public void setUp() {
        app = App.getInstance();
        EventLog.runTasksInline();
    }

    @Test
    public void audioScanReportsMediaStoreRowsWhoseFilesExist() throws Exception {
        addAudio("song.mp3", "audio/mpeg", "Music/", "<unknown>", 7);
        addAudio("memo.amr", "audio/amr", "Recordings/", "Me", 5);
        // Its file is missing, so the scan must skip this row.
        addAudio("gone.mp3", "audio/mpeg", "Music/", "Me", -3);

        new AudioScanTask(app, log).execute();
        EventLog.idle();

        assertEquals(List.of("item AUDIO", "item AUDIO", "finished AUDIO"), log.events);
        VideoItem song = log.items.get(0);
        // The artist value "<unknown>" is replaced by the resource key for an unknown artist.
        assertEquals("junk_tag_audio_manager_unknown_artist", song.artist);
        assertEquals(7L, song.size);
        assertEquals(0, song.recordingFlag);
        // The title is the display name without its extension, and the file in Recordings/ gets
        // recordingFlag 1.
        assertEquals("memo", log.items.get(1).title);
        assertEquals(1, log.items.get(1).recordingFlag);
    }

    @Test
    public void audioScanBelowQReportsMediaStoreRows() throws Exception {
        addAudio("song.mp3", "audio/mpeg", "Music/", "Me", 7);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            new AudioScanTask(app, log).execute();
        } finally {
            // The real SDK level is restored in finally, even if execute throws, so other tests
            // see the real value.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        EventLog.idle();

        assertEquals(List.of("item AUDIO", "finished AUDIO"), log.events);
        assertEquals("song", log.items.get(0).title);
    }

    @Test
    public void recordingFolderKeyMatchesItsFolder() {
        // Runs the recording filter on an item built directly, with no scan, to check the folder
        // match alone.
        VideoItem call = new VideoItem(junk.JunkType.MYAUDIO);
        call.path = "/sdcard/ultimatevr/call.amr";
        AudioScanTask.applyRecordingFilter(call);
        assertEquals(1, call.recordingFlag);
    }

    // The projection's hidden "" column fails the query and no app package is "": only the end is reported.
    @Test
    public void videoScanStopsAtTheHiddenColumnAndPackageNames() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.SIZE, 9);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        new VideoScanner(app, log).execute();
        EventLog.idle();

        assertEquals(List.of("finished VIDEO"), log.events);
    }

    @Test
    public void appVideoFolderSumsItsFilesAndReadsItsInfo() throws Exception {
        File info = makeFile("Movies/app/v1/info", 0);
        // The info file is overwritten with JSON, so its own length counts toward the folder size.
        Files.write(info.toPath(), "{\"title\":\"Trip\",\"seconds\":3,\"playTime\":2,\"finishtime\":4000}".getBytes());
        makeFile("Movies/app/v1/1.png", 10);
        makeFile("Movies/app/v1/clip.mp4", 100);
        // The file in a nested folder counts toward the size, so sub-folders are summed too.
        makeFile("Movies/app/v1/parts/p1.ts", 50);
        makeFile("Movies/app/empty/info", 2);
        makeFile("Movies/app/empty/1.png", 2);
        VideoScanner scanner = new VideoScanner(app, null);
        // scanTime is fixed so the age is predictable. The callback is null because buildVideoItem
        // is called directly.
        scanner.scanTime = 10000L;

        VideoItem item = scanner.buildVideoItem("com.example.video", info.getParent(), new JSONObject(new String(Files.readAllBytes(info.toPath()))));

        assertEquals(info.length() + 10 + 100 + 50, item.size);
        assertEquals("Trip", item.title);
        // seconds 3 becomes 3000 ms, and playTime 2 likewise becomes 2000 ms.
        assertEquals(3000L, item.duration);
        assertEquals(2000L, item.playTime);
        // Age is scanTime minus finishtime: 10000 - 4000 = 6000.
        assertEquals(6000L, item.age);
        assertEquals(info.getParent() + "/1.png", item.thumbnailPath);
        // A folder holding only info and 1.png, read with empty JSON, yields no item.
        assertNull(scanner.buildVideoItem("com.example.video", info.getParentFile().getParent() + "/empty", new JSONObject()));
    }

    @Test
    public void thumbnailScanReportsEachThumbnailFile() throws Exception {
        makeFile("DCIM/.thumbnails/a.jpg", 10);
        makeFile("Pictures/.thumbnails/b.jpg", 20);

        new ObsoleteThumbnailCleaner(app, log).execute();
        EventLog.idle();

        // Each thumbnail file gives one metric, and the scan ends with a resume event.
        assertEquals(List.of("metric", "metric", "resume"), log.events);
        long total = 0;
        for (CleanProgress cell : log.metrics) {
            assertEquals(true, cell.checked);
            total += cell.size;
        }
        // Every reported cell is checked, and the sizes add up as 10 + 20 = 30.
        assertEquals(30L, total);
    }

    @Test
    public void thumbnailWhoseImageIsGoneIsReported() throws Exception {
        // Image id 999 has no image row in the MediaStore.
        File thumb = addThumbnail(999, 8);

        new ObsoleteThumbnailCleaner(app, log).execute();
        EventLog.idle();

        assertEquals(List.of("metric", "resume"), log.events);
        assertEquals(List.of(thumb.getPath()), log.metrics.get(0).paths);
        assertEquals(8L, log.metrics.get(0).size);
    }

    @Test
    public void duplicateThumbnailsAreCountedOnce() throws Exception {
        File older = addThumbnail(5, 4);
        addThumbnail(5, 6);
        CleanProgress found = new CleanProgress(junk.JunkType.USELESSTHUMBNAIL);

        // Called directly, the method returns true and reports only a metric, with no resume
        // event.
        assertTrue(new ObsoleteThumbnailCleaner(app, log).removeDuplicateThumbnails(null, app.getContentResolver(), found, false));
        EventLog.idle();

        assertEquals(List.of("metric"), log.events);
        // Of the two thumbnails for image 5, the first one added, 4 bytes, is the one reported.
        assertEquals(List.of(older.getPath()), log.metrics.get(0).paths);
        assertEquals(4L, log.metrics.get(0).size);
    }
}
