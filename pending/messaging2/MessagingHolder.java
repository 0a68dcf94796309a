/*
 * Lazily creates one shared o_2, built with 5, under double-checked locking; the volatile field
 * makes the published instance visible to other threads.
 */
package messaging2;

import com.google.firebase.messaging.o_2;

public abstract class MessagingHolder {
    public static volatile o_2 instance;
    public static final Object lock = new Object();

    public static o_2 getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new o_2(5);
                }
            }
        }
        return instance;
    }
}
