/*
 * Carries the parameters of a recommendations request: page and scene ids, a list of exposed ids,
 * and an offset and size for paging. It is created through the constructor or through Builder, and
 * has no setters once built.
 */
package com.oplus.dcc.internal.biz.recommendation.model;

import java.util.List;

public final class RecommendationsRequest {

    private String pageId;
    private String sceneId;
    /**
     * Holds the caller's list reference, not a copy, so later changes to that list show in this
     * request.
     */
    private List<String> exposedIds;
    private int offset;
    private int size;

    public RecommendationsRequest(String pageId, String sceneId, List<String> exposedIds, int offset, int size) {
        this.pageId = pageId;
        this.sceneId = sceneId;
        this.exposedIds = exposedIds;
        this.offset = offset;
        this.size = size;
    }

    public List<String> getExposedIds() {
        return exposedIds;
    }

    public int getOffset() {
        return offset;
    }

    public String getPageId() {
        return pageId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getSize() {
        return size;
    }

    public static class Builder {
        private String pageId;
        private String sceneId;
        private List<String> exposedIds;
        private int offset = 0;
        /**
         * Used when the matching setters are not called, giving offset 0 and size 20; build checks
         * nothing, so null ids or a negative size pass straight through.
         */
        private int size = 20;

        /**
         * Each call makes a new request from the current builder values, so one builder can
         * produce several requests.
         */
        public RecommendationsRequest build() {
            return new RecommendationsRequest(pageId, sceneId, exposedIds, offset, size);
        }

        public Builder setExposedIds(List<String> exposedIds) {
            this.exposedIds = exposedIds;
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder setSceneId(String sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }
    }
}
