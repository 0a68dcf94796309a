/*
 * Contract for trackers that can be reset and flushed on demand.
 */
package tracker;

public interface Tracker2 {
    void reset();

    void flush();

}
