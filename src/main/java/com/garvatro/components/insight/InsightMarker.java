package com.garvatro.components.insight;

/**
 * Marker interface without members.
 */
public interface InsightMarker {
}
