/*
 * Collects debug-only timing marks for the start of video playback and turns them into log
 * reports. Two separate records live in shared static state: opTimestamps maps each StreamPlayerOp
 * to a millisecond time through recordOp, and stepRecords lists named main-thread steps through
 * recordStep. buildPlayStartReport reads the op map together with definition, videoDebugInfo and
 * extraDebugInfo, while buildStepReport walks the step list; both log through LogUtils2 and return
 * their text. Nothing is recorded or reported unless LogUtils2.isDebug() is true. reset clears the
 * op map and the info fields but leaves the step list, which only clearSteps empties.
 */
package com.valsaro.media.utils;

import android.os.Looper;
import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.util10.ListUtils;
import app.util10.LogUtils2;
import app.util10.StringUtils2;

public class PlayerTimeDebugUtils {

    public final static String MULTI_INSTANCE_ISSUE = "多实例问题";
    public final static String FAST_SWITCH_EPISODE_ISSUE = "快速切集问题";
    public final static String UNICOM_FREE_TRAFFIC = "联通免流";
    public final static String ONE_PIXEL_ISSUE = "1像素问题";

    public final static String TAG = "PlayerTimeDebugUtils";

    /**
     * Ops that were never recorded are absent from this map and read back as 0 through getOpTime.
     */
    public static HashMap<StreamPlayerOp, Long> opTimestamps = new HashMap<StreamPlayerOp, Long>();
    public static String extraDebugInfo;
    public static String videoDebugInfo;
    /**
     * Ops in report order; the first and last entries bound the total time that
     * buildPlayStartReport prints.
     */
    public static List<StreamPlayerOp> defaultStatOps = new LinkedList<StreamPlayerOp>();

    public static List<StreamPlayerOp> alternateStatOps = new LinkedList<StreamPlayerOp>();

    static {
        // Both lists hold the same eight ops and differ only in where REQUEST_PLAYER_RELEASE_DONE
        // sits: second here, fourth (after REQUEST_PLAY_INFO_END) in the alternate list. Both
        // start with PLAY_VIDEO_START_TO_PLAY and end with PLAY_VIDEO_FIRST_FRAME, so the printed
        // total is the same either way.
        defaultStatOps.add(StreamPlayerOp.PLAY_VIDEO_START_TO_PLAY);
        defaultStatOps.add(StreamPlayerOp.REQUEST_PLAYER_RELEASE_DONE);
        defaultStatOps.add(StreamPlayerOp.APP_STOP_LAST_PLAY_END);
        defaultStatOps.add(StreamPlayerOp.REQUEST_PLAY_INFO_END);
        defaultStatOps.add(StreamPlayerOp.APP_PLAY_VIDEO_END);
        defaultStatOps.add(StreamPlayerOp.PLAY_VIDEO_PREPAREASYNC);
        defaultStatOps.add(StreamPlayerOp.PLAY_VIDEO_PREPARED);
        defaultStatOps.add(StreamPlayerOp.PLAY_VIDEO_FIRST_FRAME);

        alternateStatOps.add(StreamPlayerOp.PLAY_VIDEO_START_TO_PLAY);
        alternateStatOps.add(StreamPlayerOp.APP_STOP_LAST_PLAY_END);
        alternateStatOps.add(StreamPlayerOp.REQUEST_PLAY_INFO_END);
        alternateStatOps.add(StreamPlayerOp.REQUEST_PLAYER_RELEASE_DONE);
        alternateStatOps.add(StreamPlayerOp.APP_PLAY_VIDEO_END);
        alternateStatOps.add(StreamPlayerOp.PLAY_VIDEO_PREPAREASYNC);
        alternateStatOps.add(StreamPlayerOp.PLAY_VIDEO_PREPARED);
        alternateStatOps.add(StreamPlayerOp.PLAY_VIDEO_FIRST_FRAME);

    }

