package ordertype.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_elvetro_new (one saved vehicle row) as data binding holds them. Each field is named
 * after the view the ordertype mapper passes at its place (slots 1, 6, 3, 2, 5, 7, 8, 4 of
 * ElvetroItemLayoutImpl's id table).
 */
public abstract class ElvetroItemLayoutBase extends ViewDataBinding {
    public final ConstraintLayout chooseElvetro;
    public final AppCompatTextView elvetroAdded;
    public final ImageView elvetroBrand;
    public final ImageView elvetroEllipse;
    public final AppCompatTextView elvetroPlateNumber;
    public final ImageButton deleteItem;
    public final ImageButton editItem;
    public final ImageView selectedIdentifier;

    public ElvetroItemLayoutBase(DataBindingComponent component, View root,
                                 ConstraintLayout chooseElvetro, AppCompatTextView elvetroAdded,
                                 ImageView elvetroBrand, ImageView elvetroEllipse,
                                 AppCompatTextView elvetroPlateNumber, ImageButton deleteItem,
                                 ImageButton editItem, ImageView selectedIdentifier) {
        // No variables and no observed fields.
        super(component, root, 0);
        this.chooseElvetro = chooseElvetro;
        this.elvetroAdded = elvetroAdded;
        this.elvetroBrand = elvetroBrand;
        this.elvetroEllipse = elvetroEllipse;
        this.elvetroPlateNumber = elvetroPlateNumber;
        this.deleteItem = deleteItem;
        this.editItem = editItem;
        this.selectedIdentifier = selectedIdentifier;
    }
}
