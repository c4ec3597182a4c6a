/*
 * Callback contract for a video component, made up of a family of logging hooks plus calls that
 * set duration and position and then reset or flush. VideoAllCallBack implements all of them as
 * no-ops.
 */
package app.player2;

public interface VideoCallback {

     /**
      * Each log method shares this shape of a message followed by varargs arguments; the interface
      * does not define how the two are combined.
      */
     void logDebug(String message, Object... args);

     void logVerbose(String message, Object... args);

     void logInfo(String message, Object... args);

     void logWarning(String message, Object... args);

     void logError(String message, Object... args);

     void logAssert(String message, Object... args);

     void logFatal(String message, Object... args);

     void logNotice(String message, Object... args);

     void logTrace(String message, Object... args);

     void logEvent(String message, Object... args);

     void logStart(String message, Object... args);

     void logStop(String message, Object... args);

     void logPause(String message, Object... args);

     void logResume(String message, Object... args);

     void logRetry(String message, Object... args);

     void logSkip(String message, Object... args);

     void logTick(String message, Object... args);

     void logUpdate(String message, Object... args);

     void logValue(String message, Object... args);

     void logWrite(String message, Object... args);

     void logExit(String message, Object... args);

     void logYield(String message, Object... args);

     void logSnapshot(String message, Object... args);

     /**
      * Duration and position are plain longs, and their unit is not fixed by this interface.
      */
     void setDuration(long duration);

     void setPosition(long position);

     void reset();

     void flush();

}
