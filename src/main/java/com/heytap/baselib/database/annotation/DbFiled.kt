package com.heytap.baselib.database.annotation

/** The column a field of a database entity is stored in, where it is not the field's own name. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class DbFiled(val name: String)
