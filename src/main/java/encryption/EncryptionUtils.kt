package encryption

import android.util.Base64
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

    private fun secretKey(key: String): SecretKeySpec =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")
}
