// Stand-in for the analytics SDK's logged event (its time and serialized size), read by FileBeanBatch's batching.
package h9;

public final class LogEvent {
    public final long timestampMillis;
    public final byte[] payload;

    public LogEvent(long timestampMillis, byte[] payload) {
        this.timestampMillis = timestampMillis;
        this.payload = payload;
    }

    public long getTimestampMillis() {
        return this.timestampMillis;
    }

    public int getSerializedSize() {
        return this.payload.length;
    }
}
