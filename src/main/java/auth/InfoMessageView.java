package auth;

/**
 * A screen or page that shows an informational message; AuthFragment forwards its messages to the
 * current pager page through this type.
 */
public interface InfoMessageView {
    void showInfoMessage(String message);
}
