/*
 * Scans for image thumbnails that are no longer needed and reports them as CleanProgress cells,
 * running as an AsyncTask. doInBackground first finds images with more than one thumbnail row and
 * reports every copy but one. It then gathers loose files from two hidden .thumbnails folders into
 * orphanFiles. If that set has files, each is published as its own cell. Otherwise the thumbnail
 * table is read in batches of 50, and markExistingImages reports thumbnails whose source image is
 * gone. In the database passes, cellData holds the running total: the first hit publishes it
 * whole, and later hits publish a cell holding only their added bytes.
 */
package app.audio;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

//扫描JunkType.USELESSTHUMBNAIL类型的垃圾
public final class ObsoleteThumbnailCleaner extends AsyncTask {
    /**
     * Projection to query image files columns.
     */
    public String[] imageProjection = new String[] {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID
    };
    /**
     * Projection to query thumbnail columns.
     */
    public String[] thumbnailProjection = new String[] {
            MediaStore.Images.Thumbnails.DATA,
            MediaStore.Images.Thumbnails._ID,
            MediaStore.Images.Thumbnails.IMAGE_ID,
            MediaStore.Images.Thumbnails.KIND
    };
    /**
     * Absolute paths of files found in the hidden thumbnail folders. Being a set, a path reached
     * twice is stored once. doInBackground clears it before each folder scan.
     */
    public HashSet <String> orphanFiles = new HashSet<String>();