    // 播放器中的各方法耗时记录
    public enum StreamPlayerOp {
        PLAY_VIDEO_START_TO_PLAY("开始请求播放视频"),
        REQUEST_PLAYER_STOP_REQUEST("调播放器stop"),
        REQUEST_PLAYER_RELEASE_DONE("播放器release执行完成"),

        APP_STOP_LAST_PLAY_START("客户端停止播放逻辑开始"),
        APP_STOP_LAST_PLAY_END("客户端停止播放逻辑执行完成"),

        REQUEST_OAD_START("开始请求前贴广告"),
        RESPONSE_OAD_URL("返回前贴广告地址"),
        PLAY_OAD_FIRST_FRAME("渲染出前贴广告第一帧"),
        PLAY_OAD_COMPLETE("前贴广告结束"),

        REQUEST_PLAY_INFO_START("请求播放信息开始"),
        REQUEST_QUICK_PLAY_INFO_START("请求秒开信息开始"),
        REQUEST_QUICK_PLAY_INFO_END("请求秒开信息执行完成"),
        REQUEST_VIDEO_INFO_START("请求视频详情开始"),
        REQUEST_VIDEO_INFO_END("请求视频详情执行完成"),
        REQUEST_PLAY_INFO_END("请求播放信息执行完成"),

        APP_PLAY_VIDEO_START("客户端播放视频逻辑开始"),
        APP_PLAY_VIDEO_END("客户端播放视频逻辑结束"),


        PLAY_VIDEO_SET_VIDEOPATH("调VideoView setVideoPath"),
        PLAY_VIDEO_PREPAREASYNC("调用播放器prepareAsync"),
        PLAY_VIDEO_PREPARED("播放器onPrepared回调"),
        PLAY_VIDEO_FIRST_FRAME("播放视频第一帧"),

        PLAY_VIDEO_IN_PLAYING("进入播放状态、隐藏封面图"),

        ;

        private StreamPlayerOp(String value) {
            this.value = value;
        }

        /**
         * Label printed after the timestamp on each line of the play start report.
         */
        public String value;
    }

    /**
     * -1 means no definition has been set since the last reset; the report prints the value as it
     * is.
     */
    public static int definition = -1;

    public static void setDefinition(int definition) {
        PlayerTimeDebugUtils.definition = definition;
    }

    public static int getDefinition() {
        return definition;
    }

    public static void setVideoDebugInfo(String videoDebugInfo) {
        PlayerTimeDebugUtils.videoDebugInfo = videoDebugInfo;
    }

    /**
     * Leaves stepRecords untouched; clearSteps empties that list.
     */
    public static void reset() {
        opTimestamps.clear();
        definition = -1;
        extraDebugInfo = null;
        videoDebugInfo = null;
    }

    /**
     * Milliseconds from the stop request to release completion, or 0 when either mark is missing
     * or the difference is negative. Example: a stop at 1000 and a release at 1250 give 250.
     * Because recordOp keeps the first time for both ops, this spans the first stop and the first
     * release since the last reset.
     */
    public static long getStopToReleaseDuration() {
         long requestStopReleaseDuration = opTimestamps.containsKey(
                 StreamPlayerOp.REQUEST_PLAYER_STOP_REQUEST) && opTimestamps.containsKey(
                 StreamPlayerOp.REQUEST_PLAYER_RELEASE_DONE)
                 ? opTimestamps
                 .get(StreamPlayerOp.REQUEST_PLAYER_RELEASE_DONE)
                 - opTimestamps.get(StreamPlayerOp.REQUEST_PLAYER_STOP_REQUEST)
                 : 0;
        return requestStopReleaseDuration > 0 ? requestStopReleaseDuration : 0;
    }

    public static void recordOp(StreamPlayerOp op) {

        if (!LogUtils2.isDebug()) {
            return;
        }
        // Stop and release keep the first timestamp seen until reset, so repeated calls do not
        // move them; every other op is overwritten with its latest time.
        switch (op) {
            case REQUEST_PLAYER_STOP_REQUEST:
            case REQUEST_PLAYER_RELEASE_DONE:
                if (!opTimestamps.containsKey(op)) {
                    opTimestamps.put(op, System.currentTimeMillis());
                }
                break;

            default:
                opTimestamps.put(op, System.currentTimeMillis());
                break;
        }
    }

