package com.zenmefen.router;

/* Left out of the build (README): copies firebase-dynamic-links' FirebaseDynamicLinks.getDynamicLink internals, which no served version exposes.
import deeplink.DeepLinkRequest;
import deeplink.DeepLinkService;

import executors.MainThreadExecutor;

import tasks.OnSuccessListener;
import tasks.PendingTask;
import tasks.TaskExecutors;
import tasks.TaskLifecycle;
import tasks.TaskListenerWrapper;

import registry.ServiceRegistry;
*/
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zenmefen.base.BaseActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.splash.SplashActivity;

import app.callback2.MultiCallback;

import app.core3.CallbackDispatcher;

import java.util.concurrent.Executor;

/* Left out of the build (README): copies firebase-dynamic-links' FirebaseDynamicLinks.getDynamicLink internals, which no served version exposes.
import routing.RouterComponent;
*/

public class RouterActivity extends BaseActivity {
    public String pendingPath = "";


    /**
     * Opens the splash screen with a "router" marker, then finishes so this activity does not stay
     * behind it.
     */
    public static void launchSplash(RouterActivity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("router", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }


    public final void launchMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new CallbackDispatcher(this, 21))
                .addOnFailureListener(this, new MultiCallback(this, 23));
/* Left out of the build (README): copies firebase-dynamic-links' FirebaseDynamicLinks.getDynamicLink internals, which no served version exposes.
        Class<RouterComponent> componentClass = RouterComponent.class;
        RouterComponent component;
        // The registry lookup runs under the RouterComponent class lock. The inner block re-enters
        // the same lock.
        synchronized (componentClass) {
            ServiceRegistry registry = ServiceRegistry.getInstance();
            synchronized (componentClass) {
                component = (RouterComponent) registry.get(componentClass);
            }
        }
        // The launching intent must carry a data URI, because it is converted with toString below
        // without a null check.
        Uri data = getIntent().getData();
        // The registered component must be a DeepLinkService, or this cast throws
        // ClassCastException.
        DeepLinkService service = (DeepLinkService) component;
        // Resolve the incoming link and attach both result listeners on the main thread.
        PendingTask task = service.api.submit(1, new DeepLinkRequest(service.connector, data.toString()));
        CallbackDispatcher successCallback = new CallbackDispatcher(this, 21);
        MainThreadExecutor executor = TaskExecutors.mainThread;
        TaskListenerWrapper successWrapper = new TaskListenerWrapper((Executor) executor, (OnSuccessListener) successCallback);
        // Each wrapper is added to the task and tied to this activity's lifecycle before
        // flushListeners runs.
        task.listeners.add(successWrapper);
        TaskLifecycle.from(this).register(successWrapper);
        task.flushListeners();
        MultiCallback failureCallback = new MultiCallback(this, 23);
        TaskListenerWrapper failureWrapper = new TaskListenerWrapper(executor, failureCallback);
        task.listeners.add(failureWrapper);
        TaskLifecycle.from(this).register(failureWrapper);
        task.flushListeners();
*/
    }
}
