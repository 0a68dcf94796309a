package com.garvatro.components.insight;

/**
 * Holds necessary build information and shared build constants.
 */
public final class BuildConfig {
    /**
     * Whether this is a debug build of the insight library.
     */
    public static final boolean DEBUG = false;
    /**
     * Specifies the product version for the insight library.
     */
    public static final String PRODUCT_VERSION = "2.9.0";
    /**
     * Defines the platform type for the insight library, set to "android".
     */
    public static final String PLATFORM_TYPE = "android";
    /**
     * Specifies the service name for the insight library.
     */
    public static final String SERVICE_NAME = "PaymentsAndroidComponents";
    /**
     * Specifies the current build type as a string.
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The base URLs for the sandbox and production environments.
     */
    public static final String API_URL_SANDBOX = "https://api.sandbox.payments.example/";
    public static final String API_URL_PRODUCTION = "https://api.payments.example/";
    public static final String LIBRARY_PACKAGE_NAME = "com.garvatro.components.insight";
    public static final String DEVICES_API_URL_SANDBOX = "https://devices.api.sandbox.payments.example/";
    public static final String DEVICES_API_URL_PRODUCTION = "https://devices.api.payments.example/";
    public static final String FLAVOR = "standard";
}
