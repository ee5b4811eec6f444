/*
 * Finds audio files on shared storage in two passes and reports each one as it is found, running
 * off the UI thread. The first pass walks the files directly under /sdcard/ and one level of
 * subdirectories, matching a fixed list of extensions. The second queries the external MediaStore
 * audio table for rows with a positive size. Every hit becomes a JunkType.MYAUDIO VideoItem, gets
 * its recordingFlag set by applyRecordingFilter and is sent with publishProgress. onProgressUpdate
 * then hands it to the listener on the UI thread, and onPostExecute signals the end of the scan.
 */
package app.audio;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;

import video.VideoItem;

import junk.JunkType;
import media.MediaKind;

import scan.ScanCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** 扫描音乐的异步任务 */
public final class AudioScanTask extends AsyncTask<Object, VideoItem, Boolean> {
    /**
     * Maps a path fragment to the extensions that count as a recording inside it, all joined into
     * one string. Keys are matched as case-sensitive substrings anywhere in the path, which is why
     * both "record" and "Record" are listed. Extensions are matched as substrings of the value.
     * For example, ".3gp" is found inside ".3gpp.amr.mp3".
     */
    public static final HashMap<String, String> FOLDER_EXTENSIONS = new HashMap<String, String>() {{
        put("record", ".mp3.amr.wav.ogg.aac.m4a.mrm");   // 常见录音专用目录 （包含关键字）
        put("Record", ".mp3.amr.wav.ogg.aac.m4a.mrm");   // 常见录音专用目录 （包含关键字）
        put("录音", ".mp3.amr.wav.ogg.aac.m4a.mrm");   // 常见录音专用目录 （包含关键字）
        put("/sounds", ".m4a");
        put("/Sounds", ".m4a");
        put("/TZoomer Calls",".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/vluyin", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/mcr", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/匹诺曹",  ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/CallService", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/callx", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/Eupheme", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/TotalRecall", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/Trigma", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/airvoice", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/voice360", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/语音实录", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/androrec", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/Secretary", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/total_recall", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/Sanity", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/ACRCalls", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/call-spy", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/ultimatevr", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/voix", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/r10recording", ".wav");
        put("/myrecordings", ".mp3");
        put("/recoredingapp", ".wav");
        put("/果冻录音", ".mp3");
        put("/guodong", ".mp3");
        put("/radiorecord", ".mp3");
        put("/voice changer", ".wav");
        put("/FM Recording", ".ogg");
        put("/smartvoicerecorder", ".wav");
        put("/VoicePRO", ".mp3.wav");
        put("/EasyVoiceRecorder", ".wav");
        put("/voicerecorder", ".mp3.amr.wav.3gp.m4a");
        put("/RecForge", ".mp3.wav");
        put("/hifirecordings", ".mp3.wav.aac.m4a.");
        put("/my_sounds", ".3gp");
        put("/VirtualRecorder", ".pcm");
        put("/supervoicerecorder", ".mp3");
        put("/recordings/music recordings", ".mp3.wav");
        put("/finalrecord", ".wav");
        put("/Recorders", ".mp3");
        put("/parrot", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/SoomSoft/DaRecorder", ".mp3");
        put("/AsusSoundRecorder", ".mp3.amr.wav.ogg.aac.m4a.mrm");
        put("/sound_recorder", ".3gpp.amr.mp3");
        put("/Записанные звонки", ".amr");
        put("/audiorecorder", ".mp4");

    }};

    /**
     * May be null. The progress and finish callbacks then do nothing, and the MediaStore pass
     * skips publishing entirely.
     */
    public ScanCallback listener;
    public Context context;
    /**
     * Public and read both when building the projection and when reading each row, so any change
     * must be made before execute.
     */
    public String titleColumn = MediaStore.Audio.Media.TITLE;

    public AudioScanTask(Context context,ScanCallback cb){
        this.context=context;
        this.listener =cb;
    }

    /**
     * Always returns true, even after an exception, so onPostExecute and the listener's onFinished
     * run whether or not the scan completed.
     */
    @Override
    public final Boolean doInBackground(Object[] params) {
        Cursor cursor = null;
        try {
            // Matched with case-sensitive endsWith. None of these is a suffix of another, so a
            // file is published at most once per pass.
            ArrayList<String> audioTypes = new ArrayList<String>();
            audioTypes.add(".mp3");
            audioTypes.add(".3gpp");
            audioTypes.add(".wav");
            audioTypes.add(".aac");
            audioTypes.add(".ogg");

            // Only the top level of this fixed path and its immediate subdirectories are scanned;
            // deeper files are left to the MediaStore pass. listFiles returns null when the
            // directory can't be read, and the pass is then skipped.
            File sdcard = new File("/sdcard/");
            File[] files = sdcard.listFiles();

            if (files != null) {
                for (File f : files) {
                    if (f.isFile()) {
                        for (String str : audioTypes) {
                            if (f.getPath().endsWith(str)) {
                                VideoItem item = new VideoItem(JunkType.MYAUDIO);
                                item.path = f.getPath();
                                applyRecordingFilter(item);
                                item.size = f.length();
                                item.mimeType = "audio/*";
                                item.sourceType = 2;
                                item.title = f.getName();
                                // Files found on disk have no MediaStore metadata, so duration and
                                // artist are fixed blanks.
                                item.duration = 0;
                                item.artist = "";
                                // Throttles delivery to one item per 50 ms, so 100 matches take
                                // about 5 s. An interrupt here throws out of the whole method to
                                // the outer catch, ending both passes.
                                Thread.sleep(50);
                                publishProgress(item);
                            }
                        }

                    } else {
                        // Null for entries that are not directories or can't be read; those are
                        // skipped.
                        File[] lowfiles = f.listFiles();
                        if (lowfiles == null) {
                            continue;
                        }
                        for (File lowfile : lowfiles) {
                            if (lowfile.isFile()) {
                                for (String str : audioTypes) {
                                    if (lowfile.getPath().endsWith(str)) {
                                        VideoItem item = new VideoItem(JunkType.MYAUDIO);
                                        item.path = lowfile.getPath();
                                        applyRecordingFilter(item);
                                        item.size = lowfile.length();
                                        item.mimeType = "audio/*";
                                        item.sourceType = 2;
                                        item.title = lowfile.getName();
                                        item.duration = 0;
                                        item.artist = "";
                                        Thread.sleep(50);
                                        publishProgress(item);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String[] proj =
                    {
                            "distinct _data",
                            BaseColumns._ID,
                            MediaStore.Audio.Media.MIME_TYPE,
                            MediaStore.Audio.Media.SIZE,
                            MediaStore.Audio.Media.ARTIST,
                            titleColumn,
                            MediaStore.Audio.Media.DURATION
                    };

            // From Android Q on, the projection asks for _ID and _data without "distinct".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                proj = new String[]{BaseColumns._ID, MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.MIME_TYPE,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.ARTIST,
                        titleColumn,
                        MediaStore.Audio.Media.DURATION
                };
            }

            // Rows with a size of 0 are excluded, and no sort order is requested.
            String musicTypeWhere = "_size > 0";
            Uri musicUri = MediaStore.Audio.Media.getContentUri("external");
            cursor = context.getContentResolver().query(musicUri, proj,
                    musicTypeWhere, null, null);
            if (cursor != null)
            {
                int cursor_count = cursor.getCount();
            }
            try {
                // Any exception while reading a row, for instance a missing column from
                // getColumnIndexOrThrow, ends the loop early. The finally block still closes the
                // cursor.
                while (cursor != null && cursor.moveToNext()) {
                    long idx = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                    Uri uri = MediaStore.Files.getContentUri("external");
                    uri = Uri.withAppendedPath(uri, idx+"");
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    File file = new File(path);
                    if (!file.exists()) {
                        // 过滤掉不存在的文件
                        continue;
                    }
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                    String type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
                    String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(titleColumn));
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    // A blank or "<unknown>" artist is replaced by a fixed tag string for the
                    // listener to resolve.
                    if (TextUtils.isEmpty(artist) || artist.equals("<unknown>")) {
                        artist = "junk_tag_audio_manager_unknown_artist";
                    }
                    // Falls back to the file name without its last extension. For example,
                    // "/sdcard/Music/song.live.mp3" gives "song.live", and a name with no dot is
                    // used whole.
                    if (TextUtils.isEmpty(title)) {
                        String name = path.substring(path.lastIndexOf(File.separatorChar) + 1);
                        title = name.indexOf('.') < 0 ? name : name.substring(0, name.lastIndexOf("."));
                    }

                    VideoItem audio = new VideoItem(JunkType.MYAUDIO);
                    audio.path = path;
                    applyRecordingFilter(audio);
                    audio.size = size;
                    audio.mimeType = type;
                    audio.sourceType = 2;
                    audio.title = title;
                    audio.duration = duration;
                    audio.artist = artist;
                    // Unlike the file pass, MediaStore rows are only slept on and published when a
                    // listener exists.
                    if (listener != null) {
                        Thread.sleep(50);
                        publishProgress(audio);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed())
                {
                    cursor.close();
                }
            }
        }catch(Exception e){
            e.getLocalizedMessage();
        }catch(Throwable e){
            e.getLocalizedMessage();
        }

        return true;
    }

    /**
     * 匹配文件扩展名和所在目录是否符合录音文件的要求, 并据此设置录音标记
     */
    public static void applyRecordingFilter(VideoItem audio) {
        String path = audio.path;

        // The extension is taken from the last dot of the whole path, not just the file name. A
        // path with no dot at all returns without touching recordingFlag.
        int index = path.lastIndexOf(".");
        if (index < 0) {
            return;
        }

        String extension = path.substring(index);
        Iterator<String> iterator = FOLDER_EXTENSIONS.keySet().iterator();
        String value;
        // The flag becomes 1 if any key occurs in the path and its value contains the extension,
        // so HashMap iteration order doesn't affect the result. For example,
        // "/sdcard/MyRecorder/a.m4a" contains "Record", whose value holds ".m4a", giving a flag of
        // 1.
        while (iterator.hasNext()) {
            value = iterator.next();
            if (path.indexOf(value) >= 0) {
                if (FOLDER_EXTENSIONS.get(value).indexOf(extension) >= 0) {
                    audio.recordingFlag = 1;
                    return;
                }
            }
        }
        audio.recordingFlag = 0;
    }

    /**
     * Not called if the task is cancelled, since AsyncTask delivers onCancelled instead.
     */
    @Override
    public final void onPostExecute(Boolean result){
        super.onPostExecute(result);
        if (listener != null){
            listener.onFinished(MediaKind.AUDIO);
        }
    }
    /**
     * publishProgress is always given a single item, so values[0] is the whole update.
     */
    @Override
    public final void onProgressUpdate(VideoItem[] values){
        super.onProgressUpdate(values);
        if (listener != null){
            listener.onAttachmentAdded(MediaKind.AUDIO, values[0]);
        }
    }


}
