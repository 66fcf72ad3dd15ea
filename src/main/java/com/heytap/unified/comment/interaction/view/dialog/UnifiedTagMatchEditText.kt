/*
 * An EditText that tracks inserted topic tags as character ranges and makes each tag act as one
 * unit. insertTopic adds a colored tag and a trailing space. The TextWatcher drops tags that a
 * deletion fully covers, shifts the rest, and reports removals and a typed '#' through
 * TagListener. The key listener selects a whole tag before a delete can cut into it.
 * onSelectionChanged pushes the cursor, or each end of a selection, out of a tag's interior.
 * getTopicTags hands out clones of the tracked tags.
 */
package com.heytap.unified.comment.interaction.view.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

import app.config9.LogDispatcher

import com.heytap.unified.comment.base.common.TopicTag

class UnifiedTagMatchEditText : AppCompatEditText {

    /**
     * Once tags.size reaches this value, insertTopic inserts the name as plain text and adds no
     * tag.
     */
    var maxTagCount: Int = 5

    /**
     * Live tag ranges in insertion order. start and end are inclusive indices, and end is the
     * tag's last character.
     */
    private val tags = ArrayList<TopicTag>()
    private var tagListener: TagListener? = null
    /**
     * Set by insertTopic so the next shiftTags skips the newest tag; that call clears it again.
     */
    private var skipLastTag = false
    /**
     * The last range this class set in onSelectionChanged after widening. It is used to recognise
     * the repeat callback that setSelectionRange triggers.
     */
    private var originStart = 0
    private var originEnd = 0
    /**
     * Set just before the key listener selects a whole tag, so the next onSelectionChanged skips
     * its adjusting once.
     */
    private var suppressSelectionChange = false

    companion object {
        const val TAG = "UnifiedTagMatchEditText"
    }

    constructor(context: Context) : super(context) {
        setupListeners()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupListeners()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupListeners()
    }

