/*
 * Checks that the app's start installs CrashHandler as the default uncaught exception handler and
 * that the handler hands a crash on to the handler set before it.
 */
package app.crash;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void installedAtStartAndPassesOnCrashesWithoutAMessage() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        Thread.UncaughtExceptionHandler started = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] seen = new Throwable[1];
        // The recording handler is installed before the CrashHandler under test is built, and the
        // exception passed in has no message.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen[0] = e);
        try {
            CrashHandler handler = new CrashHandler();
            RuntimeException crash = new RuntimeException();
            handler.uncaughtException(Thread.currentThread(), crash);
            // The same exception instance must arrive unchanged.
            assertSame(crash, seen[0]);
        } finally {
            // Restores the handler installed at start so later tests see the app's handler again.
            Thread.setDefaultUncaughtExceptionHandler(started);
        }
    }
}
