package com.heytap.baselib.database.annotation

/** An index of a database entity's table, as DbEntity.indices lists them. */
@Retention(AnnotationRetention.RUNTIME)
annotation class Index
