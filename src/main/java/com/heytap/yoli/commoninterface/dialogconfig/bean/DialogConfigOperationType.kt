/*
 * Source-only marker annotation; it never reaches compiled class files.
 */
package com.heytap.yoli.commoninterface.dialogconfig.bean

@Retention(AnnotationRetention.SOURCE)
annotation class DialogConfigOperationType
