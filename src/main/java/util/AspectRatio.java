/*
 * Static ratio scaling that multiplies in long before dividing, so truncation happens only once.
 */
package util;

/**
 * Integer ratio arithmetic for layout sizes.
 */
public final class AspectRatio {
    private AspectRatio() {
    }

    /** {@code value * numerator * factor / denominator}, in integer arithmetic. */
    public static int scale(int value, int numerator, int denominator, int factor) {
        // E.g. scale(1920, 9, 16, 1) computes 17280 / 16 = 1080; a zero denominator throws
        // ArithmeticException.
        return (int) ((long) value * numerator * factor / denominator);
    }
}
