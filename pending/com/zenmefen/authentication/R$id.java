/*
 * Holds int ID constants and has no behaviour of its own. Five fields get their value in the
 * declaration, so they are compile-time constants that Java copies into any class that reads them.
 * The rest are blank finals given a value in the static block. They are therefore not constant
 * expressions: readers load them from this class at run time, and they cannot serve as case labels
 * in a switch.
 */
package com.zenmefen.authentication;

public final class R$id {
    /**
     * Each blank final like this one must be assigned exactly once in the static block; Java
     * rejects the class if an assignment is missing or repeated.
     */
    public static final int action_login_to_otp;
    public static final int action_otp_to_inputUser;
    public static final int back;
    public static final int backButton;
    public static final int bottomLayout;
    public static final int bottomPart;
    public static final int closeButton;
    public static final int continueButton;
    public static final int descriptionLabel;
    public static final int dialCodeLayout;
    public static final int dummyEdit;
    public static final int enterForDigitLabel;
    public static final int fewMoreLabel;
    public static final int fullName;
    public static final int fullNameLabel;
    /**
     * Having an initializer makes this a constant expression, so changing its value only reaches
     * code that reads it once that code is recompiled.
     */
    public static final int inputUserDetailFragment = 2131363229;
    public static final int loginButton;
    public static final int loginGoogle;
    public static final int loginGuest;
    public static final int loginOTPFragment = 2131363491;
    public static final int main = 2131363519;
    public static final int mobileNumberDialCode;
    public static final int mobileNumberLabel;
    public static final int nav_auth = 2131363704;
    public static final int nav_login_fragment = 2131363722;
    public static final int notReceiveLabel;
    public static final int orLabel;
    public static final int otpCodeLayout;
    public static final int otpView;
    public static final int phoneNumberEdit;
    public static final int resendText;
    public static final int sendAgainLayout;
    public static final int sendCodeButton;
    public static final int signupPic;
    public static final int skipButton;
    public static final int spacing;
    public static final int title;
    public static final int titleLabel;
    public static final int top;
    public static final int topLayout;
    public static final int userNumber;
    public static final int view;

    static {
        // Runs once when the class is initialized; adding a new blank-final ID means adding both
        // its declaration and one assignment here.
        action_login_to_otp = 2131361903;
        action_otp_to_inputUser = 2131361926;
        back = 2131362042;
        backButton = 2131362044;
        bottomLayout = 2131362075;
        bottomPart = 2131362077;
        closeButton = 2131362387;
        continueButton = 2131362474;
        descriptionLabel = 2131362673;
        dialCodeLayout = 2131362688;
        dummyEdit = 2131362770;
        enterForDigitLabel = 2131362843;
        fewMoreLabel = 2131362948;
        fullName = 2131363046;
        fullNameLabel = 2131363047;
        loginButton = 2131363488;
        loginGoogle = 2131363489;
        loginGuest = 2131363490;
        mobileNumberDialCode = 2131363620;
        mobileNumberLabel = 2131363622;
        notReceiveLabel = 2131363787;
        orLabel = 2131363859;
        otpCodeLayout = 2131363918;
        otpView = 2131363920;
        phoneNumberEdit = 2131363988;
        resendText = 2131364231;
        sendAgainLayout = 2131364371;
        sendCodeButton = 2131364372;
        signupPic = 2131364425;
        skipButton = 2131364440;
        spacing = 2131364487;
        title = 2131364660;
        titleLabel = 2131364663;
        top = 2131364678;
        topLayout = 2131364680;
        userNumber = 2131364994;
        view = 2131365013;
    }
}
