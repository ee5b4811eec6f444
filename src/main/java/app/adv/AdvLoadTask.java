/*
 * Runs in the background to find known folders on storage and report each one it finds.
 * doInBackground reads hashed path keys from table a and loads display names from table b for the
 * device language. It then resolves each key to a real relative path through resolvePath and the
 * shared AdvPathCache and checks that path under each storage root from StoragePaths. Each
 * existing, non-empty match becomes an AdvBean, which is passed through publishProgress to
 * listener.onEvent on the main thread; onPostExecute then calls listener.onBackground. Errors go
 * to listener.onError unless quiet is set.
 */
package app.adv;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;



import scan.ScanCallback;
import com.tools.app.manager.simple.App;

import fs.DirReader;
import files.FileSizeUtil;
import fs.NativeInit;

import java.io.File;
import java.lang.ref.SoftReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import soldedor.StoragePaths;



public final class AdvLoadTask extends AsyncTask<Void, AdvBean, Boolean>
{

  /**
   * Must be non-null, because onEvent and onBackground are always called on it without a check,
   * and onError is called whenever quiet is false.
   */
  public ScanCallback listener;
  /**
   * When true, caught exceptions are swallowed without calling listener.onError or printing a
   * stack trace; it defaults to false.
   */
  public boolean quiet;

  public AdvLoadTask(ScanCallback listener)
  {
    super();
    this.listener = listener;
  }

