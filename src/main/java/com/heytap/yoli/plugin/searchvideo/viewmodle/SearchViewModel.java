/*
 * Holds search-screen state for the video search plugin as LiveData and public fields, and keeps
 * the persisted search history. startSearch stores the source and rank type and publishes the
 * search word. addHisWord rewrites the history string in PrefsHelper so that the newest query
 * comes first, older entries for the same word are removed and at most MAX_ITEM remain, then
 * signals historyChange. getSourcePageInfo lazily builds statistics page info from the values
 * passed to setData. setValue must be called on the main thread, so startSearch and addHisWord
 * must run there.
 */
package com.heytap.yoli.plugin.searchvideo.viewmodle;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.commoninterface.search.viewmodel.bean.SuggestInfo;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.HistoryUtils2;
import com.heytap.yoli.plugin.searchvideo.bean.UserSetSearchWord;

import app.log4.YoliLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.pref.PrefsHelper;

@SuppressLint({"CheckResult"})
public class SearchViewModel extends YoliSearchVideoBaseViewModel {

    public static final String TAG = "SearchViewModel";
    // Upper bound on stored history entries; addHisWord removes the oldest entries beyond this
    // count.
    public static final int MAX_ITEM = 20;
    public MutableLiveData<BaseResult<List<SuggestInfo>>> suggestResult = new MutableLiveData<>();
    public String searchType;
    public String searchLocation = null;
    public String searchId;
    public String rankType;
    public String resultTab = null;
    public String source;

    public MutableLiveData<String> inputText = new MutableLiveData<>();

    public MutableLiveData<Throwable> mThrowable = new MutableLiveData<>();

    public MutableLiveData<Boolean> historyChange = new MutableLiveData<>();

    public MutableLiveData<String> searchWord = new MutableLiveData<>();

    public UserSetSearchWord lastUserSetSearchWord = new UserSetSearchWord("");

    public MutableLiveData<String> changeFragmentData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hideTab = new MutableLiveData<>();

    public MutableLiveData<Boolean> firstRequest = new MutableLiveData<>();

