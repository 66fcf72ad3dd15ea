package app.comment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.common.comment.micro.adapter.CommentAdapter;
import com.heytap.yoli.common.comment.micro.bean.CommentControlItemBean;
import com.heytap.yoli.common.comment.micro.bean.CommentEmptyItemBean;
import com.heytap.yoli.common.comment.micro.bean.CommentFeedsParams;
import com.heytap.yoli.common.comment.micro.bean.CommentItemBean;
import com.heytap.yoli.common.comment.micro.bean.CommentNoMoreDataItemBean;
import com.heytap.yoli.common.comment.micro.bean.CommentRecommendItemBean;
import com.heytap.yoli.common.comment.micro.pb.PbComment;
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import app.common.CommentTypes;
import app.common.LoginTokenUtil;
import app.service.ServiceRouter;
import comment.api2.CommentApi;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Comment list manager.
 *
 * <p>
 * Keeps the adapter's data in sync with the comment threads. Owns two
 * collections: {@code items} as flat UI items (adapter only), and
 * {@code threads} as root comment index (for loadReplies). Each mutation
 * method updates both collections.
 * </p>
 */
public class CommentListManager implements CommentAdapter.CommentPositionListener {

    // Item types used by CommentItemBean and the adapter's view types
    private static final int TYPE_COMMENT = 0;
    private static final int TYPE_COMMENT_SUB = 1;
    private static final int TYPE_RECOMMEND = 4;
    private static final int TYPE_EMPTY = 5;
    private static final int TYPE_ALL_LOADED = 6;

    /**
     * Adapter that displays the flat item list.
     */
    private CommentAdapter adapter;

    /**
     * Single flat list of all UI items — the only data source for the adapter.
     */
    private ArrayList<CommentItemBean> items = new ArrayList<>();

    /**
     * Root comment index. One entry per top-level comment.
     */
    private List<CommentThread> threads = new ArrayList<>();

    /**
     * Repository used for like requests.
     */
    private CommentRepository repository;

    // ---- Configuration (set via configure()) ----

    private String videoId;
    private String channelId;
    private String sceneName;
    private String tabName;
    private String authorId;

    private String authorName;
    private String sourceTag;
    private boolean loadingMore;
    private boolean useRecommend;

    // ================================================================
    // Callback interface — action layer needs reply data
    // ================================================================

    /**
     * Callback from a {@link CommentThread} to the manager when child comments are
     * loaded.
     * The manager merges these items into the flat {@code items} list.
     */
    public interface ReplyLoadCallback2 {
        void onLoaded(List<CommentItemBean> replies);
        void onError(String errorMsg);
    }

    // ================================================================
    // Inner class — CommentThread
    // ================================================================

    /**
     * Represents one top-level (root) comment and its directly-owned child
     * replies.
     *
     * <p>
     * Each CommentThread is a self-contained unit: it knows its own root comment,
     * maintains its own CommentControlItemBean for showing/expanding collapsed
     * children,
     * and can trim its items back to the preview window.
     * </p>
     */
    public static class CommentThread {
        public static int PREVIEW_COUNT = 2;
        public static int LOAD_THRESHOLD = 3;
        public static int MAX_PAGE_SIZE = 10;

        public PbComment.Comment rootComment;
        public List<CommentItemBean> items = new ArrayList<>();
        public List<String> childIds = new ArrayList<>();
        public List<PbComment.Comment> childComments = new ArrayList<>();
        public boolean allLoaded;
        public long totalCount;
        public long loadedCount;
        public String channelId;
        public String sourceName;

