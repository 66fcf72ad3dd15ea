package com.heytap.unified.comment.inner.android_impl.utils

import java.text.BreakIterator

/**
 * Counts and cuts comment text by visible characters, so that an emoji (a surrogate pair, or a
 * sequence joined with modifiers and zero-width joiners) counts as one character and is never
 * split when the item holders shorten a folded comment.
 */
object EmojiReader {

    /** The char offset where each visible character of [text] starts, and the text's end last. */
    private fun boundaries(text: CharSequence): List<Int> {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text.toString())
        val bounds = ArrayList<Int>()
        var offset = iterator.first()
        while (offset != BreakIterator.DONE) {
            bounds.add(offset)
            offset = iterator.next()
        }
        return bounds
    }

    /** The number of visible characters of [text]. */
    fun countVisibleChars(text: CharSequence): Int = (boundaries(text).size - 1).coerceAtLeast(0)

    /** The same count as [countVisibleChars]. */
    fun emojiAwareLength(text: CharSequence): Int = countVisibleChars(text)

    /**
     * The part of [text] from visible character [start] up to visible character [end] (exclusive);
     * indexes beyond the text are clamped to it.
     */
    fun emojiAwareSubSequence(text: CharSequence, start: Int, end: Int): CharSequence {
        val bounds = boundaries(text)
        val last = bounds.size - 1
        if (last <= 0) {
            return text.subSequence(0, 0)
        }
        val from = start.coerceIn(0, last)
        val to = end.coerceIn(from, last)
        return text.subSequence(bounds[from], bounds[to])
    }

    /** The same cut as [emojiAwareSubSequence]. */
    fun trimEmoji(text: CharSequence, start: Int, end: Int): CharSequence = emojiAwareSubSequence(text, start, end)
}
