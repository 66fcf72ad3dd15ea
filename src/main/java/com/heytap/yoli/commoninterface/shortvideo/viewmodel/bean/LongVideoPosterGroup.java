/*
 * Describes a group of long-video posters with jump and time-window data, and decides whether two
 * groups carry the same content. The comparison builds a key from the group id followed by each
 * poster id in order and compares the two keys, after a size check on the poster lists. The static
 * form first rejects null groups and groups without posters.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import java.io.Serializable;
import java.util.List;

public class LongVideoPosterGroup implements Serializable {

    public String id;

    public String label;

    private List<LongVideoPoster> posterList;

    public String jumpType;

    public String jumpValue;

    public int type;

    public long startTime;

    public long endTime;

    public String title;

    public enum Type {
        NOT_TYPE, LONG_VIDEO
    }

    public List<LongVideoPoster> getPosterList() {
        return posterList;
    }

    public void setPosterList(List<LongVideoPoster> posterList) {
        this.posterList = posterList;
    }

    public static class LongVideoPoster implements Serializable {
        public enum Type {
            NOT_TYPE, LONG_VIDEO
        }

        public enum ImageType {
            NOT_TYPE, VERTICAL, HORIZONTAL
        }

        public String id;

        public String label;

        public String imageUrl;

        public String jumpType;

        public String jumpValue;

        public int type;

        public int imageType;

        public long startTime;

        public long endTime;

        public String title;
    }

    /**
     * this function used to judge tow posterGroups content is equals or not check id and list content
     * @param aimedPosterGroup  to be judged posterGroup
     * @param targetPosterGroup target posterGroup
     * @return equals or not boolean {@link Boolean}
     */
    public static boolean contentEquals(LongVideoPosterGroup aimedPosterGroup, LongVideoPosterGroup targetPosterGroup) {
        // Both groups must be non-null and hold at least one poster before the instance comparison
        // runs, so two empty groups with the same id compare as unequal here.
        if (aimedPosterGroup == null || targetPosterGroup == null) {
            return false;
        }
        if (!isValidatePosterGroup(aimedPosterGroup) || !isValidatePosterGroup(targetPosterGroup)) {
            return false;
        }
        return aimedPosterGroup.contentEquals(targetPosterGroup);
    }

    /**
     * A group is valid only when it is non-null and its poster list is non-null and non-empty;
     * genPosterGroupId uses the same test to decide whether to append poster ids.
     */
    public static boolean isValidatePosterGroup(LongVideoPosterGroup posterGroup) {
        return posterGroup != null && posterGroup.posterList != null && !posterGroup.posterList.isEmpty();
    }

    /**
     * this function used to judge this content equals to otherPosterGroup or not
     * @param otherPosterGroup other compared posterGroup data
     * @return true or false {@link Boolean}
     */
    public boolean contentEquals(LongVideoPosterGroup otherPosterGroup) {
        if (otherPosterGroup == null) {
            return false;
        }
        // The early size check runs only when both lists exist; if either list is null, the
        // generated keys alone decide the result.
        if (posterList != null && otherPosterGroup.posterList != null
                && posterList.size() != otherPosterGroup.posterList.size()) {
            return false;
        }
        // Keys match only when the ids and the poster ids match in order; for example, id g with
        // posters p1 and p2 gives g_p1_p2, so the same posters in a different order compare as
        // unequal.
        if (genPosterGroupId(this).equals(genPosterGroupId(otherPosterGroup))) {
            return true;
        }
        return false;
    }

    /**
     * 根据group信息获取一个唯一的groupId，包括每个item的id
     */
    public static String genPosterGroupId(LongVideoPosterGroup posterGroup) {
        if (posterGroup == null) {
            return null;
        }
        // Without posters, the key is the bare group id, which may be null.
        if (!isValidatePosterGroup(posterGroup)) {
            return posterGroup.id;
        }
        StringBuilder sb = new StringBuilder(posterGroup.id);
        // Each poster appends an underscore and its id, in list order.
        for (LongVideoPosterGroup.LongVideoPoster longVideoPoster : posterGroup.posterList) {
            sb.append("_" + longVideoPoster.id);
        }
        return sb.toString();
    }
}
