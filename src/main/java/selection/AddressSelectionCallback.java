package selection;

import com.zenmefen.account.AccountPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import app.solo.ResultCallback;
import logging.Logger2;

/**
 * The answer of the account screen's address list request (kind 22, AccountPresenter once the
 * view is filled): the reply's "data" array goes to presenter.onAddressesLoaded, which shows the
 * addresses; a reply without one is only logged, as is a failed request.
 */
public final class AddressSelectionCallback implements ResultCallback {
    public final AccountPresenter presenter;
    public final int kind;

    public AddressSelectionCallback(AccountPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject json = new JSONObject(String.valueOf(response));
            presenter.onAddressesLoaded(json.getJSONArray("data").toString());
        } catch (JSONException e) {
            Logger2.log(e);
        }
    }

    @Override
    public void onError(Object error) {
        Logger2.log(error);
    }
}
