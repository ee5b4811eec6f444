/*
 * Collects the package names of every other installed app at construction, builds lists of string
 * patterns from package names, and walks a directory tree into a flat list of files and folders.
 * Every pattern builder goes through buildPatterns, which turns each name into either an exact
 * pattern or an inner-class pattern ending in a dollar sign. The recursive walk reads ownPackage
 * and ignoredDirNames, both set in the constructor, to decide which folders to skip along with
 * everything beneath them.
 */
package app.clean;

import android.content.pm.PackageInfo;

import a8.b_2;

import app.codec.XorDecoder;

import com.tools.app.manager.simple.App;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AppFileScanner {

    public final String ownPackage;
    public final List<String> otherPackages;
    public final ArrayList<String> ignoredDirNames;
    public final List<String> prefixes;
    public final List<String> ignoredPrefixes;
    public final List<String> systemPrefixes;
    public final List<String> tempPrefixes;

    /**
     * Puts decoded text before the name, applies a case-sensitive text replacement inside it (the
     * last argument is false), and appends a literal "$" at the end.
     */
    public String toInnerClassPattern(String className) {
        return XorDecoder.xorDecode(new byte[]{}, new byte[]{})
                + StringsKt.replace(className, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false) + "$";
    }

    /**
     * Places the name, unchanged, between two pieces of decoded text.
     */
    public String toExactPattern(String className) {
        return XorDecoder.xorDecode(new byte[]{}, new byte[]{}) + className + XorDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    public List<String> buildIgnoredPatterns() {
        return buildPatterns(CollectionsKt.arrayListOf(new String[]{}), CollectionsKt.arrayListOf(new String[]{XorDecoder.xorDecode(new byte[]{}, new byte[]{})}));
    }

    public List<String> buildSystemPatterns() {
        return buildPatterns(new ArrayList(), CollectionsKt.arrayListOf(new String[]{}));
    }

    public List<String> buildTempPatterns() {
        return buildPatterns(CollectionsKt.arrayListOf(new String[]{}), CollectionsKt.arrayListOf(new String[]{}));
    }

    public List<String> buildAppPatterns() {
        return buildPatterns(CollectionsKt.arrayListOf(new String[]{}), CollectionsKt.arrayListOf(new String[]{}));
    }

    /**
     * Exact patterns come first in the result, then inner-class patterns, each in its list's
     * iteration order; empty inputs give an empty list and duplicates are kept.
     */
    public List<String> buildPatterns(List<String> exactPackages, List<String> innerPackages) {
        ArrayList arrayList = new ArrayList();
        Iterator<String> it = exactPackages.iterator();
        while (it.hasNext()) {
            arrayList.add(toExactPattern(it.next()));
        }
        Iterator<String> it2 = innerPackages.iterator();
        while (it2.hasNext()) {
            arrayList.add(toInnerClassPattern(it2.next()));
        }
        return arrayList;
    }

    /**
     * Depth-first walk in which each kept directory is added just before its own contents, so a
     * parent always precedes its children. Plain files are added without any check. A null dir, or
     * one whose listing returns null, yields an empty list.
     */
    public List<File> listFilesRecursive(File dir) {
        ArrayList arrayList = new ArrayList();
        if (dir == null) {
            return arrayList;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file != null) {
                    if (file.isDirectory()) {
                        // Lower-casing with Locale.ROOT keeps the result independent of the device
                        // language; ownPackage is then matched as a case-sensitive substring
                        // anywhere in the path.
                        String lowerCase = file.getAbsolutePath().toLowerCase(Locale.ROOT);
                        b_2.e(lowerCase, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        // A directory inside our own package or with an ignored name is not listed,
                        // nor are its contents.
                        boolean excluded = true;
                        if (!StringsKt.contains(lowerCase, ownPackage, false)) {
                            String lowerCase2 = file.getName().toLowerCase(Locale.ROOT);
                            b_2.e(lowerCase2, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                            // The loop leaves excluded true on the first entry that is a substring
                            // of the lower-cased folder name, and sets it false only when the list
                            // runs out; an empty list excludes nothing.
                            Iterator<String> it = ignoredDirNames.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    excluded = false;
                                    break;
                                } else if (StringsKt.contains(lowerCase2, it.next(), false)) {
                                    break;
                                }
                            }
                        }
                        if (!excluded) {
                            arrayList.add(file);
                            arrayList.addAll(listFilesRecursive(file));
                        }
                    } else {
                        arrayList.add(file);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Queries the package manager with flags 0 and keeps every package name except this app's own,
     * in the order returned; App.getInstance() must already be usable when this runs.
     */
    public AppFileScanner() {
        List<PackageInfo> installedPackages = App.getInstance().getPackageManager().getInstalledPackages(0);
        b_2.e(installedPackages, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        ArrayList arrayList = new ArrayList();
        String packageName = App.getInstance().getPackageName();
        for (PackageInfo packageInfo : installedPackages) {
            if (!b_2.a(packageName, packageInfo.packageName)) {
                String str = packageInfo.packageName;
                b_2.e(str, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                arrayList.add(str);
            }
        }
        this.otherPackages = arrayList;
        this.ignoredDirNames = CollectionsKt.arrayListOf(new String[]{});
        this.ownPackage = App.getInstance().getPackageName();
        this.prefixes = buildSystemPatterns();
        this.ignoredPrefixes = buildTempPatterns();
        this.systemPrefixes = buildIgnoredPatterns();
        this.tempPrefixes = buildAppPatterns();
    }
}
