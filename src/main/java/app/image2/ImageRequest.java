/*
 * Holds one image load. The Builder collects url, target view, size, modes and listeners, and
 * into() builds an ImageRequest and starts it immediately. Starting submits one Runnable to the
 * engine's executor, which polls the task queue in order and runs each Task2 against this request;
 * tasks read it through getters and static accessors and can queue follow-up work with addTask.
 * Results reach the caller through ListenerDelegate, which draws a Bitmap into the view only while
 * the view's tag still names this request. It then applies the transformation and forwards
 * callbacks on the main or worker thread per the thread mode.
 */
package app.image2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bytedance.sdk.component.h.yk_2;

import imageapi.ImageListener;
import imageapi.ImageResponse;
import imageapi.Placeholder;
import imageapi.ProgressListener;
import imageapi.Request2;
import imageapi.RequestBuilder2;
import imageapi.ResultCallback;
import imageapi.Transformation2;

import imagetask.ErrorTask;
import imagetask.NoopTask;
import imagetask.Task2;

import imagesource.ImageSources;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

public class ImageRequest implements Request2 {
    /**
     * A concurrent queue, so tasks can be added through addTask while the worker thread polls it.
     * It starts holding one NoopTask from the constructor.
     */
    private Queue<Task2> tasks = new LinkedBlockingQueue<>();
    private int priority;
    private String tag;
    private ResultCallback callback;
    private BrandUtils requestListener;
    private String url;
    private String cacheKey;
    private WeakReference<ImageView> imageRef;
    private ImageEngine executorProvider;
    /**
     * Set by execute only when an executor accepted the job; stays null when there is no engine or
     * no executor.
     */
    public Future<?> future;
    private int width;
    private int height;
    private ImageView.ScaleType scaleType;
    private Bitmap.Config config;
    private ImageListener listener;
    private yk_2 loadMode;
    private com.bytedance.sdk.component.h.i_2 threadMode;
    private Placeholder source;
    private ProgressListener progressListener;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * delivers the result.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the worker loop and addTask read it between tasks from other threads.
     */
    private volatile boolean canceled;
    private boolean diskCache;
    private boolean memoryCache;
    private boolean enabled = true;
    private Transformation2 transformation;


    /**
     * Precedence is placeholder, then file path, then an empty source. With no placeholder and
     * filePath "/sdcard/a.png" the source reads that file; with neither set it is
     * ImageSources.empty().
     */
    private Placeholder resolveSource(Builder builder) {
        Placeholder source;
        if (Builder.placeholderOf(builder) != null) {
            source = Builder.placeholderOf(builder);
        } else if (!TextUtils.isEmpty(Builder.filePathOf(builder))) {
            source = ImageSources.fromFile(new File(Builder.filePathOf(builder)));
        } else {
            source = ImageSources.empty();
        }
        return source;
    }


    private ImageRequest(Builder builder) {
        this.url = Builder.urlOf(builder);
        // The builder's listener is always wrapped, even when null, so listener is never null and
        // the delegate checks for null itself.
        this.listener = new ListenerDelegate(Builder.listenerOf(builder));
        // Held weakly so a pending request does not keep the view alive; get() may return null by
        // the time a result arrives.
        this.imageRef = new WeakReference<>(Builder.targetOf(builder));
        this.scaleType = Builder.scaleTypeOf(builder);
        this.config = Builder.configOf(builder);
        this.width = Builder.widthOf(builder);
        this.height = Builder.heightOf(builder);
        // A missing load mode defaults to AUTO and a missing thread mode to MAIN, so later
        // comparisons never see null.
        this.loadMode = Builder.loadModeOf(builder) == null ? yk_2.AUTO : Builder.loadModeOf(builder);
        this.threadMode = Builder.threadModeOf(builder) == null ? com.bytedance.sdk.component.h.i_2.MAIN : Builder.threadModeOf(builder);
        this.progressListener = Builder.progressListenerOf(builder);
        this.source = resolveSource(builder);
        // An empty builder tag leaves tag and cacheKey null and stamps nothing on the view, so
        // onSuccess will never draw into it.
        if (!TextUtils.isEmpty(Builder.tagOf(builder))) {
            setTag2(Builder.tagOf(builder));
            setCacheKey(Builder.tagOf(builder));
        }
        memoryCache = Builder.memoryCacheOf(builder);
        diskCache = Builder.diskCacheOf(builder);
        executorProvider = Builder.executorProviderOf(builder);
        transformation = Builder.transformationOf(builder);

        tasks.add(new NoopTask());
    }

