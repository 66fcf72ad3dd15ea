/*
 * Matches a log line when any keyword appears in the tag or message; an empty set never matches.
 */
package com.oplus.base.global

class KeywordFilter(private val keywords: Set<String>) : LogFilter {
    override fun matches(tag: String, msg: String): Boolean =
        keywords.any { tag.contains(it) || msg.contains(it) }
}
