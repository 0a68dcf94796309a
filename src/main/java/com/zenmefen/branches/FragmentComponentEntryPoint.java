/*
 * Marker type that the fragment's generated component is cast to on attach.
 */
package com.zenmefen.branches;

public interface FragmentComponentEntryPoint {
}
