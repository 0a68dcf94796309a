/*
 * Holds compile-time int constants for the view ids used in the profile module's layouts, one per
 * named view. They are static final ints set from literals, so their values are copied into each
 * using class at compile time, and a change here reaches callers only after those classes are
 * recompiled.
 */
package com.zenmefen.profile;

/**
 * The constants are listed in ascending value order, not by name: elvetroVehiclesLabel
 * (2131362524) comes before dateOfBirthLabel (2131362600).
 */
public final class R$id {

    /**
     * address (2131361954) and addressDetailsLayout (2131361955) hold the smallest values;
     * addressType follows at 2131361966, not 2131361956.
     */
    public static final int address = 2131361954;

    public static final int addressDetailsLayout = 2131361955;

    public static final int addressType = 2131361966;

    public static final int addresses = 2131361971;

    public static final int arrowRight = 2131362031;

    public static final int back = 2131362042;

    public static final int birthDate = 2131362064;

    public static final int bottomLayout = 2131362075;

    /**
     * canNotBeEdited and canNotBeLabel differ by one (2131362190 and 2131362191) but are separate
     * ids, so a slip between the two names still compiles and targets the other view.
     */
    public static final int canNotBeEdited = 2131362190;

    public static final int canNotBeLabel = 2131362191;

    public static final int cancelButton = 2131362193;

    public static final int cardBrand = 2131362214;

    public static final int cardImage = 2131362217;

    public static final int cardNumber = 2131362219;

    public static final int cardNumberLabel = 2131362224;

    public static final int chooseElvetro = 2131362322;

    public static final int continueButton = 2131362474;

    public static final int elvetroEllipse = 2131362514;

    public static final int elvetroEnd = 2131362516;

    public static final int elvetroImage = 2131362517;

    public static final int elvetroLayout = 2131362519;

    public static final int elvetroVehiclesLabel = 2131362524;

    public static final int dateOfBirthLabel = 2131362600;

    public static final int dateOfBirthLayout = 2131362601;

    public static final int dateOfBirthView = 2131362602;

    public static final int deleteAccountDescription = 2131362620;

    public static final int deleteAccountLabel = 2131362621;

    public static final int deleteAccountLayout = 2131362622;

    public static final int deleteButton = 2131362623;

    /**
     * The values are not contiguous: deleteImage is 2131362624 and deleteItem is 2131362626, so
     * adding one to an id does not give the next constant.
     */
    public static final int deleteImage = 2131362624;

    public static final int deleteItem = 2131362626;

    public static final int deleteMyAccountLabel = 2131362627;

    public static final int deletePaymentMethod = 2131362628;

    public static final int deliveryAddressLayout = 2131362642;

    public static final int deliveryAddressesLabel = 2131362643;

    public static final int editItem = 2131362784;

    public static final int editLabel = 2131362785;

    public static final int editProfile = 2131362788;

    public static final int ellipse = 2131362798;

    public static final int emptyState = 2131362804;

    public static final int expirationDate = 2131362912;

    public static final int expirationLabel = 2131362916;

    public static final int femaleImage = 2131362945;

    public static final int femaleLabel = 2131362946;

    /**
     * femaleSelection (2131362947) and selectionFemale (2131364366) are different ids despite
     * sharing words, and maleSelection and selectionMale differ in the same way, so use the one
     * that names the intended view.
     */
    public static final int femaleSelection = 2131362947;

    public static final int genderLabel = 2131363054;

    public static final int locationEnd = 2131363484;

    public static final int locationImage = 2131363485;

    public static final int logoutImage = 2131363494;

    public static final int logoutLabel = 2131363495;

    public static final int logoutLayout = 2131363496;

    /**
     * main_layout is spelt with an underscore, unlike the other names, and code must use it
     * exactly as written.
     */
    public static final int main_layout = 2131363533;

    public static final int maleImage = 2131363543;

    public static final int maleLabel = 2131363544;

    public static final int maleSelection = 2131363545;

    public static final int mobileNum = 2131363619;

    public static final int nameEdit = 2131363692;

    public static final int nameLabel = 2131363694;

    public static final int noteToRider = 2131363792;

    public static final int numberLayout = 2131363813;

    public static final int paymentEnd = 2131363958;

    public static final int paymentImage = 2131363959;

    public static final int paymentMethodsLabel = 2131363961;

    public static final int paymentMethodsLayout = 2131363962;

    public static final int paymentsList = 2131363982;

    public static final int phoneNumberLabel = 2131363989;

    public static final int primaryLabel = 2131364109;

    public static final int profileCard = 2131364112;

    public static final int profileName = 2131364113;

    public static final int profileNumber = 2131364114;

    public static final int removeLabel = 2131364214;

    /**
     * selectionMale (2131364367) is one above selectionFemale; neighbouring values like these show
     * only their order in the table, not any link between the views.
     */
    public static final int selectionFemale = 2131364366;

    public static final int selectionMale = 2131364367;

    public static final int setCardLabel = 2131364386;

    public static final int title = 2131364660;

    public static final int toggleDefault = 2131364670;

    public static final int topBar = 2131364679;

    public static final int txtClearDescription = 2131364929;

    public static final int txtDeleteLabel = 2131364931;
}
