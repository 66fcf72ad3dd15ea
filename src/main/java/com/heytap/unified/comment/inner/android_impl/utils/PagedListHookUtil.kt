/*
 * Edits the page lists inside an androidx PagedList's private storage in place, so comments and
 * replies can be added, replaced or removed without a new load. hookPagedList must run first. It
 * reads the storage object and its mPages, mLoadedCount and mStorageCount fields by reflection and
 * caches them in this singleton. The edit methods find a target by id or by flat position, copy
 * that page into a mutable list, change the copy and put it back into pages, then write pages to
 * the storage. Most of them then shift both counts by the number of items added or removed, and
 * most return the singleton so calls can be chained.
 */
package com.heytap.unified.comment.inner.android_impl.utils

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.comment.param.ReplyListParam
import app.config9.LogDispatcher
import app.event4.EventData
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.CommentStatusType
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import java.lang.reflect.Field

object PagedListHookUtil {
    private const val TAG: String = "PagedListHookUtil"

    /**
     * The PagedList's storage object and the ArrayList read from its mPages field. Assigning
     * pages[i] changes that same list, and pageField.set stores the same reference again.
     */
    private lateinit var pagedStorage: Any
    private lateinit var pages: ArrayList<List<FlatCommentBean<*>>>

    /**
     * Resolved by hookPagedList against the storage's runtime class. Since they are lateinit, any
     * method that uses them before hooking throws UninitializedPropertyAccessException.
     */
    private lateinit var pageSizeField: Field
    private lateinit var pageField: Field
    private lateinit var loadedCountField: Field
    private lateinit var storageCountField: Field
    /**
     * Read once at hook time. updateCounts adds deltas to these cached values and writes the sums
     * back instead of re-reading the fields.
     */
    private var loadedCount: Int = 0
    private var storageCount: Int = 0


    /**
     * Counts every cached item, inserted replies included. For example, pages of sizes 20, 20 and
     * 5 give 45.
     */
    fun getTotalCount(): Int {
        return pages.sumBy { it.size }
    }

    /**
     * @param flatCommentBeanList 被修改的拍平bean列表
     * @param id 需要查找的bean的id
     * @return Pair<Int，Int>  第一个参数表示位于pages的下标，第二个表示位于list的下标
     */
    private fun findPosition(
        flatCommentBeanList: ArrayList<List<FlatCommentBean<*>>>,
        id: String
    ): Pair<Int, Int> {
        //查找当前的comment在哪一个list以及当前list的index
        flatCommentBeanList.forEachIndexed { index1, list ->
            list.forEachIndexed { index2, commentBean ->
                if (commentBean.id == id) {
                    // Returns on the first match, so a duplicate id resolves to the earliest page,
                    // then the earliest index.
                    return Pair(index1, index2)
                }
            }
        }
        // (-1, -1) means the id was found in no page.
        return Pair(-1, -1)
    }

