/*
 * Holds one lazily created manager that owns a file scanner, a memory cleaner and a handler bound
 * to the main looper; startClean runs the cleaner's measuring pass with a fresh listener.
 */
package app.clean;

import android.os.Handler;
import android.os.Looper;

import a8.b_2;

import app.codec.XorDecoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class CleanManager {

  public static final CleanManager COMPANION = null;

  public final AppFileScanner scanner;
  public final MemoryCleaner memoryCleaner;
  public final Handler mainHandler;
  public Thread mainThread;

  // Runs the task directly on the recorded thread, otherwise posts it to the main looper.
  public static void runOnMainThread(CleanManager manager, Runnable task) {
    Thread current = Thread.currentThread();
    Thread thread = manager.mainThread;
    // With no recorded thread the task is never run: a decoded message goes to a check and then a
    // NullPointerException is thrown.
    if (thread == null) {
      b_2.l(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
      throw null;
    }
    if (current != thread) {
      manager.mainHandler.post(task);
    } else {
      task.run();
    }
  }

  public static CleanManager getInstance() {
    return instanceLazy.getValue();
  }

  public void startClean() {
    CleanListener callback = new CleanListener();
    memoryCleaner.killAndMeasure(callback);
  }

  /**
   * Building the scanner queries installed packages, so the first getInstance call does that work
   * on its calling thread.
   */
  public CleanManager() {
    scanner = new AppFileScanner();
    memoryCleaner = new MemoryCleaner();
    mainHandler = new Handler(Looper.getMainLooper());
  }

  /**
   * SYNCHRONIZED mode lets concurrent first calls build only one manager.
   */
  public static final Lazy<CleanManager> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CleanManagerFactory.INSTANCE);
}
