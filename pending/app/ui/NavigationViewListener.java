/*
 * Reacts to drawer events only when the drawer view is the wrapped NavigationView. On open, it
 * posts a task built from the view's back dispatcher. On close, it stops that dispatcher's back
 * listening if a registrar exists, then may reset view state and redraw at the current size.
 */
package app.ui;

import drawer.DrawerCallback;

import android.view.View;

import back.BackDispatcher;
import backnav.BackCallbackRegistrar;

import com.google.android.material.navigation.NavigationView;
import com.zenmefen.splash.TaskRunnable;

import java.util.Objects;

public final class NavigationViewListener implements DrawerCallback {
    public final NavigationView navigationView;

    public NavigationViewListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onDrawerSlide(View drawerView) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (drawerView == this.navigationView) {
            BackDispatcher backDispatcher = this.navigationView.u;
            // Fails fast with NullPointerException if the view has no dispatcher, before anything
            // is posted.
            Objects.requireNonNull(backDispatcher);
            drawerView.post(new TaskRunnable(backDispatcher, 21));
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (drawerView == this.navigationView) {
            BackDispatcher backDispatcher = this.navigationView.u;
            BackCallbackRegistrar registrar = (BackCallbackRegistrar) backDispatcher.handler;
            // A null handler means no registrar is set, so there is nothing to stop.
            if (registrar != null) {
                registrar.stopListening((View) backDispatcher.view);
            }
            // Both conditions must hold. Only then is p cleared and g called with the view's
            // current width and height.
            if (this.navigationView.q && this.navigationView.p != 0) {
                this.navigationView.p = 0;
                this.navigationView.g(this.navigationView.getWidth(), this.navigationView.getHeight());
            }
        }
    }
}
