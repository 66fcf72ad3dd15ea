package com.heytap.nearx.cloudconfig.anotation

/**
 * Marks which column (from 1) of a cloud-config record fills a field of a config entity.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@MustBeDocumented
annotation class FieldIndex(val index: Int)
