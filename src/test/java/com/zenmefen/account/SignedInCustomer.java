package com.zenmefen.account;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.solo.SoloSession;
import backendstub.BackendServer;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.zenmefen.R;
import com.zenmefen.auth.views.SignInActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore2;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import launcher.AppStart;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The account jobs' customer: registered and verified at the backend replacement, then signed in through the app's own screen. */
public final class SignedInCustomer {
    private SignedInCustomer() {
    }

    /** Registers the mobile with a password, verifies it, signs in with SignInActivity and returns the customer's id. */
    public static String signIn(BackendServer backend, String mobile) throws Exception {
        return signIn(backend, mobile, null);
    }

    /** As signIn, the account registered with an e-mail address when email is not null. */
    public static String signIn(BackendServer backend, String mobile, String email) throws Exception {
        String mail = email == null ? "" : "\"email\":\"" + email + "\",";
        String id = new JSONObject(call(backend, "POST", "customers", "{\"first-name\":\"Sara\",\"last-name\":\"Ali\",\"gender\":\"female\",\"birth-date\":\"1990-05-20\"," + mail + "\"mobile\":\"" + mobile + "\",\"password\":\"pw123456\"}"))
                .getJSONObject("data").getString("id");
        call(backend, "POST", "customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp(mobile) + "\"}");
        // An earlier test class in this sandbox may have left its customer and token in the session.
        String before = SoloSession.getInstance().getToken();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.email.setText(mobile);
        activity.password.setText("pw123456");
        activity.signIn.performClick();
        AppStart.awaitOnMainLooper(() -> signedIn(mobile) && !SoloSession.getInstance().getToken().equals(before));
        return id;
    }

    private static boolean signedIn(String mobile) {
        Customer c = SessionStore2.getInstance().getCustomer();
        return c != null && mobile.equals(c.getAttributes().getMobile());
    }

    /** Opens the main screen as the splash does and taps the drawer item; returns the screen it shows. */
    public static Fragment openFromDrawer(int drawerItem) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(drawerItem).performClick();
        return shown(activity);
    }

    /** Runs the navigation a tap asked for and returns the destination shown. */
    public static Fragment shown(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main);
        host.getChildFragmentManager().executePendingTransactions();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lays the list out (the test's own frame) and returns the holder of its first row. */
    public static RecyclerView.ViewHolder firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildViewHolder(list.getChildAt(0));
    }

    /** A pickup order of one Classic Burger at the all-day branch, placed with the signed-in customer's token; returns its id. */
    public static String placeOrder(BackendServer backend) throws Exception {
        String body = "{\"type\":\"pickup\",\"location\":\"1\",\"items\":[{\"item-id\":\"100\",\"quantity\":1}],\"payment\":{\"method\":\"cash\"}}";
        return new JSONObject(call(backend, "POST", "orders", body)).getJSONObject("data").getString("id");
    }

    /** Calls the backend replacement as the signed-in customer. */
    public static String call(BackendServer backend, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        String token = SoloSession.getInstance().getToken();
        if (token != null && !token.isEmpty()) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
