/*
 * Finds storage entries owned by no installed app and reports them one at a time. In the
 * background it maps a key, derived by l_2.a from the relative path of each first- and
 * second-level entry, to the entry's full path. It looks those keys up in table c of the database
 * to get each entry's category and owner id list, then fetches the ids for the installed packages
 * from table a. Entries carrying an installed package's id are dropped; the rest get a path and
 * size and are published, reaching the callback through onSnapshot on the main thread.
 * onPostExecute calls onStop and closes the database that doInBackground opened.
 */
package app.residue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.activity.l_2;

import app.adv.AdvDbHelper;

import soldedor.StoragePaths;

import files.FileSizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.tools.app.manager.simple.App;
import scan.ScanCallback;

public final class ResidualScanTask extends AsyncTask<Void, ResidualBean, Boolean> {
	public ScanCallback callback;
	/**
	 * Opened in doInBackground and closed in onPostExecute, so it outlives the background step.
	 */
	public SQLiteDatabase database;

	public ResidualScanTask(ScanCallback scanCallback) {
		callback = scanCallback;
	}

	@Override
	public final Boolean doInBackground(Void[] voidArr) {
		// Hashed relative path of every first- and second-level entry -> its full path
		Map hashMap = new HashMap();
		for (String root : StoragePaths.listStoragePaths()) {
			// A failure under one root is printed, and the scan goes on with the next root.
			try {
				File file = new File(root);
				if (file.exists()) {
					String[] names = file.list();
					if (names != null && names.length > 0) {
						for (String name : names) {
							// Keys come from the path relative to the root, so the same folder
							// under two roots gives one key and the later root's full path wins.
							hashMap.put(l_2.a("/" + name), root + "/" + name);
							String[] childNames = new File(root + "/" + name).list();
							if (childNames != null && childNames.length > 0) {
								for (String childName : childNames) {
									hashMap.put(l_2.a("/" + name + "/" + childName), root + "/" + name + "/" + childName);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		database = AdvDbHelper.openDatabase("");
		List arrayList = new ArrayList();
		if (this.database != null) {
			Set keySet = hashMap.keySet();
			StringBuilder keyList = new StringBuilder();
			keyList.append("('");
			Iterator it = keySet.iterator();
			while (it.hasNext()) {
				keyList.append((String) it.next()).append("','");
			}
			// Trims the trailing comma and quote so that keys k1 and k2 give ('k1','k2'). With no
			// keys the clause is just ), and the query throws into the error branch.
			keyList.replace(keyList.length() - 2, keyList.length(), "");
			keyList.append(")");
			Cursor pathCursor = null;
			try {
				// Each matching row is one candidate: column b becomes packageName, d becomes
				// category and e becomes uidList.
				pathCursor = this.database.rawQuery("select b,d,a,c,e from c where b in " + keyList.toString(), null);
				while (pathCursor.moveToNext()) {
					ResidualBean residualBean = new ResidualBean();
					pathCursor.getInt(3);
					pathCursor.getInt(2);
					residualBean.packageName = pathCursor.getString(0);
					// An empty or null category becomes Other.
					if (TextUtils.isEmpty(pathCursor.getString(1))) {
						residualBean.category = "Other";
					} else {
						residualBean.category = pathCursor.getString(1);
					}
					residualBean.uidList = pathCursor.getString(4);
					arrayList.add(residualBean);
				}
				if (pathCursor != null && !pathCursor.isClosed()) {
					pathCursor.close();
				}
			} catch (Exception e) {
				// Query errors go to the callback with code 11, and the scan continues with
				// whatever beans were read before the error.
				callback.onError(11, e);
				e.printStackTrace();
				if (pathCursor != null && !pathCursor.isClosed()) {
					pathCursor.close();
				}
			} catch (Throwable th) {
				if (pathCursor != null && !pathCursor.isClosed()) {
					pathCursor.close();
				}
				throw th;
			}
		}
		List listPackages = new ArrayList();
		try {
			Context context = App.getInstance();
			if (context != null) {
				List installedPackages = context.getPackageManager().getInstalledPackages(0);
				int i = 0;
				while (i < installedPackages.size()) {
					// Each installed package name goes through l_2.a before being matched against
					// column c of table a.
					listPackages.add(l_2.a(((PackageInfo) installedPackages.get(i)).packageName));
					i++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With no package names, because the context is null or listing failed, the task ends with
		// false; onPostExecute still calls onStop.
		if (listPackages.size() == 0) {
			return false;
		}
		List list = new ArrayList();
		StringBuilder sb = new StringBuilder();
		sb.append("('");
		Iterator packageIterator = listPackages.iterator();
		while (packageIterator.hasNext()) {
			sb.append((String) packageIterator.next()).append("','");
		}
		sb.replace(sb.length() - 2, sb.length(), "");
		sb.append(")");
		Cursor query = null;
		try {
			if (database != null) {
				query = database.rawQuery("select b,c from a where c in " + sb.toString(), null);
				while (query.moveToNext()) {
					// Ids are kept as decimal strings so they compare directly with the tokens of
					// uidList.
					list.add("" + query.getInt(0));
				}
			}
			if (query != null && !query.isClosed()) {
				query.close();
			}
		} catch (Exception e) {
			callback.onError(11, e);
			e.printStackTrace();
			if (query != null && !query.isClosed()) {
				query.close();
			}
		} catch (Throwable th) {
			if (query != null && !query.isClosed()) {
				query.close();
			}
			throw th;
		}
		// Entries whose owner ids belong to an installed package are not residue
		Set ownedEntries = new HashSet();
		Iterator beanIterator = arrayList.iterator();
		while (beanIterator.hasNext()) {
			ResidualBean residualBean = (ResidualBean) beanIterator.next();
			// uidList is split on commas without trimming, so a token matches only if it is
			// exactly equal to an id string.
			String[] split = residualBean.uidList.split(",");
			for (String uid : split) {
				if (list.contains(uid)) {
					ownedEntries.add(residualBean.packageName);
					break;
				}
			}
		}
		Set reportedEntries = new HashSet();
		Iterator residueIterator = arrayList.iterator();
		while (residueIterator.hasNext()) {
			ResidualBean residualBean = (ResidualBean) residueIterator.next();
			if (!(ownedEntries.contains(residualBean.packageName) || reportedEntries.contains(residualBean.packageName))) {
				try {
					// The entry is added to reportedEntries before the lookups. An entry whose
					// path is missing or whose sizing throws therefore still counts as handled,
					// and a later bean with the same key is skipped.
					reportedEntries.add(residualBean.packageName);
					// packageName holds the column b value that matched a map key, so the lookup
					// finds the full path.
					residualBean.path = (String) hashMap.get(residualBean.packageName);
					File residueFile = new File(residualBean.path);
					if (residueFile.exists()) {
						residualBean.size = FileSizeUtil.sizeOf(residueFile);
					}
					// The 50 ms pause spaces out the progress updates.
					Thread.sleep(50);
					publishProgress(new ResidualBean[]{residualBean});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return Boolean.valueOf(true);
	}

	@Override
	public final void onPostExecute(Boolean bool) {
		super.onPostExecute(bool);
		// onStop runs whether the scan returned true or false.
		callback.onStop();

		if (database != null && database.isOpen()) {
			database.close();
		}
	}

	@Override
	public final void onProgressUpdate(ResidualBean[] residualBeanArr) {
		super.onProgressUpdate(residualBeanArr);
		// Only the first element is forwarded, since each publishProgress call sends a single
		// bean.
		callback.onSnapshot(residualBeanArr[0]);
	}

}
