/*
 * No-op VideoCallback in which every method has an empty body, so a subclass can extend it and
 * override only the callbacks it needs while the rest are silently ignored. No state is kept, so
 * calls may come in any order and any number of times without effect.
 */
package app.player2;

public class VideoAllCallBack implements VideoCallback {

    /**
     * Like every log method here, the message and varargs are dropped unread, so a null message or
     * an empty or null args array causes no error.
     */
    @Override
    public void logDebug(String message, Object... args) {

    }

    @Override
    public void logVerbose(String message, Object... args) {

    }

    @Override
    public void logInfo(String message, Object... args) {

    }

    @Override
    public void logWarning(String message, Object... args) {

    }

    @Override
    public void logError(String message, Object... args) {

    }

    @Override
    public void logAssert(String message, Object... args) {

    }

    @Override
    public void logFatal(String message, Object... args) {

    }

    @Override
    public void logNotice(String message, Object... args) {

    }

    @Override
    public void logTrace(String message, Object... args) {

    }

    @Override
    public void logEvent(String message, Object... args) {

    }

    @Override
    public void logStart(String message, Object... args) {

    }

    @Override
    public void logStop(String message, Object... args) {

    }

    @Override
    public void logPause(String message, Object... args) {

    }

    @Override
    public void logResume(String message, Object... args) {

    }

    @Override
    public void logRetry(String message, Object... args) {

    }

    @Override
    public void logSkip(String message, Object... args) {

    }

    @Override
    public void logTick(String message, Object... args) {

    }

    @Override
    public void logUpdate(String message, Object... args) {

    }

    @Override
    public void logValue(String message, Object... args) {

    }

    @Override
    public void logWrite(String message, Object... args) {

    }

    @Override
    public void logExit(String message, Object... args) {

    }

    @Override
    public void logYield(String message, Object... args) {

    }

    @Override
    public void logSnapshot(String message, Object... args) {

    }

    /**
     * The duration is discarded rather than stored, so a later setPosition has nothing to check it
     * against.
     */
    @Override
    public void setDuration(long duration) {

    }

    /**
     * The position is discarded, so values beyond the duration or negative values pass without
     * complaint.
     */
    @Override
    public void setPosition(long position) {

    }

    /**
     * Nothing is held, so reset and flush leave no state behind and may be called before any other
     * method.
     */
    @Override
    public void reset() {

    }

    @Override
    public void flush() {

    }
}
