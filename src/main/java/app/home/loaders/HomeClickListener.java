/*
 * One click handler shared by several home-screen buttons, with the action chosen by kind. Kind 0
 * opens the auth screen in sign-in mode. Kinds 1 and 2, and any other value, post TaskRunner
 * action 12 to the UI thread with delivery, pickup or dine-in as the order type. A click made
 * while the fragment has no context or activity does nothing.
 */
package app.home.loaders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dispatch.TaskRunner;

import com.zenmefen.home.views.HomeFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public final int kind;

    public HomeClickListener(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment=homeFragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment home = this.fragment;

        switch (kind){
            case 0:
                Context context = this.fragment.getContext();
                // A detached fragment has no context, so the click is dropped instead of crashing.
                if (context != null) {
                    Intent intent = new Intent();
                    // The activity is named by a string, so renaming that class is not caught at
                    // compile time.
                    intent.setClassName(context, "com.zenmefen.auth.views.AuthActivity");
                    // Only sign_in is true; guest, elvetro and checkout are all false.
                    intent.putExtra("sign_in", true);
                    intent.putExtra("guest", false);
                    intent.putExtra("elvetro", false);
                    intent.putExtra("checkout", false);
                    this.fragment.startActivity(intent);
                }
                break;
            case 1:
                OrderType orderType = OrderType.DELIVERY;
                Activity activity = home.getActivity();
                // getActivity is null when the fragment is detached; the task is then not posted.
                if (activity != null) {
                    activity.runOnUiThread(new TaskRunner(12,activity,orderType));
                }
                break;
            case 2:
                orderType = OrderType.PICKUP;
                activity = home.getActivity();
                if (activity != null) {

                    activity.runOnUiThread(new TaskRunner(12,activity,orderType));
                }
                break;

            // Every kind other than 0, 1 and 2, for example 3 or -1, falls here and picks DINE_IN.
            default:
                orderType = OrderType.DINE_IN;
                activity = home.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new TaskRunner(12,activity,orderType));
                }
                break;
        }

    }


}
