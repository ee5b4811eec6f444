package app.crash;

import android.os.Process;

import app.codec.XorDecoder;

import pf.l_2;

import ye.d_2;
import ye.e_2;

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
    if (message != null && (l_2.s(message, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 2)
        || l_2.s(message, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 2))) {
      Process.killProcess(Process.myPid());
      System.exit(10);
      throw new RuntimeException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    if (defaultHandler != null) {
      defaultHandler.uncaughtException(t, e);
    }
  }

  public static final d_2<CrashHandler> instanceLazy = e_2.a(CrashHandlerFactory.INSTANCE);
}