        /**
         * Creates a new thread from a top-level comment.
         * Layout: [root, up to PREVIEW_COUNT previews, controlItem if replies remain]
         */
        public CommentThread(@NonNull PbComment.Comment comment, String channelId, String sourceName) {
            this.channelId = channelId;
            this.sourceName = sourceName;
            this.rootComment = comment;
            this.totalCount = comment.getChildCount();
            // childComments starts as the server's preview batch; later pages append to it, so
            // index i in childComments is always the i-th reply shown after the root.
            this.childComments.addAll(comment.getChildCommentsList());

            items.add(new CommentItemBean(TYPE_COMMENT, rootComment, this.channelId));
            int childCount = childComments.size();
            for (int i = 0; i < childCount && i < PREVIEW_COUNT; i++) {
                items.add(new CommentItemBean(TYPE_COMMENT_SUB, childComments.get(i), this.channelId));
            }
            // loadedCount counts replies shown as items, not replies buffered. For example, 5
            // buffered children with PREVIEW_COUNT 2 gives loadedCount 2, and 3 stay in
            // childComments for emitReplies to serve locally.
            loadedCount = Math.min(childCount, PREVIEW_COUNT);
            // Remaining is totalCount minus shown, clamped at zero. For example, childCount 12
            // with 2 shown puts 10 on the control item, and no control item is added when nothing
            // remains.
            long leftCount = getRemainingCount();
            if (leftCount > 0) {
                CommentControlItemBean control = new CommentControlItemBean(rootComment, this.channelId);
                control.updateLeftCount(leftCount);
                items.add(control);
            }

            // childIds holds only the ids from the initial batch; onRepliesFetched uses it to drop
            // server replies that are already buffered.
            childIds.clear();
            for (PbComment.Comment child : comment.getChildCommentsList()) {
                childIds.add(child.getId());
            }
            allLoaded = false;
        }

        /**
         * Inserts a new reply right after the root item of this thread.
         * Returns null if the comment is not a reply to this thread's root.
         */
        public CommentItemBean addReply(@NonNull PbComment.Comment comment) {
            // A top-level comment never becomes a reply, even if its commentId happens to match.
            if (CommentTypes.isToVideo(comment)) {
                return null;
            }
            if (comment.getCommentId().equals(getRootId())) {
                // New replies go to the front of both childComments and items (index 1, right
                // after the root), so buffered indices still line up with the order shown.
                childComments.add(0, comment);
                CommentItemBean newItem = new CommentItemBean(TYPE_COMMENT_SUB, comment, channelId);
                items.add(1, newItem);
                // Both counters grow together, so the remaining count on the control item stays
                // the same.
                loadedCount++;
                totalCount++;
                // After a server page has been merged, the id list is no longer consulted for
                // deduplication, so the id is recorded only before that point.
                if (!allLoaded) {
                    childIds.add(comment.getId());
                }
                return newItem;
            }
            return null;
        }

        /**
         * Clamped so a thread never reports a negative remainder, for example after trimItems
         * lowers loadedCount or totalCount comes from the server lower than the number shown.
         */
        public long getRemainingCount() {
            return Math.max(0L, totalCount - loadedCount);
        }

        public final int getItemCount() {
            return items.size();
        }

        public final List<CommentItemBean> getItems() {
            return items;
        }

        /**
         * Collapses the thread to root, the first PREVIEW_COUNT replies and the last item, and
         * returns how many items were dropped. With PREVIEW_COUNT 2 and 9 items, 4 are kept and 5
         * are removed.
         */
        public final int trimItems() {
            // keep: root + preview (PREVIEW_COUNT+1) + controlItem = PREVIEW_COUNT+2
            int maxItemCount = PREVIEW_COUNT + 2;
            int diff = getItemCount() - maxItemCount;
            if (diff <= 0) {
                return 0;
            }

            List<CommentItemBean> newList = new ArrayList<>();
            // Keep root + preview items
            for (int i = 0; i < PREVIEW_COUNT + 1; i++) {
                newList.add(items.get(i));
            }
            // Keep the control item (last)
            newList.add(items.get(items.size() - 1));

            int removedCount = getItemCount() - newList.size();
            items = newList;

            // Update state
            loadedCount -= removedCount;

            return removedCount;
        }

        public final String getRootId() {
            if (rootComment != null) {
                return rootComment.getId();
            }
            return "";
        }

