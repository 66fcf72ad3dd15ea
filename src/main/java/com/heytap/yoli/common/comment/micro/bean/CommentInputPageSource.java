/*
 * Holds the context of a comment input screen: which video and page the comment belongs to, and
 * whether it targets the video itself or replies to another comment. setCommentVideo and
 * setReplayCommentState switch the same instance between those two modes. While in video mode,
 * most reply getters return empty strings, or the video owner's id, so stale reply data is not
 * exposed. The class also picks random quick-comment suggestions from a string array resource,
 * which is loaded once and kept on the instance.
 */
package com.heytap.yoli.common.comment.micro.bean;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class CommentInputPageSource implements Serializable {

	/**
	 * Upper bound on how many suggestions getRandomFastComments returns.
	 */
	private static final int FAST_COMMENT_CONTENT_SIZE = 10;
	private String mVideoId;
	private String mTopicId;
	private String mVideoUserId;

	private String mSource;
	private String mCategory;

	private String mVideoTitle;
	private String mTransparent;
	private String mPageId;
	private boolean isAdSource;
	private boolean mCommentToVideo;

	private String mInputCache;

	private String mFirstCommentId;
	private String mReplayCommentId;
	private String mToUserId;
	private String mToUserName;
	private String mToUserAvatar;
	private boolean isOutComment;

	/**
	 * Stays null until the first call to getRandomFastComments, which fills it from resources.
	 */
	private String[] mFastCommentData;
	private boolean mRefreshFastCommentContent;
	private int contentType;

	private boolean mIsFeedVideoPage;
	private boolean noComments;

	public CommentInputPageSource(String videoId, String topicId, String videoUserId, String source,
								  String category, String videoTitle, String transparent, String pageId,
								  boolean isAdSource, int contentType, boolean isFeedVideoPage, boolean noComments) {
		mVideoId = videoId;
		mTopicId = topicId;
		mVideoUserId = videoUserId;
		mSource = source;
		mCategory = category;
		mVideoTitle = videoTitle;
		mTransparent = transparent;
		mPageId = pageId;
		this.isAdSource = isAdSource;
		// A new instance starts in video mode with no reply target.
		mCommentToVideo = true;
		isOutComment = false;
		this.contentType = contentType;
		this.mIsFeedVideoPage = isFeedVideoPage;
		this.noComments = noComments;
	}

	public String getTopicId() {
		return mTopicId;
	}

	public String getVideoId() {
		return mVideoId;
	}

	public String getCategory() {
		return mCategory;
	}

	public String getSource() {
		return mSource;
	}

	public String getVideoTitle() {
		return mVideoTitle;
	}

	public String getTransparent() {
		return mTransparent;
	}

	public boolean isCommentToVideo() {
		return mCommentToVideo;
	}

	public boolean isNoComments() {
		return noComments;
	}

	/**
	 * Clears every reply field to an empty string and switches back to video mode.
	 */
	public CommentInputPageSource setCommentVideo() {
		this.mFirstCommentId = "";
		this.mToUserId = "";
		this.mToUserName = "";
		this.mToUserAvatar = "";
		this.mReplayCommentId = "";
		mCommentToVideo = true;
		isOutComment = false;
		return this;
	}

	public CommentInputPageSource setReplayCommentState(String firstCommentId, String replayCommentId,
														boolean isOutComment, String toUserId, String toUserName,
														String toUserAvatar) {
		this.mFirstCommentId = firstCommentId;
		this.mReplayCommentId = replayCommentId;
		this.mToUserId = toUserId;
		this.mToUserName = toUserName;
		this.mToUserAvatar = toUserAvatar;
		mCommentToVideo = false;
		this.isOutComment = isOutComment;
		return this;
	}

	public String getToUserId() {
		// In video mode the recipient is the video's uploader; otherwise it is the user being
		// replied to.
		return isCommentToVideo() ? mVideoUserId : mToUserId;
	}

	public String getToUserName() {
		return isCommentToVideo() ? "" : mToUserName;
	}

	public String getToUserAvatar() {
		return isCommentToVideo() ? "" : mToUserAvatar;
	}

	public String getFirstCommentId() {
		return isCommentToVideo() ? "" : mFirstCommentId;
	}

	/**
	 * This getter does not check the mode, unlike the other reply getters. Until one of the two
	 * mode setters runs, it returns null.
	 */
	public String getReplayCommentId() {
		return mReplayCommentId;
	}

	public String getPageId() {
		return mPageId;
	}

	public boolean isAdSource() {
		return isAdSource;
	}

	public boolean isCommentToOutCommet() {
		return isOutComment;
	}

	public String getInputCache() {
		return mInputCache;
	}

	public CommentInputPageSource setInputCache(String inputCache) {
		this.mInputCache = inputCache;
		return this;
	}

	/**
	 * 从本地快捷评论资源中随机挑选最多 FAST_COMMENT_CONTENT_SIZE 条不重复且非空的内容
	 * @param context 上下文
	 * @return 快捷评论列表
	 */
	public List<String> getRandomFastComments(Context context) {
		List<String> fastComments = new ArrayList<>();
		if (context == null) {
			return fastComments;
		}

		if (mFastCommentData == null) {
			mFastCommentData = context.getResources().getStringArray(2130903093);
		}
		int contentSize = mFastCommentData.length;
		// Takes min(10, array length) picks: 25 entries give 10 picks, and an empty array gives an
		// empty list without calling nextInt.
		int forSize = Math.min(FAST_COMMENT_CONTENT_SIZE, contentSize);
		for (int i = 0; i < forSize; i++) {
			int randomPosition = ThreadLocalRandom.current().nextInt(0, contentSize);
			String randomContent = mFastCommentData[randomPosition];
			// If the pick is empty or already chosen, it steps forward and wraps around the array,
			// so the result has no duplicates and no empty strings.
			while (TextUtils.isEmpty(randomContent) || fastComments.contains(randomContent)) {
				randomPosition++;
				randomPosition = randomPosition % contentSize;
				randomContent = mFastCommentData[randomPosition];
			}
			fastComments.add(randomContent);
		}
		return fastComments;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public int getContentType() {
		return contentType;
	}


	public String getInputHintStr(Context context) {
		if (context == null) {
			return "";
		}
		// Video mode, or a reply with no target name, uses the generic hint. Otherwise the hint is
		// the reply prefix string, then the name, then " : ".
		if (isCommentToVideo() || TextUtils.isEmpty(mToUserName)) {
			return context.getString(2131889786);
		}
		return context.getString(2131889803) + mToUserName + " : ";
	}

	/**
	 * Only stores the flag; nothing in this class acts on it beyond refreshFastCommentContent
	 * returning it.
	 */
	public CommentInputPageSource setRefreshFastCommentContent(boolean mIsRefreshFastCommentContent) {
		this.mRefreshFastCommentContent = mIsRefreshFastCommentContent;
		return this;
	}

	public boolean refreshFastCommentContent() {
		return mRefreshFastCommentContent;
	}

	public boolean ismIsFeedVideoPage() {
		return mIsFeedVideoPage;
	}

	public void setmIsFeedVideoPage(boolean mIsFeedVideoPage) {
		this.mIsFeedVideoPage = mIsFeedVideoPage;
	}
}
