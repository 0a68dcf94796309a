/*
 * Identifiers for view ids, compared against View.getId or passed to findViewById, which returns
 * null when no view in the searched tree carries the id.
 */
package com.zenmefen.commonstyles;

public final class R$id {
        public static final int left = 2131363417;
        public static final int left_bottom = 2131363419;
        public static final int left_bottom_triangle = 2131363420;
        public static final int left_triangle = 2131363424;
        public static final int right = 2131364244;
        public static final int right_bottom = 2131364246;
        public static final int right_bottom_triangle = 2131364247;
        public static final int right_triangle = 2131364251;
    }
