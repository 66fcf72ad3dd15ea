/*
 * Gives each fragment its own task engine on the shared network executor and an HttpTask bound to
 * that engine and the host activity. Both are built in onCreate, which also locks the activity to
 * portrait, and onDestroy cancels the engine and drops the HttpTask.
 */
package com.cyvenor.ssp.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.rallerel.imgo.util.ThreadManager;
import com.cyvenor.task.TaskHandle;
import com.cyvenor.task.TaskEngine;
import com.cyvenor.task.HttpTask;

public abstract class BaseHttpFragment extends BaseFragment {

    private TaskEngine taskExecutor;
    private HttpTask requestManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is used without a null check, so the fragment must be attached when
        // onCreate runs.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        taskExecutor = new TaskEngine(ThreadManager.getNetWorkExecutorService(), false);
        requestManager = new HttpTask(getActivity(), taskExecutor, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (taskExecutor != null) {
            // The null check covers a destroy that happens without onCreate having built the
            // engine.
            taskExecutor.cancel((TaskHandle) null);
        }
        requestManager = null;
    }

}
