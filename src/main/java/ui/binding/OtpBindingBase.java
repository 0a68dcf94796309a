/*
 * Data binding base for a one-time-code layout, holding a LinearLayout container and an
 * OTPTextView; the 0 passed to the parent means no observable fields are tracked.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmefen.utils.widgets.otp.OTPTextView;

public abstract class OtpBindingBase extends ViewDataBinding {

    public static final int defaultFlag;

    public final LinearLayout container;

    public final OTPTextView otpInput;

    static {
        defaultFlag = 0;
    }

    public OtpBindingBase(DataBindingComponent bindingComponent, View root, LinearLayout container, OTPTextView otpInput) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.otpInput = otpInput;
    }
}
