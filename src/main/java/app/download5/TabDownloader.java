/*
 * Turns a list of tab ID and Single pairs into a Single that emits the IDs whose download errored.
 * On subscription, collectFailedTabs subscribes to every Single and blocks on a latch until each
 * one has succeeded or failed, or until 30 seconds pass. A null or empty list yields an empty
 * result at once.
 */
package app.download5;

import android.annotation.SuppressLint;
import android.util.Pair;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import app.log4.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TabDownloader {
    private static final String TAG = "d";

    /**
     * The 30-second wait runs on whichever thread subscribes to the Single from downloadTabs.
     */
    private static void emitResult(List<Pair<String, Single>> tabs, SingleEmitter<List<String>> emitter) throws Exception {
        emitter.onSuccess(collectFailedTabs(tabs));
    }

    private static void onTabDownloadFailed(Pair pair, List<String> failedTabs, CountDownLatch latch, Object error) throws Exception {
        LogUtil.error(TAG, "the tab id %s download failed",  pair.first);
        failedTabs.add((String) pair.first);
        latch.countDown();
    }

    @SuppressLint({"CheckResult"})
    private static List<String> collectFailedTabs(List<Pair<String, Single>> tabs) {
        List<String> failedTabs;
        if (tabs == null || tabs.size() <= 0) {
            failedTabs = new ArrayList();
        } else{
            // Synchronized because the error callbacks may add IDs from other threads.
            failedTabs = Collections.synchronizedList(new ArrayList<String>());
            // The latch counts every pair; pairs with a null Single count down at once.
            CountDownLatch countDownLatch = new CountDownLatch(tabs.size());
            for (Pair<String, Single> pair : tabs) {
                if (pair.second == null) {
                    countDownLatch.countDown();
                    continue;
                }
                // The returned disposable is not kept, which is why CheckResult is suppressed. For
                // example, with three pairs (one null Single, one success, one error) the latch
                // goes 3 to 0 and only the third ID is returned.
                pair.second.subscribe(value -> countDownOnSuccess(countDownLatch, value), error -> onTabDownloadFailed(pair, failedTabs, countDownLatch, error));
            }
            try {
                // The timeout result is ignored; a tab that has not finished by then is not listed
                // as failed.
                countDownLatch.await(30L, TimeUnit.SECONDS);
            } catch (Exception exception) {
                LogUtil.error(TAG, exception.getMessage());
            }
        }
        // A copy is returned, so failures that arrive after the timeout do not change the emitted
        // list.
        return new ArrayList<>(failedTabs);
    }

    private static void countDownOnSuccess(CountDownLatch latch, Object value) throws Exception {
        latch.countDown();
    }

    public static Single<List<String>> downloadTabs(List<Pair<String, Single>> tabs) {
        return Single.create(emitter -> emitResult(tabs, emitter));
    }
}
