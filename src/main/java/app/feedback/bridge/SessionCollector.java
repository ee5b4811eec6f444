/*
 * GroupScanCallback that gathers file groups for a GroupListener. Each group it receives is
 * deselected together with its entries and added to the static ScanSession.groups. flush copies
 * every group's entries into ScanSession.groupEntries and then hands the groups to the sink. A
 * progress code is passed on as a failure.
 */
package app.feedback.bridge;

import kotlin.jvm.internal.Intrinsics;

import app.codec.XorDecoder;

import grouping.FileGroup;

import images.PhotoItem;

import java.util.Iterator;

import scan.GroupScanCallback;

public final class SessionCollector implements GroupScanCallback {
    public final ScanSession.GroupListener sink;

    public SessionCollector(ScanSession.GroupListener sink) {
        this.sink = sink;
    }

    @Override
    public void flush() {
        // Entries are appended, not replaced, so a second flush adds every entry again.
        Iterator it = ScanSession.groups.iterator();
        while (it.hasNext()) {
            ScanSession.groupEntries.addAll(((FileGroup) it.next()).entries);
        }
        this.sink.onGroups(ScanSession.groups);
    }

    @Override
    public void onSessionResumed(FileGroup fileGroup) {
        // Both the group and each PhotoItem entry are cleared, so nothing starts selected.
        fileGroup.selected = false;
        Iterator it = fileGroup.entries.iterator();
        while (it.hasNext()) {
            ((PhotoItem) it.next()).selected = false;
        }
        ScanSession.groups.add(fileGroup);
    }

    @Override
    public void onProgress(int code) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), code);
        this.sink.onFailed(code);
    }
}
