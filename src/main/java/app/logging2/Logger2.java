/*
 * Single-method sink that receives one log message string per call.
 */
package app.logging2;

public interface Logger2 {
    void log(String msg);
}
