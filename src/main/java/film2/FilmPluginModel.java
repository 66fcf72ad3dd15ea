/*
 * Holds plug-in state for the film player as LiveData that plug-ins write and the player reads: a
 * numeric plugin state, the payment order and result, an episode task, a task status and a pending
 * flag. setPluginState drops one repeat case before it writes the state. canPlay and isPluginReady
 * derive playback gating from the current state, and canPlay leaves the decision to AdPluginUtils.
 * The payment setters post their values, while the other setters use setValue and must run on the
 * main thread.
 */
package film2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.longvideo.protocols.vip.bean.PayOrderEntity;
import com.heytap.longvideo.protocols.vip.bean.PayResultEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.TaskForEpisode;
import com.heytap.yoli.commoninterface.longvideo.bean.TaskStatus;

import app.log4.YoliLog;
import plugin.IPluginModel;

public class FilmPluginModel implements IPluginModel {
    private static final String TAG = "FilmPluginModel";
    private MutableLiveData<PayOrderEntity> payOrder = new MutableLiveData<>();
    private MutableLiveData<PayResultEntity> payResult = new MutableLiveData<>();
    /**
     * Starts at 0 and only int values are written to it, so the unboxing getValue() calls in
     * isBlockedState, canPlay and isPluginReady have a number to read.
     */
    private MutableLiveData<Integer> pluginState = new MutableLiveData<>(0);
    private MutableLiveData<TaskForEpisode> episodeTask = new MutableLiveData<>();
    private MutableLiveData<TaskStatus> taskStatus = new MutableLiveData<>();
    private MutableLiveData<Boolean> pending = new MutableLiveData<>();

    /**
     * Examples: with the current state 201, a call with 201 is dropped with a debug log; with the
     * current state 201, a call with 102 is written; with the current state 102, a call with 102
     * is written and observers are notified again.
     */
    public void setPluginState(int state) {
        if (isBlockedState(state)) {
            YoliLog.debug(TAG, "Invalid state: " + state);
            return;
        }
        pluginState.setValue(state);
    }

    // state 201 is not set again while it is already the current state
    private boolean isBlockedState(int state) {
        int currentState = pluginState.getValue();
        boolean shouldBlock = currentState == 201 && state == currentState;
        return shouldBlock;
    }

    public LiveData<Integer> getPluginState() {
        return pluginState;
    }

    public MutableLiveData<Boolean> getPending() {
        return pending;
    }

    public LiveData<PayOrderEntity> getPayOrder() {
        return payOrder;
    }

    public LiveData<PayResultEntity> getPayResult() {
        return payResult;
    }

    public MutableLiveData<TaskForEpisode> getEpisodeTask() {
        return episodeTask;
    }

    public MutableLiveData<TaskStatus> getTaskStatus() {
        return taskStatus;
    }

    /**
     * The current state is passed to AdPluginUtils.isAdStateFinished, and its answer is returned
     * unchanged.
     */
    public boolean canPlay() {
        int currentState = pluginState.getValue();
        return com.heytap.longvideo.detail.utils.AdPluginUtils.isAdStateFinished(currentState);
    }

    /**
     * True only when the state is exactly 102.
     */
    public boolean isPluginReady() {
        return pluginState.getValue() == 102;
    }


    /**
     * setValue, so main thread only; the same applies to setEpisodeTask and setTaskStatus.
     */
    public void setPending(boolean pending) {
        this.pending.setValue(pending);
    }

    /**
     * Posted, so this may run off the main thread; observers get the order later, and only the
     * last one if several are posted in quick succession.
     */
    public void setPayOrder(PayOrderEntity order) {
        payOrder.postValue(order);
    }

    public void setPayResult(PayResultEntity result) {
        payResult.postValue(result);
    }

    public void setEpisodeTask(TaskForEpisode task) {
        episodeTask.setValue(task);
    }

    public void setTaskStatus(TaskStatus status) {
        taskStatus.setValue(status);
    }
}
