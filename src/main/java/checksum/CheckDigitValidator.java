/*
 * Supplies bar-width tables for a one-dimensional barcode reader and EAN/UPC check-digit
 * arithmetic. isValid splits off the last character and compares it with computeCheckDigit of the
 * rest; a non-digit in the rest makes computeCheckDigit throw FormatException.
 */
package checksum;

import com.google.zxing.FormatException;
import com.google.zxing.oned.OneDReader;

public abstract class CheckDigitValidator extends OneDReader {
    public static final int[] startGuard = new int[]{1, 1, 1};
    public static final int[] centerGuard = new int[]{1, 1, 1, 1, 1};
    public static final int[] endGuard = new int[]{1, 1, 1, 1, 1, 1};
    public static final int[][] patterns = new int[][]{{3, 2, 1, 1},
            {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3},
            {3, 1, 1, 2}};
    /**
     * Entries 0 to 9 are the patterns themselves; entries 10 to 19 hold the same widths in reverse
     * order, e.g. entry 10 is {1, 1, 2, 3}.
     */
    public static final int[][] reversedPatterns = new int[20][];

    static {
        System.arraycopy(patterns, 0, reversedPatterns, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] from = patterns[i - 10];
            int[] to = new int[from.length];
            for (int j = 0; j < from.length; j++) {
                to[j] = from[from.length - j - 1];
            }
            reversedPatterns[i] = to;
        }
    }

    public static boolean isValid(String input) {
        int length = input.length();
        if (length == 0) {
            return false;
        }
        // A non-digit last character gives -1, which no check digit in 0 to 9 can equal; a
        // one-character input checks against 0, so "0" is valid.
        int check = Character.digit(input.charAt(length - 1), 10);
        return computeCheckDigit(input.subSequence(0, length - 1)) == check;
    }

    public static int computeCheckDigit(CharSequence input) {
        //Computes the EAN/UPC checksum for a string of digits
        try {
            int sum = 0;
            int length = input.length();
            // Starting from the rightmost payload digit, every second digit going left is weighted
            // 3.
            for (int i = length - 1; i >= 0; i -= 2) {
                int digit = input.charAt(i) - '0';
                if (digit < 0 || digit > 9) {
                    throw FormatException.getFormatInstance();
                }
                sum += digit;
            }
            sum *= 3;
            for (int i = length - 2; i >= 0; i -= 2) {
                int digit = input.charAt(i) - '0';
                if (digit < 0 || digit > 9) {
                    throw FormatException.getFormatInstance();
                }
                sum += digit;
            }
            // For payload "12": 2 times 3 is 6, plus 1 is 7, and (1000 - 7) % 10 is 3, so "123" is
            // valid; the result stays in 0 to 9 while sum is at most 1000.
            return (1000 - sum) % 10;
        } catch (Throwable thrown) {
            // FormatException passes out unchanged, undeclared by this method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
