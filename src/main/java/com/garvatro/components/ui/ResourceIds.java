/*
 * Holds compile-time int identifiers for the library's drawables, fonts and strings, grouped in
 * nested classes named after the resource type, so callers write ResourceIds.drawable.cko_ic_card
 * and similar. Every outer and nested class has a private constructor, so none can be instantiated
 * and only the static constants are used.
 */
package com.garvatro.components.ui;

public final class ResourceIds {
  private ResourceIds() {
  }

  /**
   * Values are static final ints, so Java inlines them into the code that reads them. Changing one
   * here has no effect on already compiled callers until those callers are rebuilt too.
   */
  public static final class drawable {
    public static final int cko_ic_card = 2131231159;

    /**
     * Ids are not contiguous: cko_ic_check is 2131231160 and the next entry is 2131231164. Code
     * must look each id up by name rather than derive one from another by offset.
     */
    public static final int cko_ic_check = 2131231160;

    public static final int cko_ic_cross_close = 2131231164;

    public static final int cko_ic_cvv = 2131231165;

    public static final int cko_ic_dropdown = 2131231166;

    public static final int cko_ic_error = 2131231167;

    public static final int cko_ic_ideal = 2131231169;

    public static final int cko_ic_info = 2131231170;

    public static final int cko_ic_klarna = 2131231171;

    public static final int cko_ic_knet = 2131231172;

    public static final int cko_ic_overflow = 2131231173;

    /**
     * The card scheme icons run from 2131231175 to 2131231185 in alphabetical order of scheme
     * name, one id apart, but nothing guarantees that order or spacing holds after the set
     * changes.
     */
    public static final int cko_ic_scheme_amex = 2131231175;

    public static final int cko_ic_scheme_carte_bancaire = 2131231176;

    public static final int cko_ic_scheme_diners = 2131231177;

    public static final int cko_ic_scheme_discover = 2131231178;

    public static final int cko_ic_scheme_jaywan = 2131231179;

    public static final int cko_ic_scheme_jcb = 2131231180;

    public static final int cko_ic_scheme_mada = 2131231181;

    public static final int cko_ic_scheme_maestro = 2131231182;

    public static final int cko_ic_scheme_mastercard = 2131231183;

    public static final int cko_ic_scheme_union_pay = 2131231184;

    public static final int cko_ic_scheme_visa = 2131231185;

    public static final int cko_ic_search = 2131231186;

    public static final int cko_ic_spinner = 2131231188;

    public static final int cko_ic_stcpay = 2131231189;

    public static final int cko_ic_tabby = 2131231190;

    public static final int cko_ic_tamara = 2131231191;

    private drawable() {
    }
  }

  /**
   * The six font ids are consecutive, from 2131296262 for cko_roboto_bold to 2131296267 for
   * cko_roboto_semi_bold, and ascend in alphabetical order of name.
   */
  public static final class font {
    public static final int cko_roboto_bold = 2131296262;

    public static final int cko_roboto_italic = 2131296263;

    public static final int cko_roboto_light = 2131296264;

    public static final int cko_roboto_medium = 2131296265;

    public static final int cko_roboto_normal = 2131296266;

    public static final int cko_roboto_semi_bold = 2131296267;

    private font() {
    }
  }

  /**
   * String ids ascend in the same alphabetical order as the names but with gaps, for example
   * 2132017235 for cko_address_country_select followed by 2132017250, so each entry must be
   * referenced directly.
   */
  public static final class string {
    public static final int cko_address_country_select = 2132017235;

    public static final int cko_card_number_not_supported = 2132017250;

    public static final int cko_card_security_code_invalid = 2132017252;

    public static final int cko_card_security_code_placeholder = 2132017253;

    public static final int cko_card_type_charge = 2132017258;

    public static final int cko_card_type_credit = 2132017259;

    public static final int cko_card_type_debit = 2132017260;

    public static final int cko_card_type_deferred_debit = 2132017261;

    public static final int cko_card_type_not_supported = 2132017262;

    public static final int cko_card_type_prepaid = 2132017263;

    public static final int cko_content_description_error_icon = 2132017265;

    public static final int cko_content_description_image = 2132017266;

    public static final int cko_form_email = 2132017271;

    public static final int cko_form_email_invalid = 2132017273;

    public static final int cko_form_full_name = 2132017276;

    public static final int cko_form_greater_than = 2132017277;

    public static final int cko_form_name_invalid = 2132017280;

    public static final int cko_form_no_matches_found = 2132017281;

    public static final int cko_form_phone_number = 2132017283;

    public static final int cko_form_phone_number_invalid = 2132017284;

    public static final int cko_form_required = 2132017285;

    public static final int cko_form_search = 2132017286;

    public static final int cko_form_try_searching_with_another_term = 2132017287;

    public static final int cko_otp_code_error = 2132017296;

    /**
     * Ids for the same feature need not be adjacent: cko_otp_code_error is 2132017296 while the
     * next OTP entry here is 2132017304.
     */
    public static final int cko_otp_resend_countdown = 2132017304;

    public static final int cko_otp_resend_cta = 2132017305;

    public static final int cko_otp_resend_description = 2132017306;

    public static final int cko_pay_button = 2132017308;

    public static final int cko_pay_button_payment_complete = 2132017310;

    public static final int cko_pay_button_payment_processing = 2132017311;

    public static final int cko_payment_context_error = 2132017312;

    private string() {
    }
  }
}