    private fun setupListeners() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //handle deletion
                if (count > 0 && tags.isNotEmpty()) {
                    val end = start + count
                    val iterator = tags.iterator()
                    while (iterator.hasNext()) {
                        val tag = iterator.next()
                        if (tag.start >= start && tag.end <= end) {
                            iterator.remove()
                            tagListener?.onTagRemoved(tag)
                        }
                    }
                }
                // Shifts the remaining tags by after - count, using the current selectionStart as
                // the pivot.
                shiftTags(selectionStart, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //handle input
                if (count == 1) {
                    if (s != null && s.isNotEmpty()) {
                        if (s[start] == '#') {
                            tagListener?.onHashTyped()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // When the cursor sits right after a tag's last character, the first delete press
                // selects the whole tag instead of deleting, and the next press removes it. For
                // example, with a tag at 4..8 and the cursor at 9, the range 4..9 is selected.
                // Returning true consumes the key.
                for (topic in tags) {
                    if ((topic.end + 1) == selectionStart) {
                        // let the selection change caused by selecting the tag pass unadjusted
                        suppressSelectionChange = true
                        setSelectionRange(topic.start, topic.end + 1)
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    /**
     * Clamps start to at least 0 and end to at most the text length before selecting. start is not
     * checked against the length, and end is not checked against 0.
     */
    private fun setSelectionRange(startIndex: Int, endIndex: Int) {
        var start = startIndex
        var end = endIndex
        if (start < 0) {
            start = 0
        }

        val length: Int? = text?.length
        if (length != null && end > length) {
            end = length
        }
        setSelection(start, end)
    }


    /**
     * Moves every tag starting at or after selPos by addCount - delCount; tags before selPos keep
     * their indices. For example, deleting 2 characters with selPos 5 moves a tag at 10..14 to
     * 8..12.
     */
    private fun shiftTags(selPos: Int, delCount: Int, addCount: Int) {
        var topicNumsTemp = tags.size
        if (skipLastTag) {
            // Leaves out the last tag, which insertTopic added at its final indices just before
            // its own insert fires this watcher.
            topicNumsTemp--
            skipLastTag = false
        }
        for (i in 0 until topicNumsTemp) {
            val tag = tags[i]
            if (tag.start >= selPos) {
                tag.start = tag.start - delCount + addCount
                tag.end = tag.end - delCount + addCount
                LogDispatcher.logDebug(TAG, "start -> ${tag.start} , end-> ${tag.end}")
            }
        }
    }

    /**
     * Works like setSelectionRange, but for a single cursor index clamped into 0..length.
     */
    private fun setSelectionWithCheck(selIndex: Int) {
        var index = selIndex
        if (index < 0) {
            index = 0
        }
        val length: Int? = text?.length
        if (length != null && index > length) {
            index = length
        }
        setSelection(index)
    }

    fun insertTopic(topicName: String, topicId: String) {
        // At the limit the name goes in at the cursor with no color, no trailing space and no
        // tracking.
        if (tags.size >= maxTagCount) {
            text?.insert(selectionStart, topicName)
            return
        }
        skipLastTag = true
        // end is inclusive. A 5-character name at cursor 3 gives 3..7, and the space is then
        // inserted at 8.
        val topicTag =
            TopicTag(selectionStart, selectionStart + topicName.length - 1, topicName, topicId)
        tags.add(topicTag)
        // insert tag and following space.
        val builder = SpannableStringBuilder()
        builder.append(topicTag.topicTitle)
        val what =
            ForegroundColorSpan(Color.parseColor("#2660F5"))
        builder.setSpan(
            what,
            0,
            topicName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each of these inserts runs the TextWatcher, which is why skipLastTag was set first.
        text?.insert(topicTag.start, builder)
        text?.insert(topicTag.end + 1, " ")
    }

    /**
     * Builds a new list holding a clone of each tracked tag.
     */
    fun getTopicTags(): ArrayList<TopicTag> {
        val ret = ArrayList<TopicTag>()
        for (t in tags) {
            ret.add(t.clone())
        }
        return ret
    }

    /**
     * Drops the tracked ranges only. The text and its color spans stay, and no onTagRemoved is
     * sent.
     */
    fun clearTags() {
        tags.clear()
    }

    fun removeTag(topicTag: TopicTag) {
        if(tags.contains(topicTag)) {
            tags.remove(topicTag)
        }
    }

    interface TagListener {
        fun onHashTyped()
        fun onTagRemoved(removeTag: TopicTag)
    }

    fun setUnifiedTagMatchEditTextListener(listener: TagListener) {
        this.tagListener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // tags is still null while the super constructor runs
        if (tags == null || suppressSelectionChange) {
            suppressSelectionChange = false
            return
        }


        // A cursor inside a tag jumps to the nearer edge. For a tag at 4..8 the midpoint is 6, so
        // cursor 7 moves to 9, while cursor 5 or 6 moves to 4. Cursors at 4 or 9 are left alone.
        if (selStart == selEnd) {
            for (topic in tags) {
                if (selStart > topic.start && selStart <= topic.end) {
                    val seSelection = if (selStart > (topic.start + topic.end) / 2) {
                        topic.end + 1
                    } else {
                        topic.start
                    }
                    LogDispatcher.logDebug(TAG, "seSelection -> $seSelection")
                    // This re-enters onSelectionChanged, but the new index is at a tag edge, so
                    // nothing moves again.
                    setSelectionWithCheck(seSelection)
                }
            }
        } else {
            // A range equal to the one this method last set is left alone. That ends the re-entry
            // caused by setSelectionRange below.
            if (originStart == selStart && originEnd == selEnd) {
                LogDispatcher.logDebug(TAG, "startIndex == selStart == selEnd -> return")
                return
            } else {
                originStart = selStart
                originEnd = selEnd
                LogDispatcher.logDebug(TAG, "origin -> $originStart ; $originEnd")
                // Widens each selection end that falls inside a tag out to that tag's edge. For
                // example, selecting 6..11 with a tag at 4..8 gives 4..11.
                for (topic in tags) {
                    if (selStart > topic.start && selStart <= topic.end) {
                        originStart = topic.start
                        LogDispatcher.logDebug(TAG, "setSelection selStart -> $originStart")
                    }

                    if (selEnd > topic.start && selEnd <= topic.end) {
                        originEnd = topic.end + 1
                        LogDispatcher.logDebug(TAG, "setSelection selEnd -> $originEnd")
                    }
                }

                LogDispatcher.logDebug(TAG, "setSelection -> $originStart ; $originEnd")
                setSelectionRange(originStart, originEnd)
            }
        }
    }

}
