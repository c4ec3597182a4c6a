package app.crash

import android.os.Process
import com.blankj.utilcode.util.ThreadUtils
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.TimeUnit

/**
 * Handles an uncaught exception by logging it, then ending the process two seconds later on an IO
 * thread.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Prints e's stack trace, causes included, into an in-memory writer; it returns an empty
     * string if that fails, and closes the writer in every case.
     */
    fun stackTraceToString(e: Throwable): String {
        var info: String
        var pw: PrintWriter? = null
        try {
            val writer = StringWriter()
            pw = PrintWriter(writer)
            e.printStackTrace(pw)
            info = writer.toString()
        } catch (ignored: Exception) {
            info = ""
        } finally {
            pw?.close()
        }
        return info
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.log("Crash!!", thread.name + "\nThrowable " + stackTraceToString(throwable))
        // Give the log a moment to be written before the process is killed.
        ThreadUtils.executeByIoWithDelay(CrashExitTask(), 2, TimeUnit.SECONDS)
    }

    class CrashExitTask : ThreadUtils.SimpleTask<Boolean>() {

        override fun doInBackground(): Boolean {
            // Kills this process by its own pid, then calls System.exit as a second way to end it.
            Process.killProcess(Process.myPid())
            System.exit(0)
            return true
        }

        override fun onSuccess(o: Boolean?) {}
    }
}
