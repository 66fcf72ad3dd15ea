package app.storage;

/**
 * Told when the storage environment (mounted SD cards and OTG drives) changes; registered through
 * {@link StorageUtils#registerListener}.
 */
public interface StorageListener {

    void onEnvironmentChanged();
}
