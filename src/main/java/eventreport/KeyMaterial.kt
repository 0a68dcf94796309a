package eventreport

/**
 * The key material ReportUtils.deriveKey mixes into the SDK's storage and wire key. The material
 * itself is not part of this tree, so it is empty here, and deriveKey yields the empty key; the
 * cipher in EncryptionUtils turns any key text, the empty one included, into its AES key.
 */
internal object KeyMaterial {
    val elements: ByteArray
        get() = ByteArray(0)
}
