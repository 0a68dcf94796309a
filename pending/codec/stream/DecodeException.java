/*
 * Decoding error type. The message-only constructor supplies a null cause, false and code 1, and
 * the other constructor forwards all four arguments unchanged.
 */
package codec.stream;

import errors.DecodingException;

public final class DecodeException extends DecodingException {
    public DecodeException(String message) {
        super(message, null, false, 1);
    }

    public DecodeException(String message, Throwable cause, boolean flag, int code) {
        super(message, cause, flag, code);
    }
}