        /**
         * Decides whether to load more replies from the server or serve
         * already-buffered children. Until {@link #PREVIEW_COUNT} +
         * {@link #LOAD_THRESHOLD} replies are shown, only the gap up to that
         * count is requested; after that, pages of {@link #MAX_PAGE_SIZE}.
         */
        public void loadReplies(ReplyLoadCallback2 callback) {
            if (callback == null) {
                return;
            }
            // Number of children to load: enough for the next page, or all remaining
            int pageSize = MAX_PAGE_SIZE;
            // The first expansion only tops up to PREVIEW_COUNT + LOAD_THRESHOLD shown, which is
            // 5. With 2 shown it requests 3; once 5 or more are shown, pages are MAX_PAGE_SIZE
            // (10).
            if (loadedCount < PREVIEW_COUNT + LOAD_THRESHOLD) {
                pageSize = (int) (PREVIEW_COUNT + LOAD_THRESHOLD - loadedCount);
            }
            // Never asks for more than remain. For example, 2 shown, total 3 and pageSize 3 gives
            // loadCount 1.
            long loadCount = Math.min(pageSize, (int) getRemainingCount());

            // If already buffered children cover the request, serve locally
            if (loadCount + loadedCount <= childComments.size()) {
                emitReplies(callback, (int) loadCount, "");
                return;
            }

            // The request runs on network IO and the result is delivered on the main thread,
            // because the callback mutates items and the adapter.
            YoliEnvironment.getIvideoPbService()
                    .service(CommentApi.class)
                    .fetchCommentList(LoginTokenUtil.getTokenParam(), buildReplyParams(loadCount))
                    .subscribeOn(AppExecutors.NETWORK_IO())
                    .observeOn(AppExecutors.MAIN_THREAD())
                    .subscribe(result -> onReplyResult(callback, loadCount, result), error -> onReplyError(callback, error));
        }

        /**
         * Appends the next buffered replies from {@link #childComments} to this
         * thread's flat item list, before the control item.
         */
        public void emitReplies(ReplyLoadCallback2 callback, int pageSize, String errorMsg) {
            // Takes up to pageSize buffered children starting at loadedCount; indices past the
            // buffer are skipped, so the result can be shorter than pageSize.
            List<CommentItemBean> result = new ArrayList<>();
            final int count = childComments.size();
            for (int i = 0; i < pageSize; i++) {
                int childIndex = (int) loadedCount + i;
                if (childIndex < count) {
                    result.add(new CommentItemBean(TYPE_COMMENT_SUB, childComments.get(childIndex), channelId));
                }
            }

            int resultSize = result.size();
            // Inserted at size - 1, so the new replies land before the last item, which is
            // expected to be the control item.
            items.addAll(items.size() - 1, result);
            loadedCount += resultSize;
            // onLoaded always fires, even with an empty list, so the listener can clear its
            // spinner. onError follows only when nothing was emitted and a message exists.
            callback.onLoaded(result);
            if (resultSize == 0 && !TextUtils.isEmpty(errorMsg)) {
                callback.onError(errorMsg);
            }
        }

        public final Map<String, String> buildReplyParams(long paramPageSize) {
            // Asks the server only for the part the buffer cannot cover. For example, loadCount 3,
            // loadedCount 2 and 4 buffered requests 1.
            int pageCount =(int) (paramPageSize + loadedCount - childComments.size());
            long lastCommentTime = 0L;
            if (!childComments.isEmpty()) {
                // The time of the last buffered reply is used as the cursor, so the next page
                // starts after what is already held.
                lastCommentTime = childComments.get(childComments.size() - 1).getCommentTime();
            }
            return new CommentFeedsParams()
                .setVideoId(rootComment.getVideoId())
                .setSource(sourceName)
                .setCommentId(getRootId())
                .setLastCommentTime(lastCommentTime)
                .setPageCount(pageCount)
                .getParams();
        }

