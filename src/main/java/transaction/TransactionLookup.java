package transaction;

/**
 * Maps Binder transaction codes to readable names for one IPC interface.
 */
public interface TransactionLookup {
    /**
     * Look up the name for the given transaction code
     * @param transactionCode Transaction code to look up
     * @return Name for transaction code, or null if no mapping exists
     */
    public String nameForCode(int transactionCode);

    /**
     * Get the Binder interface name / descriptor for IPC interfaces
     *
     * @return String with interface name
     */
    public String getDescriptor();
}
