/*
 * Reacts to each connectivity value observed for a BaseActivity. It closes any network dialog
 * already shown, when canShowDialogs allows, and records the new state. After the first value, it
 * shows a new non-cancelable NetworkStatusDialog whenever the activity is marked disconnected. The
 * first value only clears the initial-load flag, so no dialog appears at startup.
 */
package app.ui.components;

import app.dispatch4.DispatchRunnable;
import app.network.NetworkStatusDialog;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.zenmefen.base.BaseActivity;

public final class NetworkStatusObserver implements Observer {
    public final BaseActivity activity;

    public NetworkStatusObserver(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        BaseActivity activity = this.activity;
        try {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            BaseActivity currentActivity = BaseActivity.currentActivity;
            // Dismissing with state loss allowed avoids an exception after the activity has saved
            // its state.
            if (activity.canShowDialogs(supportFragmentManager) && BaseActivity.getNetworkConnectivityDialog(activity) != null) {
                BaseActivity.getNetworkConnectivityDialog(activity).dismissAllowingStateLoss();
            }
            BaseActivity.setNetworkAvailable(activity, bool);
            if (BaseActivity.isInitialLoad(activity)) {
                BaseActivity.clearInitialLoad(activity);
                return;
            }
            // Once false has been seen, the disconnected flag is set, and this method never clears
            // it. A later true therefore still shows the dialog, with isConnected set to true.
            if (!bool) {
                BaseActivity.setDisconnected(activity);
            }
            if (BaseActivity.isDisconnected(activity)) {
                activity.dismissDialogs();
                boolean booleanValue = bool;
                NetworkStatusDialog dialog = new NetworkStatusDialog();
                Bundle args = new Bundle();
                args.putBoolean("isConnected", booleanValue);
                dialog.setArguments(args);
                BaseActivity.setNetworkConnectivityDialog(activity, dialog);
                BaseActivity.getNetworkConnectivityDialog(
                        activity).setCancelable(false);
                BaseActivity.getNetworkConnectivityDialog(activity).show(activity.getSupportFragmentManager(), null);
                if (bool) {
                    // Only for a true value: DispatchRunnable with mode 23 runs 5000 ms later, on
                    // the looper of the thread that called onChanged.
                    new Handler().postDelayed(
                            new DispatchRunnable(this, 23),
                            5000L);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
