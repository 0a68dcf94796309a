package plan;

/**
 * One meal row of the pre-made subscription plan (MealTimeAdapter binds it): a single combined
 * row for a full day, else one row per meal, each served by pickup or delivery with the time and
 * the branch or address chosen for it.
 */
public class MealPlanItem {
    public String name;
    /** Delivery price of a single meal row. */
    public double price;
    /** The combined full-day row, priced by togetherPrice. */
    public boolean together;
    public double togetherPrice;
    /** Served by pickup; otherwise delivered. */
    public boolean pickup;

    public boolean pickupTimeSet;
    public String pickupTime;
    public boolean pickupBranchSet;
    /** Name of the chosen pickup branch. */
    public String pickupBranch;
    public String branchId = "";

    public boolean deliveryTimeSet;
    /** Label of the chosen delivery time slot. */
    public String deliveryTime;
    public boolean deliveryAddressSet;
    public String deliveryAddress;
}
