package com.zenmefen.utils.helper;

/**
 * The signed-in customer's state beside SessionStore2: the sign-in method ("manual", ...) of the
 * current sign-in, set once the server has verified the customer.
 */
public final class CustomerManager {
    private static final CustomerManager INSTANCE = new CustomerManager();

    private String loginMethod;

    private CustomerManager() {
    }

    public static CustomerManager getInstance() {
        return INSTANCE;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }
}
