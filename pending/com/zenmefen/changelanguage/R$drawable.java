/*
 * Holds integer resource ids for the drawables of the language screen: flag images, selected and
 * unselected backgrounds, selection circles and two pictures.
 */
package com.zenmefen.changelanguage;

public final class R$drawable {
    public static final int arabic_flag = 2131230888;
    public static final int bg_language_selected = 2131231071;
    public static final int bg_language_unselected = 2131231072;
    public static final int english_flag = 2131231285;
    public static final int ic_language_circle_selected = 2131231668;
    public static final int ic_language_circle_unselected = 2131231669;
    public static final int ic_sample = 2131231800;
    public static final int language_pic = 2131231919;
}
