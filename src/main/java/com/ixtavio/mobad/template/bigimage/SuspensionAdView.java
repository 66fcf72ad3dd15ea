/*
 * Shows an ad as a floating icon view and reports its lifecycle through the BaseTemplateView
 * notify methods. The constructor builds a SuspensionContainer holding a ContentLayout, which
 * holds a ContentView, and keeps the container hidden. render checks the data and shows the
 * container. On the first render it also reports render start and attaches an exposure watcher. It
 * then binds listeners and starts an icon load, whose bitmap is applied on the main thread. The
 * getState() == 8 check is shared by content clicks, the image-load interceptor and bitmap
 * rendering, so all three stop once that state is reached.
 */
package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.base.thread.MainThreadExecutor;
import com.ixtavio.mobad.base.view.ExposureView;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.cmn.ClickListener;
import com.ixtavio.mobad.template.cmn.ImageLoader2;
import com.ixtavio.mobad.template.cmn.SuspensionContainer;
import com.ixtavio.mobad.template.cmn.ContentLayout;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;
import com.ixtavio.mobad.template.data.AdData;
import com.ixtavio.mobad.template.data.AdShowData;
import com.ixtavio.mobad.template.data.IconInfo;
import com.ixtavio.mobad.template.base.BaseTemplateView;

public class SuspensionAdView extends BaseTemplateView {

    /**
     * Null until the first successful render, which is how render knows to call notifyRenderStart
     * and attachToGroup only once. release resets it, so a render after release repeats both
     * calls.
     */
    private AdShowData adShowData;

    /**
     * 容器
     */
    private SuspensionContainer container;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 展示内容
     */
    private ContentView contentView;

    /**
     * 组件参数
     */
    private AdConfig adParams;

    /**
     * May be null when passed to the constructor; buildConfig replaces null with a default size.
     */
    private ViewSize viewSize;

