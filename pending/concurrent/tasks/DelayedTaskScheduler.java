/*
 * Tracks one deferred task through the TaskState values, guarded by stateLock, and drives it with
 * runnables posted to the main handler. scheduleWithDelay accepts work only from Pending or
 * Completed. It posts an immediate ActionRunnable for a non-positive delay, or the stored
 * queueRunnable after the delay. finish acts in every state except Completed: it resets, marks the
 * task Completed and posts the completion runnable. reset clears the shared holder's tertiary
 * slot, withdraws the stored runnables from both handlers and cancels any pending future.
 */
package concurrent.tasks;

import app.dispatch.TaskRunner;

import android.os.Handler;

import com.google.firebase.messaging.o_2;
import com.zenmefen.utils.helper.DynamicHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class DelayedTaskScheduler {
    public final Handler mainHandler;
    public final Handler workerHandler;
    public final ExecutorService executor;
    public final DispatcherType dispatcher;
    public final o_2 queue;
    public final DynamicHolder sharedState;
    public final TaskCallback callback;

    public final TaskRunner startRunnable;

    public final TaskRunner queueRunnable;

    public final TaskRunner finishRunnable;

    /**
     * Guards state and pendingFuture. Nested blocks on this lock re-enter it, which Java monitors
     * allow.
     */
    public final Object stateLock = new Object();


    public final Object callbackLock = new Object();
    public volatile TaskState state = TaskState.Pending;
    /**
     * Only reset cancels this future and clears it.
     */
    public Future pendingFuture = null;

    public DelayedTaskScheduler(Handler mainHandler, Handler workerHandler, ExecutorService executor, DispatcherType dispatcher, o_2 queue, DynamicHolder sharedState, TaskCallback callback) {
        this.mainHandler = mainHandler;
        this.workerHandler = workerHandler;
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.queue = queue;
        this.sharedState = sharedState;
        this.callback = callback;
        // The three wrappers are built once and kept so that reset can pass these exact instances
        // to removeCallbacks. A fresh wrapper would not match.
        SchedulerAction finishAction = new SchedulerAction(this, 2);
        this.finishRunnable = new TaskRunner(6, queue, finishAction);
        SchedulerAction queueAction = new SchedulerAction(this, 1);
        this.queueRunnable = new TaskRunner(6, queue, queueAction);
        SchedulerAction startAction = new SchedulerAction(this, 0);
        this.startRunnable = new TaskRunner(6, queue, startAction);
    }
    /**
     * Trace by state: Pending, Delayed, Queued and Started all reach the reset, while Completed
     * returns early. A second finish in a row therefore does nothing.
     */
    public final void finish() {
        boolean busyState = false;
        synchronized(stateLock) {
            boolean cancelled;
            synchronized (stateLock) {
                busyState = this.state == TaskState.Pending ? true : false;
            }
            if (!busyState) {
                synchronized (stateLock) {
                    cancelled = this.state == TaskState.Delayed ? true : false;
                }
                if (!cancelled && !isQueued() && !isStarted()) {
                    return;
                }
            }
            // reset sets Pending first. Completed must be written after it, inside the same lock.
            this.reset();
            this.state = TaskState.Completed;
        }
        // The post happens outside the lock, so the queue's B call runs later on the main thread,
        // not under stateLock.
        mainHandler.post(new TaskRunner(6, queue, new ActionRunnable(this, 0)));
    }
    /**
     * Besides finish, reset can be called directly and leaves the state Pending. Both handlers
     * drop finishRunnable, and the main handler also drops the queue and start runnables.
     */
    public final void reset() {
        synchronized(stateLock) {
            this.state = TaskState.Pending;
            DynamicHolder holder = this.sharedState;
            synchronized(holder) {
                holder.tertiary = null;
            }
            this.mainHandler.removeCallbacks(this.queueRunnable);
            this.mainHandler.removeCallbacks(this.startRunnable);
            this.mainHandler.removeCallbacks(this.finishRunnable);
            this.workerHandler.removeCallbacks(this.finishRunnable);
            // cancel(false) lets a task that is already running finish its work. Nulling the field
            // keeps a second reset from cancelling it again.
            if(pendingFuture != null) {
                this.pendingFuture.cancel(false);
                this.pendingFuture = null;
            }
        }
    }
    public final boolean isQueued() {
        synchronized(stateLock) {
            boolean queued = this.state == TaskState.Queued ? true : false;
            return queued;
        }
    }
    public final boolean isStarted() {
        synchronized(stateLock) {
            boolean started = this.state == TaskState.Started ? true : false;
            return started;
        }
    }
    /**
     * Calls made while the state is Delayed, Queued or Started return without effect, so a
     * repeated schedule does not stack posts.
     */
    public final void scheduleWithDelay(long delayMs) {
        boolean completed = false;
        synchronized(stateLock) {
            boolean previous;
            synchronized (stateLock) {
                previous = this.state == TaskState.Pending ? true : false;
            }
            if (!previous) {
                synchronized (stateLock) {
                    completed = this.state == TaskState.Completed ? true : false;
                }
                if (!completed) {
                    return;
                }
            }
            DynamicHolder holder = this.sharedState;
            synchronized(holder) {
                holder.tertiary = null;
            }
            // For example, a delay of 0 sets Queued and posts at once to queue.C. A delay of 500
            // sets Delayed and posts queueRunnable 500 ms later.
            if(delayMs <= 0L) {
                this.state = TaskState.Queued;
                this.mainHandler.post(new TaskRunner(6, queue, new ActionRunnable(this, 1)));
            } else {
                this.state = TaskState.Delayed;
                this.mainHandler.postDelayed(this.queueRunnable, delayMs);
            }
        }
    }
}
