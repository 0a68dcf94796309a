/*
 * Declares public static final int constants for view names, in two kinds that behave differently.
 * Fields with an initializer, such as alrhajiPayment, are compile-time constants: Java copies
 * their values into each reading class, they may appear as switch case labels, and reading them
 * does not initialize this class. Fields without one are blank finals set once in the static
 * block: they are read at run time, their first read runs that block, and they cannot be case
 * labels. Across both kinds values rise strictly in declaration order, so every value is distinct.
 */
package com.zenmefen.checkout;

/**
 * Callers read R$id.name without an instance, and it is a read of a blank final that triggers
 * class initialization.
 */
public final class R$id {
    /**
     * Blank final set to 2131361983 in the static block, one below the initialized alrhajiPayment
     * (2131361984); only alrhajiPayment can stand where Java requires a constant expression.
     */
    public static final int alrajhiBlocker;
    public static final int alrhajiPayment = 2131361984;
    public static final int alrhaji_border = 2131361985;
    public static final int alrhaji_disabled_message;
    public static final int amountEditText = 2131361990;
    /**
     * blocker (2131362065) is its own value, separate from alrajhiBlocker (2131361983) and
     * loyaltyBlocker (2131363499); each view lookup must use the exact field for its target.
     */
    public static final int blocker;
    public static final int border;
    public static final int branch_image_container;
    public static final int btn_back;
    public static final int btn_request;
    public static final int btn_submit;
    public static final int card = 2131362213;
    /**
     * card_image (2131362235) and card_img_mukafaa (2131362237) are two apart but not
     * interchangeable, and only card_img_mukafaa, having an initializer, can be a case label.
     */
    public static final int card_image;
    public static final int card_img_mukafaa = 2131362237;
    public static final int card_label;
    public static final int card_mukafaa = 2131362241;
    public static final int card_mukafaa_container = 2131362242;
    public static final int card_mukafaa_image_selected = 2131362243;
    public static final int card_tv_mukafaa_bank = 2131362265;
    public static final int cards_container = 2131362270;
    public static final int cards_layout = 2131362271;
    /**
     * cashOnDeliveryContainer (2131362279), cod_layout (2131362398) and container_cod (2131362463)
     * are three separate values, not aliases of one another.
     */
    public static final int cashOnDeliveryContainer;
    public static final int cash_image = 2131362281;
    public static final int cash_image_selected = 2131362282;
    public static final int cash_label = 2131362283;
    public static final int cash_layout = 2131362284;
    public static final int center = 2131362290;
    public static final int checkout_map = 2131362320;
    public static final int choose_method_label;
    public static final int cicNumberEditText = 2131362333;
    public static final int cl_alrhaji;
    public static final int cl_alrhaji_layout;
    public static final int cod_image = 2131362396;
    public static final int cod_label = 2131362397;
    public static final int cod_layout = 2131362398;
    public static final int confirmButton;
    public static final int constraintLayout;
    /**
     * container (2131362459) is initialized, as are container_card, container_cash and
     * container_cod right after it, at 2131362461 to 2131362463.
     */
    public static final int container = 2131362459;
    public static final int container_card = 2131362461;
    public static final int container_cash = 2131362462;
    public static final int container_cod = 2131362463;
    public static final int content = 2131362470;
    public static final int cv_alrhaji = 2131362553;
    /**
     * cv_amount is a blank final (2131362554) directly after the initialized cv_alrhaji
     * (2131362553); the cv_ fields that follow it are blank finals too.
     */
    public static final int cv_amount;
    public static final int cv_cic_number;
    public static final int cv_mobile_number;
    public static final int cv_resend;
    public static final int dashed;
    public static final int delivery_details_container;
    public static final int dialogAlrajiCardView = 2131362689;
    /**
     * disabled_message (2131362706), disabled_message_alrhaji (2131362707) and
     * alrhaji_disabled_message (2131361986) are three distinct blank finals despite their similar
     * names.
     */
    public static final int disabled_message;
    public static final int disabled_message_alrhaji;
    public static final int disclaimer = 2131362708;
    public static final int dummyEdit = 2131362770;
    public static final int emptyState;
    public static final int enterForDigitLabel = 2131362843;
    public static final int et_amount;
    /**
     * et_cic_number (2131362851) differs from cicNumberEditText (2131362333), and et_mobile_number
     * (2131362853) from mobileNumberEditText (2131363621); each pair holds two different values.
     */
    public static final int et_cic_number;
    public static final int et_mobile_number;
    public static final int et_points;
    public static final int et_sar_amount;
    public static final int fm_alrhaji_logo;
    public static final int group_delivery_instruction;
    public static final int grp_discount;
    public static final int grp_mukafaa;
    public static final int grp_redeemed_points;
    public static final int grp_service_charge;
    public static final int guideLineHalf = 2131363095;
    /**
     * guideline (2131363103) is a blank final among initialized neighbours guideLineHalf,
     * guidelineLeft and guidelineRight, so a switch over these four ids can list only those three
     * as cases.
     */
    public static final int guideline;
    public static final int guidelineLeft = 2131363106;
    public static final int guidelineRight = 2131363107;
    public static final int ib_close;
    public static final int icAlRaji = 2131363149;
    public static final int icAlert = 2131363150;
    public static final int icCardView = 2131363152;
    public static final int icClose = 2131363154;
    public static final int icSecondArrow;
    public static final int icTotalCartValue;
    /**
     * ic_close_dialog (2131363159), icClose (2131363154) and ib_close (2131363145) are separate
     * values; only icClose has an initializer.
     */
    public static final int ic_close_dialog;
    public static final int image = 2131363174;
    public static final int imageView;
    public static final int imageView2;
    public static final int imageView3;
    /**
     * image (2131363174), imageView (2131363184) and image_view (2131363198) differ only in
     * spelling yet hold three different values, next to imageView2 and imageView3 at 2131363185
     * and 2131363186.
     */
    public static final int image_view;
    public static final int inc = 2131363212;
    public static final int info_blue;
    public static final int iv_alrajhi;
    public static final int iv_delivery_note;
    public static final int iv_mobile_number;
    public static final int iv_order_type;
    public static final int iv_selected_payment;
    public static final int iv_show_orders = 2131363345;
    public static final int label_desc;
    public static final int layout_alrahji = 2131363391;
    public static final int layout_loyalty;
    public static final int layout_loyalty_points;
    public static final int layout_payment = 2131363407;
    public static final int layout_payment_summary;
    public static final int line_sep;
    public static final int linearLayout = 2131363436;
    public static final int ln_delivery_instruction;
    public static final int ln_input_number;
    public static final int ln_input_otp;
    public static final int ln_or_sep;
    public static final int loyaltyBlocker;
    /**
     * loyaltyPayment (2131363501) is initialized, but loyaltyBlocker just above and
     * loyalty_disabled_message just below are blank finals, so the three behave differently in
     * switch statements.
     */
    public static final int loyaltyPayment = 2131363501;
    public static final int loyalty_disabled_message;
    public static final int loyalty_number = 2131363506;
    /**
     * loyalty_number, loyalty_number_layout and loyalty_number_lbl take consecutive values
     * 2131363506 to 2131363508, all with initializers.
     */
    public static final int loyalty_number_layout = 2131363507;
    public static final int loyalty_number_lbl = 2131363508;
    public static final int loyalty_points_payment_container;
    public static final int loyalty_switch;
    public static final int mobileNumberEditText = 2131363621;
    public static final int mukafaa_number = 2131363685;
    public static final int nestedScrollView;
    public static final int notReceiveLabel = 2131363787;
    public static final int notesDivider;
    public static final int okay;
    public static final int or = 2131363858;
    public static final int otpCodeLayout = 2131363918;
    public static final int otpView = 2131363920;
    public static final int otp_alrhaji;
    public static final int payment_container;
    public static final int payment_footer;
    public static final int payment_type_container;
    public static final int phone_number = 2131363993;
    public static final int phone_number_label = 2131363997;
    public static final int phone_number_layout = 2131363998;
    public static final int placeOrder = 2131364028;
    /**
     * place_order (2131364029) sits one above placeOrder (2131364028); it is a blank final, so
     * only placeOrder can be a case label, and the two names must not be swapped.
     */
    public static final int place_order;
    public static final int point_hand;
    public static final int points_card;
    public static final int radionBtn = 2131364174;
    /**
     * rb_card is a blank final (2131364187), while rb_cash (2131364188) and rb_cod (2131364189)
     * are initialized, so a switch over the three needs a separate if-check for rb_card.
     */
    public static final int rb_card;
    public static final int rb_cash = 2131364188;
    public static final int rb_cod = 2131364189;
    public static final int requestOtp = 2131364225;
    public static final int resendText = 2131364231;
    public static final int rv_cards;
    public static final int rv_order_summary = 2131364269;
    public static final int rv_service_charge;
    public static final int sar_amount_card;
    public static final int sendAgainLayout = 2131364371;
    /**
     * service_charge, service_charge_container and service_charge_label (2131364382 to 2131364384)
     * are initialized, while rv_service_charge and view_service_charge are blank finals.
     */
    public static final int service_charge = 2131364382;
    public static final int service_charge_container = 2131364383;
    public static final int service_charge_label = 2131364384;
    public static final int shimmer_alrhaji;
    /**
     * submitOtp (2131364553) and btn_submit (2131362149), like requestOtp (2131364225) and
     * btn_request (2131362147), are different values under similar names.
     */
    public static final int submitOtp = 2131364553;
    public static final int switch_alrahji;
    public static final int title;
    public static final int toolbar = 2131364671;
    public static final int toolbar_container = 2131364674;
    /**
     * toolbar_layout here (2131364675) is not R$layout.toolbar_layout (2131559045); the same name
     * in two classes holds two values.
     */
    public static final int toolbar_layout = 2131364675;
    public static final int totalVatDescription;
    public static final int tvDeliveryChargeLabel;
    public static final int tvDeliveryChargeValue;
    public static final int tv_alrhaji;
    public static final int tv_alrhaji_description;
    public static final int tv_alrhaji_label;
    public static final int tv_amount_error;
    public static final int tv_amount_label;
    public static final int tv_branch_name;
    public static final int tv_cic_number_label;
    public static final int tv_delivery;
    public static final int tv_delivery_charge;
    public static final int tv_delivery_charge_label;
    public static final int tv_delivery_instruction;
    public static final int tv_delivery_instruction_label;
    public static final int tv_discount;
    public static final int tv_discount_label;
    public static final int tv_discounted_price;
    public static final int tv_edit_mobile_number;
    public static final int tv_edit_payment_method;
    public static final int tv_input_otp;
    public static final int tv_item_modifiers = 2131364846;
    public static final int tv_item_name = 2131364847;
    public static final int tv_loyalty_points;
    public static final int tv_loyalty_points_label;
    public static final int tv_mobile_number;
    public static final int tv_mobile_number_label;
    public static final int tv_mobile_number_value;
    public static final int tv_mukafaa_label;
    public static final int tv_mukafaa_sar;
    public static final int tv_or;
    public static final int tv_order_summary_label = 2131364864;
    public static final int tv_order_type;
    public static final int tv_original_price;
    public static final int tv_payment_label;
    public static final int tv_payment_method;
    public static final int tv_points_label;
    /**
     * Among the tv_ ids only tv_item_modifiers, tv_item_name, tv_order_summary_label, tv_price and
     * tv_quantity have initializers, so only those five can be case labels.
     */
    public static final int tv_price = 2131364878;
    public static final int tv_quantity = 2131364885;
    public static final int tv_redeem_points_equiv;
    public static final int tv_redeem_points_label;
    public static final int tv_resend;
    public static final int tv_resend_code;
    public static final int tv_sar_amount_label;
    public static final int tv_selected_payment;
    public static final int tv_subtotal;
    public static final int tv_subtotal_label;
    public static final int tv_time_label;
    public static final int tv_total;
    public static final int tv_total_label;
    public static final int tv_within;
    /**
     * Every txt field has an initializer except txtTotalCartLabel (2131364960), which the static
     * block sets.
     */
    public static final int txtAlRhajiBankTitle = 2131364923;
    public static final int txtAmount = 2131364924;
    public static final int txtCicTitle = 2131364928;
    public static final int txtDescription = 2131364932;
    public static final int txtErrorMessage = 2131364935;
    public static final int txtMobileNumber = 2131364943;
    /**
     * txtOr (2131364952) and tv_or (2131364863) are distinct values.
     */
    public static final int txtOr = 2131364952;
    public static final int txtTitle = 2131364959;
    public static final int txtTotalCartLabel;
    public static final int userNumber = 2131364994;
    /**
     * view0, view1 and view2 are consecutive blank finals, 2131365014 to 2131365016, each set in
     * the static block.
     */
    public static final int view0;
    public static final int view1;
    public static final int view2;
    public static final int viewDeliverySeparator;
    public static final int viewLeftSeparator = 2131365021;
    public static final int viewRightSeparator = 2131365025;
    /**
     * viewSeparator (2131365027) is a third value beside viewLeftSeparator (2131365021) and
     * viewRightSeparator (2131365025), and viewDeliverySeparator (2131365018) is a fourth.
     */
    public static final int viewSeparator = 2131365027;
    public static final int view_delivery;
    public static final int view_mukafaa;
    public static final int view_redeem_points;
    public static final int view_service_charge;