    /**
     * 点击监听器
     */
    private ClickListener touchListener = new ClickListener() {
        @Override
        public void onClick(View view, int[] ePos) {
            // Only content clicks are dropped in state 8; container clicks and long clicks are
            // forwarded without this check.
            if (getState() == 8) return;
            notifyClick(view, ePos);
        }
    };
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void onClick(View view, int[] ePos) {
            notifyContainerClick(view, ePos);
        }
    };
    private ClickListener longClickListener = new ClickListener() {
        @Override
        public void onClick(View view, int[] ePos) {
            notifyLongClick(view, ePos);
        }
    };

    /**
     * 上报监听
     */
    private MockEventListener mockEventListener = new MockEventListener() {
        @Override
        public void onMockEventIntercepted(View v, int clickMockEvent, boolean disAllowClick) {
            LogTool.i("SuspensionView1", "onMockEventIntercepted->clickMockEvent:" + clickMockEvent + ";disAllowClick:" + disAllowClick + ";view:" + v.getClass().getName());
            notifyMockEvent(v, clickMockEvent, disAllowClick);
        }
    };

    /**
     * 对外入口
     */
    public static Template create(Context context, int styleId, ViewSize viewSize, AdConfig adParams) {
        // Returns null rather than constructing, because the constructor dereferences context.
        if (context != null) {
            return new SuspensionAdView(context, styleId, viewSize, adParams);
        }
        return null;
    }

    // Stops image loading once the view has reached state 8
    private ImageLoader2.InterceptChecker interceptor = new ImageLoader2.InterceptChecker() {
        @Override
        public boolean shouldIntercept() {
            return getState() == 8;
        }
    };


    private void renderBitmap(final Bitmap bitmap, final AdShowData adShowData) {
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                // The state is checked when the posted task runs, so a state change after the load
                // finished still drops the bitmap.
                if (getState() == 8) return;
                // bitmap is null when the load reported a status other than 1; setIcon then gets
                // null together with the title.
                SuspensionAdView.this.contentView.setIcon(bitmap, adShowData.title);
            }
        });
    }


    private void bindData(AdShowData adShowData) {
        if (adShowData == null) {
            return;
        }
        IconInfo icon = adShowData.icon;
        // Repeats the icon check from render and fails with the same code 1.
        if (icon == null || TextUtils.isEmpty(icon.url)) {
            notifyRenderFailed(1);
            return;
        }
        if (contentView != null) {
            // Listeners are set again on every render, replacing those from earlier calls.
            contentView.setListener(listener).setClickListener(touchListener).setLongClickListener(longClickListener);
            contentView.setMockEventListener(mockEventListener);
            loadIcon(adShowData);
        }
    }
    public static void applyBitmap(SuspensionAdView templateRoot, Bitmap bitmap, AdShowData adShowData) {
        templateRoot.renderBitmap(bitmap, adShowData);
    }

    /**
     * 加载展示图
     */
    private void loadIcon(final AdShowData adShowData) {
        IconInfo icon = adShowData.icon;
        // The md5 and adParams go to the loader with the shared interceptor, which lets the loader
        // stop once the state is 8.
        ImageLoader2.load(icon.url, icon.md5, adParams, new ImageLoader2.ImageLoadCallback2() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                applyBitmap(SuspensionAdView.this, bitmap, adShowData);
            }

            @Override
            public void onLoadStatus(int statusCode) {
                // Status 1 counts as success, and the bitmap then arrives through onBitmapLoaded.
                // Any other status renders a null bitmap first. Every status is reported through
                // notifyLoadStatus.
                if (statusCode != 1) {
                    applyBitmap(SuspensionAdView.this, null, adShowData);
                }
                notifyLoadStatus(statusCode);
            }
        }, interceptor);

    }

    public SuspensionAdView(Context context, int styleId, ViewSize viewSize, AdConfig adParams) {
        super(styleId);
        this.context = context.getApplicationContext();
        this.adParams = adParams;
        this.viewSize = viewSize;
        // initView reads context, adParams and viewSize, so all three must be assigned before it
        // runs.
        initView();
    }

    private void initView() {
        SuspensionContainer.ContainerConfig config = buildConfig();
        container = new SuspensionContainer(context, config);
        RelativeLayout container2 = new ContentLayout(context);
        // -1 is MATCH_PARENT, so the content layout fills the container in both directions.
        container.addView(container2, new RelativeLayout.LayoutParams(-1, -1));
        contentView = new ContentView(context, adParams);
        ClickListener.bind(container, clickListener);
        container.setMockEventListener(mockEventListener);
        container2.addView(contentView);
        // Stays hidden until render sets it to VISIBLE.
        container.setVisibility(View.GONE);
    }

    private SuspensionContainer.ContainerConfig buildConfig() {
        if (null == viewSize) {
            //直接设定比例
            int windowWidth = WinMgrTool.dip2px(context, 360);
            // Width is 30% and height 25% of a 360dp reference width; if dip2px returns 720, the
            // size is 216 by 180 pixels.
            viewSize = new ViewSize((int) (windowWidth * 0.3), (int) (windowWidth * 0.25));
        }
        int iconHeight = WinMgrTool.dip2px(context, 100);
        SuspensionContainer.ContainerConfig config = new SuspensionContainer.ContainerConfig(viewSize.width, viewSize.height, iconHeight, 1.0F);
        return config;
    }

    @Override
    public void render(AdData adData) {
        // Holds the message of the first failed check, which is logged before render fails with
        // code 1.
        String error = "";
        if (adData == null) {
            error = "data is null";
        } else {
            AdShowData adShowData = adData.getAdShowData();
            if (null == adShowData) {
                error = "adShowData is null";
            } else {
                IconInfo icon = adShowData.icon;
                if (icon == null || TextUtils.isEmpty(icon.url)) {
                    error = "icon is null";
                } else {
                    LogTool.d("SuspensionView1", "render");
                    // The container is passed as the parent, so the exposure watcher is added
                    // inside this ad's own view. No start is reported when listener is null.
                    if (this.adShowData == null && listener != null) {
                        notifyRenderStart();
                        attachToGroup((ViewGroup) container);
                    }
                    this.adShowData = adShowData;
                    RelativeLayout con = this.container;
                    // Visibility is set on every valid render, since the container was created
                    // GONE.
                    if(con != null && container.getVisibility() != View.VISIBLE){
                        container.setVisibility(View.VISIBLE);
                    }
                    bindData(adShowData);
                    return;
                }
            }
        }
        LogTool.d("SuspensionView1", error);
        notifyRenderFailed(1);
    }
    /**
     * 检测可见区域
     */
    public void attachToGroup(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        final ExposureView exposureView = new ExposureView(parent.getContext());
        exposureView.setListener(new ExposureView.ExposureListener() {
            @Override
            public void onWindowVisibilityChanged(boolean visible) {
                LogTool.d("SuspensionView1", "visible change:" + visible);
                if (visible) {
                    notifyExposure();
                    // Removing the listener after the first visible callback makes exposure report
                    // at most once per watcher.
                    exposureView.setListener(null);
                }
            }
        });
        // The watcher is added with zero width and height, so it takes no space but still receives
        // window visibility changes.
        parent.addView(exposureView, 0, 0);
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public boolean canSkip() {
        // The view reports itself as neither skippable nor closable.
        return false;
    }

    @Override
    public boolean canClose() {
        return false;
    }

    @Override
    public void release() {
        // Only the context, the data and the container's children are dropped. contentView, the
        // listeners and the container's own place in its parent are left as they are.
        context = null;
        adShowData=null;
        if(container != null){
            container.removeAllViews();
        }
    }
}
