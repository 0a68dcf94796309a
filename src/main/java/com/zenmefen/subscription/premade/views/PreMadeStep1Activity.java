/*
 * Drives the first step of setting up a pre-made meal plan. It shows a plan summary and a list of
 * meal rows, and lets the user give each row a delivery address and time, or a pickup branch and
 * time. One bottom sliding panel is reused for every choice. openAddressSelection and
 * openTimeSelection record the row and the mode in selectedPosition, isPickupItem and
 * isTimeSelection, show the matching panel section and expand the panel. confirmButton later reads
 * those same fields to write the choice into mealPlanItems. Branch and new-address choices come
 * back from other screens through onActivityResult. The adapters hold the activity's own lists, so
 * changes are made in place and followed by notifyDataSetChanged.
 */
package com.zenmefen.subscription.premade.views;


import app.ui.components.ScreenContract;

import app.core3.CallbackDispatcher;


import plan.MealPlanItem;
import plan.TimeSlot;

import app.util.GeneralUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.order.views.AddressActivity;
import com.zenmefen.subscription.branch.PickupBranchActivity;
import com.zenmefen.subscription.premade.adapter.DeliveryAddressAdapter;
import com.zenmefen.subscription.premade.adapter.DeliveryTimeAdapter;
import com.zenmefen.subscription.premade.adapter.MealTimeAdapter;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.theme.DynamicTheme;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.suke.widget.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Acts as the view for a CallbackDispatcher presenter, and onCreate points that presenter's view
 * back at this activity.
 */
public class PreMadeStep1Activity extends BaseActivity implements ScreenContract {

    @BindView(R.id.slidingPanelMain)
    SlidingUpPanelLayout slidingPanelMain;

    @BindView(R.id.left_label)
    AppCompatTextView leftLabel;

    @BindView(R.id.left_layout)
    LinearLayout leftLayout;

    @BindView(R.id.options)
    AppCompatTextView options;

    @BindView(R.id.title)
    AppCompatTextView title;

    @BindView(R.id.plan_av_cal)
    AppCompatTextView planAverageCal;

    @BindView(R.id.plan_days)
    AppCompatTextView planDays;

    @BindView(R.id.plan_image)
    ImageView planImage;

    @BindView(R.id.plan_name)
    AppCompatTextView planName;

    @BindView(R.id.plan_calories)
    AppCompatTextView planCalories;

    @BindView(R.id.plan_description)
    AppCompatTextView planDescription;

    @BindView(R.id.hdyw_label)
    AppCompatTextView hdywLabel;

    @BindView(R.id.totalLabel)
    AppCompatTextView totalLabel;

    @BindView(R.id.total_price)
    AppCompatTextView totalPrice;

    @BindView(R.id.total_vat_label)
    AppCompatTextView totalVatLabel;

    @BindView(R.id.see_meals)
    AppCompatTextView seeMeals;

    @BindView(R.id.exception_label)
    AppCompatTextView exceptionLabel;

    @BindView(R.id.deliveriesTogetherLabel)
    AppCompatTextView deliveriesTogetherLabel;

    @BindView(R.id.switchButton)
    SwitchButton switchButton;

    //sliding layout

    @BindView(R.id.sliding_title)
    AppCompatTextView slidingTitle;

    @BindView(R.id.bottomSlidingLayout)
    LinearLayout bottomSlidingLayout;

    @BindView(R.id.cancel_button)
    AppCompatTextView cancelButton;
    @BindView(R.id.confirm_butotn)
    AppCompatTextView confirmButon;

    //deliver address

    @BindView(R.id.deliveryAddressLayout)
    LinearLayout deliveryAddressLayout;

    //pickup time

    @BindView(R.id.pickupTimeLayout)
    FrameLayout pickupTimeLayout;

    @BindView(R.id.add_address_from_delivery_label)
    AppCompatTextView addAddressFromDeliveryLabel;

    @BindView(R.id.deliveryTimeList)
    RecyclerView deliveryTimeList;

    @BindView(R.id.delivery_address_list)
    RecyclerView deliveryAddressList;

    @BindView(R.id.meal_plan_list)
    RecyclerView mealPlanList;

    @BindView(R.id.datePicker)
    SingleDateAndTimePicker datePicker;

    /**
     * Created once in onCreate. Each adapter gets a reference to one of this activity's lists, not
     * a copy.
     */
    public MealTimeAdapter mealPlanAdapter;
    public DeliveryTimeAdapter deliveryTimeAdapter;
    public DeliveryAddressAdapter deliveryAddressAdapter;

