/*
 * Runs app-launch work in stages. Callers add Runnables to one of nine priority queues, and each
 * stage method drains its own queue when the host reports that launch point. The other overrides
 * only forward launch milestones to LaunchTracker, LaunchTracer and LaunchStats for timing.
 * initModule registers a lifecycle module class by queuing one hook per stage: the first of those
 * stages to run creates the module and calls onAppStart, and later stages reuse the instance kept
 * in moduleMap. cancel records the splash start time that clear later measures from, so cancel
 * must run first.
 */
package app.init;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.AppContextHolder;
import app.valdanix.LaunchTracer;
import app.common3.BuildFlags;
import app.hooks.LifecycleHooks;
import app.log4.YoliLog;
import app.statreport.NoOpInitializer;
import com.heytap.longvideo.activity.NoOpContextListener;
import com.heytap.longvideo.detail.DetailModuleInit;
import com.heytap.longvideo.framework.download.FilmDownloadModule;
import com.heytap.yoli.splash.SplashInitializer;
import dbservice.DatabaseLifecycle;
import com.heytap.yoli.commoninterface.app.init.AppInitializer;
import bradaren.LaunchStats;
import bradaren.LaunchTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.PriorityQueue;

/**
 * 记录App 生命周期流程
 *
 */
public class AppInitiator implements AppInitializer {

    private static final String TAG = "AppInitiator";

    private static volatile AppInitiator instance;

    /**
     * Holds one instance per module class, created lazily by initModule2 and shared by every stage
     * hook of that class; a class whose construction failed has no entry.
     */
    private final HashMap<Class<? extends LifecycleHooks>, LifecycleHooks> moduleMap = new HashMap<>();

    /**
     * Each queue belongs to one stage: its enqueue method adds tasks and its stage method drains
     * the queue with runQueue. appCreateBeginQueue is drained by reset(), which the one-time idle
     * pass scheduled by prepare also calls.
     */
    private final PriorityQueue<PriorityTask> appCreateBeginQueue = new PriorityQueue<>();
    private final PriorityQueue<PriorityTask> splashCreateQueue = new PriorityQueue<>();
    private final PriorityQueue<PriorityTask> splashNetworkQueue = new PriorityQueue<>();
    private final PriorityQueue<PriorityTask> appCreateQueue = new PriorityQueue<>();
    private final PriorityQueue<PriorityTask> appCreateEndQueue = new PriorityQueue<>();
    private final PriorityQueue<PriorityTask> privacyAllowedQueue = new PriorityQueue<>();
    private final PriorityQueue<PriorityTask> mainTabQueue = new PriorityQueue<>();
    private final PriorityQueue<PriorityTask> idleQueue = new PriorityQueue<>();
    private final PriorityQueue<PriorityTask> splashEndQueue = new PriorityQueue<>();
    /**
     * The no-argument Handler binds to the looper of the thread that first calls getInstance, so
     * that thread needs a Looper; prepare's idle handler is installed on that same looper.
     */
    private final Handler handler = new Handler();
    /**
     * Guards prepare so the delayed idle pass is scheduled at most once per instance.
     */
    private boolean idleHandlerPosted = false;

    public static AppInitiator getInstance() {
        synchronized (AppInitiator.class) {
            if (instance == null) {
                instance = new AppInitiator();
            }
            return instance;
        }
    }

    /**
     * Creates the module on first use and stores it before calling onAppStart, so onAppStart runs
     * once even if it throws. If newInstance fails, the error is logged, nothing is stored, null
     * is returned, and the next stage tries again. Synchronized because stages can run on
     * different threads, for example flush, which must run off the main thread in debug builds.
     */
    private synchronized LifecycleHooks initModule2(Class<? extends LifecycleHooks> module) {
        if (!moduleMap.containsKey(module)) {
            try {
                LifecycleHooks temp = module.newInstance();
                moduleMap.put(module, temp);
                temp.onAppStart(AppContextHolder.get().getContext());
            } catch (Exception e) {
                YoliLog.error(TAG, "init module error!", e);
            }
        }

        return moduleMap.get(module);
    }