  @Override
  public Boolean doInBackground(Void[] voids)
  {
    String id;
    ArrayList<AdvRow> pathList = new ArrayList<>();
    // If openDatabase returns null, no rows are read and the task returns null, yet onPostExecute
    // still notifies the listener.
    SQLiteDatabase sqLiteDatabase = AdvDbHelper.openDatabase("");
    if (sqLiteDatabase != null) {
      Cursor cursor = null;
      try {
        cursor = sqLiteDatabase.rawQuery("select * from a", null);
        if (cursor != null && cursor.getCount() > 0){

          // Each row becomes one AdvRow holding key, title and code.
          while (cursor.moveToNext()){
            AdvRow pathRow = new AdvRow();
            cursor.getInt(cursor.getColumnIndex(""));
            pathRow.key = cursor.getString(cursor.getColumnIndex(""));
            pathRow.title = cursor.getString(cursor.getColumnIndex(""));
            pathRow.code = cursor.getInt(cursor.getColumnIndex(""));
            pathList.add(pathRow);
          }
        }
      } catch (Exception e){
        if (!quiet) {
          listener.onError(10, e);
          e.printStackTrace();
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
          sqLiteDatabase.close();
        }
      }
    }
    // With no rows there is nothing to resolve, so the task skips to returning null.
    if (pathList != null && !pathList.isEmpty()) {
      // The defaults apply only when App.getInstance() is null; otherwise the current locale's
      // language and country are used.
      String language = "language_default";
      Context context = App.getInstance();
      if (context != null) {
        language = context.getResources().getConfiguration().locale.getLanguage();
      }
      String country = "country_default";
      Context context2 = App.getInstance();
      if (context2 != null){
        country = context2.getResources().getConfiguration().locale.getCountry();
      }
      country = country == null ? "" : country;
      HashMap<String, String> languageMap = new HashMap<>();
      // Maps the language, and for some entries also the country, to an index that the next lines
      // use to decide whether language is cleared and whether country is kept.
      int languageIndex =
          language.equalsIgnoreCase("") ? 2 : language.equalsIgnoreCase("") ? 3 : language.equalsIgnoreCase("") ? country.equalsIgnoreCase("") ? 4 : 5 : language.equalsIgnoreCase("") ? 6 : language.equalsIgnoreCase("") ? 7 : language.equalsIgnoreCase("") ? 8 : language.equalsIgnoreCase("") ? 9 : language.equalsIgnoreCase("") ? 11 : language.equalsIgnoreCase("") ? 12 : language.equalsIgnoreCase("") ? 13 : language.equalsIgnoreCase("") ? 14 : language.equalsIgnoreCase("") ? 15 : language.equalsIgnoreCase("") ? country.equalsIgnoreCase("") ? 16 : 17 : language.equalsIgnoreCase("") ? 18 : language.equalsIgnoreCase("") ? 19 : language.equalsIgnoreCase("") ? 21 : language.equalsIgnoreCase("") ? 22 : language.equalsIgnoreCase("") ? 23 : language.equalsIgnoreCase("") ? 24 : language.equalsIgnoreCase("") ? 25 : language.equalsIgnoreCase("") ? country.equalsIgnoreCase("") ? 26 : country.equalsIgnoreCase("") ? 27 : 1 : language.equalsIgnoreCase("") ? 28 : language.equalsIgnoreCase("") ? 29 : language.equalsIgnoreCase("") ? 31 : language.equalsIgnoreCase("") ? 32 : language.equalsIgnoreCase("") ? 33 : language.equalsIgnoreCase("") ? 34 : language.equalsIgnoreCase("") ? 35 : language.equalsIgnoreCase("") ? 36 : language.equalsIgnoreCase("") ? 37 : language.equalsIgnoreCase("") ? 38 : 1;
      if (languageIndex == 8 || languageIndex == 12) {
        language = "";
      }
      String countryPart = "";
      if (languageIndex == 39) {
        language = "";
      } else {
        countryPart = country;
      }
      // A non-empty language is replaced by the entry from Languages.codes that matches it
      // ignoring case, or by an empty string when none matches.
      if (!"".equals(language)) {
        String matched = "";
        for (String code : Languages.codes) {
          if (code.equalsIgnoreCase(language)) {
            matched = code;
            break;
          }
        }
        language = matched;
      } else if (countryPart.equals("")) {
        language = language + "";
      } else if (countryPart.equals("")) {
        language = language + "";
      }
      HashMap<String, String> loadedNames = null;
      SQLiteDatabase databaseConnection = AdvDbHelper.openDatabase("");
      if (databaseConnection != null) {
        // Each result row's name is stored in languageMap under its integer id turned into a
        // string; rows with an empty name are skipped.
        Cursor cursor2 = databaseConnection.rawQuery("select b,c from b where d=?", new String[] { language });
        try {
          if (cursor2.moveToFirst()) {
            while(!cursor2.isAfterLast()) {
              String name = cursor2.getString(cursor2.getColumnIndex(""));
              id = ((Integer)cursor2.getInt(cursor2.getColumnIndex(""))).toString();
              if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)){
                languageMap.put(id, name);
              }
              cursor2.moveToNext();
            }
          }
        } catch (Exception e) {
          if (!quiet) {
            listener.onError(11, e);
            e.printStackTrace();
          }
        } finally {
          if (cursor2 != null) {
            cursor2.close();
          }
          databaseConnection.close();
        }
        // loadedNames is set only when the connection opened, so a null value means the titles
        // from table a are kept unchanged.
        loadedNames = languageMap;
      }

      // Storage roots are tried in list order, and the first root under which the resolved path
      // exists is used.
      ArrayList<String> path2 = StoragePaths.listStoragePaths();

