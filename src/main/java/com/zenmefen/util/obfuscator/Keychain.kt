package com.zenmefen.util.obfuscator

object Keychain {
    val ENV_PASSWORD: ByteArray = obfuscate("YOUR_ENV_PASSWORD")
    val SHIP_BOOK_APP_ID: ByteArray = obfuscate("YOUR_SHIP_BOOK_APP_ID")
    val SHIP_BOOK_APP_KEY: ByteArray = obfuscate("YOUR_SHIP_BOOK_APP_KEY")
    val KOCHAVA_GUID: ByteArray = obfuscate("YOUR_KOCHAVA_GUID")
    val SHARED_PROJECT_ID: ByteArray = obfuscate("YOUR_SHARED_PROJECT_ID")
    val SHARED_PROJECT_APPLICATION_ID: ByteArray =
        obfuscate("YOUR_SHARED_PROJECT_APPLICATION_ID")
    val SHARED_PROJECT_API_KEY: ByteArray =
        obfuscate("YOUR_SHARED_PROJECT_API_KEY")
    val SHARED_PROJECT_PACKAGE_NAME: ByteArray =
        byteArrayOf(56, 12, 1, 79, 0, 28, 76, 12, 65, 9, 92, 1, 19, 23, 20, 38, 79, 12, 5, 1, 10, 71, 38)
    /**
     * The first 20 bytes equal SHARED_PROJECT_REMOTE_CONFIG_KEY; since masking is position-wise
     * XOR, each revealed variant starts with the base key's text and differs only in its tail.
     */
    val SHARED_PROJECT_REMOTE_CONFIG_DEVELOP_KEY: ByteArray =
        byteArrayOf(
            40, 11, 13, 19, 22, 23, 127, 16, 27, 31, 71, 6, 2, 45, 5, 22, 64, 4, 8, 20, 58, 74, 39, 23, 22, 9, 46, 0
        )
    val SHARED_PROJECT_REMOTE_CONFIG_CONSUMER_KEY: ByteArray =
        byteArrayOf(
            40, 11, 13, 19, 22, 23, 127, 16, 27, 31, 71, 6, 2, 45, 5, 22, 64, 4, 8, 20, 58, 77, 45, 15, 0, 16, 44, 21, 2
        )
    val SHARED_PROJECT_REMOTE_CONFIG_KIOSK_KEY: ByteArray =
        byteArrayOf(
            40, 11, 13, 19, 22, 23, 127, 16, 27, 31, 71, 6, 2, 45, 5, 22, 64, 4, 8, 20, 58, 69, 43, 14, 0, 14
        )
    val SHARED_PROJECT_REMOTE_CONFIG_MERCHANT_KEY: ByteArray =
        byteArrayOf(
            40, 11, 13, 19, 22, 23, 127, 16, 27, 31, 71, 6, 2, 45, 5, 22, 64, 4, 8, 20, 58, 67, 39, 19, 16, 13, 32, 30, 4
        )
    val SHARED_PROJECT_REMOTE_CONFIG_MARKETING_KEY: ByteArray =
        byteArrayOf(
            40, 11, 13, 19, 22, 23, 127, 16, 27, 31, 71, 6, 2, 45, 5, 22, 64, 4, 8, 20, 58, 67, 35, 19, 24, 0, 53, 25,
            30, 11
        )
    val SHARED_PROJECT_REMOTE_CONFIG_STAGING_KEY: ByteArray =
        byteArrayOf(
            40, 11, 13, 19, 22, 23, 127, 16, 27, 31, 71, 6, 2, 45, 5, 22, 64, 4, 8, 20, 58, 93, 54, 0, 20, 12, 47, 23
        )
    val SHARED_PROJECT_REMOTE_CONFIG_PREPROD_KEY: ByteArray =
        byteArrayOf(
            40, 11, 13, 19, 22, 23, 127, 16, 27, 31, 71, 6, 2, 45, 5, 22, 64, 4, 8, 20, 58, 94, 48, 4, 3, 23, 46, 20
        )
    val SHARED_PROJECT_REMOTE_CONFIG_KEY: ByteArray =
        byteArrayOf(40, 11, 13, 19, 22, 23, 127, 16, 27, 31, 71, 6, 2, 45, 5, 22, 64, 4, 8, 20)
    /**
     * These entries pair one for one with the remote-config key variants above, but are masked at
     * startup instead of stored as literals.
     */
    val SHARED_STRING_CONFIG_DEVELOP: ByteArray =
        obfuscate("YOUR_SHARED_STRING_CONFIG_DEVELOP")
    val SHARED_STRING_CONFIG_CONSUMER: ByteArray =
        obfuscate("YOUR_SHARED_STRING_CONFIG_CONSUMER")
    val SHARED_STRING_CONFIG_KIOSK: ByteArray =
        obfuscate("YOUR_SHARED_STRING_CONFIG_KIOSK")
    val SHARED_STRING_CONFIG_MERCHANT: ByteArray =
        obfuscate("YOUR_SHARED_STRING_CONFIG_MERCHANT")
    val SHARED_STRING_CONFIG_MARKETING: ByteArray =
        obfuscate("YOUR_SHARED_STRING_CONFIG_MARKETING")
    val SHARED_STRING_CONFIG_STAGING: ByteArray =
        obfuscate("YOUR_SHARED_STRING_CONFIG_STAGING")
    val SHARED_STRING_CONFIG_PREPROD: ByteArray =
        obfuscate("YOUR_SHARED_STRING_CONFIG_PREPROD")
    val SHARED_STRING_CONFIG: ByteArray =
        obfuscate("YOUR_SHARED_STRING_CONFIG")
}