    /**
     * @param commentList 需要插入的一级评论列表
     * @param targetPage 在第几页插入
     * @param targetIndex 在这一页中的第几个位置插入
     */
    fun addComments(
        commentList: List<CommentBean>,
        targetPage: Int = 0,
        targetIndex: Int = 0
    ): PagedListHookUtil {
        LogDispatcher.v(
            TAG,
            "addCommentAt, commentList:${commentList.size}, targetPage:$targetPage,targetIndex:$targetIndex "
        )
        if (commentList.isNotEmpty()) {
            LogDispatcher.v(TAG, "targetPage:$targetPage, page size:${pages.size}")
            // A targetPage past the end falls back to the last page. For example, with 3 pages and
            // targetPage 5, the comments go into pages[2].
            val tempList = if(targetPage >= pages.size){
                pages[pages.size -1].toMutableList()
            }else{
                pages[targetPage].toMutableList()
            }
            LogDispatcher.v(TAG, "tempList size:${tempList.size}")
            // Each CommentBean is wrapped as a TYPE_COMMENT item keyed by its own id.
            val commentFlatList = mutableListOf<FlatCommentBean<*>>()
            commentList.forEach {
                commentFlatList.add(
                    FlatCommentBean(it, it.id, FlatCommentBean.TYPE_COMMENT)
                )
            }
            try {
                // When targetIndex is larger than the page size, addAll throws and the catch
                // appends instead. For example, on a page of 10 with targetIndex 12, the new items
                // land at index 10 onward.
                if (!tempList.addAll(targetIndex, commentFlatList)) {
                    tempList.addAll(commentFlatList)
                } else {
                    LogDispatcher.v(
                        TAG,
                        "success add in targetIndex:$targetIndex, commentFlatList size:${commentFlatList.size}"
                    )
                }
            } catch (e: IndexOutOfBoundsException) {
                tempList.addAll(commentFlatList)
            } catch (e: Exception) {
                LogDispatcher.e(TAG, "addCommentAt: ${e.message}")
            }
            // Writes back to the same page that was chosen when tempList was copied: targetPage
            // when it exists, otherwise the last page.
            if(pages.size > targetPage && pages[targetPage] != null){
                pages[targetPage] = tempList
            }else{
                pages[pages.size -1] = tempList
            }
            pageField.set(pagedStorage, pages)
            // Counts grow by the number of comments inserted.
            updateCounts(commentList.size)
        }
        return this
    }

    /**
     * 根据回复的评论ID，找到该评论并在其后插入回复
     */
    fun insertReplies(replyList: List<CommentBean.Reply>) : PagedListHookUtil {
        // Each reply goes directly after the item whose id equals its commentId. Replies to the
        // same comment therefore end up reversed: A is inserted at p+1, then B is inserted at p+1,
        // which gives B, A.
        replyList.forEach {
            val position = findPosition(pages, it.commentId)
            val replyFlatCommentBean = FlatCommentBean(it, it.id, FlatCommentBean.TYPE_REPLY)
            //原始的commentList
            val tempCommentList = pages[position.first].toMutableList()
            //关联的CommentBean
            val originComment = tempCommentList[position.second]
            // Only a TYPE_COMMENT target gets its replySize raised. The bean is changed in place,
            // so the change does not depend on writing the page back.
            if (originComment.rawType == FlatCommentBean.TYPE_COMMENT) {
                (originComment.value as CommentBean).replySize++
            }
            //直接插入的回复在目标评论的下一位
            tempCommentList.add(position.second + 1, replyFlatCommentBean)
            pages[position.first] = tempCommentList
            pageField.set(pagedStorage, pages)
        }
            // Counts are updated once, after the loop, by the total number of replies.
            updateCounts(replyList.size)
        return this
    }

    /*
    插入单条回复使用
     */
    fun insertReply(nextPos: Int, reply: CommentBean.Reply) {
        // nextPos is a flat index across all pages in order, and the reply goes after that item.
        // The replySize increase happens first, even when no insert follows.
        val commentId = reply.commentId;
        increaseReplySize(commentId)
        val replyFlatCommentBean = FlatCommentBean(reply, reply.id, FlatCommentBean.TYPE_REPLY)
        // currentPos counts items page by page. With pages of sizes 3 and 4 and nextPos 4, the
        // match is at i=1, j=1, and the reply is inserted at index 2 of the second page.
        var currentPos = 0;
        for (i in pages.indices) {
            val innerList = pages[i]
            for (j in innerList.indices) {
                if (currentPos == nextPos) {
                    val mutableList = pages[i].toMutableList()
                    mutableList.add(j + 1, replyFlatCommentBean)
                    pages[i] = mutableList
                    pageField.set(pagedStorage, pages)
                    updateCounts(1)
                    // Stops after the first insert. If nextPos is at least the total count, the
                    // loop ends with nothing inserted and no count change.
                    return
                }
                currentPos++;
            }
        }

    }


