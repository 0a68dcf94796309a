package plan;

/** One delivery time window of the pre-made plan (DeliveryTimeAdapter): its label and whether it can be picked. */
public class TimeSlot {
    public String label;
    public boolean available;
}
