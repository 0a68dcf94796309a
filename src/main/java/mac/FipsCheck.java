package mac;

/**
 * Marks a holder of an algorithm's FIPS compatibility.
 */
public interface FipsCheck {
}