    /**
     * Drains the queue in PriorityTask's ordering, running each task on the calling thread.
     * Immediate tasks are put back only after the loop, so they run again the next time this queue
     * is drained; re-adding them inside the loop would make poll return them forever. A task that
     * throws ends the drain: later tasks stay queued and the immediates collected so far are not
     * put back.
     */
    private void runQueue(PriorityQueue<PriorityTask> queue) {
        ArrayList<PriorityTask> immediates = new ArrayList<>();
        PriorityTask task;
        while ((task = queue.poll()) != null) {
            task.task.run();
            if (task.immediate) {
                immediates.add(task);
            }
        }
        queue.addAll(immediates);
    }

    private void logDuration(String name, long start) {
        YoliLog.info(TAG, name + " duration: " + (System.currentTimeMillis() - start));
    }

    @Override
    public void init() {
        LaunchTracker.markSplashLoadEnd();
    }

    @Override
    public void start() {
        LaunchTracker.markSplashLoadStart();
    }

    /**
     * Splash-create stage: stores the splash start time, reports install and splash display
     * (splash start minus launch time), then drains splashCreateQueue.
     */
    @Override
    public void cancel() {
        long start = System.currentTimeMillis();
        LaunchStats.setSplashStartTime(SystemClock.elapsedRealtime());
        LaunchStats.reportAppInstall(AppContextHolder.get().getContext());
        LaunchStats.reportSplashDisplay(AppContextHolder.get().getContext(), LaunchStats.splashStartTime - LaunchStats.launchTime);
        runQueue(splashCreateQueue);
        logDuration("onSplashCreate", start);
    }

    @Override
    public void add(Object listener) {
        LaunchTracker.markViewEnd(listener);
        LaunchTracker.markSplashAdShown();
        LaunchTracker.markSplashEnd();
        LaunchTracker.reportPage(listener);
    }

    /**
     * Queued for cancel(); immediate tasks run again on any later cancel().
     */
    @Override
    public void execute(Runnable task, int delay, boolean immediate) {
        splashCreateQueue.add(new PriorityTask(task, delay, immediate));
    }

    /**
     * Queued for onPause(); runs once.
     */
    @Override
    public void post(Runnable action, int delay) {
        appCreateQueue.add(new PriorityTask(action, delay, false));
    }

