package com.platform.usercenter.credits.data.request;

import com.platform.usercenter.tools.algorithm.MD5Util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/**
 * Common part of the credits request bodies: the user's token (set for token-protected calls),
 * the time of signing and a signature over every other field. Call generateSign after the last
 * field is set, as the repository does, so the signature covers the current values.
 */
public class CreditBaseRequest {
    public String token;
    public long timestamp;
    public String sign;

    /** Stamps the time and signs: md5 of the fields (name=value, sorted by name, joined by '&'). */
    public void generateSign() {
        timestamp = System.currentTimeMillis();
        Map<String, String> values = new TreeMap<>();
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || "sign".equals(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    if (value != null) {
                        values.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException ignored) {
                    // a field that cannot be read is left out of the signature
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        sign = MD5Util.md5Hex(builder.toString());
    }
}