    /** Short form of {@link #recordOp} that the player calls. */
    public static void d(StreamPlayerOp op) {
        recordOp(op);
    }

    /** Short form of {@link #recordStep} that the player calls. */
    public static void e(String stepName) {
        recordStep(stepName);
    }

    /** Short form of {@link #setExtraDebugInfo} that the player calls. */
    public static void h(String info) {
        setExtraDebugInfo(info);
    }

    /**
     * Returns 0 for an op that has no timestamp.
     */
    public static long getOpTime(StreamPlayerOp op) {
        return opTimestamps != null && opTimestamps.get(op) != null ? opTimestamps.get(op) : 0;
    }

    public static String buildPlayStartReport(boolean useQuickPlay) {

        // Outside debug mode this returns an empty string and logs nothing.
        if (!LogUtils2.isDebug()) {
            return "";
        }
        // The alternate order is used when the release finished after the client stop logic ended,
        // so in the report the release is listed after play info completes.
        boolean needAlternative = getOpTime(StreamPlayerOp.REQUEST_PLAYER_RELEASE_DONE) > 0
                && getOpTime(StreamPlayerOp.REQUEST_PLAYER_RELEASE_DONE) >
                getOpTime(StreamPlayerOp.APP_STOP_LAST_PLAY_END);

        List<StreamPlayerOp> statOps = needAlternative ? alternateStatOps : defaultStatOps;

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");

        StringBuilder builder = new StringBuilder();
        // Despite the names, lastTime starts at the first op's time and firstTime holds the last
        // op's time, so the total is last minus first. For example, a start at 1000 and a first
        // frame at 1800 print 800.
        long lastTime = getOpTime(statOps.get(0));
        long firstTime = getOpTime(statOps.get(statOps.size() - 1));
        builder.append(useQuickPlay ? "使用秒开，" : "不使用秒开，");
        builder.append("总消耗时间:");
        builder.append((firstTime - lastTime));
        builder.append("，清晰度:" + getDefinition());
        builder.append("\n");

        if (StringUtils2.isNotBlank(PlayerTimeDebugUtils.videoDebugInfo)) {
            builder.append(PlayerTimeDebugUtils.videoDebugInfo);
            builder.append("\n");
        } else {
            builder.append("播放在线视频");
            builder.append("\n");
        }


        for (StreamPlayerOp op : statOps) {

            long time = getOpTime(op);
            long lastOpTime = lastTime;
            // Each op normally measures from the previously printed op, but the release measures
            // from the stop request instead. Example: start 1000, stop request 1100, release 1200
            // prints 100 for the release.
            switch (op) {
                case REQUEST_PLAYER_RELEASE_DONE:
                    lastOpTime = getOpTime(StreamPlayerOp.REQUEST_PLAYER_STOP_REQUEST);
                    break;

                default:
                    break;
            }
            // An op without a timestamp is left out and does not advance lastTime, so the next
            // recorded op measures from the last one printed.
            if (time > 0) {
                builder.append(sdf.format(new Date(time)));
                builder.append(":");
                builder.append(op.value);
                builder.append("\t");
                builder.append("消耗时间:");
                builder.append((time - lastOpTime));
                builder.append("\n");
                lastTime = time;
            }

            switch (op) {
                // After the play info line, a sub-line always shows the quick play info duration;
                // the video info duration is shown only when it is positive.
                case REQUEST_PLAY_INFO_END:
                    builder.append("\t\t\t");
                    builder.append("结束请求秒开信息\t");
                    builder.append("消耗时间:");
                    builder.append((getOpTime(StreamPlayerOp.REQUEST_QUICK_PLAY_INFO_END)
                            - getOpTime(StreamPlayerOp.REQUEST_QUICK_PLAY_INFO_START)));
                    builder.append('\n');
                    if ((getOpTime(StreamPlayerOp.REQUEST_VIDEO_INFO_END)
                            - getOpTime(StreamPlayerOp.REQUEST_VIDEO_INFO_START)) > 0) {
                        builder.append("\t\t\t");
                        builder.append("结束请求视频详情\t");
                        builder.append("消耗时间:");
                        builder.append((getOpTime(StreamPlayerOp.REQUEST_VIDEO_INFO_END)
                                - getOpTime(StreamPlayerOp.REQUEST_VIDEO_INFO_START)));
                        builder.append('\n');
                    }

                    break;
            }
        }

        // extraDebugInfo goes only into the log line, not into the returned string.
        LogUtils2.d(TAG, "playStartStat, showDebugInfo: \n" + builder.toString() + extraDebugInfo);
        return builder.toString();
    }

