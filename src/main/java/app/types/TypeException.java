/*
 * Checked exception that carries only a message string.
 */
package app.types;

public final class TypeException extends Exception {
    public TypeException(String str) {
        super(str);
    }
}
