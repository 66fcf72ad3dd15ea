/*
 * Builds a map from transaction codes to method names by reflection over the nested class named by
 * the descriptor plus "$Stub", reading each field whose name starts with TRANSACTION_. The map is
 * filled once in the constructor, and lookups only read it.
 */
package app.aidl.transaction;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * description: 通过 Stub 映射 TransactionCode
 */
public class StubTransactionResolver implements TransactionNameResolver {

    private static final String TRANSACTION_PREFIX = "TRANSACTION_";

    private static final String STUB_SUFFIX = "$Stub";

    private HashMap<Integer, String> codeToName = new HashMap<>();

    private String descriptor;

    public StubTransactionResolver(String descriptor) {
        this.descriptor = descriptor;
        loadTransactionCodes();
    }

    private void loadTransactionCodes() {
        try {
            Class stubClass = Class.forName(descriptor + STUB_SUFFIX);
            Field[] fields = stubClass.getDeclaredFields();
            for(Field field : fields) {
                if(field.getName().startsWith(TRANSACTION_PREFIX)) {
                    field.setAccessible(true);
                    // The Class object is passed as the target, which reflection uses only for
                    // instance fields; static fields ignore it.
                    int value = field.getInt(stubClass);
                    // For example, TRANSACTION_getName is stored as getName. replaceFirst takes a
                    // regex, and this prefix contains no special characters.
                    String name = field.getName().replaceFirst(TRANSACTION_PREFIX, "");
                    codeToName.put(value, name);
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // If the class is missing, the map stays empty, so every lookup returns null instead
            // of the constructor throwing.
            e.printStackTrace();
        }
    }

    @Override
    public String lookupMethodName(int transactionCode) {
        if(codeToName.containsKey(transactionCode)) {
            return codeToName.get(transactionCode);
        }
        return null;
    }

    @Override
    public String getDescriptor() {
        return descriptor;
    }
}
