/*
 * Handles the submit button. It reads the OTP and amount, passes their digits through
 * localizePhoneDigits and rejects an empty value with a translated toast and a focus change. It
 * then shows the loading dialog through the presenter's view and builds a RedeemProviderBody from
 * the customer id, code, amount and the presenter's JSON. That body is sent with the "alrajhi"
 * provider name, and a ConceptsState gets the reply.
 */
package com.zenmefen.mukafaa_otp;

import app.api.SoloApi;
import app.api2.CustomerService;
import app.client.plugin.ActionDispatcher;
import app.solo.RequestHeaders;
import app.util2.AppUtils;

import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.zenmefen.utils.helper.ConceptsState;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.requestbodies.RedeemProviderBody;

import contracts.OtpView2;

public final class SubmitClickListener implements View.OnClickListener {
  public final MukafaaOTPActivity activity;

  public SubmitClickListener(MukafaaOTPActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    String code = AppUtils.localizePhoneDigits(activity.otp.getText().toString());
    String amount = AppUtils.localizePhoneDigits(activity.amount.getText().toString());
    // The OTP is checked before the amount, so when both are empty only the OTP message appears.
    if (code.isEmpty()) {
      activity.otp.requestFocus();
      String message = SessionStore.getInstance().translateOrDefault("otp_required", "OTP is required");
      activity.dismissDialogs();
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      return;
    }
    if (amount.isEmpty()) {
      activity.amount.requestFocus();
      String message = SessionStore.getInstance().translateOrDefault("amount_required", "Amount is required");
      activity.dismissDialogs();
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      return;
    }
    ActionDispatcher presenter = activity.presenter;
    // Casts the presenter's first field to the activity type and fails if it holds anything else.
    OtpView2 view1 = (MukafaaOTPActivity) presenter.first;
    if (code.isEmpty()) {
      SessionStore.getInstance().translate("code_required");
      return;
    }
    view1.showLoadingDialog();
    // The id is parsed and turned back into a String: "007" becomes "7", and a non-numeric id
    // throws NumberFormatException after the loading dialog is already showing.
    int id = Integer.parseInt(SessionStore2.getInstance().getCustomer().getId());
    // presenter.third has to be a JsonObject, or this cast throws.
    RedeemProviderBody body = new RedeemProviderBody(String.valueOf(id), code, amount, (JsonObject) presenter.third);
    SoloApi service = SoloApi.createAddressService();
    // The callback gets the presenter and the same amount string sent in the body.
    ConceptsState state = new ConceptsState(19, presenter, amount);
    service.enqueue(((CustomerService) service.service).redeemLoyaltyProvider(RequestHeaders.instance.buildJsonHeaders(), "alrajhi", body), state);
  }
}
