package clicklisteners;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import app.api.SoloApi;
import app.api2.OrderService;
import app.solo.RequestHeaders;

import com.zenmefen.feedback.FeedbackActivity;
import com.zenmefen.order.OrderCallback;
import com.zenmefen.order.StoresPresenter;
import com.zenmefen.order.views.OrderStatusActivity;

/**
 * OrderStatusActivity's two lower buttons; the listener holds no screen and finds it from the tapped
 * view. kind 1 "rate now" opens the feedback screen; kind 2 "cancel order" asks the backend to
 * cancel the order shown (OrderCallback 8 reports the outcome to the screen).
 */
public final class ActionClickListener implements View.OnClickListener {
    private final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        if (kind == 1) {
            context.startActivity(new Intent(context, FeedbackActivity.class));
            return;
        }
        OrderStatusActivity activity = findActivity(context);
        if (activity == null || activity.presenter == null) {
            return;
        }
        StoresPresenter presenter = activity.presenter;
        // Without loaded order details there is nothing to cancel yet.
        if (presenter.orderDetails == null) {
            return;
        }
        SoloApi api = SoloApi.orderApi();
        api.enqueue(((OrderService) api.service).cancelOrder(RequestHeaders.instance.buildJsonHeaders(),
                presenter.orderDetails.getId()), new OrderCallback(presenter, 8));
    }

    /** Views may hold a theme wrapper around the activity, so wrappers are unwrapped. */
    private static OrderStatusActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof OrderStatusActivity) {
                return (OrderStatusActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
