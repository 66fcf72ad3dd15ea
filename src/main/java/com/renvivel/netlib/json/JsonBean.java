package com.renvivel.netlib.json;

/**
 * Marks a data class that the net library fills from a JSON response by field name.
 */
public interface JsonBean {
}
