/*
 * Tracks one day's credits earned from video play in two lists of Record. records mirrors the
 * server and is refilled by readFromPb. localRecords holds credits earned on the device by
 * circleAdd that have not been received yet. onGetCredits moves the local records into records and
 * returns their sum, and calculateCredits turns both lists into totalCredits and
 * totalCreditsToReceive. readFromPb also rolls the day over: when the server's day start differs
 * from dateStartTime, local records are totalled and then dropped.
 */
package com.heytap.mid_kit.common.taskcenter.awards.bean;

import com.heytap.mid_kit.common.network.pb.PbAwardsRecord;
import com.heytap.mid_kit.common.taskcenter.business.model.AwardActivityConfig;
import com.heytap.mid_kit.common.taskcenter.business.model.PlayCreditsConfig;
import com.heytap.yoli.component.utils.ServerTimeChecker;

import app.log4.YoliLog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlayCreditsRecord implements Serializable {

    private static final String TAG = "PlayCreditsRecord";
    //短视频已经观看的次数
    private int shortVideoTimes;
    //已经获取的短视频积分总数。
    private int shortVideoCredits;

    public int shortVideoTimesLeft;

    public int smallVideoTimesLeft;

    //已领取的积分总数
    public int totalCredits;
    //还未领取的积分
    public int totalCreditsToReceive;

    //小视频已经观看的次数
    private int smallVideoTimes;
    //已经获取的小视频积分总数
    private int smallVideoCredits;

    /**
     * Final because it is only ever cleared and refilled; localRecords is not final because
     * validateLocal replaces it.
     */
    private final List<Record> records = new ArrayList<>();
    private List<Record> localRecords = new ArrayList<>();

    //积分统计当天0点的时间戳，单位秒
    public long dateStartTime;

    /**
     * Negative sums are clamped to 0; for example, local credits of 10 and -20 sum to -10 and give
     * totalCreditsToReceive 0.
     */
    public void calculateCredits() {
        int total = 0;
        for (Record record : localRecords) {
            total += record.getCredits();
        }

        int totalServer = 0;
        for (Record record : records) {
            totalServer += record.getCredits();
        }
        totalCredits = totalServer < 0 ? 0 : totalServer;
        totalCreditsToReceive = total < 0 ? 0 : total;
    }

    /**
     * The ladder step is the count of all server and local records plus one, whatever their type.
     * Example: with 2 server and 1 local record, size is 4; if the short video limit is 5 and its
     * credit list has 5 entries, the new record takes entry 3's credits and task id.
     */
    public int circleAdd(AwardActivityConfig config, int type) {
        if (config == null) {
            return 0;
        }
        PlayCreditsConfig playCreditsConfig = config.getConfig();

        int ladderSize = 0;
        // Any type other than 0 or 1 leaves ladderSize at 0; because size is at least 1, the
        // method then returns 0 and adds nothing.
        if (type == 0) {
            ladderSize = playCreditsConfig.getShortVideoTimes();
        } else if (type == 1) {
            ladderSize = playCreditsConfig.getSmallVideoTimes();
        }

        int size = localRecords.size() + records.size() + 1;
        if (size > ladderSize) {
            return 0;
        }
        // Also returns 0 when the step would run past the configured credit list, so the index
        // size - 1 below stays in range.
        if (type == 0 && size > playCreditsConfig.getShortVideoCredits().size()) {
            return 0;
        } else if (type == 1 && size > playCreditsConfig.getSmallVideoCredits().size()) {
            return 0;
        }

        Record record = new Record();
        record.setType(type);
        if (type == 0) {
            record.setCredits(playCreditsConfig.getShortVideoCredit(size - 1).getCredits());
            record.setTaskId(playCreditsConfig.getShortVideoCredit(size - 1).getTaskId());
        } else {
            record.setCredits(playCreditsConfig.getSmallVideoCredit(size - 1).getCredits());
            record.setTaskId(playCreditsConfig.getSmallVideoCredit(size - 1).getTaskId());
        }
        // The record is stamped with server milliseconds and kept only locally until onGetCredits
        // moves it.
        record.setTime(ServerTimeChecker.getInstance().getServerMillis());
        localRecords.add(record);
        return record.getCredits();
    }

    /**
     * Leaves dateStartTime and the four private counters unchanged.
     */
    public void clearAll() {
        //清空全部数据，恢复默认值
        localRecords.clear();
        records.clear();
        shortVideoTimesLeft = 0;
        smallVideoTimesLeft = 0;
        totalCreditsToReceive = 0;
        totalCredits = 0;
    }

    /**
     * Returns 0 and changes nothing when there are no local records; otherwise each local record
     * moves to records in its original order.
     */
    public int onGetCredits() {
        int credits = 0;
        for (Record record : localRecords) {
            records.add(record);
            credits += record.getCredits();
        }
        localRecords.clear();
        return credits;
    }

    /**
     * dateStartTime starts at 0, so the first call always takes the rollover path. On a day
     * change, calculateCredits runs before localRecords is cleared, so totalCreditsToReceive and
     * the log still show the unreceived credits of the earlier day.
     */
    public void readFromPb(PbAwardsRecord.ActivityCreditsRecord proto) {
        long todayStartTime = ServerTimeChecker.getInstance().getTodayStart();
        if (dateStartTime != todayStartTime) {
            long oldDateStartTime = dateStartTime;
            dateStartTime = todayStartTime;
            calculateCredits();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Day starts are held in seconds, so they are multiplied by 1000 to build Date objects
            // for the log.
            YoliLog.info(TAG, "readFromPb,totalCreditsToReceive:%s,oldDateStartTime:%s,todayStartTime:%s,localRecords:%s", totalCreditsToReceive, format.format(new Date(1000 * oldDateStartTime)), format.format(new Date(1000 * todayStartTime)), localRecords.size());
            localRecords.clear();
        }
        // With no server record, the counters are zeroed and records is emptied; localRecords is
        // kept unless the day changed above.
        if (proto == null || proto.getPlayCreditsRecord() == null) {
            shortVideoTimes = 0;
            shortVideoCredits = 0;
            smallVideoTimes = 0;
            smallVideoCredits = 0;
            records.clear();
            return;
        }
        PbAwardsRecord.PlayCreditsRecord record = proto.getPlayCreditsRecord();
        shortVideoTimes = record.getShortVideoTimes();
        shortVideoCredits = record.getShortVideoCredits();
        smallVideoTimes = record.getSmallVideoTimes();
        smallVideoCredits = record.getSmallVideoCredits();

        // The server list replaces records completely; local records are not merged here.
        records.clear();
        int count = record.getRecordsCount();
        for (int i = 0; i < count; i++) {
            Record serviceRecord = new Record(record.getRecords(i));
            records.add(serviceRecord);
            YoliLog.info(TAG, "fromNet record:%s", serviceRecord.toString());
        }
    }

    public void validateLocal(int maxCount) {
        //控制本地数据数量，保证本地与云端记录总量不超过 maxCount，多出时只保留最新的本地记录。
        if (records.size() + localRecords.size() > maxCount) {
            // Example: with maxCount 5, 3 server records and 4 local ones, localCount is 2 and
            // only the last two local records remain. If server records alone reach maxCount,
            // localCount becomes 0 and the local list ends up empty.
            int localCount = maxCount - records.size();
            if (localCount < 0) {
                localCount = 0;
            }
            // subList returns a view backed by the earlier list, and localRecords now points to
            // that view.
            localRecords = localRecords.subList(localRecords.size() - localCount, localRecords.size());
        }
    }

    /**
     * Returns the live list; after validateLocal it may be a subList view.
     */
    public List<Record> getLocalRecords() {
        return localRecords;
    }

    public List<Record> getRecords() {
        return records;
    }

    public int getShortVideoCredits() {
        return shortVideoCredits;
    }

    public int getShortVideoTimes() {
        return shortVideoTimes;
    }

    public int getSmallVideoCredits() {
        return smallVideoCredits;
    }

    public int getSmallVideoTimes() {
        return smallVideoTimes;
    }


    public void setShortVideoCredits(int shortVideoCredits) {
        this.shortVideoCredits = shortVideoCredits;
    }

    public void setShortVideoTimes(int shortVideoTimes) {
        this.shortVideoTimes = shortVideoTimes;
    }

    public void setSmallVideoCredits(int smallVideoCredits) {
        this.smallVideoCredits = smallVideoCredits;
    }

    public void setSmallVideoTimes(int smallVideoTimes) {
        this.smallVideoTimes = smallVideoTimes;
    }
}
