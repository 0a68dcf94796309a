/*
 * Double helper: fitsInMantissa returns true only for zero and for finite doubles that have no
 * fractional part.
 */
package app.math;

public abstract class DoubleUtil {

    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    public static boolean fitsInMantissa(double x) {
        // getExponent gives 1024 for NaN and infinity, so they return false here.
        if (Math.getExponent(x) <= 1023) {
            if (x != 0.0) {
                if (!(Math.getExponent(x) <= 1023)) {
                    throw new IllegalArgumentException("not a normal value");
                }
                int i = Math.getExponent(x);
                long mask = (Double.doubleToRawLongBits(x) & 0x000fffffffffffffL);
                // 52 minus the significand's trailing zeros counts its bits below the binary
                // point. More than the exponent means a fraction: 2.5 has exponent 1 and 2 such
                // bits, so it is rejected, while 3.0 has 1 and passes.
                if ((52 - Long.numberOfTrailingZeros(i == -1023 ? mask << 1 : (mask | 0x0010000000000000L))) > Math.getExponent(x)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
