// Stand-in for the vendor constants class the identity utilities read (not in this tree, served
// by no registry). The vendor's names are not held here and stay empty.
package task;

public final class SystemProps {

    private SystemProps() {
    }

    /** Folder under external storage where the brand's shared identity files live. */
    public static final String BRAND_DIR_NAME = "";
    /** Key name of the account entry in the KK user-agent. */
    public static final String ACCOUNT_KEY_NAME = "";
}
