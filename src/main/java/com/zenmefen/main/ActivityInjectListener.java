/*
 * Runs when an activity first gets its context and finishes its one-time Hilt setup. Each of the
 * two Hilt base activities registers one instance from its constructor, passing kind 0 for the
 * main activity and 1 for the navigation activity. The activity's injected flag makes the
 * component lookup happen on the first callback only.
 */
package com.zenmefen.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zenmefen.base.BaseActivity;


public final class ActivityInjectListener implements OnContextAvailableListener {

    public final int kind;
    public final BaseActivity activity;

    public ActivityInjectListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // kind must match the registering class, because each branch casts activity to that class;
        // 1, or any value other than 0, takes the navigation branch.
        switch (kind) {
            case 0: {
                Hilt_MainActivity mainActivity = (Hilt_MainActivity) activity;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    // Nothing is injected; resolving the component only checks its type.
                    MainEntryPoint injector = (MainEntryPoint) mainActivity.generatedComponent();
                }
                return;
            }
            default: {
                Hilt_NavigationActivity navigationActivity = (Hilt_NavigationActivity) activity;
                if (!navigationActivity.injected) {
                    navigationActivity.injected = true;
                    NavigationEntryPoint injector = (NavigationEntryPoint) navigationActivity.generatedComponent();
                }
                return;
            }
        }
    }
}
