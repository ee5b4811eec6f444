/*
 * Installs itself as the process-wide default uncaught-exception handler on construction,
 * remembering the handler it replaced. Crashes whose message contains either of two decoded
 * strings end the process; all others go to the previous handler, if one existed.
 */
package app.crash;

import android.os.Process;

import app.codec.XorDecoder;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

  public static final CrashHandler COMPANION = null;

  public final Thread.UncaughtExceptionHandler defaultHandler;

  public CrashHandler() {
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(this);
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    String message = e.getMessage();
    // Certain crash messages end the process at once instead of reaching the previous handler.
    if (message != null && (StringsKt.contains(message, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false)
        || StringsKt.contains(message, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false))) {
      // The exit call and the throw after it keep control from ever reaching the forwarding code
      // below.
      Process.killProcess(Process.myPid());
      System.exit(10);
      throw new RuntimeException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    if (defaultHandler != null) {
      defaultHandler.uncaughtException(t, e);
    }
  }

  public static final Lazy<CrashHandler> instanceLazy = LazyKt.lazy(CrashHandlerFactory.INSTANCE);
}