    /**
     * 插入回复
     * @param: replyList 需要添加的回复列表
     * @param：lastReplyId 最后一条回复的ID，根据这个值查找插入的位置
     */
    fun appendReplies(
        replyList: List<FlatCommentBean<CommentBean.Reply>>,
        lastReplyId: String
    ) : PagedListHookUtil {
        // lastReplyId names the item the new replies follow, and its hasMoreReply flag is cleared.
        // The replies go in at position+1, position+2 and so on, which keeps replyList's order.
        // For example, at position 4, three replies land at 5, 6 and 7.
        val position = findPosition(pages, lastReplyId)
        //原始的commentList
        val tempCommentList = pages[position.first].toMutableList()
        tempCommentList[position.second].hasMoreReply = false
        var index = 1
        replyList.forEach {
            tempCommentList.add(position.second + index++, it)
        }
        pages[position.first] = tempCommentList
        pageField.set(pagedStorage, pages)
        updateCounts(replyList.size)
        return this
    }


    /**
     * 删除单个评论及其关联的回复
     * @param: deleteParam 删除参数
     */
    fun deleteComments(deleteParam: ReplyListParam) : PagedListHookUtil{
        var count = 0
        // Only deleteParam.commentId is used. If it is null the list is empty, so nothing is
        // removed, but updateCounts(0) and postCountChanged(0) still run.
        val deleteIds = listOf(deleteParam.commentId).mapNotNull { it }
        deleteIds.forEach {
            val position = findPosition(pages, it)
            val tempCommentList = pages[position.first].toMutableList()
            // After the removal, the items that followed shift down to position.second, so the
            // reply scan starts at that index.
            tempCommentList.removeAt(position.second)
            count++
            //删除其关联的回复
            val iterator = tempCommentList.listIterator()
            var index = -1
            while (iterator.hasNext()) {
                index++
                val item = iterator.next()
                // Items before the deleted comment are skipped. From it on, consecutive Reply
                // values are removed until the first non-reply. Example: [C1, C2, R1, R2, C3]
                // minus C2 becomes [C1, R1, R2, C3]; R1 and R2 are then removed and the scan stops
                // at C3, so count is 3. The scan stays within this one page.
                if (index >= position.second) {
                    if (item.value is CommentBean.Reply) {
                        iterator.remove()//使用这个方法删除指定位置的元素
                        count++
                    } else {//发现相邻的不是reply，而是新的root评论，则停止
                        break
                    }
                }
            }
            pages[position.first] = tempCommentList
            pageField.set(pagedStorage, pages)
        }
        // Counts drop by the comment plus its removed replies, and the same total is posted as a
        // negative change.
        updateCounts(-count)
        postCountChanged(count,deleteParam)
        return this
    }


    /**
     * 删除回复，根据回复的id列表进行修改
     */
    fun removeReplies(replyIdList: List<String>) : PagedListHookUtil{
        replyIdList.forEach {
            val position = findPosition(pages, it)
            val tempCommentList = pages[position.first].toMutableList()
            tempCommentList.removeAt(position.second)
            pages[position.first] = tempCommentList
            pageField.set(pagedStorage, pages)
        }
        // Counts drop by one per id in replyIdList.
        updateCounts(-replyIdList.size)
        return this
    }


    /**
     * 插入本地拍平后的一级评论
     *
     * @param comment 本地一级评论
     */
    fun insertLocalComment(comment: CommentBean) : PagedListHookUtil{
        // Always inserts into the first page, ahead of the first CommentBean whose status is not
        // TOP, so pinned comments stay above it. For example, [TOP, TOP, normal] gives index 2. If
        // no such item exists, the comment goes at the end.
        val tempList = pages[0].toMutableList()
        val tempReplyBean =
            tempList.find {
                val it1 = it.value
                it1 is CommentBean && it1.commentStatusType != CommentStatusType.TOP
            }
        val index = if (tempReplyBean != null) {
            tempList.indexOf(tempReplyBean)
        } else {
            tempList.size
        }

        // The comment is marked LOCAL before it is wrapped and inserted.
        comment.commentStatusType = CommentStatusType.LOCAL
        tempList.add(index, FlatCommentBean(comment, comment.id, FlatCommentBean.TYPE_COMMENT))
        pages[0] = tempList
        pageField.set(pagedStorage, pages)
        updateCounts(1)
        return this
    }