      AdvPathCache pathCache = AdvPathCache.INSTANCE;
      for(AdvRow pathRow: pathList) {
        id = pathRow.key;

        // resolvePath returns a path relative to a storage root, or null if any segment of the key
        // is not found; rows that don't resolve are skipped.
        id = resolvePath(pathCache, id);
        if (id != null) {
          AdvBean pathBean = new AdvBean();
          String path = "";
          for (String spath : path2) {
            // The root and the resolved path are joined by plain concatenation, with no separator
            // added.
            path = spath + id;
            try {
              File f = new File(path);
              // A missing path is reset to empty and the next root is tried; if no root has it,
              // path stays empty and the row is skipped.
              if (!f.exists()) {
                path = "";
                continue;
              }
            } catch (Exception e) {
              if (!quiet) {
                listener.onError(10, e);
                e.printStackTrace();
              }
              path = "";
              continue;
            }
            break;
          }

          if (!TextUtils.isEmpty(path)) {
            try {
              File calculSize = new File(path);
              // Zero-size matches are skipped and not published; sizeOf is called a second time to
              // store the size. If sizing throws, the error is reported and the bean is still
              // published with size 0.
              if (FileSizeUtil.sizeOf(calculSize) == 0L) {
                continue;
              }
              pathBean.size = FileSizeUtil.sizeOf(calculSize);
            } catch (Exception e) {
              if (!quiet) {
                listener.onError(10, e);
                e.printStackTrace();
              }
            }

            pathBean.path = path;
            pathBean.name = pathRow.title;
            // The localized name for the row's code replaces the title only when it is non-empty.
            // Codes are compared as decimal strings, so code 7 looks up the key "7".
            if (loadedNames != null) {
              String nam = loadedNames.get(pathRow.code+"");
              if (!TextUtils.isEmpty(nam)) {
                pathBean.name = nam;
              }
            }
            try {
              // Pauses 50 ms between published items, which spaces out the listener's onEvent
              // calls.
              Thread.sleep(50);
            } catch (Exception e) {
              e.getLocalizedMessage();
            }
            publishProgress(pathBean);
          }
        }
      }
      // Returns TRUE once the rows were processed, even if none of them were published.
      return Boolean.TRUE;
    }
    return null;
  }

  /**
   * Resolves a "+"-separated key of hashed path segments to a path relative to a storage directory,
   * scanning each directory level once and caching the hashed names it finds.
   */
  private static String resolvePath(AdvPathCache cache, String key)
  {
    // A blank key, or no storage directories in the cache (see AdvPathCache), leaves nothing to
    // resolve.
    if (key == null || key.trim().length() == 0 || cache.directories == null) {
      return null;
    }
    // The garbage collector may have cleared the soft references, so both are recreated together
    // to keep the map and the scanned set in step.
    if (cache.mapCache.get() == null || cache.setCache.get() == null) {
      cache.mapCache = new SoftReference<>(new HashMap<String, String>());
      cache.setCache = new SoftReference<>(new HashSet<String>());
    }
    HashMap<String, String> nameMap = cache.mapCache.get();
    HashSet<String> scanned = cache.setCache.get();
    // If the collector clears them again before get, fresh local collections are used for this
    // call only and nothing is cached.
    if (nameMap == null) {
      nameMap = new HashMap<>();
    }
    if (scanned == null) {
      scanned = new HashSet<>();
    }
    String found;
    synchronized (cache) {
      // If the whole key was already resolved earlier, the cached relative path is returned
      // without scanning.
      found = nameMap.get(key);
      if (!TextUtils.isEmpty(found)) {
        return found;
      }
    }
    // Each "+"-separated part is the hashed name of one directory level, so "h1+h2" means entry h2
    // inside top-level entry h1. The walk starts at "/" with an empty parent key.
    String[] parts = key.split("\\+");
    int last = parts.length - 1;
    int index = 0;
    String current = "/";
    String prefix = "";
    String parentKey = "";
    while (index <= last) {
      // Empty parts, such as those produced by a leading "+", are skipped.
      if (TextUtils.isEmpty(parts[index])) {
        index++;
        continue;
      }
      // prefix is the key for the levels walked so far and is the key looked up for this level's
      // result.
      prefix = index == 0 ? parts[index] : new StringBuilder(prefix).append("+").append(parts[index]).toString();
      boolean scanNeeded;
      // The directory is marked as scanned before it is read, so it is listed at most once while
      // the cache lives, even across threads; the same step records current under parentKey.
      synchronized (cache) {
        scanNeeded = !scanned.contains(current);
        if (scanNeeded) {
          scanned.add(current);
          nameMap.put(parentKey, current);
        }
      }
      if (scanNeeded) {
        // Lists current under every storage root; directories that can't be opened or read are
        // skipped.
        for (String root : cache.directories) {
          String dirPath = root + current;
          int initFlag = NativeInit.status;
          DirReader.Handle handle = DirReader.open(dirPath, null);
          if (handle == null) {
            continue;
          }
          DirReader.Dir dir = (DirReader.Dir) handle;
          DirReader.Entries entries = dir.readEntries();
          if (entries == null) {
            dir.close();
            continue;
          }
          DirReader.EntryList entryList = (DirReader.EntryList) entries;
          int count = entryList.count();
          int entryIndex = 0;
          while (entryIndex < count) {
            File file = new File(dirPath, entryList.name(entryIndex));
            String absolutePath = file.getAbsolutePath();
            String keyPrefix;
            if (parentKey.length() > 0) {
              keyPrefix = parentKey + "+";
            } else {
              keyPrefix = parentKey;
            }
            StringBuilder builder = new StringBuilder(keyPrefix);
            String name = file.getName();
            if (name.startsWith("/")) {
              name = name.substring(1);
            }
            String hashedName;
            if (TextUtils.isEmpty(name)) {
              hashedName = "";
            } else {
              String[] segments = name.split("/");
              StringBuilder hashBuilder = new StringBuilder();
              for (int i = 0; i < segments.length; i++) {
                if (!TextUtils.isEmpty(segments[i])) {
                  // Each name segment is lowercased with Locale.ROOT and has "hawk" appended
                  // before hashing, so matching ignores case.
                  String salted = segments[i].toLowerCase(java.util.Locale.ROOT) + "hawk";
                  MessageDigest digest = null;
                  try {
                    MessageDigest instance = MessageDigest.getInstance("");
                    instance.update(salted.getBytes());
                    digest = instance;
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  String digestHex = null;
                  if (digest != null) {
                    byte[] bs = digest.digest();
                    if (bs != null) {
                      StringBuilder hex = new StringBuilder(bs.length * 2);
                      for (byte b : bs) {
                        // Hex-encodes the digest as two lowercase characters per byte, high nibble
                        // first, so byte 0x3F becomes "3f".
                        hex.append("0123456789abcdef".charAt((b & 0xf0) >>> 4));
                        hex.append("0123456789abcdef".charAt(b & 0xf));
                      }
                      digestHex = hex.toString();
                    }
                  }
                  hashBuilder.append(digestHex);
                }
                // Segment hashes are joined with "+".
                if (i != segments.length - 1) {
                  hashBuilder.append('+');
                }
              }
              hashedName = hashBuilder.toString();
            }
            // The entry's key is the parent key, a "+" and the entry's hashed name; for example,
            // parent "h1" and hash "h2" give "h1+h2", the same form as the key being resolved.
            String hashedKey = builder.append(hashedName).toString();
            // The stored value is the entry's absolute path with the storage root cut off, so
            // doInBackground can try it under each root.
            String relative = absolutePath.substring(root.length(), absolutePath.length());
            synchronized (cache) {
              nameMap.put(hashedKey, relative);
              // entryIndex advances inside the lock, and every entry, whether file or directory,
              // is recorded.
              entryIndex++;
            }
          }
          entryList.close();
          dir.close();
        }
      }
      // After the scan, prefix must map to an entry or the key can't be resolved and null is
      // returned; the matched entry becomes the directory scanned at the next level.
      current = nameMap.get(prefix);
      if (TextUtils.isEmpty(current)) {
        return null;
      }
      // The match for the last part is the result.
      if (index == last) {
        break;
      }
      parentKey = prefix;
      index++;
    }
    TextUtils.isEmpty(current);
    return current;
  }

  @Override
  public void onPostExecute(Boolean aBoolean)
  {
    super.onPostExecute(aBoolean);
    // Runs on the main thread after doInBackground, whatever it returned, including null.
    listener.onBackground();
  }

  @Override
  public void onProgressUpdate(AdvBean[] values)
  {
    super.onProgressUpdate(values);
    // Each publishProgress call passes exactly one bean, so only values[0] is used.
    listener.onEvent(values[0]);
  }


}
