/*
 * Holds the settings used to start the SDK and lets them pass between Android components as a
 * Parcelable. The Context constructor looks up the package name through one shared
 * AppPackageResolver, while the plain constructor stores every value as given. The copy
 * constructor and the parcel CREATOR both build through the plain constructor. writeToParcel and
 * createFromParcel must handle fields in exactly the same order, because a Parcel is read by
 * position only.
 */
package com.telverix.hydra.android.sdk

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import eventreport.LogLevel
import app.analytics2.AppPackageResolver
import app.analytics2.FcmConfig
import app.analytics2.InAppConfig
import app.analytics2.NotificationCenterConfig
import app.analytics2.NotificationConfig

class HydraConfig : Parcelable {

    /**
     * Restored with orEmpty() when read from a parcel, so a null written there comes back as "".
     */
    var accountId: String
    /**
     * Is "" rather than null when the Context constructor's resolver returns no name, but may be
     * null when passed to the plain constructor.
     */
    internal var packageName: String?
    internal var sslPublicKey: String?
    internal var isDisableAppLaunchedEvent = false
    internal var isDefaultInstance: Boolean
    /**
     * Both levels default to LogLevel.OFF.intValue() in the Context constructor, and are stored
     * and parceled as raw ints.
     */
    internal var debugLevel: Int
    internal var remoteDebugLevel: Int
    internal var baseURL: String?
    internal var country: String?
    internal var city: String?
    internal var countryCode: String?
    internal var isSslPinningEnabled = true
    internal var captureViewPortDetails = false
    /**
     * Defaults to FcmConfig(true) in both full constructors, and is cast back as non-null when
     * read from a parcel.
     */
    var fcmConfig: FcmConfig
    val notificationConfig: NotificationConfig?

    // Always read as null; assigned values are not kept
    var inAppConfig: InAppConfig?
        get() = null
        set(value) {}

    // Always read as null
    val notificationCenterConfig: NotificationCenterConfig?
        get() = null

    /**
     * Copies each field through the plain constructor; isSslPinningEnabled is not passed, so the
     * copy gets its default of true.
     */
    constructor(config: HydraConfig) : this(
        config.accountId,
        config.packageName,
        config.sslPublicKey,
        config.isDisableAppLaunchedEvent,
        config.isDefaultInstance,
        config.debugLevel,
        config.remoteDebugLevel,
        config.baseURL,
        config.country,
        config.city,
        config.countryCode,
        config.captureViewPortDetails,
        config.fcmConfig,
        config.notificationConfig,
        config.inAppConfig,
        config.notificationCenterConfig
    ) {}

    /**
     * [HydraConfig] Creates a configuration instance required for initializing the SDK.
     *
     * @param context Context used to resolve the app's package name
     * @param accountId Identifier of your account
     * @param sslPublicKey (Optional) Public Key to be applied to set SSL Pinning
     * @param baseURL (Optional) Pass a custom URL to set as Hydra base URL
     * @param country (Optional) Country user belongs to
     * @param city ( Optional) City user belongs to
     * @param countryCode (Optional) Country code
     * @param isDefaultInstance Whether this is the default SDK instance
     * @param debugLevel Log level for local logging
     * @param remoteDebugLevel sets the level of debug logging to be sent to the server. Set in alignment with debugLevel
     * @param fcmConfig Firebase configuration used by the Hydra SDK.
     * @param notificationConfig Notification customisation settings.
     */
    constructor(
        context: Context, accountId: String, isDefaultInstance: Boolean,
        baseURL: String? = null,
        sslPublicKey: String? = null,
        country: String? = null,
        city: String? = null,
        countryCode: String? = null,
        captureViewPortDetails: Boolean = false,
        isDisableAppLaunchedEvent: Boolean = false,
        debugLevel: Int = LogLevel.OFF.intValue(),
        remoteDebugLevel: Int = LogLevel.OFF.intValue(),
        fcmConfig: FcmConfig = FcmConfig(true),
        notificationConfig: NotificationConfig? = null,
        inAppConfig: InAppConfig? = null,
        notificationCenterConfig: NotificationCenterConfig? = null,
    ) {
        this.accountId = accountId
        this.sslPublicKey = sslPublicKey
        this.isDefaultInstance = isDefaultInstance
        this.baseURL = baseURL
        this.country = country
        this.city = city
        this.countryCode = countryCode
        this.captureViewPortDetails = captureViewPortDetails
        this.isDisableAppLaunchedEvent = isDisableAppLaunchedEvent
        // The instance is checked both outside and inside the lock, so threads building configs at
        // the same time create only one resolver. Later configs reuse it whatever context they
        // pass.
        this.packageName =
            (AppPackageResolver.instance ?: synchronized(AppPackageResolver) {
                AppPackageResolver.instance
                    ?: AppPackageResolver(context).also { AppPackageResolver.instance = it }
            }).getPackageName() ?: ""
        this.debugLevel = debugLevel
        this.remoteDebugLevel = remoteDebugLevel
        this.fcmConfig = fcmConfig
        this.notificationConfig = notificationConfig
    }

