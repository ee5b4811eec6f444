// Stand-in for Crashlytics' report upload transport: takes a report file and keeps what it sent.
package app.reports;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ReportSender {
    public final List<String> sent = new ArrayList<>();

    public synchronized boolean send(File report) {
        if (!report.isFile()) {
            return false;
        }
        this.sent.add(report.getName());
        return true;
    }
}
