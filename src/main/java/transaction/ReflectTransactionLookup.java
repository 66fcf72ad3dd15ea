/*
 * Maps Binder transaction codes to method names by reflecting over an interface's nested Stub
 * class. The table is filled once, in the constructor, from the declared fields whose names start
 * with TRANSACTION_, with that prefix stripped from the stored name. If the class cannot be
 * loaded, the table stays empty and every lookup returns null.
 */
package transaction;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ReflectTransactionLookup implements TransactionLookup {
    private static final String transactionPrefix = "TRANSACTION_";
    private static final String stubSuffix = "$Stub";

    private String interfaceName;
    private HashMap<Integer, String> codeToName = new HashMap<>();

    public ReflectTransactionLookup(String interfaceName) {
        this.interfaceName = interfaceName;
        loadTransactionCodes();
    }

    private void loadTransactionCodes() {
        try {
            // Nested classes load by binary name, so "a.b.IFoo" loads "a.b.IFoo$Stub".
            Class<?> stub = Class.forName(interfaceName + stubSuffix);
            for (Field f : stub.getDeclaredFields()) {
                if (f.getName().startsWith(transactionPrefix)) {
                    f.setAccessible(true);
                    int transactionCode = f.getInt(stub);
                    // The prefix has no regex metacharacters, so "TRANSACTION_getName" becomes
                    // "getName".
                    String name = f.getName().replaceFirst(transactionPrefix, "");
                    // If two fields share a code, the one read later wins. The order of
                    // getDeclaredFields is not specified.
                    codeToName.put(transactionCode, name);
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // Load and access errors are only printed, which leaves whatever entries were read so
            // far.
            e.printStackTrace();
        }
    }

    /**
     * Look up the registered name for the given transaction code
     */
    @Override
    public String nameForCode(int transactionCode) {
        if (codeToName.containsKey(transactionCode)) {
            return codeToName.get(transactionCode);
        } else {
            return null;
        }
    }

    @Override
    public String getDescriptor() {
        return interfaceName;
    }
}
