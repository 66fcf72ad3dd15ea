/*
 * Builds fixed sample comments, owners and replies in memory, with new objects on every call.
 * getSampleComments returns three top-level comments in a set order: "c1", "c2", "c3".
 * createLastComment and getFirstComment give single comments built the same way. Owners come from
 * createOwner by index, and reply arrays come from createReplies, which cycles through three
 * sample replies.
 */
package com.heytap.unified.comment.inner.android_impl.mvc.model

import com.heytap.unified.comment.base.common.CommentBean
import kotlin.math.min
import kotlin.random.Random

object MockCommentData {
    private fun createHappyComment(): CommentBean {
        return CommentBean("c1", "a1", createOwner(0),
            "You make me feel so happy", arrayOf(""), 1, 2,
            true, 0, null,
            1604130441, 1604130441,
            "v1", arrayOf(), "", 0, 0, "", null)
    }

    private fun createWakeUpComment(): CommentBean {
        return CommentBean("c2", "a1", createOwner(1),
            "When I wake up in the morning", arrayOf(""), 1,
            25, true, 7, createReplies(7, "a1", "c2"),
            1604137902, 1604137902,
            "v2", arrayOf(), "", 0, 0, "", null)
    }

    private fun createStudyComment(): CommentBean {
        return CommentBean("c3", "a1", createOwner(2),
            "Good good study, day day up...", arrayOf(""), 1,
            8, true, 2, createReplies(2, "a1", "c3"),
            1604130441, 1604130441,
            "v1", arrayOf(), "", 0, 0, "", null)
    }

    /**
     * Fills num slots by cycling the three replies. num 7 gives maxGroup 3 and yields r1, r2, r3,
     * r1, r2, r3, r1, while num 2 yields r1, r2. With num 0 the lambda never runs, so the zero
     * modulus is never reached. A negative num makes Array throw.
     */
    private fun createReplies(num: Int, articleId: String, mainCommentId: String): Array<CommentBean.Reply?> {
        val firstReply = CommentBean.Reply("r1", articleId, mainCommentId, 1,
            createOwner(0), "I Like this picture too!", arrayOf(""),
            1604315365, 1604315365, "210", 0, false, null, null, null, null)
        val secondReply = CommentBean.Reply("r2", articleId, mainCommentId, 1,
            createOwner(1), "Somebody don't like this", arrayOf(""),
            1604315500, 1604315500, "211", 0, false, null, null, null, null)
        // The third reply takes the same secondReply instance that is also the list's second
        // element.
        val replies = mutableListOf(
            firstReply,
            secondReply,
            CommentBean.Reply("r3", articleId, mainCommentId, 1,
                createOwner(2), "You are hello world~", arrayOf(""),
                1604391312, 1604391312, "212", 0, false, null, null, null, secondReply)
        )

        val maxGroup = min(num, 3)
        return Array(num) { i ->
            replies[i % maxGroup]
        }
    }

    /**
     * The default -1 picks one of the three owners at random. Any other index outside 0..2 throws
     * IndexOutOfBoundsException. The list is rebuilt on every call.
     */
    private fun createOwner(index: Int = -1): CommentBean.Owner {
        val list = arrayListOf<CommentBean.Owner>()
        val owner1 = CommentBean.Owner("o1", "owner1", "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1709216491,2536617744&fm=26&gp=0.jpg")
        val owner2 = CommentBean.Owner("o2", "owner2", "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=4255547098,2077529314&fm=11&gp=0.jpg")
        val owner3 = CommentBean.Owner("o3", "owner3", "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1959779733,683430928&fm=26&gp=0.jpg")
        list.add(owner1)
        list.add(owner2)
        list.add(owner3)
        return list[if (index == -1) Random.nextInt(3) else index]
    }


    fun createLastComment(): CommentBean {
        return CommentBean("cf", "a1", createOwner(2),
            "the last comment", arrayOf(""), 1,
            8, true, 2, createReplies(2, "a1", "c3"),
            1604130441, 1604130441,
            "v1", arrayOf(), "", 0, 0, "", null)

    }

    fun getSampleComments(): MutableList<CommentBean> {
        // A new mutable list, so callers may add or remove items freely.
        val list = mutableListOf<CommentBean>()
        list.add(createHappyComment())
        list.add(createWakeUpComment())
        list.add(createStudyComment())
        return list
    }

    /**
     * A new instance each time, not the one held in a list returned by getSampleComments.
     */
    fun getFirstComment(): CommentBean {
        return createHappyComment()
    }
}
