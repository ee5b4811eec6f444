package tasks;

public final class TaskScheduler {

    public static String join(String a, String b) {
        return a + b;
    }
}
