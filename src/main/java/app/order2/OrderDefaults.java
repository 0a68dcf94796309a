/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.order2;

public final class OrderDefaults {
}
