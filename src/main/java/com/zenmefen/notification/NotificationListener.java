package com.zenmefen.notification;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;

import java.util.LinkedList;

/**
 * The view of the notifications presenter: the notification list screen, one notification's detail
 * screen and a list row each implement it, and the presenter reports its results through it.
 */
public interface NotificationListener {
    void setPresenter(Object presenter);

    void setupViews();

    void setupTranslations();

    void setupFonts();

    /** One notification's content, fetched by id. */
    void showNotification(NotifData notification);

    /** A page of notifications; totalNotifications is the count the server holds. */
    void showNotificationList(LinkedList<?> notifications, int totalNotifications);

    /** The notification at index was marked read. */
    void markItemRead(int index);

    void setLoading(boolean show);

    void onRequestFailed();

    /** Opens the menu item a notification points at. */
    void showMenuItem(String categoryId, MenuItem item);
}