        private void onReplyResult(ReplyLoadCallback2 callback, long loadCount, BaseResult<PbComment.CommentGet> result) throws Exception {
            onRepliesFetched(result, callback, loadCount);
        }

        private void onReplyError(ReplyLoadCallback2 callback, Throwable throwable) throws Exception {
            // On a network failure, emitting zero replies passes the error message through onError
            // after an empty onLoaded.
            emitReplies(callback, 0, throwable.getLocalizedMessage());
        }

        public final boolean isAllLoaded() {
            // Exact equality: if loadedCount ever differs from totalCount, for example because a
            // reply was deleted on the server, the thread keeps taking the load path instead of
            // the collapse path.
            return loadedCount == totalCount;
        }

        /**
         * Processes the server response and emits loaded replies to the callback.
         */
        public final void onRepliesFetched(BaseResult<PbComment.CommentGet> result, ReplyLoadCallback2 callback, long loadCount) {
            if (result.first.isSuccessful()) {
                // Set on any successful response, even an empty one; addReply uses it to stop
                // recording ids.
                allLoaded = true;
                List<PbComment.Comment> respChildren = result.second.getCommentsList();
                for (PbComment.Comment child : respChildren) {
                    String childId = child.getId();
                    // childIds covers only the initial batch, so deduplication is against that
                    // batch alone.
                    if (!childIds.contains(childId)) {
                        childComments.add(child);
                    }
                }
                // After the merge, the page emitted is limited to what is actually buffered beyond
                // the shown replies.
                int remaining = childComments.size() - (int) loadedCount;
                emitReplies(callback, (int) Math.min(loadCount, remaining), "");
            } else {
                emitReplies(callback, 0, result.first.msg);
            }
        }

        /**
         * Replaces the root comment with a copy whose like state and like count
         * are updated.
         */
        public final void toggleRootLike(boolean paramIsLiked) {
            long originLikes = rootComment.getLikes();
            // The like count is adjusted by one locally instead of taken from the server; repeated
            // toggles with the same value keep adding to it.
            originLikes = paramIsLiked ? originLikes + 1 : originLikes - 1;
            // Protobuf messages are immutable, so a rebuilt copy replaces the root.
            rootComment = rootComment.toBuilder().setLikes(originLikes).setIsLike(paramIsLiked).build();
        }

        /**
         * Applies a like/unlike to either the root comment or the matching child
         * comment. The root path delegates to {@link #toggleRootLike}; the child
         * path replaces the matching {@link PbComment.Comment} with an updated copy.
         */
        public final void applyLike(String commentId, boolean isLike) {
            if (commentId.equals(getRootId())) {
                toggleRootLike(isLike);
            } else {
                applyChildLike(commentId,isLike);
            }
        }

        public final void applyChildLike(String commentId, boolean isLike) {
            int childrenCount = childComments.size();
            for (int i = 0; i < childrenCount; ++i) {
                PbComment.Comment comment = childComments.get(i);
                if (commentId.equals(comment.getId())) {
                    long origin = comment.getLikes();
                    origin = isLike ? origin + 1 : origin - 1;
                    PbComment.Comment newPbComment = comment.toBuilder().setIsLike(isLike).setLikes(origin).build();
                    // Replaced at the same index, so the positions the shown items map to stay in
                    // buffer order.
                    childComments.remove(i);
                    childComments.add(i, newPbComment);
                    break;
                }
            }
        }
    }

    // ================================================================
    // Construction
    // ================================================================

    public CommentListManager(CommentAdapter adapter) {
        this.adapter = adapter;
        // Each manager owns its own repository; configure() sets its mode later.
        this.repository = new CommentRepository();
    }

    /**
     * Configures query parameters and clears the list.
     */
    public void configure(String videoId, String channelId, String sceneName,
            String tabName, String authorId, String authorName, String sourceTag,
            boolean isLocal, boolean useRecommend) {
        this.videoId = videoId;
        this.channelId = channelId;
        this.sceneName = sceneName;
        this.tabName = tabName;
        this.authorId = authorId;
        this.authorName = authorName;
        this.sourceTag = sourceTag;
        this.repository.setLocalMode(isLocal);
        this.useRecommend = useRecommend;
        // Reconfiguring always wipes both collections and refreshes the adapter.
        clearComments();
    }

