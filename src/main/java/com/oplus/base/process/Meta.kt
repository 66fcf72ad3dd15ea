package com.oplus.base.process

/**
 * The extras sent beside a request between client and process service (client id, handler class,
 * context, event, pid, batch and file flags, keyed by [ExtraConst]); travels as JSON.
 */
class Meta : HashMap<String, Any?>()
