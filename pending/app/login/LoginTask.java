/*
 * Sends a phone and password login. run calls login for every type value. login wraps the
 * credentials in a LoginBody, creates a SoloApi and enqueues the CustomerService login call with
 * JSON headers. The reply goes to a PromotionRuleBinding built from the binding's presenter and
 * the same phone and password.
 */
package app.login;

import androidx.annotation.NonNull;

import app.api.SoloApi;
import app.api2.CustomerService;
import app.binding.CardItemBinding;
import app.promotion.PromotionRuleBinding;
import app.solo.RequestHeaders;
import presenters.VerifyPresenter;

import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

public final class LoginTask implements Runnable{

    public final int type;
    public final CardItemBinding binding;
    public final String phone;

    public final String password;

    public LoginTask(@NonNull CardItemBinding binding, @NonNull String phone, @NonNull String password, int type){
        this.type = type;
        this.binding = binding;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                login(binding, phone, password);
                break;
            default:
                login(binding, phone, password);
                break;
        }
    }

    private void login(CardItemBinding binding, String phone, String password){
        // binding.presenter must be a VerifyPresenter, otherwise this cast throws
        // ClassCastException before any request is built.
        final VerifyPresenter presenter = (VerifyPresenter) binding.presenter;
        LoginBody loginBody = new LoginBody(phone, password);

        SoloApi api = SoloApi.create();
        PromotionRuleBinding callback = new PromotionRuleBinding(presenter, password, phone);
        // api.service must be a CustomerService for this cast to hold; the reply is handled by
        // callback, not returned from login.
        api.enqueue(((CustomerService) api.service).login(RequestHeaders.instance.buildJsonHeaders(), loginBody), callback);
    }

}