    /**
     * Only the bean's field changes, so this method writes no page back and does not touch the
     * counts.
     */
    fun increaseReplySize(commentId: String) {
        val position = findPosition(pages, commentId)
        val tempCommentList = pages[position.first].toMutableList()
        val item = tempCommentList[position.second]
        if (item.rawType == FlatCommentBean.TYPE_COMMENT) {
            (item.value as CommentBean).replySize = (item.value as CommentBean).replySize + 1
        }
    }

    /**
     * The item with oldId is replaced by a new TYPE_REPLY item at the same index. The total size
     * stays the same, so the counts are not updated.
     */
    fun replaceReply(oldId: String, reply: CommentBean.Reply) {
        val position = findPosition(pages, oldId)
        val replyFlatCommentBean = FlatCommentBean(reply, reply.id, FlatCommentBean.TYPE_REPLY)
        //原始的commentList
        val tempCommentList = pages[position.first].toMutableList()
        tempCommentList[position.second] = replyFlatCommentBean
        pages[position.first] = tempCommentList
        pageField.set(pagedStorage, pages)
    }


    /**
     * num is posted negated, so deleting 3 is posted as -3. A null source or docId is sent as an
     * empty string.
     */
    fun postCountChanged(num : Int, param: ReplyListParam) {
        val liveData = UnifiedLiveDataBus.getInstance().with("event_comment_change")
        val eventData = EventData.obtain()
        //评论删除量
        eventData.put("key_comment_count_changed", -num)
        eventData.put("source", param.source ?: "")
        eventData.put("docId", param.docId ?: "")
        liveData.postValue(eventData)
    }




    /**
     * When the LiveData has no value yet, this only logs, returns null and caches nothing.
     * mStorage is read through PagedList's own declared field, and the storage's fields through
     * its runtime class.
     */
    fun hookPagedList(target: LiveData<PagedList<FlatCommentBean<*>>>) : PagedListHookUtil?{
        //初始化
        if (target.value == null) {
            LogDispatcher.w(TAG, "hook target value is null!!!")
        } else {
            pagedStorage = PagedList::class.java.getDeclaredField("mStorage").apply {
                isAccessible = true
            }.get(target.value)

            val mStorageClz = pagedStorage.javaClass
            pageSizeField = mStorageClz.getDeclaredField("mPageSize").apply {
                isAccessible = true
            }
            // Writes -1 into mPageSize once, at hook time, before any edit method changes page
            // sizes.
            resetPageSize()
            pageField = mStorageClz.getDeclaredField("mPages").apply {
                isAccessible = true
            }

            loadedCountField = mStorageClz.getDeclaredField("mLoadedCount").apply {
                isAccessible = true
            }

            storageCountField = mStorageClz.getDeclaredField("mStorageCount").apply {
                isAccessible = true
            }

            // Unchecked cast. pages holds the storage's own list reference.
            pages = pageField.get(pagedStorage) as ArrayList<List<FlatCommentBean<*>>>
            loadedCount = loadedCountField.get(pagedStorage) as Int
            storageCount = storageCountField.get(pagedStorage) as Int
            return this
        }
        return null
    }


    fun addReplies(replyList: List<CommentBean.Reply>) : PagedListHookUtil{
        // Produces the same result as calling insertReplies directly.
        insertReplies(replyList)
        return this
    }


    /**
     * delta may be negative, and both counts move by the same amount. For example, 40 and 40 with
     * a delta of -3 become 37 and 37.
     */
    private fun updateCounts(delta: Int) {
        loadedCount += delta
        storageCount += delta
        loadedCountField.set(pagedStorage, loadedCount)
        storageCountField.set(pagedStorage, storageCount)
    }


    private fun resetPageSize() {
        pageSizeField.set(pagedStorage, -1)
    }

}
