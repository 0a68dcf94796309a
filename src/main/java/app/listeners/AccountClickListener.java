/*
 * Click handler for the account screen: action 0 acts as a back press, and any other action opens
 * profile editing with the presenter's cards attached.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.zenmefen.account.AccountPresenter;
import com.zenmefen.account.views.AccountActivity;
import com.zenmefen.account.views.EditProfileActivity;

import java.util.ArrayList;

public final class AccountClickListener implements View.OnClickListener {
    public final int actionId;
    public final AccountActivity activity;

    public AccountClickListener(AccountActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is tested; every other id takes the edit path.
        switch (actionId) {
            case 0:
                AccountActivity accountActivity = activity;
                accountActivity.onBackPressed();
                return;
            default:
                AccountActivity accountActivity2 = activity;
                accountActivity2.showLoadingDialog();
                Intent intent = new Intent(accountActivity2, EditProfileActivity.class);
                AccountPresenter accountPresenter = accountActivity2.presenter;
                ArrayList arrayList = accountPresenter.cards;
                // The "locations" extra is "" when cards is null or empty, otherwise the Gson JSON
                // of the list, so an empty list gives "" rather than "[]".
                intent.putExtra("locations", (arrayList == null || arrayList.isEmpty()) ? "" : new Gson().toJson(accountPresenter.cards));
                accountActivity2.startActivity(intent);
                return;
        }
    }
}
