/*
 * Describes one ad in a weighted rotation: a source id, video and click URLs, a weight that
 * defaults to 1, and prepared and finished flags. normalizeWeights rescales a whole list so the
 * weights add up to 100. It first clears every flag, then marks the heaviest ad finished.
 */
package com.teltenix.model;

import java.util.List;

public class WeightedAd {
    private String sourceId;
    private String videoUrl;
    private String clickUrl;
    private int weight = 1;
    private boolean prepared = false;
    private boolean finished = false;
    private String clickTracking;

    public String getSourceId() {
        return sourceId;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getClickTracking() {
        return clickTracking;
    }

    public WeightedAd setSourceId(String id) {
        this.sourceId = id;
        return this;
    }

    public void setFinished(boolean finished) {

        this.finished = finished;
    }

    public WeightedAd setClickUrl(String urlString) {
        this.clickUrl = urlString;
        return this;
    }

    public WeightedAd setVideoUrl(String urlString) {
        this.videoUrl = urlString;
        return this;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public void setClickTracking(String clickThrough) {
        this.clickTracking = clickThrough;
    }

    public WeightedAd setWeight(int weight) {
        this.weight = weight;
        return this;
    }

    /**
     * The list must be non-empty, since the last step reads at least index 0, and its entries must
     * be non-null.
     */
    public static void normalizeWeights(List<WeightedAd> list) {
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPrepared(false);
            list.get(i).setFinished(false);
            total += list.get(i).getWeight();
        }
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            int w = list.get(i).getWeight();
            // The last ad takes the remainder, so rounding down never loses points: weights 1, 1
            // and 1 become 33, 33 and 34. If every weight is 0, the division yields NaN, which
            // casts to 0, and the last ad gets 100.
            if (i == list.size() - 1) {
                list.get(i).setWeight(100 - sum);
            } else {
                int x = (int) (100.0f * w / total);
                list.get(i).setWeight(x);
                sum += x;
            }
        }
        int topValue = 0;
        int topIndex = 0;
        for (int i = 0; i < list.size(); ++i) {
            // Using >= lets a later ad win a tie. In the 33, 33, 34 example index 2 is marked, and
            // with 50, 50 the second ad is marked.
            if (list.get(i).getWeight() >= topValue) {
                topValue = list.get(i).getWeight();
                topIndex = i;
            }
        }
        list.get(topIndex).setFinished(true);
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getWeight() {
        return weight;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
