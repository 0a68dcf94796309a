/*
 * Four dispatcher kinds with an ordered flag, which is false only for IO.
 */
package concurrent.tasks;

public enum DispatcherType {
    UI(true),
    Worker(true),
    IO(false),
    Primary(true);

    public final boolean ordered;

    DispatcherType(boolean ordered) {
        this.ordered = ordered;
    }
}