    /**
     * The listener may be null: onProgressUpdate and onPostExecute test it before calling it. The
     * context is used only for its application context's ContentResolver.
     */
    public ObsoleteThumbnailCleaner(Context context, scan.ScanCallback listener) {
        mContext = context;
        mListener = listener;
        // Slot 0 holds DATA on every version. The code reads slot 0 by position and, on Q and
        // later, replaces an empty value with a URI path, so the slot order must stay as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageProjection[0] = MediaStore.Images.Media.DATA;
            imageProjection[1] = MediaStore.Images.ImageColumns.SIZE;
            imageProjection[2] = MediaStore.Images.ImageColumns._ID;

            thumbnailProjection[0] = MediaStore.Images.Thumbnails.DATA;
            thumbnailProjection[1] = MediaStore.Images.Thumbnails._ID;
            thumbnailProjection[2] = MediaStore.Images.Thumbnails.IMAGE_ID;
            thumbnailProjection[3] = MediaStore.Images.Thumbnails.KIND;
        }
    }
    /**
     * One thumbnail row. In the batch scan toDelete starts true and is cleared once the source
     * image is found. The duplicate pass sets only path and thumbId, so imageId stays 0 there.
     */
    public final class ThumbnailEntry {
        public int thumbId;
        public String path;
        public int imageId;
        public boolean toDelete;
    }


    /**
     * Takes one batch of entries keyed by image id, plus the same ids as a SQL list such as
     * "(7,12)". Entries whose image row is found with an existing file are unmarked. Every entry
     * still marked is added to cellData, and the method returns true only if at least one was
     * added.
     */
    public final boolean markExistingImages(ContentResolver resolver, androidx.collection.ArrayMap  entries, String imageIdList, model.CleanProgress cellData) {
        // An empty id list or map would give an invalid or useless IN clause, so the method
        // reports nothing found.
        if(TextUtils.isEmpty(imageIdList) || entries.isEmpty()){
            return false;
        }
        Cursor cursor = null;
        boolean isFinded = false;
        try {
            // imageIdList is joined straight into the selection, so it must be a complete
            // parenthesised list, for example "_id IN (7,12)".
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection,MediaStore.Images.Media._ID + " IN "+imageIdList, null,null);
            while (cursor != null && cursor.moveToNext()) {
                try {
                    int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String path = cursor.getString(0);//MediaStore.Images.Media.DATA字段
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && TextUtils.isEmpty(path)) {
                        // MediaStore.Video.Media._ID is the same "_id" column name as in the
                        // images table, so this reads the image row's id.
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        path = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id).getPath();
                    }
                    //若要删除的原图已经不存在,则不处理
                    if (!new File(path).exists()) {
                        // Skipping here leaves toDelete true, so a thumbnail whose image row
                        // exists but whose file is gone is still reported below.
                        continue;
                    }
                    // The int is boxed to Integer, the same key type doInBackground used in put,
                    // so the lookup matches. Ids not in this batch give null.
                    ThumbnailEntry entry = (ThumbnailEntry) entries.get(imageId);
                    if (entry == null) {
                        continue;
                    }
                    // The source image exists on disk, so this thumbnail is kept.
                    entry.toDelete = false;
                } catch (Exception e) {
                    // a row that can't be read is skipped
                }
            }
        } catch (Throwable t) {
            // entries that weren't checked stay marked for deletion
        }finally{
            // Closed in finally so a failed query or loop never leaves the cursor open.
            if (cursor!=null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        
        // Runs even when the query failed, so entries never unmarked are all reported. Example: 50
        // entries with 48 images found gives 2 more paths, count +2, and their byte sizes added to
        // cellData.size.
        if(entries.values() != null){
            for (Iterator <ThumbnailEntry> it = entries.values().iterator(); it.hasNext();) {
                ThumbnailEntry entry = it.next();
                if (entry.toDelete) {
                    File file = new File(entry.path);
                    long size = file.length();
                    cellData.addPath(entry.path);
                    cellData.size += size;
                    cellData.count += 1;
                    cellData.thumbIds.add(""+entry.thumbId);
                    cellData.imageIds.add(""+entry.imageId);
                    isFinded = true;
                }
            }
        }
        
        return isFinded;
    }

    /**
     * Marks duplicates for removal if there's more than one thumbnail
     * referencing the same image.
     */
    public final boolean removeDuplicateThumbnails(scan.ScanOptions options,ContentResolver resolver, model.CleanProgress cellData, boolean isFinded) {
        Cursor cursor = null;
        
        // Reused for each duplicated image and cleared after it, so it holds only the current
        // image's thumbnail files.
        List <ThumbnailEntry> filesToRemove = new ArrayList <ThumbnailEntry>();
        ThumbnailEntry entry;
        try {
            // The selection closes and reopens parentheses so that, once the provider wraps it in
            // WHERE (...), it reads WHERE (0 == 0) GROUP BY (image_id) HAVING (COUNT(image_id) >
            // 1). This yields one row per image that has several thumbnail rows.
            cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
            new String[] {MediaStore.Images.Thumbnails.IMAGE_ID},
            "0 == 0) GROUP BY (" + MediaStore.Images.Thumbnails.IMAGE_ID + ") HAVING (COUNT(" + MediaStore.Images.Thumbnails.IMAGE_ID + ") > 1",
            null,  null);
        } catch (Throwable e) {
            // A failed query ends this pass before anything is published.
            return false;
        }
        // the result only reflects what this pass found
        isFinded = false;
        Cursor idCursor = null;
        // Each pass takes one duplicated image id. A read failure closes the outer cursor and
        // returns false. Results already published stay with the listener.
        while (cursor != null) {
            cursor.getCount();
            int imageId;
            try {
                if (!cursor.moveToNext()) {
                    break;
                }
                imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
            } catch (Exception e) {
                e.printStackTrace();
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return false;
            } catch (Throwable t) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return false;
            }
            try {
                // Rows are sorted by _ID descending, so the first existing file kept below is the
                // newest thumbnail row.
                idCursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.DATA },
                MediaStore.Images.Thumbnails.IMAGE_ID + "=?",
                new String[] { Integer.valueOf(imageId).toString() },
                MediaStore.Images.Thumbnails._ID + " desc");
                Objects.toString(idCursor);
            } catch (Exception e) {
                // An Exception from this query skips only this image. Any other Throwable ends the
                // pass with false.
                continue;
            } catch (Throwable t) {
                return false;
            }
            if (idCursor != null) {
                int size = idCursor.getCount();
            }

            try {
                while (idCursor != null && idCursor.moveToNext()) {
                    int mImgThumbId = idCursor.getInt(idCursor.getColumnIndex(MediaStore.Images.Thumbnails._ID));
                    String filePath = idCursor.getString(idCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                    File file = new File(filePath);
                    // Rows whose file is missing or not a regular file are neither kept nor
                    // reported.
                    if (file.exists() && file.isFile()) {
                        entry = new ThumbnailEntry();
                        entry.path = filePath;
                        entry.thumbId = mImgThumbId;
                        filesToRemove.add(entry);
                    }
                }
                
                // With fewer than two existing files there is nothing to remove. Example: existing
                // thumbs 9, 5 and 3 keep 9 and report 5 and 3.
                if (filesToRemove.size() > 1) {
                    // keep one copy and remove the rest
                    Iterator <ThumbnailEntry> first = filesToRemove.iterator();
                    if (first != null && first.hasNext()) {
                        first.next();
                        first.remove();
                    }
                    // Snapshot of the total, so the bytes added for this image alone can be
                    // derived after the loop.
                    long prev = cellData.size;
                    for (Iterator <ThumbnailEntry> it = filesToRemove.iterator(); it.hasNext();) {
                        ThumbnailEntry mDetail = it.next();
                        long size = new File(mDetail.path).length();
                        cellData.addPath(mDetail.path);

                        cellData.size += size;
                        cellData.count += 1;
                        cellData.thumbIds.add(""+mDetail.thumbId);
                        
                    }
                    // Files of length 0 give a zero delta, and then nothing is published for this
                    // image.
                    long size = cellData.size - prev;
                    if (mListener != null && size > 0) {
                        // The first hit publishes the aggregate cellData. Each later hit that added
                        // bytes publishes a separate cell holding only that image's bytes.
                        if (!isFinded) {
                            isFinded = true;
                            // The 50 ms pause spaces out progress updates. An InterruptedException
                            // lands in the Exception catch below and skips only this image.
                            Thread.sleep(50);
                            publishProgress(new model.CleanProgress[]{cellData});
                            filesToRemove.clear();
                        } else {
                            // The aggregate was already sent, so this cell carries only this
                            // image's bytes. Its count and paths stay empty.
                            model.CleanProgress cell = new model.CleanProgress(junk.JunkType.USELESSTHUMBNAIL);
                            cell.size = size;
                            cell.checked = cellData.checked;
                            Thread.sleep(50);
                            publishProgress(new model.CleanProgress[]{cell});
                        }
                    }
                }
            } catch (Exception e) {
                // this image is skipped, the scan goes on with the next one
            } catch (Throwable t) {
                // Any non-Exception Throwable ends the pass with false, leaving idCursor open.
                return false;
            }
            try {
                // Runs after every image, including skipped ones, so entries never leak into the
                // next image id.
                filesToRemove.clear();
                
                if (idCursor!=null) {
                    idCursor.close();
                }
            } catch (Throwable t) {
                // failures while releasing the cursor are ignored
            }
        }
        // Reached only when the loop ends normally or there was no cursor. The early returns close
        // it themselves.
        if (cursor!=null && !cursor.isClosed()) {
            cursor.close();
        }
        // True only if this pass published the aggregate cell, which tells doInBackground to send
        // deltas from then on.
        return isFinded;
    }


    /**
     * Adds every regular file in Pictures/.thumbnails to orphanFiles without clearing it, so it
     * adds to the DCIM results. It always returns true, even when the folder is missing or
     * unreadable.
     */
    public final boolean collectThumbnailFiles() {
        // The path is built from the primary external storage root.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/.thumbnails/";
        File thumbFile = new File(dir);
        if (thumbFile.exists() && thumbFile.isDirectory()) {
            File[] files = new File(dir).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].toString();
                if (files[i].isFile()) {
                    orphanFiles.add(files[i].getAbsolutePath());
                }
            }
        }
        return true;
    }
    /**
     * Used in doInBackground only to reach the ContentResolver.
     */
    public Context mContext;
    /**
     * Receives each published cell through onMetric and the end of the scan through onResume.
     */
    public scan.ScanCallback mListener;

    /**
     * Runs on a worker thread. It uses no arguments, and it returns TRUE unless a Throwable
     * escapes to the outer catch.
     */
    @Override
    public final Object doInBackground(Object[] strings) {

        Cursor cursor = null;
        try {
            // Using the application context means the resolver does not depend on the caller's
            // context staying alive.
            ContentResolver resolver = mContext.getApplicationContext().getContentResolver();
            model.CleanProgress cellData;
            // The single aggregate cell shared by all database passes. Both duplicates and
            // missing-source thumbnails add to it.
            cellData = new model.CleanProgress(junk.JunkType.USELESSTHUMBNAIL);
            cellData.tag = "junk_tag_RF_ObsoleteImageThumbnails";
            cellData.checked = true;
            boolean isFinded = false;//调用publishProgress后表明进度方法对应的界面已经显示
            //对于Thumbnails表中image_id相同的去重
            isFinded = removeDuplicateThumbnails(null, resolver, cellData, isFinded);
            
            // Clearing here means each run starts from an empty set before DCIM and Pictures are
            // scanned.
            orphanFiles.clear();
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/.thumbnails/";
            File thumbFile = new File(dir);
            if (thumbFile.exists() && thumbFile.isDirectory()) {
                // listFiles() returns null when the directory can't be read, and nothing is added.
                File[] files = new File(dir).listFiles();
                for (int i = 0; files != null && i < files.length; i++) {
                    String filePath = files[i].toString();
                    if (files[i].isFile()) {
                        orphanFiles.add(files[i].getAbsolutePath());
                    }
                }
            }
            
            //从相册收集缩略图文件
            collectThumbnailFiles();
            
            // With any loose file present, the database scan for missing sources is skipped
            // entirely for this run.
            if (orphanFiles.size() > 0) {
                for (final String filePath : orphanFiles) {
                    // Each file becomes its own checked cell holding only its length. Its path is
                    // not added to cellData or to this cell.
                    model.CleanProgress cell = new model.CleanProgress(junk.JunkType.USELESSTHUMBNAIL);
                    cell.size = new File(filePath).length();
                    cell.checked = true;
                    filePath.substring(filePath.lastIndexOf("/")+1);
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                    
                    // Published without testing mListener, since onProgressUpdate checks it before
                    // forwarding.
                    publishProgress(new model.CleanProgress[]{cell});
                }
            } else {
                
                try {
                    //Thumbnails表中image_id对应的图像已被删除或未找到时,
                    //清理对应的缩略图
                    cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    thumbnailProjection, null, null, null);
                    
                    // An empty table or failed query skips the whole missing-source scan.
                    if (cursor != null && cursor.getCount() != 0) {
                        // Keyed by image id. A second thumbnail of the same image replaces the
                        // first entry, so the map counts distinct image ids.
                        androidx.collection.ArrayMap  entries =  new androidx.collection.ArrayMap<>();
                        ThumbnailEntry entry;
                        // Built as "(" then ids joined by commas, for example "(7" then "(7,12".
                        // The closing parenthesis is added just before each query.
                        String imageIds = "(";
                        while (cursor.moveToNext()) {
                            // Slot 0 is DATA because of the projection order set up in the
                            // constructor.
                            String path = cursor.getString(0);//MediaStore.Images.Thumbnails.DATA字段
                            
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && TextUtils.isEmpty(path)) {
                                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                                path = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id).getPath();
                            }
                            
                            int thumbID = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID));
                            int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
                            orphanFiles.toString();
                            // Rows without a file on disk have nothing to remove, so they are not
                            // checked.
                            if (!new File(path).exists()) {
                                continue;
                            }
                            orphanFiles.remove(path);
                            entry = new ThumbnailEntry();
                            entry.path = path;
                            entry.thumbId = thumbID;
                            entry.imageId = imageId;
                            // Every entry starts marked, and markExistingImages unmarks those
                            // whose image exists.
                            entry.toDelete = true;
                            //imageId是Thumbnails表中image_id字段,thumbId是Thumbnails表中_id字段,
                             //前者是产生后者的原始图像的ID
                            if (imageIds.length() != 1) {
                                imageIds += ",";
                            }

                            imageIds += Long.toString(imageId);
                            entries.put(imageId, entry);
                            // Once 50 distinct image ids are gathered, this batch is checked,
                            // keeping each IN list and query bounded.
                            if (entries.size() >= 50) {
                                //更新进度
                                imageIds += ")";
                                long prev = cellData.size;
                                /**
                                 * 对于Thumbnails表中image_id没有对应Images.ImageColumns._ID行的记录进一步处理
                                 */
                                boolean marked = markExistingImages(resolver, entries, imageIds, cellData);
                                entries.clear();
                                long size = cellData.size - prev;

                                // A batch is published only when it added paths. The first hit
                                // sends the aggregate, and later hits send a cell holding just
                                // this batch's bytes.
                                if (mListener != null && marked) {
                                    if (!isFinded) {
                                        Thread.sleep(50);
                                        publishProgress(new model.CleanProgress[]{cellData});

                                        isFinded = true;
                                        imageIds = "(";
                                        // The list was already reset, so the shared reset below is
                                        // skipped.
                                        continue;
                                    } else {
                                        
                                        model.CleanProgress cell = new model.CleanProgress(junk.JunkType.USELESSTHUMBNAIL);
                                        cell.size = size;
                                        cell.checked = cellData.checked;
                                        Thread.sleep(50);
                                        
                                        publishProgress(new model.CleanProgress[]{cell});
                                    }
                                }
                                // Resets the id list for the next batch after a batch with no hit
                                // or a delta publish.
                                imageIds = "(";
                            }
                        }
                        // Setting cursor to null stops the finally block from closing it a second
                        // time.
                        if (!cursor.isClosed()) {
                            cursor.close();
                            cursor = null;
                        }
                        // Checks the last partial batch of fewer than 50 entries with the same
                        // publish rules as a full batch.
                        if (!entries.isEmpty()) {
                            imageIds += ")";
                            long prev = cellData.size;
                            /**
                             * 对于Thumbnails表中image_id没有对应Images.ImageColumns._ID行的记录进一步处理
                             */
                            boolean marked = markExistingImages(resolver, entries, imageIds, cellData);
                            long size = cellData.size - prev;
                            if (mListener != null && marked) {
                                if (!isFinded) {
                                    Thread.sleep(50);
                                    publishProgress(new model.CleanProgress[]{cellData});
                                    isFinded = true;
                                } else {
                                    
                                    model.CleanProgress cell = new model.CleanProgress(junk.JunkType.USELESSTHUMBNAIL);
                                    cell.size = size;
                                    cell.checked = cellData.checked;
                                    Thread.sleep(50);
                                    
                                    publishProgress(new model.CleanProgress[]{cell});
                                }

                            }
                        }

                        // Each remaining path is added to cellData with its length, and the bytes
                        // added are published by the same first-or-delta rule.
                        if (!orphanFiles.isEmpty()) {
                            //从数据库缺失对应行的图片开始删除
                            long prev = cellData.size;
                            for (Iterator <String> it = orphanFiles.iterator(); it.hasNext(); ) {
                                    String filePath = it.next();
                                    long len = new File(filePath).length();
                                    
                                    cellData.addPath(filePath);
                                    cellData.size += len;
                                    cellData.count += 1;
                            }

                            long size = cellData.size - prev;
                            // The aggregate is sent here only if nothing was sent before.
                            // Otherwise a delta cell carries these bytes.
                            if (mListener != null && size > 0) {
                                if (!isFinded) {
                                    Thread.sleep(50);
                                    publishProgress(new model.CleanProgress[]{cellData});
                                } else {
                                    
                                    model.CleanProgress cell = new model.CleanProgress(junk.JunkType.USELESSTHUMBNAIL);
                                    cell.size = size;
                                    cell.checked = cellData.checked;
                                    Thread.sleep(50);
                                    
                                    publishProgress(new model.CleanProgress[]{cell});
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors in this part are swallowed, so the method still returns TRUE.
                    e.getLocalizedMessage();
                } catch (Throwable t) {
                    // errors in this part still let the scan finish
                } finally {
                    // The cursor is still set only if the loop did not reach the normal close,
                    // such as on an empty table or an exception.
                    if (cursor != null) {
                        cursor.close();
                    }
                
                    if (cursor!=null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        } catch (Throwable t) {
            // Any Throwable ends the scan with FALSE. onPostExecute still calls the listener.
            return Boolean.FALSE;
        } 

        // TRUE means the scan finished. It may have published nothing.
        return Boolean.TRUE;
    }

    /**
     * Runs on the main thread after doInBackground, and calls onResume whether the result was TRUE
     * or FALSE.
     */
    @Override
    public final void onPostExecute(Object o) {
        // doInBackground returns only Boolean values, so this cast holds.
        super.onPostExecute((Boolean)o);
        if (mListener != null) {
            mListener.onResume();
        }
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        // Every publishProgress call passes a CleanProgress[], so this cast holds.
        super.onProgressUpdate((model.CleanProgress[])values);
        if (mListener != null) {
            // Each publish sends a one-element array, so only values[0] is forwarded.
            mListener.onMetric((model.CleanProgress)values[0]);
        }
    }
}
