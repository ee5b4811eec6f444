/*
 * Opens bundled SQLite databases from the app's database directory and seeds that directory from
 * the assets folder "aaa". copyAllAssets copies each listed asset that is not already present, and
 * copyAssetsWithRetry repeats it up to three times while holding the shared lock, so two calls
 * through it never copy at the same time. openDatabase tries read-only first and falls back to
 * read-write. It returns null when there is no application context or when both opens fail, so
 * callers must check for null.
 */
package app.adv;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tools.app.manager.simple.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AdvDbHelper
{

  /**
   * Guards copyAllAssets only when it is called through copyAssetsWithRetry; direct calls to
   * copyAllAssets take no lock.
   */
  public static Object lock = new Object();

  public static SQLiteDatabase openDatabase(String name)
  {
    SQLiteDatabase database;
    database = null;
    try{
      Context context =  App.getInstance();
      if (context != null) {
        String databasePath = context.getDatabasePath(name).getPath();
        new File(databasePath).exists();
        SQLiteDatabase sQLiteDatabase = null;

        try {
          // Read-only is tried first. A SQLException leaves sQLiteDatabase null so the read-write
          // attempt below runs, while any other exception returns null at once.
          sQLiteDatabase = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLException e) {
          e.printStackTrace();
          e.getMessage();
        } catch (Exception e) {
          e.printStackTrace();
          e.getMessage();
          return null;
        }
        database = sQLiteDatabase;
        if (sQLiteDatabase == null) {
          try {
            // If this also throws SQLException, database stays null and null is returned.
            database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
          } catch (SQLException sQLException) {
            sQLException.getMessage();
          } catch (Exception exception) {
            exception.getMessage();
            return null;
          }
        }
        return database;
      } else {
        return database;
      }
    }catch (Exception e) {
      e.toString();
      return null;
    }
  }

  /**
   * Streams the asset to write_path in 1024-byte chunks. FileOutputStream creates or truncates the
   * target, and try-with-resources closes both streams even on failure. IOException propagates to
   * the caller.
   */
  public static void copyAsset(String filename, String write_path) throws IOException {
    try (InputStream myInput = App.getInstance().getAssets().open(filename);
      OutputStream myOutput = new FileOutputStream(write_path)) {
      byte[] buffer = new byte[1024];



      int length;
      // read returns -1 at end of stream, which ends the loop.
      while((length = myInput.read(buffer)) > 0) {
        myOutput.write(buffer, 0, length);
      }


      myOutput.flush();
    }
  }

  /**
   * Copies the bundled databases, trying up to three times.
   */
  public static boolean copyAssetsWithRetry(Context context) {
    int index = 0;
    boolean result = false;
    // Returns on the first success; after three failed attempts it returns false.
    while (index < 3 && !result) {
      synchronized (lock) {
        result = copyAllAssets(context);
      }
      if (result) {
        return true;
      }
      index++;
    }
    return false;
  }

  public static boolean copyAllAssets(Context context) {
    if (context == null) {
      return false;
    }

    AssetManager assetManager = context.getAssets();

    String[] array = null;
    try {
      String assetsFolder = "aaa";
      array = assetManager.list(assetsFolder);
    } catch (IOException e) {
    }


    // A missing or empty asset folder, or an IOException from list (which leaves array null),
    // counts as failure, so copyAssetsWithRetry tries again.
    if (array == null || array.length == 0) {
      return false;
    }

    boolean success = true;
    for (String name: array) {
      // The target is the database directory joined with the asset's own name, so asset aaa/x.db
      // is written to the same place getDatabasePath("x.db") points to.
      String file = context.getDatabasePath(name).getParent() + File.separator + name;
      File fileData = null;
      if (!TextUtils.isEmpty(file)) {
        fileData = new File(file);
        if (!fileData.exists()) {
          fileData = null;
        }
      }

      // isExists is true only when the target file is missing, and only then is the copy made;
      // files already present are never overwritten.
      boolean isExists = fileData == null;

      if (isExists) {
        try {
          String outName = "aaa/" + name;
          copyAsset(outName, file);
        } catch (Exception | Error e) {
          e.getLocalizedMessage();
          e.printStackTrace();
          // Deletes a partial copy so the next attempt sees the file as missing and copies it
          // again; the remaining assets in the loop are still processed.
          new File(file).delete();
          success = false;
        }
      }
    }

    return success;
  }
}
