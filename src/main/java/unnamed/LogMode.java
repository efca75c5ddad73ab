package unnamed;

/**
 * The log mode FeatureFlags.updateFlag compares against; MODE_0 turns verbose logging off.
 */
public enum LogMode {
    MODE_0(0);

    private final int value;

    LogMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
