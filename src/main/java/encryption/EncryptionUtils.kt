package encryption

import activity.ActivityMainBinding
import android.content.Context
import android.util.Base64
import app.analytics2.HydraUserManager
import com.telverix.hydra.android.sdk.HydraConfig
import hydraerrors.HydraException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The cipher of the analytics SDK: event data and inbox payloads stored in its Room database
 * (EncryptionConverter, HydraRoomDB's migration), client credentials (ClientSecret) and the bodies
 * of endpoints marked encrypted (HydraApiClient). The key is the text ReportUtils.deriveKey gives;
 * its SHA-256 is the AES-256 key. The output is Base64 (no wrap) of a random 12-byte IV followed
 * by the AES/GCM ciphertext and its 16-byte tag, so the same text encrypts differently each time.
 *
 * It is also the SDK's entry: initialize starts the SDK for the app's account (BaseApplication) and
 * the lookups (getHydraManager and the names other callers give it) return the user manager of the
 * started SDK, or null before it has started.
 */
object EncryptionUtils {

    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    private val random = SecureRandom()

    /** Encrypts for storage; a null value gives null. */
    @JvmStatic
    fun crypt(value: String?, key: String): String? {
        if (value == null) return null
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), GCMParameterSpec(TAG_BITS, iv))
        val sealed = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + sealed, Base64.NO_WRAP)
    }

    /**
     * Decrypts what crypt wrote. Text that is not Base64, too short, or fails the GCM tag check
     * (another key, altered data) gives null.
     */
    @JvmStatic
    fun cryptInverse(value: String?, key: String): String? {
        if (value == null) return null
        return try {
            val bytes = Base64.decode(value, Base64.NO_WRAP)
            if (bytes.size < IV_SIZE + TAG_BITS / 8) return null
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
            String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /** Encrypts a request body of an encrypted endpoint. */
    @JvmStatic
    fun encrypt(body: String, key: String): String = crypt(body, key)!!

    /** Decrypts a response body sent with the encryption header; null when it does not decrypt. */
    @JvmStatic
    fun decrypt(body: String, key: String): String? = cryptInverse(body, key)

    /** Encrypts one credential value; null for a null value. */
    @JvmStatic
    fun encryptValue(value: String?, key: String): String? = crypt(value, key)

    /** True for a missing or blank value, which no credential may be. */
    @JvmStatic
    fun isBlankValue(value: String?): Boolean = value.isNullOrBlank()

    /** The user manager of the started SDK; null until initialize has succeeded. */
    @Volatile
    private var manager: HydraUserManager? = null

    /**
     * Starts the SDK with the app's configuration: the config becomes the SDK's default config and a
     * user manager is made whose core state holds it. A config without an account id is refused with
     * a HydraException (the caller then tries again later). Starting again replaces the manager.
     */
    @JvmStatic
    fun initialize(context: Context, config: HydraConfig) {
        if (config.accountId.isBlank()) {
            throw HydraException("Compulsory fields cannot be empty")
        }
        synchronized(this) {
            val coreState = ActivityMainBinding()
            coreState.config = config
            HydraUserManager.config = config
            manager = HydraUserManager(coreState, context.applicationContext ?: context)
            coreState.sessionHandler = manager
            com.telverix.hydra.android.sdk.HydraSdk.start(coreState, context.applicationContext ?: context)
        }
    }

    /** The started SDK's user manager, or null before initialize. */
    @JvmStatic
    fun getHydraManager(context: Context): HydraUserManager? = manager

    @JvmStatic
    fun getHydraUserManager(context: Context): HydraUserManager? = getHydraManager(context)

    @JvmStatic
    fun getUserManager(context: Context): HydraUserManager? = getHydraManager(context)

    @JvmStatic
    fun findHydraUser(context: Context): HydraUserManager? = getHydraManager(context)

    @JvmStatic
    fun getSdk(context: Context): HydraUserManager? = getHydraManager(context)

    @JvmStatic
    fun getSdkInstance(context: Context): HydraUserManager? = getHydraManager(context)

    /** As getHydraManager, for callers that need the SDK started: throws before initialize. */
    @JvmStatic
    fun getSdkClient(context: Context): HydraUserManager =
        getHydraManager(context) ?: throw IllegalStateException("Hydra SDK is not initialized")

    private fun secretKey(key: String): SecretKeySpec =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")
}
