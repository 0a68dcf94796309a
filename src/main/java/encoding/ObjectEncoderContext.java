/*
 * Declares a contract of five methods, each taking a FieldDescriptor plus one int, long, double,
 * boolean or Object value, returning an ObjectEncoderContext and allowed to throw IOException.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext b(FieldDescriptor fieldDescriptor, int value) throws IOException;

    ObjectEncoderContext c(FieldDescriptor fieldDescriptor, long value) throws IOException;

    ObjectEncoderContext d(FieldDescriptor fieldDescriptor, double value) throws IOException;

    ObjectEncoderContext e(FieldDescriptor fieldDescriptor, boolean value) throws IOException;

    ObjectEncoderContext f(FieldDescriptor fieldDescriptor, Object o) throws IOException;
}