    /**
     * Used by the CREATOR and the copy constructor; its parameter order matches the order in which
     * writeToParcel writes.
     */
    constructor(
        accountId: String,
        packageName: String?,
        sslPublicKey: String?,
        isDisableAppLaunchedEvent: Boolean = false,
        isDefaultInstance: Boolean,
        debugLevel: Int,
        remoteDebugLevel: Int,
        baseURL: String? = null,
        country: String? = null,
        city: String? = null,
        countryCode: String? = null,
        captureViewPortDetails: Boolean = false,
        fcmConfig: FcmConfig = FcmConfig(true),
        notificationConfig: NotificationConfig? = null,
        inAppConfig: InAppConfig? = null,
        notificationCenterConfig: NotificationCenterConfig? = null,
    ) {
        this.accountId = accountId
        this.packageName = packageName
        this.sslPublicKey = sslPublicKey
        this.isDisableAppLaunchedEvent = isDisableAppLaunchedEvent
        this.isDefaultInstance = isDefaultInstance
        this.debugLevel = debugLevel
        this.remoteDebugLevel = remoteDebugLevel
        this.baseURL = baseURL
        this.country = country
        this.city = city
        this.countryCode = countryCode
        this.captureViewPortDetails = captureViewPortDetails
        this.fcmConfig = fcmConfig
        this.notificationConfig = notificationConfig
    }

    override fun describeContents(): Int {
        return 0 // No special parcelable objects
    }

    /**
     * Booleans are written as 1 or 0 and read back as readInt() == 1, so true gives 1, which reads
     * as true, and any other int reads as false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountId)
        out.writeString(packageName)
        out.writeString(sslPublicKey)
        out.writeInt(if (isDisableAppLaunchedEvent) 1 else 0)
        out.writeInt(if (isDefaultInstance) 1 else 0)
        out.writeInt(debugLevel)
        out.writeInt(remoteDebugLevel)
        out.writeString(baseURL)
        out.writeString(country)
        out.writeString(city)
        out.writeString(countryCode)
        out.writeInt(if (captureViewPortDetails) 1 else 0)
        // writeValue records type information with each nested object, so readValue needs a class
        // loader to rebuild it. The two always-null configs are written and read back as null.
        out.writeValue(fcmConfig)
        out.writeValue(notificationConfig)
        out.writeValue(inAppConfig)
        out.writeValue(notificationCenterConfig)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HydraConfig> = object : Parcelable.Creator<HydraConfig> {
            // The arguments are read in the same order writeToParcel wrote them, and that order
            // matches the plain constructor's parameters by position.
            override fun createFromParcel(parcel: Parcel): HydraConfig {
                return HydraConfig(
                    parcel.readString().orEmpty(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 1,
                    parcel.readInt() == 1,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 1,
                    parcel.readValue(FcmConfig::class.java.classLoader) as FcmConfig,
                    parcel.readValue(NotificationConfig::class.java.classLoader) as NotificationConfig?,
                    parcel.readValue(InAppConfig::class.java.classLoader) as InAppConfig?,
                    parcel.readValue(NotificationCenterConfig::class.java.classLoader) as NotificationCenterConfig?
                )
            }

            override fun newArray(size: Int): Array<HydraConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
