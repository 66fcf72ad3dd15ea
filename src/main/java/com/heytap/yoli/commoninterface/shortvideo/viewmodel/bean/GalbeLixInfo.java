/*
 * Room entity for the dark_words table: one keyword entry with its link, validity window, display
 * settings and transparency. Two entries are treated as equal when their words match, ignoring
 * case, whatever their other fields hold.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "dark_words")
public class GalbeLixInfo implements Serializable {

    /**
     * The primary key, which must be non-null before insert. It plays no part in equals, so two
     * rows with different ids can still compare equal.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private long expireTime;                   // 过期时间
    private long effectiveTime;                // 生效时间
    private String word;                       // 关键字
    private String url;                        // 跳转链接
    private int frequency;                     // 展示偏好
    private int type;                          // 关键词操作类型
    private int maxShowTimes;                  //展示次数
    private String transparent;                //透明度百分比

    /**
     * Compares only word, ignoring case. Two empty or null words count as equal. A non-empty word
     * never equals an empty one, and any object that is not a GalbeLixInfo gives false.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof GalbeLixInfo) {
            // Checking isEmpty first avoids calling equalsIgnoreCase on a null word.
            return TextUtils.isEmpty(word) ? TextUtils.isEmpty(((GalbeLixInfo) obj).word) : word.equalsIgnoreCase(((GalbeLixInfo) obj).word);
        }
        return false;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getFrequency() {
        return frequency;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getMaxShowTimes() {
        return maxShowTimes;
    }

    public String getTransparent() {
        return transparent;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getWord() {
        return word;
    }

    /**
     * Returns the same constant for every instance, so it stays consistent with the word-only,
     * case-insensitive equals. Hash-based collections then tell entries apart through equals
     * alone.
     */
    @Override
    public int hashCode() {
        return 2023163801;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setMaxShowTimes(int maxShowTimes) {
        this.maxShowTimes = maxShowTimes;
    }

    public void setTransparent(String transparent) {
        this.transparent = transparent;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Holds only int constants for the two word kinds. Its private constructor throws, so it
     * cannot be instantiated, even from within GalbeLixInfo.
     */
    public class WordKind {

        private WordKind() {
            throw new IllegalStateException("Utility class");
        }

        public static final int KIND_ZERO = 0;//普通的字样本
        public static final int KIND_ONE = 1;//亮白样本
    }
}
