/*
 * Identifiers for string resources: app labels, language picker texts in three languages, support
 * contact details, deeplink and callback schemes, and sign-in and map keys. Each field is only an
 * id; the text itself is resolved through Android resources at runtime, so code must look it up
 * before use.
 */
package com.zenmefen.utils;

public final class R$string {
  public static final int add_on = 2132017181;

  public static final int app_name = 2132017188;

  /**
   * arabic, eng and fr name language labels, separate from the per-language picker texts further
   * down.
   */
  public static final int arabic = 2132017190;

  public static final int checkout_ui_callback_scheme = 2132017229;

  public static final int contact_support_developed_by = 2132017406;

  public static final int contact_support_email = 2132017407;

  public static final int contact_support_email_subject = 2132017408;

  public static final int deeplink_page = 2132017411;

  public static final int eng = 2132017442;

  public static final int facebook_app_id = 2132017517;

  public static final int facebook_client_token = 2132017518;

  public static final int fb_login_protocol_scheme = 2132017523;

  public static final int fr = 2132017526;

  public static final int google_maps_api_key = 2132017531;

  public static final int google_maps_api_key_encoded = 2132017532;

  public static final int google_sign_in_client_id = 2132017533;

  public static final int home_greeting_moon = 2132017540;

  public static final int home_greeting_sun = 2132017541;

  public static final int https = 2132017542;

  public static final int modifier_name_with_quantity_text = 2132017655;

  public static final int permissions_error_message = 2132017752;

  /**
   * The picker title, message and proceed texts each have three separate variants with suffixes
   * _ar, _en and _fr, so all three stay reachable whatever locale is active.
   */
  public static final int please_pick_a_language_message_ar = 2132017764;

  public static final int please_pick_a_language_message_en = 2132017765;

  public static final int please_pick_a_language_message_fr = 2132017766;

  public static final int please_pick_a_language_title_ar = 2132017767;

  public static final int please_pick_a_language_title_en = 2132017768;

  public static final int please_pick_a_language_title_fr = 2132017769;

  public static final int proceed_ar = 2132017771;

  public static final int proceed_en = 2132017772;

  public static final int proceed_fr = 2132017773;

  public static final int side_menu_hi = 2132017790;

  public static final int twitter_api_key = 2132017826;

  public static final int twitter_secret_key = 2132017827;
}
