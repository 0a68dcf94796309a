package common;

/** The marker SupportMarker extends (written from its caller; no member is used). */
public interface BaseMarker {
}
