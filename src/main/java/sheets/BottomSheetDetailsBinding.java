package sheets;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the item detail screen's options bottom sheet (the productpagedetails include) that the
 * root mapper looks up: the add button, the sheet's main container, the close button, the options
 * list, the title, the total label and value, and the separator above the footer.
 */
public final class BottomSheetDetailsBinding {
    public final MaterialButton actionButton;
    public final ConstraintLayout sheetContainer;
    public final ImageButton closeButton;
    public final RecyclerView optionsList;
    public final MaterialTextView titleText;
    public final TextView totalLabel;
    public final TextView priceText;
    public final View separator;

    public BottomSheetDetailsBinding(MaterialButton actionButton, ConstraintLayout sheetContainer,
            ImageButton closeButton, RecyclerView optionsList, MaterialTextView titleText, TextView totalLabel,
            TextView priceText, View separator) {
        this.actionButton = actionButton;
        this.sheetContainer = sheetContainer;
        this.closeButton = closeButton;
        this.optionsList = optionsList;
        this.titleText = titleText;
        this.totalLabel = totalLabel;
        this.priceText = priceText;
        this.separator = separator;
    }

    /** The add button, under the name the detail screen gives it. */
    public MaterialButton getPrimaryButton() {
        return actionButton;
    }
}
