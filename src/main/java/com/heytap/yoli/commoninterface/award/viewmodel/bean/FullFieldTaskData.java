/*
 * Serializable bean describing one task with its texts, link, dependency list, reward and state
 * numbers. Most fields are plain get/set pairs. appId, appName, pkgName and sid are instead read
 * lazily from the JSON string in ext: each getter returns its cached field when set, otherwise
 * parses ext, stores what it found and returns it. An empty ext makes those four getters return 0
 * or "" whatever is stored, and malformed JSON makes them return the same defaults without
 * caching. appName can also fall back to the text between the first 《 and 》 in title.
 */
package com.heytap.yoli.commoninterface.award.viewmodel.bean;

import android.text.TextUtils;

import app.log4.YoliLog;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Full field task data.
 */
public class FullFieldTaskData implements Serializable {
    private String taskId;

    private String title;

    private String description;
    private String icon;
    private String doneText;
    private String gotText;
    private int gotTextGray;
    private String appName;
    private int category;
    private String jumpType;
    private String deeplink;
    private String undoneText;
    private List<String> dependency;

    /**
     * JSON text that getAppId, getAppName, getPkgName and getSid parse; each call that misses its
     * cache builds a new JSONObject from it.
     */
    private String ext;

    private int done;
    /**
     * 当前进度
     */
    private int progress;

    private int classTag;
    private int rewardType;
    private int effectAt;
    private int expireAt;
    /**
     * setAwardCount and getAwardCount store and hand out the same array reference, so callers
     * share it; toString leaves it out.
     */
    private int awardCount[];
    private int status;

    private int eventType;
    private int credits;
    private int condition;
    private int customType;
    private int id;
    private int callbackRewardType;
    private int taskType;

    /**
     * Returns the text inside the first pair of 《 》 in input, or "" when there is none; e.g.
     * "Install 《Foo》 now" gives "Foo". input must not be null, since Pattern.matcher throws on
     * null.
     */
    public static String extractContent(String input) {
        String content = "";
        // The reluctant .*? stops at the first closing 》, so "《A》 and 《B》" yields "A" rather than
        // "A》 and 《B".
        String regex = "《(.*?)》";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        // Only the first match counts; an empty pair 《》 also matches and yields "".
        if (matcher.find()) {
            content = matcher.group(1);
        }
        return content;
    }

    private String doneToast;
    /**
     * appId, pkgName and sid, like appName above, act as caches that their getters fill from ext
     * or that their setters set directly.
     */
    private int appId;
    private String pkgName;
    private int appStatus;
    private int appBookSatus;
    private String sid;