    public static String getEmptyInfo() {
        return "";
    }

    /**
     * Steps are kept in recording order, and the list grows until clearSteps is called.
     */
    public static List<Pair<String, Long>> stepRecords = new LinkedList<Pair<String, Long>>();

    public static void recordStep(String stepName) {

        if (!LogUtils2.isDebug()) {
            return;
        }

        // Calls made off the main thread are dropped, so only the main thread appends to this
        // unsynchronized list.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            return;
        }

        stepRecords.add(new Pair<String, Long>(stepName, System.currentTimeMillis()));
    }

    public static String buildStepReport() {

        if (!LogUtils2.isDebug()) {
            return "";
        }

        if (!ListUtils.isNotEmpty(stepRecords)) {
            return "";
        }

        // The loop walks a snapshot, so steps recorded after this point are not included.
        List<Pair<String, Long>> copy = new LinkedList<>();
        copy.addAll(stepRecords);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
        StringBuilder builder = new StringBuilder();
        long lastTime = 0;
        long firstTime = 0;
        for (Pair<String, Long> pair : copy) {
            // firstTime is fixed to the first step's time. lastTime is 0 only for the first step,
            // so that step shows no step duration and a total of 0. Example: steps at 1000, 1300
            // and 1450 print step costs of 300 and 150 and totals of 0, 300 and 450.
            if (firstTime == 0) {
                firstTime = pair.second;
            }
            builder.append(sdf.format(new Date(pair.second)));
            builder.append(":");
            builder.append(pair.first);
            builder.append("\t");
            if (lastTime != 0) {
                builder.append("上一节点到本节点耗时:");
                builder.append(pair.second - lastTime);
                builder.append("\t");
            }
            if (firstTime != 0) {
                builder.append("总耗时:");
                builder.append(pair.second - firstTime);
                builder.append("\t");
            }
            builder.append("\n");
            // Once the text passes 1000 characters it is logged and the builder restarts, so the
            // returned string holds only the last chunk plus the closing line.
            if (builder.length() > 1000) {
                LogUtils2.d(TAG, "playStartStat, showDebugInfo: \n" + builder.toString());
                builder = new StringBuilder();
            }
            lastTime = pair.second;
        }
        // The closing line is timed at the moment of reporting and shows the time since the last
        // step and since the first.
        builder.append(sdf.format(new Date(System.currentTimeMillis())));
        builder.append(":");
        builder.append("打印日志");
        builder.append("\t");
        if (lastTime != 0) {
            builder.append("单步耗时:");
            builder.append(System.currentTimeMillis() - lastTime);
            builder.append("\t");
        }
        if (firstTime != 0) {
            builder.append("总耗时:");
            builder.append(System.currentTimeMillis() - firstTime);
            builder.append("\t");
        }
        builder.append("\n");
        LogUtils2.d(TAG, "playStartStat, showDebugInfo: \n" + builder.toString());
        return builder.toString();
    }

    public static void setExtraDebugInfo(String thisExtraDebugInfo) {
        extraDebugInfo = thisExtraDebugInfo;
    }

    public static void clearSteps() {
        stepRecords.clear();
    }
}