    public String getKey() {
        // Plain string concatenation, so a null tag yields a key starting with "null".
        return this.getTag() + this.getLoadMode();
    }

    /**
     * The ErrorTask runs synchronously on the calling thread. Clearing the queue afterwards makes
     * the worker's next poll return null, so no further task runs after an error.
     */
    private void dispatchError(int code, String message, Throwable throwable) {
        new ErrorTask(code, message, throwable).run(this);
        tasks.clear();
    }

    /**
     * Rejected once canceled, so no work is queued after cancellation; otherwise returns the
     * queue's own add result.
     */
    public boolean addTask(Task2 task) {
        if (canceled) {
            return false;
        }
        return tasks.add(task);
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setTag2(String tag) {
        // the view tag marks which request currently owns the view
        if (imageRef != null && imageRef.get() != null) {
            imageRef.get().setTag(1094453505, tag);
        }
        this.tag = tag;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Without an engine it reports error 1005 through the listener and queues nothing. Without an
     * executor nothing runs and no callback fires. Exceptions thrown while submitting are only
     * logged, so the caller still gets this request back.
     */
    private Request2 execute() {
        try {
            if (executorProvider == null) {
                if (listener != null) {
                    listener.onError(1005, "not init !", null);
                }
                return this;
            }
            ExecutorService executor = executorProvider.getExecutorService();
            if (executor != null) {
                this.future = executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // run queued tasks in order until the queue is empty or the request is canceled
                            while (!ImageRequest.this.canceled) {
                                Task2 task = (Task2) ImageRequest.this.tasks.poll();
                                if (task == null) {
                                    break;
                                }
                                // The progress listener sees onStart and onFinish around every
                                // task, each with that task's type.
                                if (ImageRequest.progressListenerOf(ImageRequest.this) != null) {
                                    ImageRequest.progressListenerOf(ImageRequest.this).onStart(task.getType(), ImageRequest.this);
                                }
                                task.run(ImageRequest.this);
                                if (ImageRequest.progressListenerOf(ImageRequest.this) != null) {
                                    ImageRequest.progressListenerOf(ImageRequest.this).onFinish(task.getType(), ImageRequest.this);
                                }
                            }
                            // The loop ends either on an empty queue or on cancellation; only the
                            // latter is reported, as error 1003.
                            if (ImageRequest.this.canceled) {
                                ImageRequest.sendError(ImageRequest.this, 1003, "canceled", null);
                            }
                        } catch (Throwable e) {
                            // Any Throwable from a task becomes error 2000, which also clears the
                            // queue. The progress listener then gets onFinish with the type
                            // "exception" instead of the failing task's own type.
                            ImageRequest.sendError(ImageRequest.this, 2000, e.getMessage(), e);
                            if (ImageRequest.progressListenerOf(ImageRequest.this) != null) {
                                ImageRequest.progressListenerOf(ImageRequest.this).onFinish("exception", ImageRequest.this);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e("ImageRequest", e.getMessage());
        }
        return this;
    }

    /**
     * These static accessors expose private state to the worker Runnable and to task code that
     * receives the request.
     */
    public static void sendError(ImageRequest request, int code, String message, Throwable throwable) {
        request.dispatchError(code, message, throwable);
    }

    public static ProgressListener progressListenerOf(ImageRequest request) {
        return request.progressListener;
    }

    public static com.bytedance.sdk.component.h.i_2 threadModeOf(ImageRequest request) {
        return request.threadMode;
    }

    public static yk_2 loadModeOf(ImageRequest request) {
        return request.loadMode;
    }

    /**
     * The only path from the Builder to execution; both into methods call it.
     */
    public static Request2 start(ImageRequest request) {
        return request.execute();
    }

    public static Transformation2 transformationOf(ImageRequest request) {
        return request.transformation;
    }

    public static String tagOf(ImageRequest request) {
        return request.tag;
    }

    public void setEnabled(boolean b) {
        this.enabled = b;
    }

    /**
     * Wraps the caller's listener and adds view drawing, result transformation and thread
     * switching on top of it.
     */
    public class ListenerDelegate implements ImageListener {

        public ImageListener delegate;

        public ListenerDelegate(ImageListener listener) {
            delegate = listener;
        }

        /**
         * True only when the view carries a tag equal to this request's tag. A request with a null
         * tag never matches, because the non-null view tag is compared against null.
         */
        public final boolean isTagMatching(ImageView imageView) {
            if (imageView != null) {
                Object tagValue = imageView.getTag(1094453505);
                return tagValue != null && tagValue.equals(tagOf(ImageRequest.this));
            }
            return false;
        }

        @Override
        public void onSuccess(final ImageResponse response) {
            final ImageView imageView = (ImageView) ImageRequest.this.imageRef.get();
            // Drawing needs a live view, a load mode other than RAW, a matching tag and a Bitmap
            // result; the setImageBitmap call is posted because views may only be touched on the
            // main thread.
            if (imageView != null && loadModeOf(ImageRequest.this) != yk_2.RAW) {
                if (isTagMatching(imageView)) {
                    if (response.getResult() instanceof Bitmap) {
                        final Bitmap image = (Bitmap) response.getResult();
                        ImageRequest.this.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(image);
                            }
                        });
                    }
                }
            }
            try {
                // The transformed Bitmap replaces the response's result, so the caller's listener
                // sees it. A null transform result or any Throwable from transform leaves the
                // original result in place.
                if (transformationOf(ImageRequest.this) != null && response.getResult() instanceof Bitmap) {
                    Bitmap bmprocess = transformationOf(ImageRequest.this).transform((Bitmap) response.getResult());
                    if (bmprocess != null) {
                        response.setResult(bmprocess);
                    }
                }
            } catch (Throwable e) {
            }
            // With MAIN the caller is notified on the UI thread; otherwise on whichever thread
            // called onSuccess, usually the worker.
            if (threadModeOf(ImageRequest.this) == com.bytedance.sdk.component.h.i_2.MAIN) {
                ImageRequest.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null)
                            delegate.onSuccess(response);
                    }
                });
            } else {
                if (delegate != null)
                    delegate.onSuccess(response);
            }
        }

        @Override
        public void onError(final int code, final String message, final Throwable throwable) {
            // Errors follow the same thread rule as successes; errors raised in execute before
            // submission are delivered from the calling thread or posted.
            if (threadModeOf(ImageRequest.this) == com.bytedance.sdk.component.h.i_2.MAIN) {
                ImageRequest.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null)
                            delegate.onError(code, message, throwable);
                    }
                });
            } else {
                if (delegate != null)
                    delegate.onError(code, message, throwable);
            }
        }
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public ImageListener getListener() {
        return listener;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Placeholder getSource() {
        return source;
    }

    public BrandUtils getRequestListener() {
        return requestListener;
    }

    public ResultCallback getCallback() {
        return callback;
    }

    public yk_2 getLoadMode() {
        return loadMode;
    }

    public ImageEngine getExecutorProvider() {
        return executorProvider;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public boolean isDiskCache() {
        return diskCache;
    }

    public void setRequestListener(BrandUtils requestListener) {
        this.requestListener = requestListener;
    }

    public boolean isMemoryCache() {
        return memoryCache;
    }

    public int getPriority() {
        return priority;
    }


    /**
     * Unset fields stay at Java defaults: null modes, zero width and height, and false for both
     * cache flags. Nothing is checked until into is called.
     */
    public static class Builder implements RequestBuilder2 {
        private String url;
        private ImageListener listener;
        private yk_2 loadMode;
        private com.bytedance.sdk.component.h.i_2 threadMode;
        private ImageView.ScaleType scaleType;
        private String tag;
        private int width;
        private int height;
        private ProgressListener progressListener;
        private ImageEngine executorProvider;
        private boolean diskCache;
        private boolean memoryCache;
        private ImageView target;
        private Bitmap.Config config;
        private String filePath;
        private Placeholder placeholder;
        private Transformation2 transformation;

        public RequestBuilder2 setUrl(String url) {
            this.url = url;
            return this;
        }


        /**
         * Builder carries the engine into the request; a null engine leads to error 1005 when the
         * request starts.
         */
        public Builder(ImageEngine executorProvider) {
            super();
            this.executorProvider = executorProvider;
        }

        public static String urlOf(Builder builder) {
            return builder.url;
        }

        public static ImageEngine executorProviderOf(Builder builder) {
            return builder.executorProvider;
        }

        @Override
        public RequestBuilder2 tag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public RequestBuilder2 height(int size) {
            this.height = size;
            return this;
        }

        @Override
        public RequestBuilder2 width(int size) {
            this.width = size;
            return this;
        }

        @Override
        public RequestBuilder2 filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        @Override
        public RequestBuilder2 diskCache(boolean flag) {
            this.diskCache = flag;
            return this;
        }

        public static ImageView targetOf(Builder builder) {
            return builder.target;
        }

        public static yk_2 loadModeOf(Builder builder) {
            return builder.loadMode;
        }

        public static String tagOf(Builder builder) {
            return builder.tag;
        }

        public static int widthOf(Builder builder) {
            return builder.width;
        }

        public static int heightOf(Builder builder) {
            return builder.height;
        }

        public static ImageView.ScaleType scaleTypeOf(Builder builder) {
            return builder.scaleType;
        }

        public static Bitmap.Config configOf(Builder builder) {
            return builder.config;
        }

        public static boolean diskCacheOf(Builder builder) {
            return builder.diskCache;
        }

        @Override
        public RequestBuilder2 config(Bitmap.Config config) {
            this.config = config;
            return this;
        }


        @Override
        public RequestBuilder2 progressListener(ProgressListener listener) {
            this.progressListener = listener;
            return this;
        }


        @Override
        public RequestBuilder2 loadMode(yk_2 byteMode) {
            this.loadMode = byteMode;
            return this;
        }

        @Override
        public Request2 into(ImageView target) {
            this.target = target;

            return start(new ImageRequest(this));
        }

        @Override
        public RequestBuilder2 scaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        @Override
        public Request2 into(ImageListener callback) {
            // No target is set here unless an earlier into(ImageView) stored one, so such a
            // request normally only notifies the listener.
            this.listener = callback;

            return start(new ImageRequest(this));
        }

        @Override
        public RequestBuilder2 transformation(Transformation2 transformation) {
            this.transformation = transformation;
            return this;
        }

        public static com.bytedance.sdk.component.h.i_2 threadModeOf(Builder builder) {
            return builder.threadMode;
        }

        public static Transformation2 transformationOf(Builder builder) {
            return builder.transformation;
        }

        public static boolean memoryCacheOf(Builder builder) {
            return builder.memoryCache;
        }

        public static ProgressListener progressListenerOf(Builder builder) {
            return builder.progressListener;
        }

        public static String filePathOf(Builder builder) {
            return builder.filePath;
        }

        public static ImageListener listenerOf(Builder builder) {
            return builder.listener;
        }

        public static Placeholder placeholderOf(Builder builder) {
            return builder.placeholder;
        }
    }
}