    /**
     * Index of the mealPlanItems row the panel is editing. Both open methods set it, cancelButton
     * resets it to -1, and confirmButton uses it for delivery time and address.
     */
    public int selectedPosition;
    /**
     * Row waiting for the PickupBranchActivity result (request 103). It is held apart from
     * selectedPosition so onActivityResult can still find the row after the other screen returns.
     */
    public int pickupItemIndex;
    /**
     * Row whose pickup time confirmButton writes. Only the pickup branch of openTimeSelection sets
     * it.
     */
    public int pickupTimeIndex;

    /**
     * Mode flags set by the open methods. confirmButton branches on isPickupItem first and on
     * isTimeSelection second.
     */
    public boolean isTimeSelection;
    public boolean isPickupItem;

    /**
     * On every call, confirmButton clears both chosen flags. After a successful save it sets the
     * flag that matches what was saved, and also sets itemUpdated.
     */
    public boolean addressChosen;
    public boolean timeChosen;
    public boolean itemUpdated;

    /**
     * An empty string means nothing is selected. The address branch of confirmButton tests the
     * adapter's copy with isEmpty.
     */
    public String selectedAddressId = "";
    public String selectedAddress = "";
    public String selectedBranchId = "";
    public String selectedBranchName = "";

    /**
     * Final, so the reference handed to the adapter in onCreate stays valid. Only the contents
     * change.
     */
    public final ArrayList<MealPlanItem> mealPlanItems = new ArrayList<>();
    /**
     * Untyped list of addresses, refilled in place by updateAddressList.
     */
    public final ArrayList addressItems = new ArrayList<>();

    /**
     * Row last opened for delivery-time selection. openTimeSelection reads its deliveryTimeSet and
     * deliveryTime to preselect a slot.
     */
    public MealPlanItem currentItem = new MealPlanItem();

    /**
     * minDate and maxDate limit the pickup-time picker. confirmButton formats selectedDate as the
     * pickup time.
     */
    public Date selectedDate;
    public Date minDate;
    public Date maxDate;

    /**
     * Holds a full timestamp after onCreate but an "hh:mm a" string after a pickup-time confirm,
     * so its format depends on which of the two ran last.
     */
    public String selectedTime;



