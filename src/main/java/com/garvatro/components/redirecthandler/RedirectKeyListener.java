package com.garvatro.components.redirecthandler;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.checkout.binding.AmountViewHolder;
import com.zenmefen.checkout.OtpBottomSheetFragment;

/**
 * Mode 0 forwards keys to the web view executor; any other mode casts target to
 * OtpBottomSheetFragment and subject to AmountViewHolder.
 */
public final class RedirectKeyListener implements View.OnKeyListener {
    public final int mode;
    public final Object target;
    public final Object subject;

    public RedirectKeyListener(int mode, Object target, Object subject) {
        this.mode = mode;
        this.target = target;
        this.subject = subject;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (this.mode) {
            /* Left out of the build (README): calls the payment components SDK's (com.garvatro) compiled lambda body (RedirectWebViewExecutor's key handler), which its sources in this project do not have; no project code builds mode 0.
            case 0:
                return RedirectWebViewExecutor.handleWebViewKey((RedirectWebViewExecutor) this.target, (WebView) this.subject, v, keyCode, event);
            */
            default: {
                OtpBottomSheetFragment fragment = (OtpBottomSheetFragment) this.target;
                AmountViewHolder holder = (AmountViewHolder) this.subject;
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    fragment.setSelectedIndex(fragment.getSelectedIndex() - 1);
                    // Replaces any existing input filters with a single 100-character cap.
                    InputFilter[] filters = {new InputFilter.LengthFilter(100)};
                    holder.etAmount.setFilters(filters);
                }
                // Returning false leaves the event unconsumed, so the view still applies the
                // delete.
                return false;
            }
        }
    }
}