    public SourcePageInfo sourcePageInfo;
    public String mFrom;
    public String mFromId;
    public boolean mIsFromLongContent;

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    private boolean isExist(List<String> historyWords, String word) {
        if (historyWords != null && !historyWords.isEmpty()) {
            for (String historyWord : historyWords) {
                if (TextUtils.equals(historyWord, word)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Each stored entry has the form word,queryFrom&wordSource=...&wordId=..., with source and
    // wordId URL-encoded as UTF-8. For example, "cat" with "rankingWords", source "s" and id "7"
    // gives "cat,2&wordSource=s&wordId=7". A null word is ignored. source, wordId and
    // queryFromType must be non-null, because URLEncoder.encode and the string switch in
    // getQuerySourceFromType throw on null.
    public void addHisWord(String hisWord, String wordId, String source, String queryFromType) {
        if (hisWord == null) {
            return;
        }
        int queryFrom;
        // The word is trimmed before the entry is built, so " cat " and "cat" are stored and
        // deduplicated as the same word.
        hisWord = hisWord.trim();
        queryFrom = getQuerySourceFromType(queryFromType);
        List<String> hisWords = HistoryUtils2.stringToList(PrefsHelper.getHisWords(null));
        try {
            String queryJson = hisWord + "," + queryFrom + "&wordSource=" + URLEncoder.encode(source, "UTF-8") + "&wordId=" + URLEncoder.encode(wordId, "UTF-8");
            // With no stored history list, a new list holding only this entry is saved.
            if (hisWords == null) {
                List<String> historyWords = new ArrayList<>();
                historyWords.add(queryJson);
                PrefsHelper.saveHisWords(HistoryUtils2.listToString(historyWords));
                historyChange.setValue(true);
            } else if (hisWords.indexOf(queryJson) != 0) {
                // This branch runs only when this exact entry is not already first; if it is
                // first, nothing is saved and historyChange is not fired. The loop walks backwards
                // so that remove(i) does not shift indices still to be visited. It drops every
                // entry with the same word, whatever its source or id.
                for (int i = hisWords.size() - 1; i >= 0; i--) {
                    // Cutting at the first "&word" leaves "word,queryFrom"; for
                    // "cat,2&wordSource=s&wordId=7" this is "cat,2".
                    String[] wordSource = hisWords.get(i).split("&word");
                    String queryJsonString = wordSource[0];
                    String[] splitHistory = queryJsonString.split(",");
                    String historyWord = "";
                    if (splitHistory.length > 0) {
                        // the word itself may contain commas; drop only the trailing source type
                        if (splitHistory.length > 2) {
                            // For "a,b,2" the last part "2" and its comma are cut, giving
                            // substring(0, 5 - 1 - 1) = "a,b".
                            historyWord = queryJsonString.substring(0, queryJsonString.length() - splitHistory[splitHistory.length - 1].length() - 1);
                        } else {
                            historyWord = splitHistory[0];
                        }
                    }
                    if (TextUtils.equals(historyWord, hisWord)) {
                        hisWords.remove(i);
                    }
                }
                // Inserting at index 0 keeps the list ordered from newest to oldest.
                hisWords.add(0, queryJson);
                PrefsHelper.saveHisWords(HistoryUtils2.listToString(hisWords));
                historyChange.setValue(true);
                int length = hisWords.size();
                // The list is saved and signalled before trimming, then saved again without a
                // second signal. With 22 entries, start is 2 and indices 21 and 20, the two
                // oldest, are removed.
                if (length > MAX_ITEM) {
                    int start = length - MAX_ITEM;
                    for (int j = 0; j < start; j++) {
                        hisWords.remove(length - 1 - j);
                    }
                    PrefsHelper.saveHisWords(HistoryUtils2.listToString(hisWords));
                }
            }
        } catch (UnsupportedEncodingException e) {
            YoliLog.error(TAG, e.getMessage());
        }
    }

    @Nullable
    private int getQuerySourceFromType(String queryFromType) {
        int queryFrom;
        // Maps the query origin name to the numeric code stored in history; "originalQuery" and
        // any unknown name give 0. A null name throws NullPointerException from the string switch.
        switch (queryFromType) {
            case "defaultWords":
                queryFrom = 1;
                break;
            case "rankingWords":
                queryFrom = 2;
                break;
            case "historyQuery":
                queryFrom = 3;
                break;
            case "guessingWords":
                queryFrom = 4;
                break;
            case "originalQuery":
            default:
                queryFrom = 0;
                break;
        }
        return queryFrom;
    }

    public MutableLiveData<String> getInputText() {
        return inputText;
    }

    public MutableLiveData<Throwable> getThrowable() {
        return mThrowable;
    }

    // Built once and then cached. fromId prefers mFromId, then mFrom, then "video". Values passed
    // to setData after the first call are not picked up unless setSourcePageInfo replaces the
    // cached object; passing null there makes the next call rebuild it.
    public SourcePageInfo getSourcePageInfo() {
        if (sourcePageInfo == null) {
            String fromId;
            if (!TextUtils.isEmpty(mFromId))
                fromId = mFromId;
            else if (!TextUtils.isEmpty(mFrom))
                fromId = mFrom;
            else
                fromId = "video";
            sourcePageInfo = new SourcePageInfo(fromId, -1, "4004", -1, 0);
        }
        return sourcePageInfo;
    }

    public void setData(String from, String fromId, boolean isFromLongContent) {
        mFrom = from;
        mFromId = fromId;
        mIsFromLongContent = isFromLongContent;
    }

    public void setSourcePageInfo(SourcePageInfo sourcePageInfo) {
        this.sourcePageInfo = sourcePageInfo;
    }

    // Returns a new random value on every call, so a caller that needs a stable id must keep the
    // result.
    public String getUUID() {
        return UUID.randomUUID().toString();
    }

    public void startSearch(String searchWord, String source, String type) {
        this.source = source;
        rankType = type;
        // A null word is published as an empty string, so observers never receive null from this
        // call.
        this.searchWord.setValue(searchWord == null ? "" : searchWord);
        YoliLog.debug(TAG, "StartSearch searchWord " + this.searchWord.getValue());
    }
}
