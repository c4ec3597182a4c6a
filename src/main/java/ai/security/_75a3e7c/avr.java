/*
 * Declares native static methods, each taking an integer call ID and variable arguments; they
 * differ only in return type, one each for void, Object and every Java primitive.
 */
package ai.security._75a3e7c;

public class avr {
    public static native void  v(int callId, Object... args);
    public static native Object l(int callId, Object... args);
    public static native boolean z(int callId, Object... args);
    public static native byte b(int callId, Object... args);
    public static native short s(int callId, Object... args);
    public static native int i(int callId, Object... args);
    public static native long j(int callId, Object... args);
    public static native float f(int callId, Object... args);
    public static native double d(int callId, Object... args);
    public static native char c(int callId, Object... args);
}
