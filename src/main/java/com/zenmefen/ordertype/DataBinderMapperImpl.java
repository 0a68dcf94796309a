/*
 * Turns a view inflated from one of twenty layouts into the binding object that manages it, for
 * the data binding runtime. The static table maps each R.layout id to a case number from 1 to 20.
 * getDataBinder uses that number to pick a switch case, checks the root's layout tag, and collects
 * the layout's views with mapBindings. It then builds the matching binding, sets all its dirty
 * bits, clears the root tag, attaches the binding to the root and asks for a first pass.
 * getLayoutId maps the same tag strings back to layout ids, and collectDependencies names three
 * more mappers for layouts outside this table.
 */
package com.zenmefen.ordertype;

import ordertype.binding.AddAddressBinding;
import ordertype.binding.CarBaseBinding;
import ordertype.binding.CarColorBinding;
import ordertype.binding.CityListBindingImpl;
import ordertype.binding.ElvetroBrandLayoutImpl;
import ordertype.binding.ElvetroColorBinding;
import ordertype.binding.ElvetroItemLayoutImpl;
import ordertype.binding.ElvetroListBinding;
import ordertype.binding.DeliveryLayoutImpl;
import ordertype.binding.EnterCarBrandBinding;
import ordertype.binding.LocationSelectionBinding;
import ordertype.binding.OrderTypeBindingImpl;
import ordertype.binding.OrderTypeBindingImpl2;
import ordertype.binding.OrderTypeItemBindingImpl;
import ordertype.binding.OtherBrandLayoutImpl;
import ordertype.binding.PickupLayoutBinding;
import ordertype.binding.PickupLayoutBindingImpl;
import ordertype.binding.PickupOptionsBinding;
import ordertype.binding.SavedAddressesBaseBinding;
import ordertype.binding.SavedAddressesBinding;
import ordertype.binding.StoreSelectionBindingImpl;
import ordertype.binding.VehicleBrandBindingImpl;
import ordertype.binding.VehicleColorBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.ordertype.ImageRadioButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are the case numbers 1 to 20 that the switch in
     * getDataBinder tests. The initial capacity of 20 equals the number of entries the static
     * block adds, so the backing arrays never need to grow. The field is static, so every instance
     * of this mapper reads the same table.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(20);

    static {
        // Each number here must match a case label below. A layout mapped to a number with no case
        // falls out of the switch and gets null, and a layout left out of the table also gets null
        // because its lookup yields 0.
        layoutIds.put(R.layout.add_elvetro_vehicle_dialog, 1);
        layoutIds.put(R.layout.address_new_activity, 2);
        layoutIds.put(R.layout.elvetro_new_activity, 3);
        layoutIds.put(R.layout.elvetro_order_type, 4);
        layoutIds.put(R.layout.delivery_layout, 5);
        layoutIds.put(R.layout.dialog_add_address, 6);
        layoutIds.put(R.layout.dialog_elvetro_other, 7);
        layoutIds.put(R.layout.dialog_order_type_selection, 8);
        layoutIds.put(R.layout.fragment_order_type, 9);
        layoutIds.put(R.layout.item_address_delivery_new, 10);
        layoutIds.put(R.layout.item_city, 11);
        layoutIds.put(R.layout.item_elvetro_new, 12);
        layoutIds.put(R.layout.item_vehicle_brand, 13);
        layoutIds.put(R.layout.item_vehicle_color, 14);
        layoutIds.put(R.layout.main_order_type, 15);
        layoutIds.put(R.layout.pickup_layout, 16);
        layoutIds.put(R.layout.select_city_dialog, 17);
        layoutIds.put(R.layout.store_locator, 18);
        layoutIds.put(R.layout.vehicle_brand_dialog, 19);
        layoutIds.put(R.layout.vehicle_color_dialog, 20);
    }

    /**
     * Data and control move from the layout id through the table to a case, then through the tag
     * check, mapBindings and the constructor, ending in a bound object or an exception. The
     * component argument is never read; every mapBindings call and constructor here receives null
     * in its place.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it doesn't hold, which is why the case numbers
        // start at 1. For example, R.layout.item_city yields 11 and reaches case 11, while a
        // layout from another module yields 0 and skips straight to the final return null.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            // The root's tag is the layout string set at inflation, and it is the only thing tying
            // this view to a layout. A missing tag raises a plain RuntimeException before any case
            // runs. A wrong tag is caught later in the case, with an IllegalArgumentException.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(id) {
                case  1: {
                    // The tag must equal this exact string. If the table sent the view here but
                    // the root carries a different string, the code skips the block and throws
                    // below, naming the tag it received.
                    if ("layout/add_elvetro_vehicle_dialog_0".equals(tag)) {
                        // mapBindings walks the view tree and returns an array of exactly 21
                        // slots, indices 0 to 20, with the root in slot 0. Any slot that nothing
                        // fills stays null, and casting null succeeds, so a missing view shows up
                        // later as a null field rather than here.
                        Object[] bindings = ElvetroColorBinding.mapBindings(null, view, 21, null, ElvetroColorBinding.viewIdMap);
                        // Each cast throws ClassCastException if the view in that slot has a
                        // different class. If a widget's type changes in the layout XML, this cast
                        // and the matching constructor parameter must change with it.
                        AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[2];
                        ConstraintLayout layout11 = (ConstraintLayout) bindings[11];
                        ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
                        CardView cardView19 = (CardView) bindings[19];
                        AppCompatButton button20 = (AppCompatButton) bindings[20];
                        ImageView imageView13 = (ImageView) bindings[13];
                        AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
                        ImageView imageView6 = (ImageView) bindings[6];
                        AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                        MaterialCardView cardView7 = (MaterialCardView) bindings[7];
                        ImageView imageView5 = (ImageView) bindings[5];
                        ImageView imageView12 = (ImageView) bindings[12];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        AppCompatTextView textView17 = (AppCompatTextView) bindings[17];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
                        AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
                        EditText editText18 = (EditText) bindings[18];
                        AppCompatImageView imageView8 = (AppCompatImageView) bindings[8];
                        AppCompatImageView imageView14 = (AppCompatImageView) bindings[14];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        // Only some of the cast views go to the constructor. cardView19,
                        // imageView5, imageView12, imageView8, imageView14 and layout1 are read
                        // but not kept, so for them the cast only checks the type. The arguments
                        // are matched by position, so their order must follow the constructor's
                        // parameter list exactly.
                        ElvetroColorBinding binding = new ElvetroColorBinding(null, view, imageButton2, layout11, layout4,
                                button20, imageView13, textView15, imageView6, textView9, cardView7, textView3, textView17,
                                layout0, textView16, textView10, editText18);
                        // In two's complement, -1L has all 64 bits set, so every change flag the
                        // binding keeps reads as dirty. Its first pass then evaluates every
                        // expression instead of only those whose inputs changed.
                        binding.dirtyFlags = -1L;
                        // This runs after mapBindings, which reads tags to find views, and before
                        // setRootTag. That order ensures the clear cannot remove what setRootTag
                        // stores on the same root.
                        layout0.setTag(null);
                        // Attaches this binding to the root view, so a later lookup of the binding
                        // from the root view finds this same object instead of building a second
                        // one.
                        binding.setRootTag(view);
                        // Schedules the binding's first evaluation. Together with the all-ones
                        // dirty value set above, this makes the initial pass cover every
                        // expression in the layout.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached only when the table matched this layout but the tag did not. Because
                    // the message includes the received tag, a layout that was renamed in one
                    // place but not the other is easy to spot.
                    throw new IllegalArgumentException("The tag for add_elvetro_vehicle_dialog is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/address_new_activity_0".equals(tag)) {
                        // Eight slots, indices 0 to 7. No local variable keeps the root in slot 0,
                        // so its tag is cleared below by casting the slot directly.
                        Object[] bindings = LocationSelectionBinding.mapBindings(null, view, 8, null, LocationSelectionBinding.viewIdMap);
                        ImageButton imageButton5 = (ImageButton) bindings[5];
                        CardView cardView1 = (CardView) bindings[1];
                        AppCompatButton button3 = (AppCompatButton) bindings[3];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
                        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        // cardView1 is cast but not passed, so its cast only checks the type. The
                        // six views that are passed cover slots 2 through 7.
                        LocationSelectionBinding binding = new LocationSelectionBinding(null, view, imageButton5, button3,
                                textView2, layout4, linearLayout6, textView7);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for address_new_activity is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/elvetro_new_activity_0".equals(tag)) {
                        // Nine slots, indices 0 to 8. The root is at index 0 and is also passed to
                        // the constructor, and its tag is cleared through layout0.
                        Object[] bindings = ElvetroListBinding.mapBindings(null, view, 9, null, ElvetroListBinding.viewIdMap);
                        AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[2];
                        CardView cardView7 = (CardView) bindings[7];
                        AppCompatButton button8 = (AppCompatButton) bindings[8];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        // cardView7 and layout1 are cast and then dropped, so they are only
                        // type-checked. The root, as layout0, is the last argument.
                        ElvetroListBinding binding = new ElvetroListBinding(null, view, imageButton2, button8, textView3,
                                recyclerView4, textView6, linearLayout5, layout0);
                        binding.dirtyFlags = -1L;
                        layout0.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for elvetro_new_activity is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/elvetro_order_type_0".equals(tag)) {
                        // Ten slots, indices 0 to 9. Slot 0 is the root, whose tag is cleared
                        // later by casting the slot directly.
                        Object[] bindings = CarColorBinding.mapBindings(null, view, 10, null, CarColorBinding.viewIdMap);
                        FrameLayout frameLayout3 = (FrameLayout) bindings[3];
                        FloatingActionButton fab4 = (FloatingActionButton) bindings[4];
                        CircleImageView circleImageView5 = (CircleImageView) bindings[5];
                        FrameLayout frameLayout6 = (FrameLayout) bindings[6];
                        CircleImageView circleImageView7 = (CircleImageView) bindings[7];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView2 = (TextView) bindings[2];
                        AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                        TextView textView1 = (TextView) bindings[1];
                        // Unlike the other cases, none of the cast views reach the constructor; it
                        // gets only the root and the literal 0. Here all nine casts serve purely
                        // as type checks on the inflated views.
                        CarColorBinding binding = new CarColorBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for elvetro_order_type is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/delivery_layout_0".equals(tag)) {
                        // Seven slots, indices 0 to 6. Every non-root view is cast and passed, so
                        // the binding holds all six of them.
                        Object[] bindings = SavedAddressesBinding.mapBindings(null, view, 7, null, SavedAddressesBinding.viewIdMap);
                        RecyclerView recyclerView6 = (RecyclerView) bindings[6];
                        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        TextView textView2 = (TextView) bindings[2];
                        MaterialCardView cardView1 = (MaterialCardView) bindings[1];
                        // Arguments go in order from slot 6 down to slot 1, following the
                        // constructor's parameter order rather than the slot numbers.
                        SavedAddressesBinding binding = new SavedAddressesBinding(null, view, recyclerView6, linearLayout4,
                                textView5, textView3, textView2, cardView1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for delivery_layout is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/dialog_add_address_0".equals(tag)) {
                        // Twenty-four slots, indices 0 to 23. The id map is read from a field
                        // named viewsWithIds, where most other binding classes here use viewIdMap
                        // or sViewsWithIds; each case must name the field its own class declares.
                        Object[] bindings = AddAddressBinding.mapBindings(null, view, 24, null, AddAddressBinding.viewsWithIds);
                        AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
                        AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
                        AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[2];
                        CardView cardView22 = (CardView) bindings[22];
                        AppCompatButton button23 = (AppCompatButton) bindings[23];
                        ImageButton imageButton6 = (ImageButton) bindings[6];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        EditText editText12 = (EditText) bindings[12];
                        AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
                        ConstraintLayout layout16 = (ConstraintLayout) bindings[16];
                        AppCompatTextView textView17 = (AppCompatTextView) bindings[17];
                        ConstraintLayout layout20 = (ConstraintLayout) bindings[20];
                        AppCompatTextView textView21 = (AppCompatTextView) bindings[21];
                        ConstraintLayout layout18 = (ConstraintLayout) bindings[18];
                        AppCompatTextView textView19 = (AppCompatTextView) bindings[19];
                        ImageView imageView5 = (ImageView) bindings[5];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        EditText editText14 = (EditText) bindings[14];
                        AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
                        EditText editText10 = (EditText) bindings[10];
                        AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        ImageView imageView4 = (ImageView) bindings[4];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        // cardView22 and imageView5 are cast but not passed, and layout1 is cast
                        // but kept nowhere, so all three are only type-checked. The root, as
                        // layout0, appears in the middle of the argument list, between textView19
                        // and editText14.
                        AddAddressBinding binding = new AddAddressBinding(null, view, textView15, textView8, imageButton2,
                                button23, imageButton6, textView7, editText12, textView11, layout16, textView17, layout20,
                                textView21, layout18, textView19, layout0, editText14, textView13, editText10, textView9,
                                textView3, imageView4);
                        binding.dirtyFlags = -1L;
                        // Clears the tag through the binding's rootLayout field, not through the
                        // array slot. The clear therefore acts on whatever view the constructor
                        // stored in that field.
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_address is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/dialog_elvetro_other_0".equals(tag)) {
                        // Five slots, indices 0 to 4, the smallest mapping among the dialog
                        // layouts. All four non-root views are passed.
                        Object[] bindings = EnterCarBrandBinding.mapBindings(null, view, 5, null, EnterCarBrandBinding.viewIdMap);
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        AppCompatButton button3 = (AppCompatButton) bindings[3];
                        MaterialTextView textView1 = (MaterialTextView) bindings[1];
                        EditText editText2 = (EditText) bindings[2];
                        EnterCarBrandBinding binding = new EnterCarBrandBinding(null, view, button4, button3, textView1,
                                editText2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_elvetro_other is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/dialog_order_type_selection_0".equals(tag)) {
                        // Twenty-four slots, indices 0 to 23. Slots 10 and 17 are cast only to
                        // View, so any view class is accepted there.
                        Object[] bindings = PickupOptionsBinding.mapBindings(null, view, 24, null, PickupOptionsBinding.viewIdMap);
                        AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[2];
                        ConstraintLayout layout12 = (ConstraintLayout) bindings[12];
                        ConstraintLayout layout19 = (ConstraintLayout) bindings[19];
                        CardView cardView18 = (CardView) bindings[18];
                        ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
                        AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
                        ImageView imageView14 = (ImageView) bindings[14];
                        CardView cardView11 = (CardView) bindings[11];
                        View view17 = (View) bindings[17];
                        ImageView imageView13 = (ImageView) bindings[13];
                        AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
                        AppCompatTextView textView23 = (AppCompatTextView) bindings[23];
                        AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                        AppCompatTextView textView22 = (AppCompatTextView) bindings[22];
                        ImageView imageView21 = (ImageView) bindings[21];
                        ImageView imageView20 = (ImageView) bindings[20];
                        ImageView imageView7 = (ImageView) bindings[7];
                        CardView cardView4 = (CardView) bindings[4];
                        View view10 = (View) bindings[10];
                        ImageView imageView6 = (ImageView) bindings[6];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        // The six ImageViews (slots 6, 7, 13, 14, 20 and 21) and layout1 are cast
                        // but not passed, so they are only type-checked. The two plain View slots
                        // are both passed to the constructor.
                        PickupOptionsBinding binding = new PickupOptionsBinding(null, view, imageButton2, layout12, layout19,
                                cardView18, layout5, textView15, cardView11, view17, textView16, textView23, textView9,
                                textView22, cardView4, view10, textView3, textView8);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_order_type_selection is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_order_type_0".equals(tag)) {
                        // Twenty-two slots, indices 0 to 21. Passing includes, rather than null,
                        // lets mapBindings put the bindings of included layouts into their slots.
                        // That is why slots 3 and 4 are cast to binding classes instead of views.
                        Object[] bindings = OrderTypeBindingImpl2.mapBindings(null, view, 22, OrderTypeBindingImpl2.includes,
                                OrderTypeBindingImpl2.viewsWithIds);
                        AppCompatImageButton imageButton6 = (AppCompatImageButton) bindings[6];
                        ConstraintLayout layout19 = (ConstraintLayout) bindings[19];
                        AppCompatTextView textView21 = (AppCompatTextView) bindings[21];
                        CardView cardView17 = (CardView) bindings[17];
                        AppCompatButton button18 = (AppCompatButton) bindings[18];
                        ImageRadioButton radioButton9 = (ImageRadioButton) bindings[9];
                        FrameLayout frameLayout1 = (FrameLayout) bindings[1];
                        // Slot 3 holds the binding of an included layout, not a View. It is cast
                        // to a binding base type, so any binding class extending that base is
                        // accepted.
                        SavedAddressesBaseBinding savedAddressesLayout3 = (SavedAddressesBaseBinding) bindings[3];
                        ImageRadioButton radioButton11 = (ImageRadioButton) bindings[11];
                        RelativeLayout relativeLayout15 = (RelativeLayout) bindings[15];
                        ImageView imageView20 = (ImageView) bindings[20];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        FrameLayout layout13 = (FrameLayout) bindings[13];
                        ImageRadioButton radioButton10 = (ImageRadioButton) bindings[10];
                        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                        PickupLayoutBinding pickupLayout4 = (PickupLayoutBinding) bindings[4];
                        SlidingUpPanelLayout panelLayout12 = (SlidingUpPanelLayout) bindings[12];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        LinearLayout linearLayout14 = (LinearLayout) bindings[14];
                        RecyclerView recyclerView16 = (RecyclerView) bindings[16];
                        ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
                        // Besides the arguments described above, frameLayout1, frameLayout2,
                        // relativeLayout15, imageView20 and linearLayout14 are cast and dropped,
                        // so they are only type-checked.
                        RadioGroup radioGroup8 = (RadioGroup) bindings[8];
                        // Each view goes to the OrderTypeBinding2 parameter that names it, as OrderTypeNewFragment
                        // reads them: topBar, soloTypeLabel, mapContainer (map_container, holding the location
                        // button), pickupButton and dineInButton, branchClosedLayout and its label as infoText; the
                        // confirm card is both confirmCard and confirmContainer (the fragment shows and hides it).
                        // storesContainer only lends its context, so it gets the root.
                        OrderTypeBindingImpl2 binding = new OrderTypeBindingImpl2(null, view, imageButton6, layout5,
                                textView7, cardView17, button18, radioButton9, layout13, savedAddressesLayout3,
                                radioButton10, layout0, layout19, radioButton11, cardView17, pickupLayout4, panelLayout12,
                                textView21, recyclerView16, radioGroup8);
                        // This class calls its change bits dirtyBits. The -1L value sets all 64 of
                        // them, as in the other cases.
                        binding.dirtyBits = -1L;
                        // The tag clears and the setContainedBinding calls alternate, each
                        // included layout's frame cleared just before its binding is linked. All
                        // of this finishes before setRootTag and invalidateAll, so the first pass
                        // finds both included bindings already linked.
                        binding.savedAddressesFrame.setTag(null);
                        // Links the included binding to this one, so that when this binding runs
                        // its pending work, the included layout is brought up to date in the same
                        // pass.
                        binding.setContainedBinding(binding.savedAddressesLayout);
                        binding.rootLayout.setTag(null);
                        binding.pickupFrame.setTag(null);
                        binding.setContainedBinding(binding.pickupLayout);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_type is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/item_address_delivery_new_0".equals(tag)) {
                        // Six slots, indices 0 to 5, read through a field named viewIds.
                        Object[] bindings = DeliveryLayoutImpl.mapBindings(null, view, 6, null, DeliveryLayoutImpl.viewIds);
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        ImageButton imageButton3 = (ImageButton) bindings[3];
                        ImageView imageView2 = (ImageView) bindings[2];
                        // imageButton3 is cast but not passed, so it is only type-checked. The
                        // other four views go in the order the constructor lists them.
                        DeliveryLayoutImpl binding = new DeliveryLayoutImpl(null, view, textView5, textView4, layout1,
                                imageView2);
                        binding.dirtyBits = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_address_delivery_new is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/item_city_0".equals(tag)) {
                        // Four slots: the root plus three views. This binding class serves the
                        // item_city layout.
                        Object[] bindings = ElvetroBrandLayoutImpl.mapBindings(null, view, 4, null, ElvetroBrandLayoutImpl.viewIds);
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        ImageView imageView2 = (ImageView) bindings[2];
                        // This constructor takes the root view first and null last, the reverse of
                        // every other constructor in this method. Swapping them by mistake would
                        // compile only if the parameter types allowed it.
                        ElvetroBrandLayoutImpl binding = new ElvetroBrandLayoutImpl(view, imageView2, textView3, layout1,
                                null);
                        binding.dirtyBits = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/item_elvetro_new_0".equals(tag)) {
                        // Nine slots, indices 0 to 8. All eight non-root views are passed.
                        Object[] bindings = ElvetroItemLayoutImpl.mapBindings(null, view, 9, null, ElvetroItemLayoutImpl.viewsWithIds);
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        ImageView imageView3 = (ImageView) bindings[3];
                        ImageView imageView2 = (ImageView) bindings[2];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        ImageButton imageButton7 = (ImageButton) bindings[7];
                        ImageButton imageButton8 = (ImageButton) bindings[8];
                        ImageView imageView4 = (ImageView) bindings[4];
                        ElvetroItemLayoutImpl binding = new ElvetroItemLayoutImpl(null, view, layout1, textView6,
                                imageView3, imageView2, textView5, imageButton7, imageButton8, imageView4);
                        binding.dirtyBits = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_elvetro_new is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/item_vehicle_brand_0".equals(tag)) {
                        // Seven slots, indices 0 to 6. Only imageView2 among the non-root views is
                        // cast without being passed.
                        Object[] bindings = OtherBrandLayoutImpl.mapBindings(null, view, 7, null, OtherBrandLayoutImpl.viewIds);
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        ImageView imageView3 = (ImageView) bindings[3];
                        ImageView imageView2 = (ImageView) bindings[2];
                        ImageView imageView4 = (ImageView) bindings[4];
                        ImageView imageView5 = (ImageView) bindings[5];
                        OtherBrandLayoutImpl binding = new OtherBrandLayoutImpl(null, view, textView6, layout1, imageView3,
                                imageView4, imageView5);
                        binding.dirtyBits = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_vehicle_brand is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/item_vehicle_color_0".equals(tag)) {
                        // Five slots, indices 0 to 4. All four non-root views are passed, and the
                        // change bits live in a field named mDirtyFlags.
                        Object[] bindings = OrderTypeItemBindingImpl.mapBindings(null, view, 5, null, OrderTypeItemBindingImpl.sViewsWithIds);
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        MaterialCardView cardView2 = (MaterialCardView) bindings[2];
                        ImageView imageView3 = (ImageView) bindings[3];
                        OrderTypeItemBindingImpl binding = new OrderTypeItemBindingImpl(null, view, textView4, layout1,
                                cardView2, imageView3);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_vehicle_color is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/main_order_type_0".equals(tag)) {
                        // Thirty-two slots, indices 0 to 31, the largest array in this method. The
                        // includes table lets mapBindings put an included layout's binding into
                        // slot 3.
                        Object[] bindings = OrderTypeBindingImpl.mapBindings(null, view, 32, OrderTypeBindingImpl.includes,
                                OrderTypeBindingImpl.viewsWithIds);
                        MaterialButton button26 = (MaterialButton) bindings[26];
                        ShimmerFrameLayout shimmerLayout24 = (ShimmerFrameLayout) bindings[24];
                        TextView textView27 = (TextView) bindings[27];
                        RecyclerView recyclerView28 = (RecyclerView) bindings[28];
                        MaterialButton button15 = (MaterialButton) bindings[15];
                        LinearLayout linearLayout13 = (LinearLayout) bindings[13];
                        TextView textView14 = (TextView) bindings[14];
                        MaterialCardView cardView1 = (MaterialCardView) bindings[1];
                        CarBaseBinding carLayout3 = (CarBaseBinding) bindings[3];
                        MaterialButton button16 = (MaterialButton) bindings[16];
                        ConstraintLayout layout17 = (ConstraintLayout) bindings[17];
                        MaterialButton button23 = (MaterialButton) bindings[23];
                        LinearLayout linearLayout19 = (LinearLayout) bindings[19];
                        TextView textView22 = (TextView) bindings[22];
                        TextView textView21 = (TextView) bindings[21];
                        TextView textView20 = (TextView) bindings[20];
                        Guideline guideline18 = (Guideline) bindings[18];
                        FloatingActionButton fab31 = (FloatingActionButton) bindings[31];
                        ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
                        NestedScrollView scrollView25 = (NestedScrollView) bindings[25];
                        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
                        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView12 = (TextView) bindings[12];
                        MaterialCardView cardView10 = (MaterialCardView) bindings[10];
                        TextView textView11 = (TextView) bindings[11];
                        MaterialCardView cardView6 = (MaterialCardView) bindings[6];
                        TextView textView29 = (TextView) bindings[29];
                        RecyclerView recyclerView30 = (RecyclerView) bindings[30];
                        // Only the card in slot 1 and the included binding in slot 3 are passed.
                        // The other twenty-nine casts only check types, so a class mismatch in any
                        // of those views still fails here.
                        OrderTypeBindingImpl binding = new OrderTypeBindingImpl(null, view, cardView1, carLayout3);
                        binding.mDirtyFlags = -1L;
                        // Three tags are cleared in this case: the card's tag through the binding
                        // field, then slots 0 and 2 directly. Slot 2 is cast only here, at the
                        // moment its tag is cleared.
                        binding.carCard.setTag(null);
                        // Links the included car layout's binding so it is updated together with
                        // this binding. It is done before setRootTag and invalidateAll, so the
                        // first pass already includes it.
                        binding.setContainedBinding(binding.carLayout);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ((LinearLayout) bindings[2]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_order_type is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/pickup_layout_0".equals(tag)) {
                        // Two slots: the root at 0 and one ConstraintLayout at 1, which is the
                        // constructor's only view argument.
                        Object[] bindings = PickupLayoutBindingImpl.mapBindings(null, view, 2, null, PickupLayoutBindingImpl.sViewsWithIds);
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        PickupLayoutBindingImpl binding = new PickupLayoutBindingImpl(null, view, layout1);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pickup_layout is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/select_city_dialog_0".equals(tag)) {
                        // Thirteen slots, indices 0 to 12. The root at index 0 is passed to the
                        // constructor and cleared through layout0 below.
                        Object[] bindings = CityListBindingImpl.mapBindings(null, view, 13, null, CityListBindingImpl.sViewsWithIds);
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        AppCompatImageButton imageButton3 = (AppCompatImageButton) bindings[3];
                        RecyclerView recyclerView8 = (RecyclerView) bindings[8];
                        ImageButton imageButton6 = (ImageButton) bindings[6];
                        CardView cardView11 = (CardView) bindings[11];
                        AppCompatButton button12 = (AppCompatButton) bindings[12];
                        AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
                        LinearLayout linearLayout9 = (LinearLayout) bindings[9];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        EditText editText7 = (EditText) bindings[7];
                        ImageView imageView5 = (ImageView) bindings[5];
                        ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        // cardView11, imageView5, layout2 and linearLayout1 are cast but not
                        // passed, so they are only type-checked.
                        CityListBindingImpl binding = new CityListBindingImpl(null, view, textView4, imageButton3,
                                recyclerView8, imageButton6, button12, textView10, linearLayout9, layout0, editText7);
                        binding.mDirtyFlags = -1L;
                        layout0.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for select_city_dialog is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/store_locator_0".equals(tag)) {
                        // Fourteen slots, indices 0 to 13. The includes table lets slot 2 hold the
                        // included pickup layout's binding instead of a view.
                        Object[] bindings = StoreSelectionBindingImpl.mapBindings(null, view, 14, StoreSelectionBindingImpl.includes,
                                StoreSelectionBindingImpl.viewsWithIds);
                        AppCompatImageButton imageButton4 = (AppCompatImageButton) bindings[4];
                        ConstraintLayout layout11 = (ConstraintLayout) bindings[11];
                        AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
                        RelativeLayout relativeLayout9 = (RelativeLayout) bindings[9];
                        ImageView imageView12 = (ImageView) bindings[12];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
                        FrameLayout frameLayout1 = (FrameLayout) bindings[1];
                        PickupLayoutBinding pickupLayout2 = (PickupLayoutBinding) bindings[2];
                        SlidingUpPanelLayout panelLayout6 = (SlidingUpPanelLayout) bindings[6];
                        LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                        RecyclerView recyclerView10 = (RecyclerView) bindings[10];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
                        // Eight views are passed. layout11, textView13, relativeLayout9,
                        // imageView12, linearLayout8, panelLayout6 and layout3 are cast and
                        // dropped.
                        StoreSelectionBindingImpl binding = new StoreSelectionBindingImpl(null, view, imageButton4, layout0,
                                layout7, frameLayout1, pickupLayout2, recyclerView10, textView5);
                        binding.mDirtyFlags = -1L;
                        // Both tags are cleared through binding fields, and the included binding
                        // is linked after its frame's tag is cleared. As in case 9, all of this
                        // happens before setRootTag and invalidateAll.
                        binding.rootLayout.setTag(null);
                        binding.pickupFrame.setTag(null);
                        binding.setContainedBinding(binding.pickupLayout);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for store_locator is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/vehicle_brand_dialog_0".equals(tag)) {
                        // Eight slots, indices 0 to 7. Cases 19 and 20 read the same slot numbers
                        // with the same view types, but build different binding classes.
                        Object[] bindings = VehicleBrandBindingImpl.mapBindings(null, view, 8, null, VehicleBrandBindingImpl.sViewsWithIds);
                        AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[2];
                        CardView cardView6 = (CardView) bindings[6];
                        AppCompatButton button7 = (AppCompatButton) bindings[7];
                        FrameLayout frameLayout4 = (FrameLayout) bindings[4];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                        // cardView6 and layout1 are cast and dropped, so they are only
                        // type-checked. The root's tag is then cleared through slot 0.
                        VehicleBrandBindingImpl binding = new VehicleBrandBindingImpl(null, view, imageButton2, button7,
                                frameLayout4, textView3, recyclerView5);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for vehicle_brand_dialog is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/vehicle_color_dialog_0".equals(tag)) {
                        // Uses the same slot layout as case 19 but a different binding class. The
                        // same view types must appear in both layouts for these casts to succeed.
                        Object[] bindings = VehicleColorBindingImpl.mapBindings(null, view, 8, null, VehicleColorBindingImpl.sViewsWithIds);
                        AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[2];
                        CardView cardView6 = (CardView) bindings[6];
                        AppCompatButton button7 = (AppCompatButton) bindings[7];
                        FrameLayout frameLayout4 = (FrameLayout) bindings[4];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                        VehicleColorBindingImpl binding = new VehicleColorBindingImpl(null, view, imageButton2, button7,
                                frameLayout4, textView3, recyclerView5);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for vehicle_color_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the layout is not in the table, or when its number has no case. A null
        // result means this mapper does not handle the layout.
        return null;
    }

    /**
     * Handles a binding whose layout has several roots. It uses the first view's tag for the same
     * check as the single-view method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns before views[0] is read, so an empty array gives null instead of an
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        // Once the tag check passes, no case follows. The method therefore returns null for
        // layouts in the table as well as for layouts outside it.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * These three mappers cover layouts of other modules that this table does not list. The
     * capacity of 3 matches the three adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The first dependency is the data binding library's own base adapters mapper. The other
        // two come from the common and utils modules.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zenmefen.common.DataBinderMapperImpl());
        result.add(new com.zenmefen.utils.DataBinderMapperImpl());
        return result;
    }

  /**
   * Reverses the tag checks in getDataBinder, using the same twenty strings. For example,
   * "layout/pickup_layout_0" yields R.layout.pickup_layout, which layoutIds maps to case 16.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Calling equals on the literal means a null tag matches no branch and falls through to 0,
    // instead of throwing NullPointerException.
    if ("layout/add_elvetro_vehicle_dialog_0".equals(tag)) {
      return R.layout.add_elvetro_vehicle_dialog;
    }
    if ("layout/address_new_activity_0".equals(tag)) {
      return R.layout.address_new_activity;
    }
    if ("layout/elvetro_new_activity_0".equals(tag)) {
      return R.layout.elvetro_new_activity;
    }
    if ("layout/elvetro_order_type_0".equals(tag)) {
      return R.layout.elvetro_order_type;
    }
    if ("layout/delivery_layout_0".equals(tag)) {
      return R.layout.delivery_layout;
    }
    if ("layout/dialog_add_address_0".equals(tag)) {
      return R.layout.dialog_add_address;
    }
    if ("layout/dialog_elvetro_other_0".equals(tag)) {
      return R.layout.dialog_elvetro_other;
    }
    if ("layout/dialog_order_type_selection_0".equals(tag)) {
      return R.layout.dialog_order_type_selection;
    }
    if ("layout/fragment_order_type_0".equals(tag)) {
      return R.layout.fragment_order_type;
    }
    if ("layout/item_address_delivery_new_0".equals(tag)) {
      return R.layout.item_address_delivery_new;
    }
    if ("layout/item_city_0".equals(tag)) {
      return R.layout.item_city;
    }
    if ("layout/item_elvetro_new_0".equals(tag)) {
      return R.layout.item_elvetro_new;
    }
    if ("layout/item_vehicle_brand_0".equals(tag)) {
      return R.layout.item_vehicle_brand;
    }
    if ("layout/item_vehicle_color_0".equals(tag)) {
      return R.layout.item_vehicle_color;
    }
    if ("layout/main_order_type_0".equals(tag)) {
      return R.layout.main_order_type;
    }
    if ("layout/pickup_layout_0".equals(tag)) {
      return R.layout.pickup_layout;
    }
    if ("layout/select_city_dialog_0".equals(tag)) {
      return R.layout.select_city_dialog;
    }
    if ("layout/store_locator_0".equals(tag)) {
      return R.layout.store_locator;
    }
    if ("layout/vehicle_brand_dialog_0".equals(tag)) {
      return R.layout.vehicle_brand_dialog;
    }
    if ("layout/vehicle_color_dialog_0".equals(tag)) {
      return R.layout.vehicle_color_dialog;
    }
    // Android resource ids are never 0, and layoutIds.get(0) also yields 0. A caller that passes
    // this result back to getDataBinder therefore receives null.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
