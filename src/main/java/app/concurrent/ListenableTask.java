/*
 * A Future that also takes a Runnable together with the Executor to run it on.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableTask extends Future {
    void addListener(Runnable runnable, Executor executor);
}
