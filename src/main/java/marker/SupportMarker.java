/*
 * Declares no members of its own; it only extends common.BaseMarker.
 */
package marker;

public interface SupportMarker extends common.BaseMarker {
}
