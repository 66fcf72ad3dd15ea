/*
 * Extends VASTAd with layout and behaviour data for a floating ad. This covers edge offsets, roll
 * and close timings, and a corner position derived from playerUse. It also carries optional
 * attachments: a follow prompt, caption, inner video and feed, and vote and option messages.
 * Bubble entries accumulate in a lazily created public list, and addOptionMenu links the option
 * message into that list once the second menu text arrives.
 */
package com.teltenix.model;

import android.text.TextUtils;

import com.renvivel.viewgroup.dynamicview.ContentSpec;
import com.renvivel.viewgroup.dynamicview.NotificationParams;
import com.teltenix.ads.api.CornerType;
import com.teltenix.platform.view.AdTimeEntry;

import java.util.ArrayList;
import java.util.List;

public class VASTFloatAd extends VASTAd {

    private boolean hasRender;
    private int rolltime;
    private int close;
    /**
     * Edge offsets start at -1 until a setter assigns them.
     */
    private float left = -1;
    private float right = -1;
    private float bottom = -1;
    private float top = -1;

    private AiFollow aiFollow;
    private MqtData mqtData;
    private boolean isWaitRollDuration;
    public boolean landPageHasClicked;
    public boolean autoOpen;//是否自动展开
    public boolean hasReportClick;
    private List<NamedResource> multiChooses;  //多个选择的项
    private AdTimeEntry entry;
    public List<ContentSpec> bubbleEntryListentry;
    private int playerUse;
    /**
     * Counts addOptionMenu calls. Only reaching exactly 2 appends the option message to the bubble
     * list, so it is appended once.
     */
    private int menuItemTotal = 0;
    private AdOptionMessage adOptionMessage;
    private NotificationParams mECommerce;
    private int delayRandTime;
    private AdGroup2 mVoteMessage;
    private int fixed;
    private int adStyle;
    private boolean interact = false;
    /**
     * joinMethod starts at 3 and mBgColor at 255 until their setters run.
     */
    private int joinMethod = 3;
    private int mBgColor = 255;
    private InnerVideo innerVideo;
    private Caption caption;
    private InnerFeed innerFeed;

    public VASTFloatAd() {
    }

    /**
     * Creates the list on first use, so getBubbleEntryListentry returns null until the first entry
     * is added.
     */
    public void addBubbleEntry(ContentSpec spec) {
        if (bubbleEntryListentry == null) {
            bubbleEntryListentry = new ArrayList<>();
        }
        bubbleEntryListentry.add(spec);
    }

    /**
     * Same lazy creation for choice entries; getMultiChooses is null until the first add.
     */
    public void addMultiChooseEntry(NamedResource resource) {
        if (multiChooses == null) {
            multiChooses = new ArrayList<>();
        }
        multiChooses.add(resource);
    }

    /**
     * Forwards each text to the option message when one is set, but counts every call regardless.
     * On the second call the message object itself is appended to the bubble list, so later texts
     * still update that entry in place. Example: texts "d" then "l" give desc "d", link "l" and
     * one bubble entry. The second call reads getMessage without a null check, so
     * setAdOptionMessage and the bubble list must both exist before it.
     */
    public void addOptionMenu(String text) {
        if (adOptionMessage != null) {
            adOptionMessage.addOptionText(text);
        }
        menuItemTotal++;
        if (menuItemTotal == 2) {
            bubbleEntryListentry.add(adOptionMessage.getMessage());
        }
    }

    /**
     * Maps playerUse 1 to right-bottom, 2 to left-bottom, and any other value, including the
     * default 0, to COMMON.
     */
    public CornerType getCornerType() {
        if (playerUse == 1) {
            return CornerType.FIX_RIGHT_BOTTOM;
        } else if (playerUse == 2) {
            return CornerType.FIX_LEFT_BOTTOM;
        } else {
            return CornerType.COMMON;
        }
    }

    /**
     * The no-argument forms pass a null client to the client-aware overloads.
     */
    @Override
    public List<String> getTrackingEventClose() {
        return getTrackingEventClose(null);
    }

    public List<String> getTrackingEventView() {
        return getTrackingEventView(null);
    }

    /**
     * Only the exact string "12" enables interact. Null, empty or any other text, such as "1",
     * resets it to false.
     */
    public void setInteract(String s) {
        if (!TextUtils.isEmpty(s) && s.equals("12")) {
            this.interact = true;
        } else this.interact = false;
    }

    /**
     * Close and view lists come from the inherited getTrackingEventList under the event names
     * "close" and "view".
     */
    @Override
    public List<String> getTrackingEventClose(String client) {
        return getTrackingEventList(client, "close");
    }

    public List<String> getTrackingEventView(String client) {
        return getTrackingEventList(client, "view");
    }

    public AdOptionMessage getAdOptionMessage() {
        return adOptionMessage;
    }


    /**
     * Overrides the parent's style accessors so the value lives in this class's own adStyle field.
     */
    @Override
    public int getAdStyle() {
        return adStyle;
    }