    /**
     * Returns the int under key appId in ext, defaulting to 0. Because 0 also means not yet
     * cached, a task whose ext lacks appId is reparsed on every call; a value set through setAppId
     * is returned only while ext is non-empty.
     */
    public int getAppId() {
        if (TextUtils.isEmpty(ext)) {
            return 0;
        }
        if (appId != 0) {
            return appId;
        }
        try {
            JSONObject jsonObject = new JSONObject(ext);
            // Stored even when 0, which the check above then treats as still uncached.
            appId = jsonObject.optInt("appId", 0);
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
        return appId;
    }

    /**
     * Resolves the app name from ext's appName key, falling back to the 《》 text of title; a
     * non-empty result is cached in appName. If both are empty it returns "" and repeats the parse
     * on the next call. An empty ext returns "" even after setAppName.
     */
    public String getAppName() {
        if (TextUtils.isEmpty(ext)) {
            return "";
        }
        if (!TextUtils.isEmpty(appName)) {
            return appName;
        }
        try {
            JSONObject jsonObject = new JSONObject(ext);
            // optString gives "" for a missing key, which triggers the title fallback below.
            appName = jsonObject.optString("appName");
            if (TextUtils.isEmpty(appName)) {
                // Guards extractContent, which would throw on a null title; with no title, appName
                // stays "" from optString.
                if (title != null) {
                    appName = extractContent(title);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return appName;
    }

    /**
     * Resolves the package name from ext, trying key pkgName first and then pkg; e.g.
     * {"pkg":"a.b"} gives "a.b". The first non-empty result is cached; an empty ext returns "".
     */
    public String getPkgName() {
        if (TextUtils.isEmpty(ext)) {
            return "";
        }
        if (!TextUtils.isEmpty(pkgName)){
            return pkgName;
        }
        try {
            JSONObject jsonObject = new JSONObject(ext);
            pkgName = jsonObject.optString("pkgName");
            if (TextUtils.isEmpty(pkgName)) {
                pkgName = jsonObject.optString("pkg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return pkgName;
    }

    /**
     * Reads sid from ext with the same cache rule as getPkgName. Malformed JSON is reported
     * through YoliLog.error, tagged with the class's simple name, instead of printing the stack
     * trace.
     */
    public String getSid() {
        if (TextUtils.isEmpty(ext)) {
            return "";
        }
        if (!TextUtils.isEmpty(sid)) {
            return sid;
        }
        try {
            JSONObject jsonObject = new JSONObject(ext);
            sid = jsonObject.optString("sid");
        } catch (JSONException e) {
            YoliLog.error(this.getClass().getSimpleName(), e.toString());
            return "";
        }
        return sid;
    }

    public int getAppBookSatus() {
        return appBookSatus;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public int[] getAwardCount() {
        return awardCount;
    }

    public int getCallbackRewardType() {
        return callbackRewardType;
    }

    public int getCategory() {
        return category;
    }

    public int getClassTag() {
        return classTag;
    }

    public int getCondition() {
        return condition;
    }

    public int getCredits() {
        return credits;
    }

    public int getCustomType() {
        return customType;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public List<String> getDependency() {
        return dependency;
    }

    public String getDescription() {
        return description;
    }

    public int getDone() {
        return done;
    }

    public String getDoneText() {
        return doneText;
    }

    public String getDoneToast() {
        return doneToast;
    }

    public int getEffectAt() {
        return effectAt;
    }

    public int getEventType() {
        return eventType;
    }

    public int getExpireAt() {
        return expireAt;
    }

    public String getExt() {
        return ext;
    }

    public String getGotText() {
        return gotText;
    }

    public int getGotTextGray() {
        return gotTextGray;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getJumpType() {
        return jumpType;
    }

    public int getProgress() {
        return progress;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTitle() {
        return title;
    }

    public String getUndoneText() {
        return undoneText;
    }

    public void setAppBookSatus(int appBookSatus) {
        this.appBookSatus = appBookSatus;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setAwardCount(int[] awardCount) {
        this.awardCount = awardCount;
    }

    public void setCallbackRewardType(int callbackRewardType) {
        this.callbackRewardType = callbackRewardType;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setClassTag(int classTag) {
        this.classTag = classTag;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDependency(List<String> dependency) {
        this.dependency = dependency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public void setDoneText(String doneText) {
        this.doneText = doneText;
    }

    public void setDoneToast(String doneToast) {
        this.doneToast = doneToast;
    }

    public void setEffectAt(int effectAt) {
        this.effectAt = effectAt;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setExpireAt(int expireAt) {
        this.expireAt = expireAt;
    }

    /**
     * Replacing ext does not clear appId, appName, pkgName or sid, so values cached from the old
     * JSON keep being returned.
     */
    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setGotText(String gotText) {
        this.gotText = gotText;
    }

    public void setGotTextGray(int gotTextGray) {
        this.gotTextGray = gotTextGray;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUndoneText(String undoneText) {
        this.undoneText = undoneText;
    }

    /**
     * Prints fields as currently stored, so appId, pkgName and sid show their cache state (0, null
     * or empty until a getter or setter fills them) rather than values still sitting in ext.
     * appName, awardCount and callbackRewardType are not printed.
     */
    @Override
    public String toString() {
        return "FullFieldTaskData{" +
                "id=" + id +
                ", taskId='" + taskId + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", icon='" + icon + '\'' +
                ", category=" + category +
                ", classTag=" + classTag +
                ", eventType=" + eventType +
                ", condition=" + condition +
                ", rewardType=" + rewardType +
                ", credits=" + credits +
                ", status=" + status +
                ", effectAt=" + effectAt +
                ", expireAt=" + expireAt +
                ", jumpType='" + jumpType + '\'' +
                ", deeplink='" + deeplink + '\'' +
                ", undoneText='" + undoneText + '\'' +
                ", doneText='" + doneText + '\'' +
                ", gotText='" + gotText + '\'' +
                ", gotTextGray=" + gotTextGray +
                ", doneToast='" + doneToast + '\'' +
                ", dependency=" + dependency +
                ", ext='" + ext + '\'' +
                ", appId=" + appId +
                ", pkgName='" + pkgName + '\'' +
                ", appStatus=" + appStatus +
                ", appBookSatus=" + appBookSatus +
                ", sid='" + sid + '\'' +
                ", customType=" + customType +
                ", done=" + done +
                ", progress=" + progress +
                ", taskType=" + taskType +
                '}';
    }
}
