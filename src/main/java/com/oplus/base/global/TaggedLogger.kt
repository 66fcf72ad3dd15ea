package com.oplus.base.global

/** A [Logger2] bound to one tag, for classes that log everything under the same tag. */
class TaggedLogger(val tag: String)

fun TaggedLogger.debug(message: () -> String) = Logger2.debug(tag, message)

fun TaggedLogger.debug(message: () -> String, throwable: Throwable?) = Logger2.debug(tag, message, throwable)

fun TaggedLogger.warn(message: () -> String) = Logger2.warn(tag, message)

fun TaggedLogger.warn(message: () -> String, throwable: Throwable?) = Logger2.warn(tag, message, throwable)

fun TaggedLogger.error(message: () -> String) = Logger2.error(tag, message)

fun TaggedLogger.error(message: () -> String, throwable: Throwable?) = Logger2.error(tag, message, throwable)
