/*
 * Fills the five view fields of PaymentDialogFragment from the inflated dialog layout, looking
 * each one up by its R.id in source and casting it to the field's type. ButterKnife.bind builds
 * this class by its naming convention. unbind does nothing, so the fields keep their views
 * afterwards.
 */
package com.zenmefen.payment.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;

import binding.ViewFinder;

public class PaymentDialogFragment_ViewBinding implements Unbinder {
    public PaymentDialogFragment_ViewBinding(PaymentDialogFragment target, View source) {
        // The close button uses findRequiredViewAsType in a single call. The other fields use
        // findRequiredView and then castView. Both paths receive the id and a field description.
        target.close = (ImageButton) ViewFinder.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageButton.class);
        target.title = (TextView) ViewFinder.castView(
                ViewFinder.findRequiredView(R.id.title, source, "field 'title'"),
                R.id.title, "field 'title'", TextView.class
        );
        target.amount = (EditText) ViewFinder.castView(
                ViewFinder.findRequiredView(R.id.amount, source, "field 'amount'"),
                R.id.amount, "field 'amount'", EditText.class
        );
        target.exact = (MaterialButton) ViewFinder.castView(
                ViewFinder.findRequiredView(R.id.exact, source, "field 'exact'"),
                R.id.exact, "field 'exact'", MaterialButton.class
        );
        target.submit = (MaterialButton) ViewFinder.castView(
                ViewFinder.findRequiredView(R.id.submit, source, "field 'submit'"),
                R.id.submit, "field 'submit'", MaterialButton.class
        );
    }

    @Override
    public void unbind() {
    }
}
