/*
 * Callback with one method, execute, taking no arguments and returning nothing.
 */
package app.listener;

public interface ActionCallback {
    void execute();
}
