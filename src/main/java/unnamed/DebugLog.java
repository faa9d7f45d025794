/*
 * Static logging helper that writes every message under ImageLoader.TAG. Each public method passes
 * a priority to printLog, which returns early when logging is off. printLog formats the message
 * with any arguments and appends a stack trace when given a throwable. Debug-level messages are
 * also gated by debugEnabled, which starts false.
 */
package unnamed;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class DebugLog
{
    /**
     * Volatile, so a change made on one thread is seen by logging calls on other threads.
     */
    private static volatile boolean loggingEnabled = true;
    private static volatile boolean debugEnabled   = false;

    private static void printLog(int priority, Throwable throwable, String message, Object... values)
    {
        if (!loggingEnabled)
        {
            return;
        }

        // Formatting runs only when arguments are passed, so a message containing "%" with no
        // arguments is printed as written.
        if (values.length > 0)
        {
            message = String.format(message, values);
        }

        if (throwable != null)
        {
            // logThrowable passes a null message, so the throwable's own message is used in its
            // place.
            if (message == null)
            {
                message = throwable.getMessage();
            }

            // The result is the message, a newline, then the full stack trace; for example, "boom"
            // becomes "boom\n" followed by the trace.
            message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(throwable));
        }

        Log.println(priority, ImageLoader.TAG, message);
    }

    public static void setDebugEnabled(boolean enabled)
    {
        DebugLog.debugEnabled = enabled;
    }

    public static void logThrowable(Throwable throwable)
    {
        printLog(Log.ERROR, throwable, null);
    }

    public static void logInfo(String msg, Object... args)
    {
        printLog(Log.INFO, null, msg, args);
    }

    public static void logError(String msg, Object... args)
    {
        printLog(Log.ERROR, null, msg, args);
    }

    public static void logWarning(String msg, Object... args)
    {
        printLog(Log.WARN, null, msg, args);
    }

    public static void logDebug(String msg, Object... args)
    {
        if (debugEnabled)
        {
            printLog(Log.DEBUG, null, msg, args);
        }
    }
}
