// Stand-in for Crashlytics' session id generator (random ids of a set number of bytes).
package app.ids;

public final class IdGenerator {
    public final int bytes;

    public IdGenerator(int bytes) {
        this.bytes = bytes;
    }
}
