package payment.cardtype;

/**
 * The card schemes CardBrand's prefix table tells apart; unknown is the type of a number no range matches.
 */
public enum CardType {
   unknown,
   americanExpress,
   unionPay,
   dinersClub,
   discover,
   interPayment,
   instaPayment,
   jcb,
   masterCard,
   nspkMir,
   uatp,
   verve,
   dankort,
   cardGuard,
   visa
}
