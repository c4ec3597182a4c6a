/*
 * Static logging entry points plus two process-wide switches set through setNoLogs and
 * setForceMinPriority; while noLogs is true, logThrowable, logCallStack and logMethod return
 * before reading their input.
 */
package com.telvanex.common;

import ai.ixvozo.account.fragment.accountDetails.AccountDetailsStringUtil;

import analytics.StringUtils2;

public final class VOLogger
{
    private static boolean forceMinPriority = false;
    /**
     * Static, so one value is shared by every caller; each of the three methods below that checks
     * it returns at its first step when it is true.
     */
    private static boolean noLogs = false;

    public static final void v(String header, String string)
    {
    }

    public static final void d(String header, String string)
    {
    }

    public static final void i(String header, String string)
    {
    }

    public static final void w(String header, String string)
    {
    }

    public static final void e(String header, String string)
    {
    }

    public static void logThrowable(String header, Throwable throwable)
    {
        if (noLogs)
            return;

        // throwable must be non-null once noLogs is false, because its stack trace is read here.
        for (StackTraceElement element : throwable.getStackTrace())
        {
        }
    }

    public static final void logCallStack(String header, String string)
    {
        if (noLogs)
            return;

        // The frames come from the calling thread, so they include this method's own frame as well
        // as its callers'.
        for (StackTraceElement element : Thread.currentThread().getStackTrace())
        {
            element.getClassName();
            element.getMethodName();
        }
    }

    public static final void logMethod(String header, String string, Object... arguments)
    {
        if (noLogs)
            return;

        String args = new String(StringUtils2.concat(string, "("));
        // Every argument except the last is followed by ", "; with no arguments the loop is
        // skipped and args keeps its starting text.
        for (int i = 0; i < arguments.length; i++) {
            StringBuilder builder;
            if (i == (arguments.length - 1))
            {
                builder = AccountDetailsStringUtil.startBuilder(args);
                builder.append(arguments[i]);
            }
            else
            {
                builder = AccountDetailsStringUtil.startBuilder(args);
                builder.append(arguments[i]);
                builder.append(", ");
            }
            args = builder.toString();
        }
    }

    public static void setForceMinPriority(boolean forced) {
        forceMinPriority = forced;
    }

    public static void setNoLogs(boolean noLog) {
        noLogs = noLog;
    }
}
