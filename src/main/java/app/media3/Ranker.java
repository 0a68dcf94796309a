/*
 * Declares a contract that maps any input object to an int rank.
 */
package app.media3;

public interface Ranker {
    int rank(Object input);
}
