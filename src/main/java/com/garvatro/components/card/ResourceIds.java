/*
 * Holds integer resource identifiers for the card component's drawables and strings, grouped in
 * nested classes. Every class has only a private constructor, so the constants are read statically
 * and no instance is created.
 */
package com.garvatro.components.card;

public final class ResourceIds {
   private ResourceIds() {
   }

   /**
    * The lowercase nested class names are used as they stand, so code refers to constants as, for
    * example, ResourceIds.drawable.cko_ic_close.
    */
   public static final class drawable {
      public static final int cko_card_scanner = 2131231158;
      public static final int cko_ic_close = 2131231162;
      public static final int cko_ic_error = 2131231167;

      private drawable() {
      }
   }

   public static final class string {
      public static final int cko_card = 2132017240;
      public static final int cko_card_address_use_shipping_as_billing = 2132017241;
      public static final int cko_card_expiry_date = 2132017242;
      public static final int cko_card_expiry_date_incomplete = 2132017243;
      public static final int cko_card_expiry_date_invalid = 2132017244;
      public static final int cko_card_expiry_date_placeholder_month = 2132017245;
      public static final int cko_card_expiry_date_placeholder_year = 2132017246;
      public static final int cko_card_holder_name = 2132017247;
      public static final int cko_card_number = 2132017248;
      public static final int cko_card_number_invalid = 2132017249;
      public static final int cko_card_scanner_content_description = 2132017251;
      public static final int cko_card_store_for_future_use_collect_consent = 2132017254;
      public static final int cko_scheme_selection_description = 2132017341;
      public static final int cko_scheme_selection_header = 2132017342;

      private string() {
      }
   }
}
