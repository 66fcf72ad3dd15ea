/*
 * Serializable bundle of what a comment page needs about its video: the video, topic and uploader
 * ids, a comment count, and source, category, title and other strings. The constructor fixes every
 * value except contentType and forceRefresh, which have setters.
 */
package com.heytap.yoli.common.comment.micro.bean;

import java.io.Serializable;

public class CommentPageSource implements Serializable {

	private String topicId;
	private String videoId;
	private String videoUserId;
	private long commentCount;

	private String source;
	private String category;

	private String videoTitle;
	private String transparent;
	private String articleSource;

	private boolean isAdSource;
	/**
	 * Starts false and is not a constructor argument; only setForceRefresh changes it.
	 */
	private boolean forceRefresh;
	private boolean isShowCommentCount;
	private String pageId;
	private int contentType;
	private boolean noComments;

	/**
	 * In this signature transparent comes before category and videoTitle, unlike
	 * CommentInputPageSource, where category and videoTitle come first. Positional calls must
	 * follow each signature exactly.
	 */
	public CommentPageSource(String videoId, String topicId, String videoUserId,
							 long commentCount, String source, String transparent,
							 String category, String videoTitle, String articleSource,
							 String pageId, boolean isAdSource, boolean isShowCommentCount,
							 int contentType, boolean noComments) {
		this.videoId = videoId;
		this.topicId = topicId;
		this.videoUserId = videoUserId;
		this.commentCount = commentCount;
		this.source = source;
		this.category = category;
		this.transparent = transparent;
		this.videoTitle = videoTitle;
		this.articleSource = articleSource;
		this.isAdSource = isAdSource;
		this.isShowCommentCount = isShowCommentCount;
		this.pageId = pageId;
		this.contentType = contentType;
		this.noComments = noComments;
	}

	public boolean isNoComments() {
		return noComments;
	}

	public String getTopicId() {
		return topicId;
	}

	public String getVideoId() {
		return videoId;
	}

	public String getVideoUserId() {
		return videoUserId;
	}

	/**
	 * Returns the count given at construction; nothing in this class updates it.
	 */
	public long getCommentCount() {
		return commentCount;
	}

	public String getSource() {
		return source;
	}

	public String getCategory() {
		return category;
	}

	public String getVideoTitle() {
		return videoTitle;
	}

	public String getTransparent() {
		return transparent;
	}

	public String getArticleSource() {
		return articleSource;
	}

	public boolean isAdSource() {
		return isAdSource;
	}

	public boolean isShowCommentCount() {
		return isShowCommentCount;
	}

	public String getPageId() {
		return pageId;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public int getContentType() {
		return contentType;
	}

	public void setForceRefresh(boolean forceRefresh) {
		this.forceRefresh = forceRefresh;
	}

	public boolean isForceRefresh() {
		return forceRefresh;
	}
}
