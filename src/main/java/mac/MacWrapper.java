package mac;

import app.keyset.KeysetConverter;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.internal.MonitoringUtil;
import com.google.crypto.tink.internal.MutableMonitoringRegistry;
import com.google.crypto.tink.internal.PrimitiveSet;
import com.google.crypto.tink.monitoring.MonitoringClient;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import views.ViewUtils;

/**
 * {@link Mac} that computes tags with the primary entry of a primitive set and verifies
 * tags against the entries whose prefix matches.
 */
public final class MacWrapper implements Mac {
    public final PrimitiveSet<Mac> primitiveSet;
    public final MonitoringClient.Logger computeMonitor;
    public final MonitoringClient.Logger verifyMonitor;

    /**
     * Both branches assign the do-nothing logger to both monitors; only a set with annotations also
     * runs the client lookup and the keyset info.
     */
    public MacWrapper(PrimitiveSet<Mac> primitiveSet) {
        this.primitiveSet = primitiveSet;
        if (primitiveSet.hasAnnotations()) {
            MonitoringClient monitoringClient =
                    MutableMonitoringRegistry.globalInstance().getMonitoringClient();
            MonitoringUtil.getMonitoringKeysetInfo(primitiveSet);
            monitoringClient.getClass();
            this.computeMonitor = MonitoringUtil.DO_NOTHING_LOGGER;
            this.verifyMonitor = MonitoringUtil.DO_NOTHING_LOGGER;
        } else {
            this.computeMonitor = MonitoringUtil.DO_NOTHING_LOGGER;
            this.verifyMonitor = MonitoringUtil.DO_NOTHING_LOGGER;
        }
    }

    @Override
    public void verifyMac(final byte[] mac, final byte[] data) throws GeneralSecurityException {
        // Tags of 5 bytes or fewer fail here, before any prefixed or raw key is tried.
        if (mac.length <= 5) {
            verifyMonitor.getClass();
            throw new GeneralSecurityException("tag too short");
        }
        // The first 5 bytes of a tag are the key's output prefix.
        byte[] prefix = Arrays.copyOf(mac, 5);
        final byte[] macNoPrefix =
                Arrays.copyOfRange(
                        mac, 5, mac.length);
        // Try non-RAW keys.
        for (PrimitiveSet.Entry<Mac> entry : primitiveSet.getPrimitive(prefix)) {
            // LEGACY keys sign data followed by the single byte in MacFactory.legacyPrefix, so
            // verification appends it too, e.g. data {1,2} is checked as {1,2,0}.
            byte[] dataCopy = entry.getOutputPrefixType().equals(OutputPrefixType.LEGACY)
                    ? ViewUtils.concat(data, MacFactory.legacyPrefix)
                    : data;
            try {
                entry.getFullPrimitive().verifyMac(macNoPrefix, dataCopy);
                // If there is no exception, the MAC is valid.
                verifyMonitor.getClass();
                return;
            } catch (GeneralSecurityException e) {
                // A failure is only logged; the loop goes on to other entries with the same
                // prefix, then to raw keys.
                MacFactory.logger.info("tag prefix matches a key, but cannot verify: " + e);
            }
        }
        // Let's try raw keys.
        for (PrimitiveSet.Entry<Mac> entry : primitiveSet.getRawPrimitives()) {
            // Raw keys get the whole tag, prefix bytes included, and the data without the legacy
            // byte.
            try {
                entry.getFullPrimitive().verifyMac(mac, data);
                // If there is no exception, the MAC is valid.
                verifyMonitor.getClass();
                return;
            } catch (GeneralSecurityException e) {
                continue;
            }
        }
        verifyMonitor.getClass();
        // Reached only when no prefixed or raw entry accepted the tag.
        throw new GeneralSecurityException("invalid MAC");
    }

    /**
     * The tag is the primary entry's identifier followed by its primitive's output, e.g. a 5-byte
     * identifier and a 16-byte tag give 21 bytes.
     */
    @Override
    public byte[] computeMac(final byte[] data) throws GeneralSecurityException {
        byte[] dataCopy;
        PrimitiveSet.Entry<Mac> primaryEntry = primitiveSet.getPrimary();
        // Must mirror verifyMac, which appends the same byte for LEGACY entries.
        if (primaryEntry.getOutputPrefixType().equals(OutputPrefixType.LEGACY)) {
            dataCopy = ViewUtils.concat(data, MacFactory.legacyPrefix);
        } else {
            dataCopy = data;
        }
        try {
            byte[] identifier = KeysetConverter.outputPrefix(primaryEntry);
            byte[] output =
                    ViewUtils.concat(
                            identifier == null
                                    ? null
                                    : Arrays.copyOf(
                                            identifier, identifier.length),
                            primaryEntry.getFullPrimitive().computeMac(dataCopy));
            int keyId = primaryEntry.getKeyId();
            computeMonitor.getClass();
            return output;
        } catch (GeneralSecurityException e) {
            computeMonitor.getClass();
            throw e;
        }
    }
}
