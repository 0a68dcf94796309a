package androidx.datastore.preferences.protobuf;

/**
 * String building helper shared by toString methods.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
