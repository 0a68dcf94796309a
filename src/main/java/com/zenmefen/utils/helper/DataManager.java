package com.zenmefen.utils.helper;

/**
 * Holds the verification code of the sign-in in progress; the sign-in screen clears it when its
 * loading ends.
 */
public final class DataManager {
    private static DataManager instance;

    private String verificationCode = "";

    private DataManager() {
    }

    public static synchronized DataManager getInstance() {
        if (instance == null) instance = new DataManager();
        return instance;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
