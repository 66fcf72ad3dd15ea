package com.heytap.baselib.database

/** A TapDatabase's file name, version and the entity classes it keeps, one table each. */
class DbConfig(
    val dbName: String,
    val dbVersion: Int,
    val entityClasses: Array<Class<*>>
)
