/*
 * Identifiers for font resources. ResourcesCompat.getFont turns one into a Typeface and throws
 * Resources.NotFoundException for an unknown identifier.
 */
package com.zenmefen.commonstyles;

public final class R$font {
        public static final int inter_black = 2131296268;
        public static final int inter_bold = 2131296269;
        public static final int inter_extra_bold = 2131296270;
        public static final int inter_extra_light = 2131296271;
        public static final int inter_light = 2131296272;
        public static final int inter_medium = 2131296273;
        public static final int inter_regular = 2131296274;
        public static final int inter_semi_bold = 2131296275;
        public static final int inter_thin = 2131296276;
    }
