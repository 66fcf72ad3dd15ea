/*
 * Supplies canned quick-comment suggestions, held in a static list that starts from a locally
 * stored copy or the bundled defaults. A server response replaces the list when it is non-empty.
 * fetchQuickComments loads the local copy and sends the request only on its first call in the
 * process; a non-empty reply replaces the list and is saved as the new local copy.
 * getShuffledQuickComments gives callers a reordered copy of whatever list is current.
 */
package app.comment;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.common.comment.micro.pb.PbComment;
import com.heytap.yoli.component.R;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import comment.api2.CommentApi;

import app.pref.PrefsHelper;

public class FastCommentRepository {
    /**
     * Set before the first load, so later calls to fetchQuickComments return at once, even if that
     * first request failed.
     */
    private static boolean requested = false;
    private static List<PbComment.QuickComment> quickComments = new ArrayList();
    private static Random random = new Random();

    /**
     * Parses the bundled string array. Entries that are empty or lack the separator are skipped,
     * and any parts after the second are ignored. A null context yields an empty list.
     */
    private static List<PbComment.QuickComment> readDefaultQuickComments(Context context) {
        List<PbComment.QuickComment> comments = new ArrayList();
        if (context == null) {
            return comments;
        }
        // Each entry is "id##content"
        for (String defaultComment : context.getResources().getStringArray(R.array.default_comment)) {
            if (!TextUtils.isEmpty(defaultComment)) {
                String[] pair = defaultComment.split("##");
                if (pair.length >= 2) {
                    comments.add(PbComment.QuickComment.newBuilder().setId(pair[0]).setContent(pair[1]).build());
                }
            }
        }
        return comments;
    }

    /**
     * Builds a random ordering: for each of size slots it draws an index and, on a repeat, steps
     * forward with wraparound. Example with size 3: draws of 2, 2, 0 pick item 2, then item 0
     * (probing on from the taken 2), then item 1 (probing on from the taken 0). An empty or unset
     * list gives an empty result.
     */
    public static List<PbComment.QuickComment> getShuffledQuickComments() {
        List<PbComment.QuickComment> comments = new ArrayList();
        if (quickComments != null && quickComments.size() > 0) {
            int size = quickComments.size();
            for (int i = 0; i < size; i++) {
                int index = random.nextInt(size);
                PbComment.QuickComment comment = quickComments.get(index);
                // Already picked: probe the following slots until a free one is found
                while (comments.contains(comment)) {
                    index = (index + 1) % size;
                    comment = quickComments.get(index);
                }
                comments.add(comment);
            }
        }
        return comments;
    }

    /**
     * A null or empty reply leaves both the current list and the stored copy untouched.
     */
    private static void cacheQuickComments(PbComment.QuickCommentGet value) {
        if (value != null && value.getQuickCommentsCount() != 0) {
            quickComments = value.getQuickCommentsList();
            // Stored as a String built from the serialized bytes; loadQuickComments turns it back
            // into bytes with getBytes.
            PrefsHelper.saveFastCommentCache(new String(value.toByteArray()));
        }
    }

    /**
     * Falls back to the bundled defaults when the stored copy is absent, fails to parse or holds
     * no entries.
     */
    private static void loadQuickComments(Context context) {
        if (context != null) {
            String cache = PrefsHelper.getFastCommentCache();
            if (TextUtils.isEmpty(cache)) {
                quickComments = readDefaultQuickComments(context);
            } else {
                try {
                    PbComment.QuickCommentGet value = PbComment.QuickCommentGet.parseFrom(cache.getBytes());
                    if (value == null || value.getQuickCommentsCount() <= 0) {
                        quickComments = readDefaultQuickComments(context);
                    } else {
                        quickComments = value.getQuickCommentsList();
                    }
                } catch (Exception e) {
                    quickComments = readDefaultQuickComments(context);
                }
            }
        }
    }

    public static void fetchQuickComments(Context context, String avid) {
        if (!requested) {
            requested = true;
            loadQuickComments(context.getApplicationContext());
            // The request runs on the network executor, and its result or error is handled on the
            // background executor, not on the caller's thread.
            YoliEnvironment.getIvideoPbService().service(CommentApi.class).fetchQuickComments(avid).subscribeOn(AppExecutors.NETWORK_IO()).observeOn(AppExecutors.BACKGROUND()).subscribe(
                    result -> onQuickCommentsResult(result),
                    e -> onQuickCommentsError(e));
        }
    }

    private static void onQuickCommentsResult(BaseResult result) throws Exception {
        cacheQuickComments((PbComment.QuickCommentGet) result.second);
    }

    private static void onQuickCommentsError(Throwable throwable) throws Exception {
        // A failure only logs, and the locally loaded list stays in use.
        YoliLog.errorThrown("FastCommentRepository", throwable, "faild to get v1/videoComment/getQuickComments :%s", throwable.getMessage());
    }
}
