/*
 * Runs work either on the main thread, through a Handler bound to the main looper, or in named
 * thread pool groups, through PoolTask and ThreadPoolManager. A page calls create to make its
 * activity hash code the current tag. execute and submit then name their tasks with that tag, and
 * destory cancels by the same name. Because the tag is one static field, the most recent create
 * call decides the name of every later task. The getters return the ExecutorService that
 * ThreadPoolManager holds for each group tag.
 */
package com.rallerel.imgo.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rallerel.imgo.threadpool.PoolTask;
import com.rallerel.imgo.threadpool.executor.ExecutorRegistry;
import com.rallerel.imgo.threadpool.executor.ThreadPoolManager;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class ThreadManager implements Serializable {
  private static final String DEFAULT_TAG = "Unknown";
  private static final String TAG_LONG_NETWORK = "TAG_LONG_NETWORK";
  private static final int TAG_LONG_NETWORK_SIZE = 3;
  private static final String TAG_LONG_POOL = "TAG_LONG_POOL";
  private static final int TAG_LONG_POOL_SIZE = 4;
  private static final String TAG_MEDIUM_POOL = "TAG_MEDIUM_POOL";
  private static final int TAG_MEDIUM_POOL_SIZE = 3;
  private static final String TAG_SHORT_POOL = "TAG_SHORT_POOL";
  private static final int TAG_SHORT_POOL_SIZE = 2;
  private static final String TAG_P2PLOG_POOL = "TAG_P2PLOG_POOL";
  private static final int TAG_P2PLOG_POOL_SIZE = 1;
  private static final String TAG_LONG_NETWORK_IMAGE = "TAG_LONG_NETWORK_IMAGE";
  private static final int TAG_LONG_NETWORK_IMAGE_SIZE = 3;

  /**
   * Marks messages that HANDLER should run; it ignores any other message code.
   */
  private static final int WHAT_HANDLER_POST = 1;

  private static final String TAG_LONG_LOCAL_IMAGE = "TAG_LONG_LOCAL_IMAGE";
  private static final int TAG_LONG_LOCAL_IMAGE_SIZE = 2;
  private static final String TAG_STATISTICS_POOL = "TAG_STATISTICS_POOL";
  private static final int TAG_STATISTICS_POOL_SIZE = 1;

  private static  final Handler HANDLER;

  /**
   * Name given to tasks from execute and submit. It stays DEFAULT_TAG until create is first called
   * with a non-null activity.
   */
  private static String sCurrentTag;

  static {
    // 注册网络图片线程池
    ThreadPoolManager.init(ExecutorRegistry.group(TAG_LONG_NETWORK_IMAGE).setPriority(-16).setThreadCount(TAG_LONG_NETWORK_IMAGE_SIZE).register());

    sCurrentTag = DEFAULT_TAG; 
    HANDLER = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        // The instanceof check also rejects a null obj, so a message carrying null or a
        // non-Runnable is dropped without error.
        if (msg.what == WHAT_HANDLER_POST && msg.obj != null && (msg.obj instanceof Runnable)) {
          ((Runnable) msg.obj).run();
        }
      }
    };
  }

  /**
   * 该接口用来确认当前页面邦定的线程池，尽量在Activity或Fragment的onCreate中调用
   */
  public static final void create(Activity activity){
      if(activity == null){
          return;
      }
      try{
          // The tag is the activity's hash code as decimal text, so destory must be given the same
          // activity object to build a matching name.
          sCurrentTag = String.valueOf(activity.hashCode());
      }catch (Exception e){
          e.printStackTrace();
      }
  }

  /**
   * 该接口用来终止当前页面的线程池任务队列，尽量在Activity或Fragment的onDestory中调用
   */
  public static final void destory(Activity activity){
      if(activity == null){
          return;
      }
      try{
          final String tag = String.valueOf(activity.hashCode());
          // Builds a task that carries only that name and calls cancel on it. The name matches
          // tasks queued by execute or submit while this activity's tag was current.
          PoolTask.builder().setName(tag).build().cancel();
      }catch (Exception e){
          e.printStackTrace();
      }
  }

  public static final void execute(Runnable runnable){
      // Queues a medium-pool task at priority 5; submit differs only in using priority 0.
      PoolTask.builder().setRunnable(runnable).setGroup(TAG_MEDIUM_POOL).setName(sCurrentTag).setPriority(5).build().execute();
  }

  public static final void post(Runnable runnable) {
    // Queues the runnable on the main looper so it runs in handleMessage on the main thread, even
    // when called from the main thread.
    Message.obtain(HANDLER, WHAT_HANDLER_POST, (Object) runnable).sendToTarget();
  }

  public static final void submit(Runnable runnable) {
    PoolTask.builder()
      .setRunnable(runnable)
        .setGroup(TAG_MEDIUM_POOL)
        .setPriority(0)
      .setName(sCurrentTag)
      .build()
      .execute();
  }

  /**
   * Uses the same group, tag and priority as execute(Runnable), and also passes the given delay to
   * the task builder.
   */
  public static final void execute(Runnable runnable, int delay) {
    PoolTask.builder()
            .setRunnable(runnable)
            .setDelay(delay)
            .setGroup(TAG_MEDIUM_POOL)
            .setName(sCurrentTag)
            .setPriority(5)
            .build()
            .execute();
  }

  public static final void post(Runnable runnable, int delay) {
    // Handler delays are in milliseconds, so post(r, 500) runs r on the main thread about half a
    // second later.
    HANDLER.sendMessageDelayed(
      Message.obtain(HANDLER, WHAT_HANDLER_POST, (Object) runnable),
      delay
    );
  }

  public static final void executeStatistics(Runnable runnable) {
    // Statistics tasks get no name, so they are not tied to the current page tag that destory
    // uses.
    PoolTask.builder()
      .setGroup(TAG_STATISTICS_POOL)
      .setRunnable(runnable)
      .build()
      .execute();
  }

  /**
   * This group is the one registered in the static block, with three threads and priority -16.
   */
  public static final ExecutorService getNetWorkImageExecutorService() {
    return ThreadPoolManager.getExecutorService(TAG_LONG_NETWORK_IMAGE);
  }

  public static final ExecutorService getP2PLogExecutorService() {
      return ThreadPoolManager.getExecutorService(TAG_P2PLOG_POOL);
  }

  public static final ExecutorService getShortExecutorService() {
    return ThreadPoolManager.getExecutorService(TAG_SHORT_POOL);
  }

  public static final ExecutorService getMediumExecutorService() {
    return ThreadPoolManager.getExecutorService(TAG_MEDIUM_POOL);
  }

  public static final ExecutorService getLongExecutorService() {
    return ThreadPoolManager.getExecutorService(TAG_LONG_POOL);
  }

  public static final ExecutorService getNetWorkExecutorService() {
    return ThreadPoolManager.getExecutorService(TAG_LONG_NETWORK);
  }

  public static final ExecutorService getLocalImageExecutorService() {
    return ThreadPoolManager.getExecutorService(TAG_LONG_LOCAL_IMAGE);
  }

  public static final ExecutorService geStatisticsThreadPool() {
    return ThreadPoolManager.getExecutorService(TAG_STATISTICS_POOL);
  }


    public static void printAllStackInfo() {
        Thread mainThread = Looper.getMainLooper().getThread();
        Map<Thread, StackTraceElement[]> threads = Thread.getAllStackTraces();
        StringBuilder builder = new StringBuilder(128);
        // Each thread's stack is read again from the live thread rather than taken from the map
        // values. Threads with an empty stack are left out.
        for (Thread thread : threads.keySet()) {
            StackTraceElement[] stackTrace = thread.getStackTrace();
            if (stackTrace != null && stackTrace.length > 0) {
                builder.append(thread.getName())
                        .append("\n");
                for (StackTraceElement element : stackTrace) {
                    builder.append("\tat ")
                            .append(element.toString())
                            .append("\n");
                }
            }
        }
        // Logs only when at least one thread added a stack, as a single message under the
        // ThreadManager tag.
        if (builder.length() != 0) {
            LogUtil2.log("ThreadManager", builder.toString());
        }
    }

    public static boolean checkMainThread() {
        Thread mainThread = Looper.getMainLooper().getThread();
        // Compares thread identity, so this is true only on the thread that owns the main looper.
        if (Thread.currentThread() == mainThread) {
            return true;
        }
        return false;
    }
}