    static {
        // Each blank final above is assigned here exactly once, as Java requires before
        // initialization ends; a new field declared without an initializer needs its own line in
        // this block, and removing a line stops the class from compiling.
        alrajhiBlocker = 2131361983;
        alrhaji_disabled_message = 2131361986;
        blocker = 2131362065;
        border = 2131362073;
        branch_image_container = 2131362098;
        btn_back = 2131362135;
        btn_request = 2131362147;
        btn_submit = 2131362149;
        card_image = 2131362235;
        card_label = 2131362238;
        cashOnDeliveryContainer = 2131362279;
        choose_method_label = 2131362331;
        cl_alrhaji = 2131362340;
        cl_alrhaji_layout = 2131362341;
        confirmButton = 2131362435;
        constraintLayout = 2131362452;
        cv_amount = 2131362554;
        cv_cic_number = 2131362560;
        cv_mobile_number = 2131362572;
        cv_resend = 2131362576;
        dashed = 2131362596;
        delivery_details_container = 2131362657;
        disabled_message = 2131362706;
        disabled_message_alrhaji = 2131362707;
        emptyState = 2131362804;
        et_amount = 2131362850;
        et_cic_number = 2131362851;
        et_mobile_number = 2131362853;
        et_points = 2131362854;
        et_sar_amount = 2131362856;
        fm_alrhaji_logo = 2131362995;
        group_delivery_instruction = 2131363082;
        grp_discount = 2131363088;
        grp_mukafaa = 2131363089;
        grp_redeemed_points = 2131363091;
        grp_service_charge = 2131363092;
        guideline = 2131363103;
        ib_close = 2131363145;
        icSecondArrow = 2131363157;
        icTotalCartValue = 2131363158;
        ic_close_dialog = 2131363159;
        imageView = 2131363184;
        imageView2 = 2131363185;
        imageView3 = 2131363186;
        image_view = 2131363198;
        info_blue = 2131363220;
        iv_alrajhi = 2131363301;
        iv_delivery_note = 2131363311;
        iv_mobile_number = 2131363326;
        iv_order_type = 2131363328;
        iv_selected_payment = 2131363342;
        label_desc = 2131363367;
        layout_loyalty = 2131363402;
        layout_loyalty_points = 2131363403;
        layout_payment_summary = 2131363408;
        line_sep = 2131363432;
        ln_delivery_instruction = 2131363454;
        ln_input_number = 2131363460;
        ln_input_otp = 2131363461;
        ln_or_sep = 2131363467;
        loyaltyBlocker = 2131363499;
        loyalty_disabled_message = 2131363502;
        loyalty_points_payment_container = 2131363511;
        loyalty_switch = 2131363512;
        nestedScrollView = 2131363751;
        notesDivider = 2131363796;
        okay = 2131363817;
        otp_alrhaji = 2131363921;
        payment_container = 2131363970;
        payment_footer = 2131363971;
        payment_type_container = 2131363981;
        place_order = 2131364029;
        point_hand = 2131364081;
        points_card = 2131364086;
        rb_card = 2131364187;
        rv_cards = 2131364265;
        rv_service_charge = 2131364280;
        sar_amount_card = 2131364285;
        shimmer_alrhaji = 2131364401;
        switch_alrahji = 2131364572;
        title = 2131364660;
        totalVatDescription = 2131364693;
        tvDeliveryChargeLabel = 2131364757;
        tvDeliveryChargeValue = 2131364758;
        tv_alrhaji = 2131364795;
        tv_alrhaji_description = 2131364796;
        tv_alrhaji_label = 2131364797;
        tv_amount_error = 2131364798;
        tv_amount_label = 2131364799;
        tv_branch_name = 2131364803;
        tv_cic_number_label = 2131364807;
        tv_delivery = 2131364817;
        tv_delivery_charge = 2131364818;
        tv_delivery_charge_label = 2131364819;
        tv_delivery_instruction = 2131364820;
        tv_delivery_instruction_label = 2131364821;
        tv_discount = 2131364824;
        tv_discount_label = 2131364825;
        tv_discounted_price = 2131364826;
        tv_edit_mobile_number = 2131364827;
        tv_edit_payment_method = 2131364828;
        tv_input_otp = 2131364844;
        tv_loyalty_points = 2131364849;
        tv_loyalty_points_label = 2131364850;
        tv_mobile_number = 2131364853;
        tv_mobile_number_label = 2131364854;
        tv_mobile_number_value = 2131364855;
        tv_mukafaa_label = 2131364857;
        tv_mukafaa_sar = 2131364858;
        tv_or = 2131364863;
        tv_order_type = 2131364865;
        tv_original_price = 2131364870;
        tv_payment_label = 2131364871;
        tv_payment_method = 2131364872;
        tv_points_label = 2131364877;
        tv_redeem_points_equiv = 2131364886;
        tv_redeem_points_label = 2131364887;
        tv_resend = 2131364889;
        tv_resend_code = 2131364890;
        tv_sar_amount_label = 2131364897;
        tv_selected_payment = 2131364903;
        tv_subtotal = 2131364907;
        tv_subtotal_label = 2131364908;
        tv_time_label = 2131364911;
        tv_total = 2131364914;
        tv_total_label = 2131364915;
        tv_within = 2131364919;
        txtTotalCartLabel = 2131364960;
        view0 = 2131365014;
        view1 = 2131365015;
        view2 = 2131365016;
        viewDeliverySeparator = 2131365018;
        view_delivery = 2131365033;
        view_mukafaa = 2131365034;
        view_redeem_points = 2131365038;
        // No assignment reads another field, so reordering the lines in this block cannot change
        // any value.
        view_service_charge = 2131365039;
    }
}
