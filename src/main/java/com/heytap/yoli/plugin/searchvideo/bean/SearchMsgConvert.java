/*
 * Turns an integer page-state code into show/hide booleans for the search UI, and reads a
 * StringListWrap's keyword list without throwing. The loading check also reports its result to a
 * ViewStatusCallback. The list helpers return false or null for a null wrap, a null list or a bad
 * position.
 */
package com.heytap.yoli.plugin.searchvideo.bean;

import com.heytap.yoli.plugin.searchvideo.ViewStatusCallback;

import java.io.Serializable;
import java.util.List;

public class SearchMsgConvert implements Serializable {

    /**
     * Each *PageShow test matches exactly one of these codes, so a code outside 0 to 4 makes all
     * of them false.
     */
    public static final int NORMAL = 0;
    public static final int SUGGEST = 1;
    public static final int SEARCH_RES = 2;
    public static final int LOADING = 3;
    public static final int SEARCH_RES_EMPTY = 4;

    public static boolean isNormalPageShow(int msg) {
        return msg == NORMAL;
    }

    public static boolean isSuggestPageShow(int msg) {
        return msg == SUGGEST;
    }

    public static boolean isSearchResPageShow(int msg) {
        return msg == SEARCH_RES;
    }

    public static boolean isSearchResEmptyPageShow(int msg) {
        return msg == SEARCH_RES_EMPTY;
    }

    /**
     * Every call notifies the callback: onViewVisible(null) for 3 and onViewGone(null) for any
     * other code. A null callback only skips the notification.
     */
    public static boolean isLoadingPageShow(int msg, ViewStatusCallback viewStatusCallback) {
        boolean result = msg == LOADING;
        if (result) {
            if (viewStatusCallback != null) {
                viewStatusCallback.onViewVisible(null);
            }
        } else {
            if (viewStatusCallback != null) {
                viewStatusCallback.onViewGone(null);
            }
        }
        return result;
    }

    public static boolean isSearchBtnClickable(int msg) {
        return msg != LOADING;
    }

    public static boolean isLayoutShow(StringListWrap wrap) {
        if (wrap == null) {
            return false;
        }
        List<String> keywordArr = wrap.getList();
        return keywordArr != null && !keywordArr.isEmpty();
    }

    /**
     * An empty list needs no separate check, because the range test alone is false for size 0.
     */
    public static boolean isItemShow(StringListWrap wrap, int position) {
        if (wrap == null) {
            return false;
        }
        List<String> keywordArr = wrap.getList();
        if (keywordArr == null) {
            return false;
        }
        return position >= 0 && position < keywordArr.size();
    }

    /**
     * With ["a","b"], position 1 gives "b" and position 2 gives null. A null element also comes
     * back as null, so a null result does not prove the position was invalid.
     */
    public static String getItemStr(StringListWrap wrap, int position) {
        if (wrap == null) {
            return null;
        }
        List<String> keywordArr = wrap.getList();
        if (keywordArr == null || keywordArr.isEmpty() || position < 0 || position >= keywordArr.size()) {
            return null;
        }
        return keywordArr.get(position);
    }
}
