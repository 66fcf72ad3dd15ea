/*
 * Immutable description of one table column: an SQL type name plus primary-key, not-null, unique,
 * default and check settings, all fixed at construction and read through public final fields.
 */
package com.cyvenor.data.aphone.core.db;

class ColumnDesc {
    public final String type;
    public final boolean primaryKey;
    public final boolean notNull;
    public final boolean unique;
    public final String defaultValue;
    public final String checkExpression;

    /**
     * Type only; every flag is false and both strings are null.
     */
    public ColumnDesc(String type) {
        this.type = type;
        primaryKey = false;
        notNull = false;
        unique = false;
        defaultValue = null;
        checkExpression = null;
    }

    public ColumnDesc(String type, boolean primaryKey, boolean notNull) {
        this.type = type;
        this.primaryKey = primaryKey;
        this.notNull = notNull;
        this.unique = false;
        this.defaultValue = null;
        this.checkExpression = null;
    }
}
