/*
 * Pairs a validation state with a card type; both are set once in the constructor.
 */
package payment.cardtype;

public final class ValidationResult2 {
   public final ValidationState state;
   public final CardType cardType;

   public ValidationResult2(ValidationState state, CardType cardType) {
      this.state = state;
      this.cardType = cardType;
   }
}