    /**
     * Order matters. Views are bound before any is touched, and adapters are attached before data
     * arrives. The presenter must exist before populateMealSlots is called at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_made_step_1);
        // Fills every @BindView field through PreMadeStep1Activity_ViewBinding. Any view field
        // read before this line is still null.
        ButterKnife.bind(this);

        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager linearLayoutManager_2 = new LinearLayoutManager(this);
        linearLayoutManager_2.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager linearLayoutManager_3 = new LinearLayoutManager(this);
        linearLayoutManager_3.setOrientation(LinearLayoutManager.VERTICAL);

        mealPlanList.setLayoutManager(linearLayoutManager);
        deliveryTimeList.setLayoutManager(linearLayoutManager_2);
        deliveryAddressList.setLayoutManager(linearLayoutManager_3);


        //adapters setup

        if(mealPlanAdapter == null) {
            // Adapters are built only when absent. Since they share mealPlanItems, timeSlots and
            // addressItems, in-place changes to those lists reach the screen after
            // notifyDataSetChanged.
            mealPlanAdapter = new MealTimeAdapter();
            mealPlanAdapter.mealTimes = mealPlanItems;
            mealPlanAdapter.activity = PreMadeStep1Activity.this;
            mealPlanAdapter.hostActivity = PreMadeStep1Activity.this;
        }

        if(deliveryTimeAdapter == null) {
            deliveryTimeAdapter = new DeliveryTimeAdapter();
            // -1 means no slot is selected, and confirmButton will not save a delivery time while
            // it stays -1.
            deliveryTimeAdapter.selectedIndex = -1;
            // timeSlots is declared further down, but as a field initializer it is already a
            // non-null empty list at this point.
            deliveryTimeAdapter.timeSlots = timeSlots;
            deliveryTimeAdapter.activity = PreMadeStep1Activity.this;
            deliveryTimeAdapter.hostActivity = PreMadeStep1Activity.this;
        }

        if(deliveryAddressAdapter == null)  {
            deliveryAddressAdapter = new DeliveryAddressAdapter();
            // Starts empty, so the address branch of confirmButton saves nothing until a selection
            // sets this id.
            deliveryAddressAdapter.selectedAddressId = "";
            deliveryAddressAdapter.addresses = addressItems;
            deliveryAddressAdapter.activity = PreMadeStep1Activity.this;
            deliveryAddressAdapter.hostActivity = PreMadeStep1Activity.this;
        }

        deliveryTimeList.setAdapter(deliveryTimeAdapter);
        mealPlanList.setAdapter(mealPlanAdapter);
        deliveryAddressList.setAdapter(deliveryAddressAdapter);


        // Builds today at 23:59:59 from the current time. With minDate set to now, the picker
        // spans only the rest of today; opened at 21:40, for example, the range is 21:40 to
        // 23:59:59.
        Calendar animationEnd = new GregorianCalendar();
        animationEnd.set(Calendar.HOUR_OF_DAY, 23);
        animationEnd.set(Calendar.MINUTE, 59);
        animationEnd.set(Calendar.SECOND, 59);



        maxDate = animationEnd.getTime();
        minDate = Calendar.getInstance().getTime();

        // Locale.US keeps the digits and the pattern fixed, whatever the device language.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        selectedTime = df.format(minDate);


        // If no pickup time was chosen yet, it defaults to the moment the screen opened.
        if(selectedDate == null) {
            selectedDate = minDate;
        }


        // The listener receives this activity. confirmButton reads selectedDate, not the picker.
        datePicker.addDateSelectListener(new DateChangeListener(this));

        // Set up as a time-only picker: days, months and years are hidden and a 12-hour AM/PM
        // clock is used. It takes its language from DynamicHolder, its selected-text colour from
        // the session's main colour, and is bounded by minDate and maxDate.
        datePicker.setCustomLocale(new Locale(DynamicHolder.getInstance().getLanguageTag()));
        datePicker.setIsAmPm(true);
        datePicker.setDisplayDays(false);
        datePicker.setSelectorColor(Color.WHITE);
        datePicker.setDisplayYears(false);
        datePicker.setDefaultDate(minDate);
        datePicker.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_30));
        datePicker.setDisplayMonths(false);
        datePicker.setTextColor(getResources().getColor(R.color.greyPointing));
        datePicker.setSelectedTextColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
        datePicker.setTypeface(AppFonts.instance.boldTypeface);
        datePicker.setMaxDate(maxDate);
        datePicker.setMinDate(minDate);

        // openTimeSelection relies on this wiring when it casts presenter.view to
        // PreMadeStep1Activity.
        CallbackDispatcher dispatcher = new CallbackDispatcher(24);
        dispatcher.view = this;
        presenter = dispatcher;

        setupViews();
        setupTranslations();
        // Runs last, once the adapters, views and texts are ready.
        presenter.populateMealSlots(true);
    }



    /**
     * Replaces the dispatcher created in onCreate. The cast throws ClassCastException for any
     * other type.
     */
    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (CallbackDispatcher) presenter;
    }

    /**
     * Attaches the listeners, each given an index that differs per control, and fills the plan
     * summary.
     */
    @Override
    public final void setupViews() {

        final String colorMain = DynamicTheme.getStringColor(this);

        leftLayout.setOnClickListener(new PreMadeClickListener(this, 0));

        switchButton.setOnCheckedChangeListener(new DeliveriesTogetherListener(this));

        options.setOnClickListener(new OptionsClickListener(1));

        planAverageCal.setOnClickListener(new PreMadeClickListener(this, 1));

        //sliding panel

        slidingPanelMain.addPanelSlideListener(new PanelStateListener(this));

        // The summary values are literals here, not read from the presenter or the session.
        String stringCal = "3200 avg cal/meal";
        String plDays = "20 days";
        String calories = "1654 avg. calories per meal";
        String description = "2x meals per day  \u2022  4x weeks  \u2022  for 1x personEffective Weight Loss Meals. Order tasty Keto or easy Low Carb meals. Effective for weight loss.";
        String spec = "(40 meals)";
        double price = 6051.99;

        planAverageCal.setText(stringCal);
        planDays.setText(plDays);
        planCalories.setText("(" + calories + ")");
        planDescription.setText(description);
        totalPrice.setText(AppHelper.lock.formatPrice(price));

        // Html.fromHtml renders "(40 meals)" in the theme colour after the plan name by wrapping
        // it in a font tag built from colorMain.
        planName.setText(Html.fromHtml("Keto Breakfast and Lunch Plan Lite" + " <font color="+colorMain +">"+ spec +"</font>"));
    }

    @Override
    public final void setupFonts() {
        throw null;
    }

    /**
     * Each text is looked up by translation key, with an English fallback.
     */
    @Override
    public final void setupTranslations() {

        GeneralUtils.setTextViewWithArgs("back", "Back", leftLabel);
        GeneralUtils.setTextViewWithArgs("you_can_make_exceptions_for_this_later_in_step_2", "You can make exceptions for this later in step 2", exceptionLabel);

        // Strips every colon, so "OPTIONS:" becomes "OPTIONS".
        String opt = SessionStore.getInstance().translateOrDefault("options", "OPTIONS").replace(":", "");
        options.setText(opt);

        GeneralUtils.setTextViewWithArgs("plan_details", "PLAN DETAILS", title);
        GeneralUtils.setTextViewWithArgs("how_do_you_want_to_get_your_food", "HOW DO YOU WANT TO GET YOUR FOOD?", hdywLabel);
        GeneralUtils.setTextViewWithArgs("get_all_deliveries_together", "Get all deliveries together", deliveriesTogetherLabel);
        GeneralUtils.setTextViewWithArgs("see_meals", "SEE MEALS", seeMeals);

        // Removes all colons and then appends exactly one, so both "Total:" and "Total" give
        // "Total:".
        String totalLabelStyled = SessionStore.getInstance().translateOrDefault("total_label", "Total:").replace(":", "") + ":";
        totalLabel.setText(totalLabelStyled);
        GeneralUtils.setTextViewWithArgs("total_is_inclusive_vat", "Total is inclusive of VAT", totalVatLabel);

        //sliding panel

        cancelButton.setText(SessionStore.getInstance().translateOrDefault("cancel", "CANCEL").toUpperCase());
        // Both panel buttons are forced to upper case whatever the case of the translation.
        confirmButon.setText(SessionStore.getInstance().translateOrDefault("confirm_caps", "CONFIRM").toUpperCase());

        //addresses

        addAddressFromDeliveryLabel.setText(SessionStore.getInstance().translateOrDefault("add_a_new_address_plus", "+ ADD A NEW ADDRESS").toUpperCase());
    }

    /**
     * The pickup flag comes from the mealPlanItems row at index, not from item; item supplies only
     * branchId. Delivery rows show the address section and ask the presenter for addresses. Pickup
     * rows leave for PickupBranchActivity and finish in onActivityResult with request code 103.
     */
    public final void openAddressSelection(MealPlanItem item, int index) {
        this.isPickupItem = mealPlanItems.get(index).pickup;
        this.isTimeSelection = false;
        selectedPosition = index;

        if(!isPickupItem) {
            deliveryTimeList.setVisibility(View.GONE);
            deliveryAddressLayout.setVisibility(View.VISIBLE);
            pickupTimeLayout.setVisibility(View.GONE);

            String selectTime = SessionStore.getInstance().translateOrDefault("select_delivery_address", "SELECT DELIVERY ADDRESS").toUpperCase();
            slidingTitle.setText(selectTime);

            //fetch addresses
            presenter.fetchPreMadeItems();
            // Expansion is posted to a Handler 300 ms later rather than done at once.
            new Handler().postDelayed(new PanelExpandRunnable(this, 1), 300);
        } else {//PICKUP ADDRESS SLOT
            pickupItemIndex = index;
            Intent intent = new Intent(PreMadeStep1Activity.this, PickupBranchActivity.class);
            // Sends the row's current branchId under "selectedId", and the result returns the new
            // id under the same key.
            intent.putExtra("selectedId", item.branchId); //old id
            startActivityForResult(intent, 103);
            overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim());
        }
    }

    /**
     * Pickup rows get the date-picker section; delivery rows get a fixed list of hourly slots with
     * any earlier choice preselected. The title adds "FOR <name>" only when the row is not marked
     * together, for example "SET PICKUP TIME FOR LUNCH" for a row named "Lunch".
     */
    public final void openTimeSelection(MealPlanItem item, int index) {
        this.isPickupItem = mealPlanItems.get(index).pickup;
        this.isTimeSelection = true;
        selectedPosition = index;

        if(isPickupItem) {
            pickupTimeIndex = index;

            if(!item.together) {
                String time = SessionStore.getInstance().translateOrDefault("set_pickup_time", "SET PICKUP TIME").toUpperCase()
                        + " " + SessionStore.getInstance().translateOrDefault("for", "FOR").toUpperCase()
                        + " " + item.name.toUpperCase();
                slidingTitle.setText(time);
            } else {
                GeneralUtils.setTextViewWithArgs("set_pickup_time", "SET PICKUP TIME", slidingTitle);
            }

            deliveryTimeList.setVisibility(View.GONE);
            deliveryAddressLayout.setVisibility(View.GONE);
            pickupTimeLayout.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new PanelExpandRunnable(this, 2), 300);

        } else {//DELIVERY TIME SLOT

            deliveryTimeList.setVisibility(View.VISIBLE);
            deliveryAddressLayout.setVisibility(View.GONE);
            pickupTimeLayout.setVisibility(View.GONE);

            if(item.together) {
                String selectTime = SessionStore.getInstance().translateOrDefault("set_a_delivery_time", "SET A DELIVERY TIME").toUpperCase();
                slidingTitle.setText(selectTime);
            } else {
                String selectTime = SessionStore.getInstance().translateOrDefault("set_a_delivery_time", "SET A DELIVERY TIME").toUpperCase()
                        + " " + SessionStore.getInstance().translateOrDefault("for", "FOR").toUpperCase()
                        + " " + item.name.toUpperCase();
                slidingTitle.setText(selectTime);
            }

            // Must be stored before the slot search below, which reads currentItem through
            // presenter.view.
            currentItem = item;

            // Reset before the slots are refilled, so a choice from a previous row does not carry
            // over to a row that has none.
            deliveryTimeAdapter.selectedIndex = -1;

            // fixed hourly delivery windows
            ArrayList<TimeSlot> slots = new ArrayList<>();
            // Nine one-hour slots run from 9:00 AM to 5:59 PM, and only the 10:00 AM slot is
            // marked unavailable.
            TimeSlot slot1 = new TimeSlot();
            slot1.label = "9:00 AM - 9:59 AM";
            slot1.available = true;
            slots.add(slot1);
            TimeSlot slot2 = new TimeSlot();
            slot2.label = "10:00 AM - 10:59 AM";
            slot2.available = false;
            slots.add(slot2);
            TimeSlot slot3 = new TimeSlot();
            slot3.label = "11:00 AM - 11:59 AM";
            slot3.available = true;
            slots.add(slot3);
            TimeSlot slot4 = new TimeSlot();
            slot4.label = "12:00 PM - 12:59 PM";
            slot4.available = true;
            slots.add(slot4);
            TimeSlot slot5 = new TimeSlot();
            slot5.label = "01:00 PM - 01:59 PM";
            slot5.available = true;
            slots.add(slot5);
            TimeSlot slot6 = new TimeSlot();
            slot6.label = "02:00 PM - 02:59 PM";
            slot6.available = true;
            slots.add(slot6);
            TimeSlot slot7 = new TimeSlot();
            slot7.label = "03:00 PM - 03:59 PM";
            slot7.available = true;
            slots.add(slot7);
            TimeSlot slot8 = new TimeSlot();
            slot8.label = "04:00 PM - 04:59 PM";
            slot8.available = true;
            slots.add(slot8);
            TimeSlot slot9 = new TimeSlot();
            slot9.label = "05:00 PM - 05:59 PM";
            slot9.available = true;
            slots.add(slot9);

            // the slots are shown on the screen attached to the presenter
            PreMadeStep1Activity view = (PreMadeStep1Activity) presenter.view;
            // Cleared and refilled in place, because the adapter holds this same list.
            view.timeSlots.clear();
            view.timeSlots.addAll(slots);

            // Preselects the slot whose label equals the saved deliveryTime. A saved "11:00 AM -
            // 11:59 AM" matches index 2; with no exact match, selected stays -1.
            if(view.currentItem.deliveryTimeSet) {
                int selected = -1;
                for(int i = DEFAULT_POSITION; i < view.timeSlots.size(); i++) {
                    if(view.timeSlots.get(i).label.equals(view.currentItem.deliveryTime)) {
                        selected = i;
                        break;
                    }
                }
                view.deliveryTimeAdapter.selectedIndex = selected;
            }
            view.deliveryTimeAdapter.notifyDataSetChanged();
            new Handler().postDelayed(new PanelExpandRunnable(view, 0), 300);
        }

    }

    @OnClick
    public void cancelButton() {
        // Closes the panel without writing to mealPlanItems, and -1 marks no row as being edited.
        selectedPosition = -1;
        isTimeSelection = false;
        hideBottomPanel();
    }

    /**
     * Writes the panel's choice into one row, refreshes the meal list and closes the panel. If the
     * required choice is missing (no date, no slot, or an empty address id), nothing changes, the
     * panel stays open and both chosen flags stay false.
     */
    @OnClick
    public void confirmButton() {
        timeChosen = false;
        addressChosen = false;

        if(isPickupItem) {
            if(isTimeSelection && selectedDate != null) {
                // 12-hour format, so a selectedDate at 14:05 is stored as "02:05 PM".
                SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                selectedTime = dateFormat.format(selectedDate);

                // Pickup times go to pickupTimeIndex, not selectedPosition.
                mealPlanItems.get(pickupTimeIndex).pickupTimeSet = true;
                mealPlanItems.get(pickupTimeIndex).pickupTime =  selectedTime;
                mealPlanAdapter.notifyDataSetChanged();
                hideBottomPanel();
                timeChosen = true;
                addressChosen = false;
                itemUpdated = true;
            }
        } else {
            if(isTimeSelection) {
                if(deliveryTimeAdapter.selectedIndex != -1) {
                    // The label is read from timeSlots at the adapter's index, so timeSlots must
                    // still hold the list built by the latest openTimeSelection.
                    mealPlanItems.get(selectedPosition).deliveryTime = timeSlots.get(deliveryTimeAdapter.selectedIndex).label;
                    mealPlanItems.get(selectedPosition).deliveryTimeSet = true;
                    mealPlanAdapter.notifyDataSetChanged();
                    hideBottomPanel();
                    timeChosen = true;
                    addressChosen = false;
                    itemUpdated = true;
                }
            } else {
                // The guard tests the adapter's selectedAddressId, but the text stored comes from
                // this activity's selectedAddress field.
                if(!deliveryAddressAdapter.selectedAddressId.isEmpty()) {
                    mealPlanItems.get(selectedPosition).deliveryAddress = selectedAddress;
                    mealPlanItems.get(selectedPosition).deliveryAddressSet = true;
                    mealPlanAdapter.notifyDataSetChanged();
                    hideBottomPanel();
                    timeChosen = false;
                    addressChosen = true;
                    itemUpdated = true;
                }
            }
        }
    }

    @OnClick
    public void addAddressFrom() {

        // A RESULT_OK from AddressActivity comes back as request 102, which reloads the addresses
        // through the presenter.
        Intent intent = new Intent(PreMadeStep1Activity.this, AddressActivity.class);
        intent.putExtra("fromSubs", true);
        startActivityForResult(intent, 102);

        overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim());
    }

    /**
     * Hides both the bottom layout and the sliding panel itself.
     */
    public final void hideBottomPanel() {
        bottomSlidingLayout.setVisibility(View.GONE);
        slidingPanelMain.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    /**
     * Start index for the saved-slot search in openTimeSelection.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Filled only by openTimeSelection. confirmButton indexes it with
     * deliveryTimeAdapter.selectedIndex.
     */
    public final ArrayList<TimeSlot> timeSlots =  new ArrayList<>();

    /**
     * Replaces the contents, not the list, because the adapter holds addressItems itself.
     * selectedAddressId is copied to the adapter before the refresh.
     */
    public final void updateAddressList(ArrayList items) {
        addressItems.clear();
        addressItems.addAll(items);
        deliveryAddressAdapter.selectedAddressId = selectedAddressId;
        deliveryAddressAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores any result other than RESULT_OK. Request 102 reloads addresses. Request 103 reads
     * the chosen branch, shows SetDialogFragment with timeSet and addressSet false, and writes the
     * branch into the row at pickupItemIndex.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                presenter.fetchPreMadeItems();
                return;
            }

            if(requestCode == 103) {
                // The branch id and name come from the result's "selectedId" and "branchName"
                // extras.
                selectedBranchId = data.getStringExtra("selectedId");
                selectedBranchName = data.getStringExtra("branchName");


                SetDialogFragment setDialogFragment = new SetDialogFragment();
                setDialogFragment.timeSet = false;
                setDialogFragment.addressSet = false;
                setDialogFragment.show(getSupportFragmentManager(), "SetDialogFragment");

                mealPlanItems.get(pickupItemIndex).pickupBranchSet =true;
                mealPlanItems.get(pickupItemIndex).pickupBranch = selectedBranchName;
                mealPlanItems.get(pickupItemIndex).branchId = selectedBranchId;
                mealPlanAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set in onCreate or by setPresenter. populateMealSlots and fetchPreMadeItems are called on
     * it.
     */
    public CallbackDispatcher presenter;
}
