package app.feedback.bridge;

import a8.b_2;

import app.codec.XorDecoder;

import grouping.FileGroup;

import grouping.GroupEntry;

import java.util.Iterator;

import scan.GroupScanCallback;

public final class SessionCollector implements GroupScanCallback {
    public final ScanSession.GroupListener sink;

    public SessionCollector(ScanSession.GroupListener sink) {
        this.sink = sink;
    }

    @Override
    public void flush() {
        Iterator it = ScanSession.groups.iterator();
        while (it.hasNext()) {
            ScanSession.groupEntries.addAll(((FileGroup) it.next()).entries);
        }
        this.sink.onGroups(ScanSession.groups);
    }

    @Override
    public void onSessionResumed(FileGroup fileGroup) {
        fileGroup.selected = false;
        Iterator it = fileGroup.entries.iterator();
        while (it.hasNext()) {
            ((GroupEntry) it.next()).selected = false;
        }
        ScanSession.groups.add(fileGroup);
    }

    @Override
    public void onProgress(int code) {
        XorDecoder.decode(new byte[]{}, new byte[]{});
        b_2.k(XorDecoder.decode(new byte[]{}, new byte[]{}), code);
        this.sink.onFailed(code);
    }
}