    public AiFollow getAiFollow() {
        return aiFollow;
    }


    public int getBgColor() {
        return mBgColor;
    }

    public float getBottom() {
        return bottom;
    }

    public List<ContentSpec> getBubbleEntryListentry() {
        return bubbleEntryListentry;
    }

    public Caption getCaption() {
        return caption;
    }

    @Override
    public int getClose() {
        return close;
    }

    public int getDelayRandTime() {
        return delayRandTime;
    }

    public NotificationParams getECommerce() {
        return mECommerce;
    }

    public AdTimeEntry getEntry() {
        return entry;
    }

    public InnerFeed getInnerFeed() {
        return innerFeed;
    }

    public InnerVideo getInnerVideo() {
        return innerVideo;
    }

    public boolean getInteract() {
        return interact;
    }

    public int getJoinMethod() {
        return joinMethod;
    }

    public float getLeft() {
        return left;
    }

    /**
     * Looping is the default: only fixed == 1 turns it off, so an unset fixed (0) gives true.
     */
    public boolean getLoopStyle() {
        return fixed == 1 ? false : true;
    }

    public MqtData getMqtData() {
        return mqtData;
    }

    public List<NamedResource> getMultiChooses() {
        return multiChooses;
    }

    public float getRight() {
        return right;
    }

    public int getRolltime() {
        return rolltime;
    }

    public float getTop() {
        return top;
    }

    public AdGroup2 getVoteMessage() {
        return mVoteMessage;
    }

    public boolean isHasRender() {
        return hasRender;
    }

    /**
     * True exactly when getCornerType is one of the fixed corners, that is when playerUse is 1 or
     * 2.
     */
    public boolean isPlayerUse() {
        return getCornerType() == CornerType.COMMON ? false : true;
    }

    public boolean isWaitRollDuration() {
        return isWaitRollDuration;
    }

    public void setAdOptionMessage(AdOptionMessage adOptionMessage) {
        this.adOptionMessage = adOptionMessage;
    }


    @Override
    public void setAdStyle(int styleId) {
        this.adStyle = styleId;
    }

    public void setAiFollow(AiFollow aiFollow) {
        this.aiFollow = aiFollow;
    }

    public void setBgColor(int color) {
        this.mBgColor = color;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }


    public void setCaption(Caption caption) {
        this.caption = caption;
    }

    @Override
    public void setClose(int duration) {
        this.close = duration;
    }

    public void setDelayRandTime(int delayRandTime) {
        this.delayRandTime = delayRandTime;
    }

    public void setECommerce(NotificationParams nty) {
        this.mECommerce = nty;
    }

    public void setEntry(AdTimeEntry entry) {
        this.entry = entry;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    public void setHasRender(boolean hasRender) {
        this.hasRender = hasRender;
    }

    public void setInnerFeed(InnerFeed innerFeed) {
        this.innerFeed = innerFeed;
    }

    public void setInnerVideo(InnerVideo innerVideo) {
        this.innerVideo = innerVideo;
    }

    public void setJoinMethod(int joinMethod) {
        this.joinMethod = joinMethod;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setMqtData(MqtData mqtData) {
        this.mqtData = mqtData;
    }

    public void setPlayerUse(int playerUse) {
        this.playerUse = playerUse;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setRolltime(int rolltime) {
        this.rolltime = rolltime;
    }

    public void setTop(float top) {
        this.top = top;
    }


    public void setVoteMessage(AdGroup2 vg) {
        this.mVoteMessage = vg;
    }

    public void setWaitRollDuration(boolean isWaitRollDuration) {
        this.isWaitRollDuration = isWaitRollDuration;
    }

    /**
     * Lists each field declared in this class but none inherited from VASTAd. Nested objects print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "VASTFloatAd{" +
                "hasRender=" + hasRender +
                ", rolltime=" + rolltime +
                ", close=" + close +
                ", left=" + left +
                ", right=" + right +
                ", bottom=" + bottom +
                ", top=" + top +
                ", aiFollow=" + aiFollow +
                ", mqtData=" + mqtData +
                ", isWaitRollDuration=" + isWaitRollDuration +
                ", landPageHasClicked=" + landPageHasClicked +
                ", autoOpen=" + autoOpen +
                ", hasReportClick=" + hasReportClick +
                ", multiChooses=" + multiChooses +
                ", entry=" + entry +
                ", bubbleEntryListentry=" + bubbleEntryListentry +
                ", playerUse=" + playerUse +
                ", menuItemTotal=" + menuItemTotal +
                ", adOptionMessage=" + adOptionMessage +
                ", mECommerce=" + mECommerce +
                ", delayRandTime=" + delayRandTime +
                ", mVoteMessage=" + mVoteMessage +
                ", fixed=" + fixed +
                ", adStyle=" + adStyle +
                ", interact=" + interact +
                ", joinMethod=" + joinMethod +
                ", mBgColor=" + mBgColor +
                ", innerVideo=" + innerVideo +
                ", caption=" + caption +
                ", innerFeed=" + innerFeed +
                '}';
    }
}
