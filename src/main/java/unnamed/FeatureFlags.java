package unnamed;

public class FeatureFlags {
    public static boolean isVerboseLoggingEnabled;

    /**
     * Only MODE_0 turns verbose logging off. Any other value, including unknown ones, turns it on.
     */
    public static void updateFlag(int threadMode) {
        if (LogMode.MODE_0.getValue() == threadMode) {
            isVerboseLoggingEnabled = false;
        } else {
            isVerboseLoggingEnabled = true;
        }
    }

    public static void logVerbose(String tag, String description) {
        // reads the flag only; nothing is logged
        boolean enabled = isVerboseLoggingEnabled;
    }

    public static void logWarning(String tag, String description) {
        // reads the flag only; nothing is logged
        boolean enabled = isVerboseLoggingEnabled;
    }

    public static void logError(String tag, String description) {
        // reads the flag only; nothing is logged
        boolean enabled = isVerboseLoggingEnabled;
    }
}
