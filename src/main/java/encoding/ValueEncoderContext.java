/*
 * Declares two methods, one taking a String and one a boolean, each returning a
 * ValueEncoderContext and allowed to throw IOException.
 */
package encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext a(String value) throws IOException;

    ValueEncoderContext g(boolean value) throws IOException;
}
