/*
 * Describes the order-type screen: a top bar with a back button, a radio group choosing delivery,
 * pickup or dine-in, a sliding panel over a map with a store list, a confirm card with a continue
 * button, and a branch-closed panel. The delivery and pickup sections are separate nested
 * bindings, so their own views are reached through deliveryLayout and pickupLayout. inflate hands
 * the layout id to the data binding runtime, which uses the registered mapper to build the
 * concrete subclass with every view already found.
 */
package ordertype.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ordertype.ImageRadioButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zenmefen.ordertype.R;

public abstract class OrderTypeBinding2 extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final AppCompatButton continueButton;
    public final CardView confirmCard;
    public final FrameLayout confirmContainer;
    public final ImageRadioButton deliveryButton;
    /**
     * An included binding, not a view. The subclass reads its root's parent and casts it to
     * FrameLayout, so the include must sit directly inside a FrameLayout.
     */
    public final SavedAddressesBaseBinding deliveryLayout;
    public final ImageRadioButton dineInButton;
    public final AppCompatTextView infoText;
    public final ConstraintLayout branchClosedLayout;
    public final FrameLayout mapContainer;
    public final PickupLayoutBinding pickupLayout;
    public final ImageRadioButton pickupButton;
    public final SlidingUpPanelLayout slidingPanel;
    public final AppCompatTextView soloTypeLabel;
    public final RecyclerView storesRecyclerView;
    public final ConstraintLayout storesContainer;
    public final ConstraintLayout topBar;
    public final RadioGroup typeGroup;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Parameters come in a different order from the field declarations, and the subclass passes
     * them by position. Several share a type: three ImageRadioButton, three ConstraintLayout, two
     * FrameLayout and two AppCompatTextView. A swap among them compiles but binds the wrong view.
     */
    public OrderTypeBinding2(DataBindingComponent component,
                             View root,
                             AppCompatImageButton backButton,
                             ConstraintLayout topBar,
                             AppCompatTextView soloTypeLabel,
                             CardView confirmCard,
                             AppCompatButton continueButton,
                             ImageRadioButton deliveryButton,
                             FrameLayout mapContainer,
                             SavedAddressesBaseBinding deliveryLayout,
                             ImageRadioButton pickupButton,
                             ConstraintLayout storesContainer,
                             ConstraintLayout branchClosedLayout,
                             ImageRadioButton dineInButton,
                             FrameLayout confirmContainer,
                             PickupLayoutBinding pickupLayout,
                             SlidingUpPanelLayout slidingPanel,
                             AppCompatTextView infoText,
                             RecyclerView storesRecyclerView,
                             RadioGroup typeGroup) {
        // Two observable local fields, the two included bindings. The subclass routes their
        // changes in onFieldChange as ids 0 and 1.
        super(component, root, 2);
        this.backButton = backButton;
        this.topBar = topBar;
        this.soloTypeLabel = soloTypeLabel;
        this.confirmCard = confirmCard;
        this.continueButton = continueButton;
        this.deliveryButton = deliveryButton;
        this.mapContainer = mapContainer;
        this.deliveryLayout = deliveryLayout;
        this.pickupButton = pickupButton;
        this.storesContainer = storesContainer;
        this.branchClosedLayout = branchClosedLayout;
        this.dineInButton = dineInButton;
        this.confirmContainer = confirmContainer;
        this.pickupLayout = pickupLayout;
        this.slidingPanel = slidingPanel;
        this.infoText = infoText;
        this.storesRecyclerView = storesRecyclerView;
        this.typeGroup = typeGroup;
    }

    /** Inflates fragment_order_type; the registered DataBinderMapperImpl builds the binding. */
    public static OrderTypeBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot false leaves adding the view to root to the caller,
        // while root still supplies layout parameters. The returned type is whatever the mapper
        // builds for this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_type, root, attachToRoot, null);
    }
}
