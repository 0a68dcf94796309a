/*
 * Maps view names to int ids, which identify views inside inflated layouts and are the keys passed
 * to lookups such as findViewById. Several names here reuse a layout or drawable name but carry a
 * different number, because each resource kind has its own ids. Many names come in near-duplicate
 * spellings (camelCase and underscore, or with and without Container, View, Label or Two), and
 * each spelling is its own id.
 */
package com.zenmefen.ordertype;

public final class R$id {
      public static final int add = 2131361942;
      public static final int addLabel = 2131361943;
      public static final int address = 2131361954;
      public static final int address_map = 2131361968;
      public static final int addressLine = 2131361958;
      public static final int addressList = 2131361959;
      public static final int addressType = 2131361966;
      public static final int addresses_shimmer = 2131361974;
      public static final int appTitle = 2131362011;
      public static final int back = 2131362042;
      /**
       * bookmarked_addresses_label and other_addresses_label each have a matching _recycler_view
       * id; home_addresses_label further down has none in this class.
       */
      public static final int bookmarked_addresses_label = 2131362071;
      public static final int bookmarked_addresses_recycler_view = 2131362072;
      public static final int branchAddress = 2131362089;
      public static final int branchCloseLayout = 2131362090;
      public static final int branchName = 2131362093;
      public static final int branchTime = 2131362095;
      /**
       * branch_closed_label (2131362096) and closedLabel (2131362393) are separate ids, as are
       * branchCloseLayout and closeContainer, so a lookup must use the one its layout declares.
       */
      public static final int branch_closed_label = 2131362096;
      public static final int brandName = 2131362105;
      public static final int cancelButton = 2131362193;
      public static final int car_color = 2131362202;
      /**
       * car_color and car_color_constraint are two ids; so are elvetroColor, elvetroColorName and
       * elvetroColorSelected, with color_image_selected apart from them at 2131362407.
       */
      public static final int car_color_constraint = 2131362203;
      public static final int card = 2131362213;
      public static final int chooseElvetro = 2131362322;
      public static final int chooseElvetroBrand = 2131362323;
      /**
       * chooseElvetroBrandColor is a single id (2131362324), not a combination of
       * chooseElvetroBrand (2131362323) and any color id.
       */
      public static final int chooseElvetroBrandColor = 2131362324;
      public static final int chooseDriveThru = 2131362325;
      /**
       * chooseDriveThru and chooseDriveThruContainer are separate ids from driveThru (2131362747)
       * and driveThruContainer (2131362749), not aliases of them.
       */
      public static final int chooseDriveThruContainer = 2131362326;
      public static final int choosePickup = 2131362328;
      public static final int cityList = 2131362336;
      public static final int clearSearch = 2131362378;
      public static final int closeButton = 2131362387;
      public static final int closeContainer = 2131362388;
      public static final int closedLabel = 2131362393;
      public static final int color_image_selected = 2131362407;
      public static final int confirmButton = 2131362435;
      public static final int confirmContainer = 2131362436;
      /**
       * confirmContainer (2131362436) and confirm_container (2131362438) differ only in case and
       * underscore, yet they name different ids.
       */
      public static final int confirm_container = 2131362438;
      public static final int container = 2131362459;
      public static final int continueButton = 2131362474;
      /**
       * elvetro, elvetroContainer, elvetro_container and elvetro_layout are four different
       * ids. A lookup with a close but different spelling gets another view or null.
       */
      public static final int elvetro = 2131362502;
      public static final int elvetro_cancel = 2131362525;
      public static final int elvetro_container = 2131362526;
      public static final int elvetro_label = 2131362528;
      public static final int elvetro_layout = 2131362529;
      /**
       * Same name as R$layout.elvetro_order_type, but this is a view id (2131362530) and that one
       * is a layout (2131558536). They are not interchangeable.
       */
      public static final int elvetro_order_type = 2131362530;
      public static final int elvetro_proceed = 2131362531;
      /**
       * Listed after the underscore names yet numerically lower (2131362503 against 2131362525 for
       * elvetro_cancel). Code must not assume file order matches numeric order.
       */
      public static final int elvetroAdded = 2131362503;
      public static final int elvetroArrow = 2131362504;
      public static final int elvetroBrand = 2131362505;
      public static final int elvetroBrandName = 2131362508;
      public static final int elvetroColor = 2131362509;
      public static final int elvetroColorName = 2131362510;
      public static final int elvetroColorSelected = 2131362511;
      /**
       * elvetroContainer and elvetroContainerView are adjacent but distinct (2131362512 and
       * 2131362513); pickupContainer and pickupContainerView follow the same pattern at 2131364013
       * and 2131364014.
       */
      public static final int elvetroContainer = 2131362512;
      public static final int elvetroContainerView = 2131362513;
      /**
       * elvetroEllipse and elvetroEllipseTwo are two separate ids; driveThruEllipse and
       * pickupEllipse have no Two variant here.
       */
      public static final int elvetroEllipse = 2131362514;
      public static final int elvetroEllipseTwo = 2131362515;
      public static final int elvetroLabel = 2131362518;
      public static final int elvetroList = 2131362520;
      public static final int elvetroPlateNumber = 2131362521;
      public static final int deleteItem = 2131362626;
      public static final int deliveryButton = 2131362645;
      public static final int deliveryFrame = 2131362647;
      public static final int deliveryLayout = 2131362650;
      public static final int deliveryMain = 2131362651;
      /**
       * delivery_container (2131362656), deliveryLayout, deliveryFrame and deliveryMain are four
       * unrelated ids apart from their names, and R$layout.delivery_layout is a layout with its
       * own number.
       */
      public static final int delivery_container = 2131362656;
      public static final int descriptionElvetro = 2131362671;
      public static final int descriptionDriveThru = 2131362672;
      public static final int descriptionLocation = 2131362674;
      public static final int descriptionPickup = 2131362675;
      public static final int dineInButton = 2131362696;
      public static final int directionsImage = 2131362701;
      public static final int drag = 2131362732;
      public static final int driveThru = 2131362747;
      public static final int driveThruArrow = 2131362748;
      public static final int driveThruContainer = 2131362749;
      public static final int driveThruEllipse = 2131362750;
      public static final int driveThruLabel = 2131362751;
      public static final int editButton = 2131362781;
      public static final int editDelivery = 2131362783;
      public static final int editItem = 2131362784;
      /**
       * emptyState, emptyStateLabel and emptyStateLayout are three ids separate from the
       * empty_addresses group below.
       */
      public static final int emptyState = 2131362804;
      public static final int emptyStateLabel = 2131362805;
      public static final int emptyStateLayout = 2131362806;
      public static final int empty_add = 2131362809;
      /**
       * empty_addresses here is a view id (2131362810) while R$drawable.empty_addresses is
       * 2131231284, so the same name in a setImageResource call and in a findViewById call stands
       * for two different numbers.
       */
      public static final int empty_addresses = 2131362810;
      public static final int empty_addresses_message = 2131362811;
      public static final int empty_addresses_subtitle = 2131362812;
      public static final int empty_addresses_title = 2131362813;
      public static final int enterCarBrandLabel = 2131362842;
      public static final int featureName = 2131362942;
      public static final int flatNumber = 2131362984;
      public static final int flatNumberLabel = 2131362985;
      public static final int frameLayout = 2131363033;
      public static final int guideline = 2131363103;
      public static final int home_addresses_label = 2131363130;
      public static final int icon = 2131363160;
      public static final int indicator = 2131363216;
      public static final int info = 2131363219;
      public static final int iv_marker = 2131363325;
      public static final int kmAway = 2131363355;
      public static final int kmCount = 2131363356;
      /**
       * The label ids come in pairs with a Text twin one number apart (labelHome 2131363359,
       * labelHomeText 2131363360), but labelWork is 2131363364, not 2131363363, so no id can be
       * found by adding to another.
       */
      public static final int labelHome = 2131363359;
      public static final int labelHomeText = 2131363360;
      public static final int labelOther = 2131363361;
      public static final int labelOtherText = 2131363362;
      public static final int labelWork = 2131363364;
      public static final int labelWorkText = 2131363365;
      public static final int licensePlateNumberLabel = 2131363427;
      public static final int location = 2131363481;
      public static final int locationButton = 2131363483;
      public static final int mainListing = 2131363524;
      public static final int main_layout = 2131363533;
      public static final int maker_color = 2131363537;
      public static final int maker_image = 2131363540;
      public static final int maker_other_text = 2131363542;
      public static final int map_container = 2131363548;
      public static final int nearestContainer = 2131363749;
      public static final int nearestLabel = 2131363750;
      public static final int nested_scroll_view = 2131363754;
      public static final int no_car_label = 2131363779;
      public static final int non_elvetro_layout = 2131363783;
      public static final int noteForTheDriverEdit = 2131363790;
      public static final int noteLabel = 2131363791;
      public static final int optionalBrand = 2131363855;
      public static final int optionalColor = 2131363856;
      public static final int order_type_container = 2131363892;
      public static final int order_type_label = 2131363894;
      public static final int order_type_location = 2131363896;
      public static final int order_type_map = 2131363897;
      public static final int order_type_note = 2131363898;
      public static final int order_type_note_container = 2131363899;
      public static final int order_type_note_label = 2131363900;
      /**
       * ordertypemain is a view id; the similar layout name R$layout.main_order_type (2131558896)
       * is a different resource.
       */
      public static final int ordertypemain = 2131363904;
      public static final int otherBrand = 2131363907;
      public static final int otherNameEdit = 2131363910;
      public static final int other_addresses_label = 2131363911;
      public static final int other_addresses_recycler_view = 2131363912;
      public static final int phoneNumberEdit = 2131363988;
      public static final int phoneNumberLabel = 2131363989;
      public static final int pickupArrow = 2131364011;
      public static final int pickupButton = 2131364012;
      public static final int pickupContainer = 2131364013;
      public static final int pickupContainerView = 2131364014;
      public static final int pickupEllipse = 2131364015;
      public static final int pickupFrame = 2131364016;
      public static final int pickupLayout = 2131364018;
      public static final int pickupMethodsContainer = 2131364019;
      public static final int pickupMethodsLabel = 2131364020;
      public static final int plateNumberEdit = 2131364075;
      /**
       * plateNumberEdit, plate_number and elvetroPlateNumber are three separate ids (2131364075,
       * 2131364077 and 2131362521).
       */
      public static final int plate_number = 2131364077;
      public static final int remove = 2131364213;
      public static final int saveAddressLabel = 2131364290;
      public static final int savedAddressesLabel = 2131364300;
      public static final int searchEdit = 2131364324;
      public static final int search_image = 2131364339;
      public static final int selectArea = 2131364352;
      public static final int selectAreaLabel = 2131364353;
      /**
       * selectedIdentifier and selectedIdentifierTwo are two ids, one number apart.
       */
      public static final int selectedIdentifier = 2131364363;
      public static final int selectedIdentifierTwo = 2131364364;
      public static final int sliding_panel = 2131364449;
      public static final int soloType = 2131364471;
      public static final int spaceNearest = 2131364477;
      public static final int staticMap = 2131364518;
      public static final int storePickup = 2131364536;
      public static final int stores_container = 2131364539;
      public static final int stores_recycler_view = 2131364542;
      public static final int title = 2131364660;
      public static final int top = 2131364678;
      public static final int topBar = 2131364679;
      public static final int topLayout = 2131364680;
      public static final int typeGroup = 2131364964;
      public static final int useCurrentLocationLabel = 2131364989;
      public static final int userCurrentLocation = 2131364993;
      /**
       * vehicleBrandList and vehicleColorList are view ids one number apart;
       * R$layout.vehicle_brand_dialog and vehicle_color_dialog are layouts with their own numbers.
       */
      public static final int vehicleBrandList = 2131365004;
      public static final int vehicleColorList = 2131365005;
      /**
       * walkInContainer and walkInLabel come last in the list and also hold the highest numbers
       * here (2131365052 and 2131365053).
       */
      public static final int walkInContainer = 2131365052;
      public static final int walkInLabel = 2131365053;
    }
