/*
 * Gives direct access to the help section's views: four text views and two LinearLayouts, stored
 * in final public fields by the constructor in the order it receives them. The class observes no
 * fields and declares no variables; HelpDetailsBindingImpl supplies the dirty-flag handling.
 * OrderDetailsBinding holds one instance as helpDetails, and its subclass watches it as local
 * field 3.
 */
package app.ordertracker.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HelpDetailsBinding extends ViewDataBinding {

    public HelpDetailsBinding(DataBindingComponent dataBindingComponent, View view,
                              AppCompatTextView haveATroubleLabel, LinearLayout instructionFrame,
                              AppCompatTextView supportLabel, AppCompatTextView callHelpLabel,
                              LinearLayout whatsAppHelpLayout, AppCompatTextView whatsAppHelpMessageLabel) {
        // 0 observable local fields for this layout.
        super(dataBindingComponent, view, 0);
        this.haveATroubleLabel = haveATroubleLabel;
        this.instructionFrame = instructionFrame;
        this.supportLabel = supportLabel;
        this.callHelpLabel = callHelpLabel;
        this.whatsAppHelpLayout = whatsAppHelpLayout;
        this.whatsAppHelpMessageLabel = whatsAppHelpMessageLabel;
    }

    public final AppCompatTextView haveATroubleLabel;

    public final LinearLayout instructionFrame;

    public final AppCompatTextView supportLabel;

    public final AppCompatTextView callHelpLabel;

    public final LinearLayout whatsAppHelpLayout;

    public final AppCompatTextView whatsAppHelpMessageLabel;

}
