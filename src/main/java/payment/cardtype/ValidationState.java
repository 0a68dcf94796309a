/*
 * Three-way outcome that ValidationResult2 carries together with a card type.
 */
package payment.cardtype;

public enum ValidationState {
   invalid,
   incomplete,
   valid
}
