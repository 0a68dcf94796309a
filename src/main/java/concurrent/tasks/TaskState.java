/*
 * Task lifecycle states. reset returns a task to Pending, and finish ends it at Completed.
 */
package concurrent.tasks;

public enum TaskState {
    Pending,
    Delayed,
    Queued,
    Started,
    Completed;

}
