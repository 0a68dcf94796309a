/*
 * Holds integer IDs for string resources as compile-time constants that are copied into the
 * classes reading them. Each field is only an int handle, so the text or key that an entry names
 * is looked up at run time through the app's resources and never appears here. Values rise from
 * 2132017181 to 2132017827, within a range that no other class here uses.
 */
package com.zenmefen;

public final class R$string {
    public static final int add_on = 2132017181;
    public static final int app_name = 2132017188;
    public static final int arabic = 2132017190;
    /**
     * Language variants are separate fields with the suffixes _ar, _en and sometimes _fr. Choosing
     * the variant is left to the caller, and only proceed_ and the please_pick_a_language_ entries
     * have an _fr field. A caller picking French must therefore fall back for the cancel_, okay_
     * and enable_cart_notifications_ pairs.
     */
    public static final int cancel_ar = 2132017223;
    public static final int cancel_en = 2132017224;
    public static final int checkout_ui_callback_scheme = 2132017229;
    /**
     * Fields named for external service keys and client identifiers hold only resource IDs like
     * any other; whatever value they point to is read from resources when needed.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017364;
    public static final int contact_support_developed_by = 2132017406;
    public static final int contact_support_email = 2132017407;
    public static final int contact_support_email_subject = 2132017408;
    public static final int deeplink_page = 2132017411;
    public static final int default_web_client_id = 2132017414;
    public static final int enable_cart_notifications_message_ar = 2132017438;
    public static final int enable_cart_notifications_message_en = 2132017439;
    public static final int enable_cart_notifications_title_ar = 2132017440;
    public static final int enable_cart_notifications_title_en = 2132017441;
    public static final int eng = 2132017442;
    public static final int facebook_app_id = 2132017517;
    public static final int facebook_client_token = 2132017518;
    public static final int fb_login_protocol_scheme = 2132017523;
    public static final int firebase_database_url = 2132017525;
    public static final int fr = 2132017526;
    public static final int gcm_defaultSenderId = 2132017527;
    public static final int google_api_key = 2132017528;
    public static final int google_app_id = 2132017529;
    public static final int google_crash_reporting_api_key = 2132017530;
    public static final int google_maps_api_key = 2132017531;
    public static final int google_maps_api_key_encoded = 2132017532;
    public static final int google_sign_in_client_id = 2132017533;
    public static final int google_storage_bucket = 2132017534;
    public static final int https = 2132017542;
    public static final int modifier_name_with_quantity_text = 2132017655;
    public static final int okay_ar = 2132017725;
    public static final int okay_en = 2132017726;
    public static final int please_pick_a_language_message_ar = 2132017764;
    public static final int please_pick_a_language_message_en = 2132017765;
    public static final int please_pick_a_language_message_fr = 2132017766;
    public static final int please_pick_a_language_title_ar = 2132017767;
    public static final int please_pick_a_language_title_en = 2132017768;
    public static final int please_pick_a_language_title_fr = 2132017769;
    public static final int proceed_ar = 2132017771;
    public static final int proceed_en = 2132017772;
    public static final int proceed_fr = 2132017773;
    public static final int project_id = 2132017775;
    public static final int twitter_api_key = 2132017826;
    public static final int twitter_secret_key = 2132017827;
}