    /**
     * Launch-finished stage: reports the time since launch and drains idleQueue. On the first call
     * only, it posts a runnable that, after 15 000 ms, adds a one-shot idle handler; that handler
     * drains appCreateBeginQueue once the looper goes idle.
     */
    @Override
    public void prepare() {
        LaunchStats.reportLaunchFinished(AppContextHolder.get().getContext(), SystemClock.elapsedRealtime() - LaunchStats.launchTime);
        runQueue(idleQueue);
        if (!idleHandlerPosted) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Looper.myQueue().addIdleHandler(AppInitiator.this::onIdle);
                }
            }, 15 * 1000);
            idleHandlerPosted = true;
        }
    }

    /**
     * Returning false unregisters the idle handler after this single call.
     */
    private boolean onIdle() {
        AppInitiator.this.reset();
        return false;
    }

    /**
     * Queued for finish(); runs once.
     */
    @Override
    public void dispatch(Runnable task, int delay) {
        appCreateEndQueue.add(new PriorityTask(task, delay, false));
    }

    /**
     * Queued for clear().
     */
    @Override
    public void submit(Runnable task, int delay, boolean immediate) {
        splashEndQueue.add(new PriorityTask(task, delay, immediate));
    }

    /**
     * Splash-end stage: reports home-draw time measured from the splash start stored in cancel,
     * then drains splashEndQueue.
     */
    @Override
    public void clear() {
        long start = System.currentTimeMillis();
        LaunchTracker.markSplashEnd();
        LaunchStats.reportHomeDraw(AppContextHolder.get().getContext(), SystemClock.elapsedRealtime() - LaunchStats.splashStartTime);
        runQueue(splashEndQueue);
        logDuration("onSplashEnd", start);
    }

    /**
     * Queued for prepare().
     */
    @Override
    public void postTask(Runnable task, int delay, boolean immediate) {
        idleQueue.add(new PriorityTask(task, delay, immediate));
    }

    /**
     * Queued for reset(), which the idle pass from prepare also calls.
     */
    @Override
    public void schedule(Runnable task, int delay) {
        appCreateBeginQueue.add(new PriorityTask(task, delay, false));
    }

    @Override
    public void reset() {
        long start = System.currentTimeMillis();
        runQueue(appCreateBeginQueue);
        logDuration("onAppCreateBegin", start);
    }

    /**
     * Queued for sync().
     */
    @Override
    public void postDelayed(Runnable task, int delay, boolean immediate) {
        mainTabQueue.add(new PriorityTask(task, delay, immediate));
    }

    /**
     * Queued for flush(), which runs off the main thread.
     */
    @Override
    public void runOnMain(Runnable task, int delay) {
        privacyAllowedQueue.add(new PriorityTask(task, delay, false));
    }

    /**
     * Queued for stop().
     */
    @Override
    public void runOnBackground(Runnable task, int delay) {
        splashNetworkQueue.add(new PriorityTask(task, delay, false));
    }

    @Override
    public void onCreate() {
        LaunchTracker.markPrefetchStart();
    }

    @Override
    public void onDestroy() {
        LaunchTracker.markSplashAdShown();
    }

    @Override
    public void notifyChanged() {
        LaunchTracker.markPrefetchEnd();
    }

    /**
     * Queues one lambda for each of seven stages (every queue except appCreateBeginQueue and
     * appCreateQueue), all with delay 100 and not immediate, so each runs once. The module is not
     * built here. The first of these stages to run creates it through initModule2 and then calls
     * that stage's hook, and the null checks skip the hook if creation failed. Calling this twice
     * for one class queues every hook twice on the same instance.
     */
    @Override
    public void initModule(Class<? extends LifecycleHooks> task) {
        dispatch(() -> {
            LifecycleHooks module = initModule2(task);
            if (module != null) {
                module.onAppResume(AppContextHolder.get().getContext());
            }
        }, 100);
        runOnMain(() -> {
            LifecycleHooks module = initModule2(task);
            if (module != null) {
                module.onActivityStop(AppContextHolder.get().getContext());
            }
        }, 100);
        execute(() -> {
            LifecycleHooks module = initModule2(task);
            if (module != null) {
                module.onActivityCreate(AppContextHolder.get().getContext());
            }
        }, 100, false);
        runOnBackground(() -> {
            LifecycleHooks module = initModule2(task);
            if (module != null) {
                module.onActivityPause(AppContextHolder.get().getContext());
            }
        }, 100);
        submit(() -> {
            LifecycleHooks module = initModule2(task);
            if (module != null) {
                module.onAppExit();
            }
        }, 100, false);
        postDelayed(() -> {
            LifecycleHooks module = initModule2(task);
            if (module != null) {
                module.onActivityResume(AppContextHolder.get().getContext());
            }
        }, 100, false);
        postTask(() -> {
            LifecycleHooks module = initModule2(task);
            if (module != null) {
                module.onActivityStart(AppContextHolder.get().getContext());
            }
        }, 100, false);
    }

    @Override
    public void onPause() {
        // Uses elapsedRealtime here, not wall-clock time, because it becomes the launch baseline
        // for later durations. The logged duration below uses a separate wall-clock start.
        long wallStart = System.currentTimeMillis();
        long start = SystemClock.elapsedRealtime();
        YoliLog.info(TAG, "onCreate enter.time=" + start);
        LaunchStats.startLaunch(start);
        runQueue(appCreateQueue);
        logDuration("onAppCreateBegin", wallStart);
    }

    @Override
    public void onResume() {
        LaunchTracer.INSTANCE.beginTrace("MainTabActivity.loadTab", false);
        LaunchTracker.markMainTabStart();
    }

    @Override
    public void onStop() {
        LaunchTracer.INSTANCE.beginTrace("LongVideo.RvCreateView", true);
    }

    @Override
    public void pause() {
        LaunchTracker.markFirstDraw();
    }

    /**
     * Privacy-allowed stage. In debug builds a main-thread call throws IllegalStateException;
     * release builds run on whatever thread calls, so privacyAllowedQueue tasks must tolerate a
     * background thread.
     */
    @Override
    public void flush() {
        if (Looper.myLooper() == Looper.getMainLooper() && BuildFlags.isDebug) {
            throw new IllegalStateException("do not call onAppInitPrivacyAllowedAsync on main thread");
        }

        long start = System.currentTimeMillis();
        runQueue(privacyAllowedQueue);
        logDuration("onAppInitPrivacyAllowed", start);
    }

    @Override
    public void setEnabled(boolean restart) {
        LaunchTracer.INSTANCE.endTrace("MainTabActivity.loadTab", "isCache= " + restart, false);
        LaunchTracker.markMainTabEnd();
    }

    /**
     * App-create-end stage: drains appCreateEndQueue, which initModule fills with each module's
     * onAppResume hook.
     */
    @Override
    public void finish() {
        long start = System.currentTimeMillis();
        runQueue(appCreateEndQueue);
        logDuration("onAppCreateEnd", start);
    }

    @Override
    public void load() {
        LaunchTracer.INSTANCE.endTrace("App.attachBaseContext", null, true);
    }

    @Override
    public void release() {
        LaunchTracker.markLaunchStart();
        LaunchTracer.INSTANCE.startLaunch();
        LaunchTracer.INSTANCE.beginTrace("App.attachBaseContext", true);
    }

    @Override
    public void register(Object activity) {
        LaunchTracker.markAppSpendEnd();
        LaunchTracker.markViewStart(activity);
    }

    @Override
    public void remove(Object listener) {
        LaunchTracer.INSTANCE.endTrace("LongVideo.RvCreateView", null, true);
        LaunchTracker.reportPage(listener);
    }

    /**
     * Splash-network stage: runs each module's onActivityPause hook queued by initModule.
     */
    @Override
    public void stop() {
        long start = System.currentTimeMillis();
        runQueue(splashNetworkQueue);
        logDuration("onSplashNetworkAllowed", start);
    }

    /**
     * Main-tab stage: reports the time since launch, then drains mainTabQueue, which holds each
     * module's onActivityResume hook.
     */
    @Override
    public void sync() {
        long start = System.currentTimeMillis();
        LaunchStats.reportMainTabLoaded(AppContextHolder.get().getContext(), SystemClock.elapsedRealtime() - LaunchStats.launchTime);
        runQueue(mainTabQueue);
        logDuration("onMainTabCreate", start);
    }

    /**
     * Registers the app's lifecycle modules; each launch stage then creates and calls them.
     */
    public void initModules() {
        // Six classes, each queuing seven stage hooks: 42 tasks in all.
        initModule(DatabaseLifecycle.class);
        initModule(NoOpInitializer.class);
        initModule(SplashInitializer.class);
        initModule(NoOpContextListener.class);
        initModule(FilmDownloadModule.class);
        initModule(DetailModuleInit.class);
    }

    /** Main tab created: the main-tab stage. */
    public void ensureInit() {
        sync();
    }

    /** The main tab starts loading its tabs. */
    public void onInitViewModel() {
        onResume();
    }

    /** The tabs arrived, from the cache or the server. */
    public void onTabLoaded(boolean fromCache) {
        setEnabled(fromCache);
    }

    /** The main tab's window got focus: the launch is finished. */
    public void onWindowFocused() {
        // A repeat call drains idleQueue again (only immediate tasks remain after the first drain)
        // but never schedules a second idle pass.
        prepare();
    }

    /** A film channel list starts creating a view holder. */
    public void beginViewHolderCreate() {
        onStop();
    }

    /** The view holder is made; the page is reported. */
    public void endViewHolderCreate(Object fragment) {
        remove(fragment);
    }
}
