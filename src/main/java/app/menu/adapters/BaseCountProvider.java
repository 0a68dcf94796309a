/*
 * Declares one abstract count() method for subclasses to supply a number.
 */
package app.menu.adapters;

public abstract class BaseCountProvider {
    public abstract int count();
}
