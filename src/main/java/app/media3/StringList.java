/*
 * Wraps an array of strings and prints it in brackets, each value followed by a comma.
 */
package app.media3;

public class StringList {
    public String[] values;

    /**
     * Keeps the given array itself, so an explicitly passed array stays shared with the caller.
     */
    public StringList(String... params) {
        values = params;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("[");

        if (values != null && values.length > 0) {
            for (String v: values) {
                b.append(v);
                b.append(",");
            }
        }

        b.append("]");
        return b.toString();
    }
}
