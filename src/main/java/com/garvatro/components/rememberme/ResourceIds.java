/*
 * Groups named int constants into two nested holders, one for drawables and one for strings. Each
 * holder has a private constructor, so only its static fields are meant to be used. Every name
 * carries the cko_ prefix.
 */
package com.garvatro.components.rememberme;

public final class ResourceIds {
  /**
   * The private constructor stops the outer class from being instantiated; it serves only as a
   * namespace for the nested holders.
   */
  private ResourceIds() {
  }

  /**
   * Drawable constants listed by name, with values that rise in the same order but leave gaps.
   */
  public static final class drawable {
    private drawable() {
    }

    /**
     * Every field here is a static final int with a constant initializer, so the compiler copies
     * its value into each class that reads it. After changing a value, recompile those readers or
     * they keep the old one.
     */
    public static final int cko_ic_check_in_box = 2131231161;

    public static final int cko_ic_cross = 2131231163;

    public static final int cko_ic_phone = 2131231174;

    public static final int cko_ic_shield = 2131231187;

    public static final int cko_ic_thunder = 2131231192;

    public static final int cko_ic_whatsapp = 2131231194;

    public static final int cko_logo = 2131231195;

    public static final int cko_secured_text = 2131231196;

    public static final int cko_where_the_world_checks_out = 2131231197;
  }

  /**
   * String constants, also listed by name with rising values. Several come as plain and _discreet
   * pairs, such as cko_otp_code_send and cko_otp_code_send_discreet, and each member of a pair is
   * its own constant with its own value.
   */
  public static final class string {
    private string() {
    }

    public static final int cko_card_store_for_remember_me_cta = 2132017255;

    public static final int cko_card_store_for_remember_me_cta_discreet = 2132017256;

    public static final int cko_card_store_for_remember_me_tc_discreet = 2132017257;

    public static final int cko_form_edit = 2132017270;

    public static final int cko_otp_code_description_email = 2132017293;

    public static final int cko_otp_code_description_phone = 2132017294;

    public static final int cko_otp_code_description_whatsapp = 2132017295;

    public static final int cko_otp_code_expired = 2132017297;

    public static final int cko_otp_code_phone = 2132017298;

    public static final int cko_otp_code_send = 2132017299;

    public static final int cko_otp_code_send_discreet = 2132017300;

    public static final int cko_otp_code_whatsapp = 2132017301;

    public static final int cko_otp_different_method = 2132017302;

    public static final int cko_otp_max_retries = 2132017303;

    public static final int cko_otp_resend_email = 2132017307;

    public static final int cko_remember_me_card = 2132017320;

    public static final int cko_remember_me_close = 2132017321;

    public static final int cko_remember_me_continue_without_saved_details = 2132017322;

    public static final int cko_remember_me_implicit_consent_terms = 2132017323;

    public static final int cko_remember_me_implicit_consent_terms_discreet = 2132017324;

    /**
     * The implicit consent terms come in four forms: plain, discreet, flow and flow discreet, each
     * a separate constant.
     */
    public static final int cko_remember_me_implicit_consent_terms_flow = 2132017325;

    public static final int cko_remember_me_implicit_consent_terms_flow_discreet = 2132017326;

    public static final int cko_remember_me_legal_text = 2132017327;

    public static final int cko_remember_me_logout = 2132017328;

    public static final int cko_remember_me_modal_close_cta = 2132017329;

    public static final int cko_remember_me_modal_cta = 2132017330;

    /**
     * The modal constants come as subtitle and body pairs for line1, line2 and line3. In each pair
     * the body value is one below the subtitle value, for example 2132017331 and 2132017332.
     */
    public static final int cko_remember_me_modal_line1_body = 2132017331;

    public static final int cko_remember_me_modal_line1_subtitle = 2132017332;

    public static final int cko_remember_me_modal_line2_body = 2132017333;

    public static final int cko_remember_me_modal_line2_subtitle = 2132017334;

    public static final int cko_remember_me_modal_line3_body = 2132017335;

    public static final int cko_remember_me_modal_line3_subtitle = 2132017336;

    public static final int cko_remember_me_set_default = 2132017337;

    public static final int cko_remember_me_use_saved_details = 2132017338;

    public static final int cko_remember_me_use_saved_method = 2132017339;

    public static final int cko_remember_me_without_saved_method = 2132017340;

    public static final int cko_stored_card_masked_card_number = 2132017344;

    public static final int cko_stored_card_store_for_remember_me_card_saved_future_use = 2132017347;

    public static final int cko_stored_card_store_for_remember_me_terms_explicit = 2132017348;

    public static final int cko_stored_card_verify_and_pay = 2132017351;
  }
}
