/*
 * No-argument callback used to signal that a task has completed.
 */
package concurrent.tasks;

public interface TaskCallback {
    void onComplete();
}
