/*
 * Mutable paging request for a comment feed. Its setters return this, so calls can be chained.
 * getParams flattens the fields into a string map. lastCommentTime serves as the page cursor: zero
 * or less means the first page.
 */
package com.heytap.yoli.common.comment.micro.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CommentFeedsParams implements Serializable {
    private String source;
    private String videoId;
    private String commentId;
    private long lastCommentTime;
    private int pageCount;

    /**
     * Each call builds a new map. Numbers go through String.valueOf, so an unset lastCommentTime
     * is sent as "0". String fields that were never set are stored as null values, which HashMap
     * accepts.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("videoId", videoId);
        params.put("commentId", commentId);
        params.put("lastCommentTime", String.valueOf(lastCommentTime));
        params.put("pageCount", String.valueOf(pageCount));
        return params;
    }


    public String getCommentId() {
        return commentId;
    }

    public long getLastCommentTime() {
        return lastCommentTime;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getSource() {
        return source;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Any non-positive cursor counts as the first page, for example 0 on a new instance, or -1.
     */
    public boolean isFirstPage() {
        return lastCommentTime <= 0;
    }

    public CommentFeedsParams setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public CommentFeedsParams setLastCommentTime(long lastCommentTime) {
        this.lastCommentTime = lastCommentTime;
        return this;
    }

    public CommentFeedsParams setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public CommentFeedsParams setSource(String source) {
        this.source = source;
        return this;
    }

    public CommentFeedsParams setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }
}
