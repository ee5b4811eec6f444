// Stand-in for the analytics SDK's upload settings: the size and count limits of one event batch.
package m9;

public final class AppSettings {
    public static final Setting maxBatchBytes = new Setting(65536);
    public static final Setting maxBatchCount = new Setting(100);

    public static final class Setting {
        public final Object value;

        public Setting(Object value) {
            this.value = value;
        }

        // The value for a session; every session shares the defaults.
        public Object get(Object session) {
            return this.value;
        }
    }
}
