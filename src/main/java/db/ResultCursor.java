/*
 * Closeable cursor that binds parameters and reads the current row by column index, with
 * moveToNext advancing rows. Only bindDouble takes no column index.
 */
package db;

public interface ResultCursor extends AutoCloseable {
    void reset();
    void bindString(int columnIndex, String value) ;
    void bindLong(int columnIndex, long value);
    void bindDouble(double value);
    void bindNull(int columnIndex);
    String getString(int columnIndex);
    int getColumnCount();
    String getColumnName(int index);
    double getDouble(int columnIndex);
    long getLong(int columnIndex);

    boolean isNull(int columnIndex);
    boolean moveToNext() ;
}
