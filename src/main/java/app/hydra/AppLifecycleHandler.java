/*
 * Background hook that stops the shared executor in SideSheetHelper.executorService with
 * shutdownNow, logging the call and catching and logging any Exception instead of rethrowing it.
 */
package app.hydra;

import android.content.Context;

import eventreport.Logger2;

import java.util.concurrent.ExecutorService;

import sidesheet.SideSheetHelper;

public final class AppLifecycleHandler {

    public static boolean initialized = false;
    public static final AppLifecycleHandler instance = new AppLifecycleHandler();
    public static final Object lock = new Object();



    public void onAppBackground(Context context) {
        try {

            Logger2.verbose("onAppBackground");

            ExecutorService execService = SideSheetHelper.executorService;
            // Returns early when the executor is missing or already shut down; the field is then
            // read again and null-checked before the shutdown.
            if (execService == null || execService.isShutdown()) return;
            ExecutorService currentService = SideSheetHelper.executorService;
            if (currentService != null) {
                currentService.shutdownNow();
            }
        }catch (Exception t){
            Logger2.verbose("Error : " + t.getMessage() +" onAppBackground");
        }
    }
}
