/*
 * Closeable statement that prepares cursors and runs one step per call.
 */
package db;

public interface Statement extends AutoCloseable {
     ResultCursor prepare(String sql);
     boolean step() ;
}
