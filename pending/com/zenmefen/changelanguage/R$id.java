/*
 * Holds integer resource ids for the views of the language-selection layout. The data-binding
 * mapper in this module uses the names: flags, language names, choice containers, labels,
 * selection marks, the continue button and the video view.
 */
package com.zenmefen.changelanguage;

public final class R$id {
    public static final int arabicFlag;
    public static final int arabicName;
    public static final int bottomPart;
    public static final int chooseArabic;
    public static final int chooseEnglish;
    public static final int chooseYourArabicLabel;
    public static final int chooseYourEnglishLabel;
    public static final int confirm_container;
    public static final int continueButton;
    public static final int englishFlag;
    public static final int englishName;
    public static final int selectedArabic;
    public static final int selectedEnglish;
    public static final int video_view;
    public static final int view;

    static {
        // These ids are assigned in a static initializer, not in the declarations, so they are not
        // compile-time constants: other classes read them at run time and cannot use them as
        // switch case labels.
        arabicFlag = 2131362021;
        arabicName = 2131362022;
        bottomPart = 2131362077;
        chooseArabic = 2131362321;
        chooseEnglish = 2131362327;
        chooseYourArabicLabel = 2131362329;
        chooseYourEnglishLabel = 2131362330;
        confirm_container = 2131362438;
        continueButton = 2131362474;
        englishFlag = 2131362834;
        englishName = 2131362835;
        selectedArabic = 2131364361;
        selectedEnglish = 2131364362;
        video_view = 2131365012;
        view = 2131365013;
    }
}
