/*
 * Runnable that gives its owning DelayedTaskScheduler back to that scheduler's queue. The
 * scheduler posts action 0 once finish completes and action 1 when a zero-delay schedule is
 * requested.
 */
package concurrent.tasks;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final DelayedTaskScheduler owner;


    public ActionRunnable(DelayedTaskScheduler task, int n) {
        this.action = n;
        this.owner = task;
    }
    @Override
    public final void run() {
        // Action 0 goes to queue.B, and any other value falls through to queue.C.
        switch (this.action) {
            case 0:
                DelayedTaskScheduler task = this.owner;
                task.queue.B(task);
                break;
            default:
                DelayedTaskScheduler scheduler = this.owner;
                scheduler.queue.C(scheduler);
        }
    }
}
