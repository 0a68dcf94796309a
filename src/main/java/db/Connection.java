/*
 * Compiles SQL into Statements and reports whether the connection is open.
 */
package db;

public interface Connection  {
     Statement compileStatement(String sql);
     boolean isOpen();
}