    // ================================================================
    // Public API
    // ================================================================

    /**
     * Replaces the entire list with new top-level comments.
     */
    public void setComments(List<PbComment.Comment> comments) {
        // Both collections are cleared together so items and threads never disagree.
        items.clear();
        threads.clear();
        appendComments(comments);
    }

    /**
     * Toggles the like state of the clicked comment if the user is logged in.
     */
    @Override
    public void onItemClick(CommentItemBean clickItem, int position) {
        IUniformLoginService serv = ServiceRouter.getService(IUniformLoginService.class);
        boolean isLogin = serv.isRegistered();
        if (!isLogin) {
            return;
        }
        // The position is marked as selected before the null check, so a click on an item without
        // a comment still selects it.
        adapter.setSelectedPosition(position);
        PbComment.Comment comment = clickItem.getComment();
        if (comment == null) {
            return;
        }
        boolean isLiked = comment.getIsLike();
        boolean isClickRoot = CommentTypes.isToComment(comment);
        // The statistic logs the target state (!isLiked) before the request finishes, so it is
        // recorded even if the request fails.
        CommentStatistics.logLike(videoId, !isLiked, isClickRoot);
        Single<BaseResult<PbComment.CommentLike>> likeObservable = repository.likeComment(comment, sceneName);
        likeObservable.subscribeOn(AppExecutors.NETWORK_IO())
            .observeOn(AppExecutors.MAIN_THREAD())
            .doOnSuccess(result -> onLikeResult(position, result))
            .subscribe(result -> { }, throwable -> { });
    }

    private void onLikeResult(int clickedPosition, BaseResult<PbComment.CommentLike> result) throws Exception {
        if (result.second != null) {
            // opt 1 means liked; any other value is treated as unliked.
            boolean isLiked = result.second.getOpt() == 1;
            applyLikeToItem(result.second.getId(), isLiked, clickedPosition);
        }
    }

    @Override
    public void onLoadMoreClick(PbComment.Comment comment, int position) {
        if (isLoadingMore()) {
            return;
        }
        this.showLoadingItem(position);
        CommentItemBean item = getItem(position);
        refreshThread(item.getComment());
    }

