/*
 * Builds "ClassName{name=value, ...}" strings. toStringHelper wraps a required object, addField
 * appends name=value entries in call order, and toString joins them. equal compares two references
 * and tolerates null on either side.
 */
package com.oplus.ocs.base.utils;

import java.util.ArrayList;
import java.util.List;

public final class ObjectHelper {

    public static final class ToStringHelper {
        private Object target;
        private List<String> values;

        public ToStringHelper(Object obj) {
            this.target = CheckUtils.checkNotNull(obj);
            this.values = new ArrayList();
        }

        @Override // java.lang.Object
        public final String toString() {
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.target.getClass().getSimpleName());
            sb.append('{');
            int size = this.values.size();
            // Example: an object of class Point with addField("x", 1) then addField("y", 2)
            // renders as "Point{x=1, y=2}". With no fields added the result is "Point{}".
            for (int i = 0; i < size; i++) {
                sb.append(this.values.get(i));
                // The separator goes only between entries, never after the last one.
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            return sb.append('}').toString();
        }

        public final ToStringHelper addField(String str, Object obj) {
            // Concatenation turns a null value into the text "null" (for example "x=null"), so the
            // stored entry is never null.
            this.values.add(CheckUtils.checkNotNull(str + "=" + obj));
            return this;
        }
    }

    public static boolean equal(Object obj, Object obj2) {
        // Two nulls are equal through ==. A null first argument with a non-null second one is
        // unequal, because equals is only called on a non-null obj.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static ToStringHelper toStringHelper(Object obj) {
        return new ToStringHelper(obj);
    }
}
