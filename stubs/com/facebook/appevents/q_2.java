// Stand-in for Crashlytics' HttpResponse (moved here by R8): a status code and body.
package com.facebook.appevents;

public final class q_2 {
    public final int code;
    public final String body;

    public q_2(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