    /**
     * Appends new top-level comments; other comments are skipped.
     */
    public void appendComments(List<PbComment.Comment> comments) {
        // Null or empty input still notifies the adapter, which is how clearComments refreshes an
        // emptied list.
        if (comments != null && !comments.isEmpty()) {
            for (PbComment.Comment comment : comments) {
                // Only top-level comments start threads; replies in the input are dropped.
                if (CommentTypes.isToVideo(comment)) {
                    CommentThread thread = new CommentThread(comment, channelId, sceneName);
                    threads.add(thread);
                    items.addAll(thread.getItems());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Collapses the replies of the thread rooted at {@code comment} if all are
     * shown, otherwise loads more of them.
     */
    public void refreshThread(PbComment.Comment comment) {
        // loadingMore guards against re-entry; it is reset at the end of this method only when no
        // thread matches, otherwise by the collapse or load path.
        if (loadingMore || comment == null || !CommentTypes.isToVideo(comment)) {
            return;
        }
        loadingMore = true;

        String id = comment.getId();
        int globalIndex = 0;
        int threadsSize = threads.size();
        for (int i = 0; i < threadsSize; ++i) {
            CommentThread thread = threads.get(i);
            String commentId = thread.getRootId();
            // globalIndex is the flat index just past the end of thread i once it is updated, and
            // is passed on as the thread's end position.
            globalIndex += thread.getItemCount();
            if (id.equals(commentId)) {
                if (thread.isAllLoaded()) {
                    // A fully expanded thread collapses on click; otherwise more replies are
                    // loaded.
                    removeSubReplies(globalIndex, i);
                } else {
                    loadMoreReplies(globalIndex, i);
                }
                return;
            }
        }
        loadingMore = false;
    }

    public void replaceLastWithRecommend() {
        if (isRecommendShown()) {
            List<PbComment.QuickComment> comments = FastCommentRepository.getShuffledQuickComments();
            CommentRecommendItemBean recommendItemBean = new CommentRecommendItemBean(channelId, comments);
            // The last item is overwritten in place instead of appended, so the list keeps a
            // single recommendation footer.
            int replacedIndex = items.size() - 1;
            items.set(replacedIndex, recommendItemBean);
            adapter.notifyItemChanged(replacedIndex);
        }
    }

    public void clearComments() {
        setComments(null);
    }

    public int getItemCount4() {
        return items.size();
    }

    @Nullable
    public CommentItemBean getItem(int position) {
        if (position >= 0 && position < getItemCount4()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Inserts a new comment. A top-level comment starts a new thread at the top
     * of the list; a reply is inserted right after the root item of its thread.
     *
     * @param comment new comment or reply
     * @return target position, or -1 if failed
     */
    public int insertNewComment(PbComment.Comment comment) {
        // Comments for another video are rejected, which also keeps threads tied to the configured
        // video.
        if (comment == null || !comment.getVideoId().equals(videoId)) {
            return -1;
        }
        boolean isTopComment = CommentTypes.isToVideo(comment);
        // Top-level comment
        if (isTopComment) {
            CommentThread newThread = new CommentThread(comment, channelId, sceneName);
            // New top-level threads go first in both threads and items so their indices keep
            // matching.
            threads.add(0, newThread);
            items.addAll(0, newThread.getItems());
            adapter.notifyItemRangeInserted(0, newThread.getItems().size());
            // After inserting, an empty-state placeholder just before the footer is removed, since
            // the list now has content.
            removeTrailingEmpty();
            return 0;
        }

        String referCommentId = comment.getCommentId();
        // Find matching thread
        int itemBeforeThread = 0;
        int size = threads.size();
        for (int i = 0; i < size; i++) {
            CommentThread thread = threads.get(i);
            // Reply
            String peerId = thread.getRootId();
            if (referCommentId.equals(peerId)) {
                CommentItemBean newItem = threads.get(i).addReply(comment);

                // Target position = root's position + 1
                if (newItem != null) {
                    // addReply puts the reply at thread index 1, so its flat position is the items
                    // before this thread plus one.
                    int localIndex = itemBeforeThread + 1;
                    List<CommentItemBean> components = new ArrayList<>();
                    components.add(newItem);
                    insertItems(localIndex,
                        components, (int) threads.get(i).getRemainingCount());
                    removeTrailingEmpty();
                    return localIndex;
                }
                return -1;
            }

            // Accumulated only for threads that don't match, so it equals the flat index of the
            // matching thread's root.
            itemBeforeThread += thread.getItemCount();
        }

        return -1;
    }

    /**
     * Returns whether a reply load is in progress.
     */
    public boolean isLoadingMore() {
        return this.loadingMore;
    }

    /**
     * Returns whether the threads collection is empty.
     */
    public boolean isThreadsEmpty() {
        return this.threads.isEmpty();
    }

    // ================================================================
    // Internal mutation methods
    // ================================================================

    /**
     * Shows a spinner on the control item at the given position.
     */
    private void showLoadingItem(int position) {
        if (position < 0) {
            return;
        }
        if (position >= getItemCount4()) {
            return;
        }

        CommentItemBean clickItem = getItem(position);
        if (clickItem == null) {
            return;
        }
        if (!(getItem(position) instanceof CommentControlItemBean)) {
            return;
        }

        // 显示毛毛虫加载
        ((CommentControlItemBean) getItem(position)).setLoading(true);
        adapter.notifyItemChanged(position);
    }

    /**
     * Removes the extra child replies of the specified thread and shrinks the
     * thread to its preview window.
     */
    private void removeSubReplies(int childrenStart, int clickedIndex) {
        int subCount = threads.get(clickedIndex).trimItems();
        // childrenStart is the end of the thread; trimItems kept the control item last, so the
        // removed range starts subCount items before it.
        int calc = childrenStart - 1 - Math.max(0, subCount);
        removeItemsRange(calc, subCount, (int) threads.get(clickedIndex).getRemainingCount());
        loadingMore = false;
    }

    /**
     * Finds the thread whose root matches {@code rootId}.
     */
    @Nullable
    private CommentThread findThread(String rootId) {
        for (CommentThread thread : threads) {
            if (thread.getRootId().equals(rootId)) {
                return thread;
            }
        }
        return null;
    }

    /**
     * Returns the flat index of the first item of {@code target}, or -1 if it is not listed.
     */
    private int findThreadStart(CommentThread target) {
        int start = 0;
        for (CommentThread thread : threads) {
            if (thread == target) {
                return start;
            }
            start += thread.getItemCount();
        }
        return -1;
    }

    /**
     * Updates heart icon for {@code commentId}, notifies adapter and updates the
     * owning thread.
     */
    private void applyLikeToItem(String commentId, boolean isLiked, int targetIndex) {
        if (TextUtils.isEmpty(commentId) || targetIndex < 0) {
            return;
        }
        if (targetIndex >= getItemCount4()) {
            return;
        }

        PbComment.Comment comment = getItem(targetIndex).getComment();
        // For a reply, the owning thread is found through its commentId (the root id); for a root,
        // through its own id.
        String commentIdResult = !CommentTypes.isToVideo(comment) ?
            comment.getCommentId() : commentId;

        // The item is updated only when it still holds the liked comment; the thread's buffered
        // copy is updated either way.
        if (commentId.equals(comment.getId())) {
            items.get(targetIndex).updateCommentLikeState(isLiked);
            adapter.notifyItemChanged(targetIndex, "REFRESH_FLAG_LIKE_VIEW");
        }

        CommentThread parent = findThread(commentIdResult);
        if (parent != null) {
            parent.applyLike(commentId, isLiked);
        }
    }

    /**
     * Inserts items at position and updates control item.
     */
    private boolean insertItems(int position,
            @Nullable List<CommentItemBean> newItems, int leftNumber) {
        if (position < 0) {
            return false;
        }
        if (position > getItemCount4()) {
            return false;
        }
        // A control item at the insertion point gets its remaining count refreshed and its spinner
        // cleared, even when no items are inserted.
        if (getItem(position) instanceof CommentControlItemBean) {
            ((CommentControlItemBean) getItem(position)).updateLeftCount(leftNumber);

            // 取消毛毛虫加载
            ((CommentControlItemBean) getItem(position)).setLoading(false);
            adapter.notifyItemChanged(position);
        }

        if (newItems == null || newItems.isEmpty()) {
            return false;
        }
        items.addAll(position, newItems);
        adapter.notifyItemRangeInserted(position, newItems.size());
        return true;
    }

    private void loadMoreReplies(int parentIndex, int thread1) {
        // The thread is held by reference; its control item, which the new replies are inserted
        // in front of, is located again when the replies arrive.
        final CommentThread t = threads.get(thread1);
        t.loadReplies(new ReplyLoadCallback2() {
            @Override
            public void onLoaded(List<CommentItemBean> replies) {
                // The thread's items already include the replies, so they are subtracted to find
                // its current control item in the flat list.
                int start = findThreadStart(t);
                long leftCount = t.getRemainingCount();
                if (start >= 0) {
                    insertItems(Math.max(0, start + t.getItemCount() - replies.size() - 1), replies, (int) leftCount);
                }
                loadingMore = false;
            }

            @Override
            public void onError(String errorMsg) {
                // On error only the failure is logged; loadingMore and the spinner are left
                // unchanged here.
                trackAction(errorMsg);
            }
        });
    }

    /** Removes items from a range in the flat list and updates the following control item. */
    public void removeItemsRange(int fromIndex, int count, int leftResultCount) {
        if (fromIndex < 0) {
            return;
        }
        if (fromIndex > getItemCount4()) {
            return;
        }
        int calc = Math.max(0, count);
        // The item just after the removed range is expected to be the control item; it is updated
        // before the removal, while the indices are still valid.
        int controlIndex = fromIndex + calc;
        if (getItem(controlIndex) instanceof CommentControlItemBean) {
            ((CommentControlItemBean) getItem(controlIndex)).updateLeftCount(leftResultCount);
            ((CommentControlItemBean) getItem(controlIndex)).setLoading(false);
            adapter.notifyItemChanged(controlIndex);
        }

        for (int i = 0; i < calc; i++) {
            // Removing at the same index repeatedly shifts later items down, so exactly calc
            // consecutive items go.
            items.remove(fromIndex);
        }
        adapter.notifyItemRangeRemoved(fromIndex, calc);
    }

    // ================================================================
    // Private helpers
    // ================================================================

    private void trackAction(String errorMessage) {
        CommentStatistics.logCommentListFailed(videoId, null,
                errorMessage);
    }

    // ================================================================
    // Footer management
    // ================================================================

    private void appendEndItem() {
        if (!isEndItemShown()) {
            if (threads.isEmpty()) {
                CommentEmptyItemBean emptyItem = new CommentEmptyItemBean(channelId);
                items.add(emptyItem);
                adapter.notifyItemInserted(items.size() - 1);
            } else {
                CommentNoMoreDataItemBean footerItem = new CommentNoMoreDataItemBean(channelId);
                items.add(footerItem);
                adapter.notifyItemInserted(items.size() - 1);
            }
        }
    }

    private boolean isEndItemShown() {
        if (getItemCount4() == 0) {
            return false;
        }
        // The end item is detected by the adapter view type of the last position, not by the bean
        // class.
        return adapter.getItemViewType(getItemCount4() - 1) == TYPE_ALL_LOADED;
    }

    private void appendRecommendItem() {
        if (isRecommendShown()) {
            replaceLastWithRecommend();
        } else {
            if (threads.isEmpty()) {
                CommentEmptyItemBean emptyItem = new CommentEmptyItemBean(channelId);
                items.add(emptyItem);
                adapter.notifyItemInserted(items.size() - 1);
            }

            List<PbComment.QuickComment> comments = FastCommentRepository.getShuffledQuickComments();
            CommentRecommendItemBean recommendItemBean = new CommentRecommendItemBean(channelId, comments);
            items.add(recommendItemBean);
            adapter.notifyItemInserted(items.size() - 1);
        }
    }

    private boolean isRecommendShown() {
        if (getItemCount4() == 0) {
            return false;
        }
        return adapter.getItemViewType(getItemCount4() - 1) == TYPE_RECOMMEND;
    }

    private void removeTrailingEmpty() {
        if (getItemCount4() < 2) {
            return;
        }
        int emptyIndex = getItemCount4() - 2;
        // The empty placeholder is expected second to last, just before a footer, or last when
        // it is the only footer.
        if (adapter.getItemViewType(getItemCount4() - 1) == TYPE_EMPTY) {
            emptyIndex = getItemCount4() - 1;
        }
        boolean isEmpty = adapter.getItemViewType(emptyIndex) == TYPE_EMPTY;
        if (isEmpty) {
            items.remove(emptyIndex);
            adapter.notifyItemRemoved(emptyIndex);
        }
    }

    /**
     * Appends the appropriate footer (end-of-list or recommendation) to the list.
     */
    public void addFooterItem() {
        // useRecommend true selects the end item and false the recommendation; the branches are
        // inverted relative to the flag name.
        if (useRecommend) {
            appendEndItem();
        } else {
            appendRecommendItem();
        }
    }
}
