/*
 * Keeps the host activity's requested orientation and this container's own layout in step with the
 * device. Requests go through setOrientation, which prefers a weakly held activity set from
 * outside and does nothing while orientation changes are switched off. On a configuration change,
 * the new orientation is recorded and the container is stretched to its parent, with margins
 * cleared in landscape and put back in portrait, and the listener is told 50 ms later. A manual
 * switch made while system auto-rotate is on enters chaos mode: the orientation is pinned and a
 * sensor listener waits for the device to be physically turned to match. A content observer on the
 * auto-rotate setting reapplies the automatic mode, and destroy must be called to unregister it.
 */
package com.cyvenor.thirdsdk.playcore.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.ScreenUtils2;

import java.lang.ref.WeakReference;

public class ScreenOrientationContainer extends FrameLayout {
    private static final String TAG = "ScreenOrientationContainer";
    /**
     * When false, setOrientation ignores every request, and automatic mode and fullscreen toggling
     * are skipped.
     */
    private boolean canChangeOrientation = true;
    /**
     * Static, so setting it stops layout refreshes in every instance at once.
     */
    public static boolean isIgnoreScreenChange = false;
    public int mMarginBottom;
    public int mMarginLeft;
    public int mMarginRight;
    public int mMarginTop;
    /**
     * Set when landscape stores the margins and cleared when portrait restores them, so a repeated
     * landscape pass does not overwrite the saved values with zeros.
     */
    private boolean mMarginsSaved;
    /**
     * Holds a Configuration orientation value; landscape is what isFullScreen reports as
     * fullscreen.
     */
    public int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Display rotation in degrees: 0, 90, 180 or 270.
     */
    public int mCurrentRotation = 0;
    /**
     * True while the app has locked the screen; configuration changes, toggling and automatic mode
     * are then ignored.
     */
    public boolean isAppLocked;
    /**
     * In chaos mode the orientation was forced by hand and the sensor listener is waiting for the
     * device to reach it; this flag names the target, portrait when true.
     */
    private boolean isChaosPortrait;
    private boolean isInChaosMode;
    /**
     * Whether system auto-rotate was off at the last automatic-mode check; when it is, manual
     * switches skip chaos mode.
     */
    private boolean isSystemLocked;
    public OrientationEventListener mOrientationEventListener;
    /**
     * Built with a null handler, so onChange may arrive off the main thread, which is why
     * handleChange posts its work back to the view.
     */
    private final InnerContentObserver observer = new InnerContentObserver(this, null);
    private OnScreenOrientationChangeListener mOrientationChangeListener;

    /**
     * When false, orientation changes still resize this container but leave the activity's
     * fullscreen mode alone.
     */
    private boolean needChangeScreenMode = true;

    /**
     * The activity whose orientation this container drives when it was built with another context
     * (set by the incentive video ad when it is shown on a new activity); held weakly.
     */
    private WeakReference<Activity> currentActivity;

    public void setCurentActivity(Activity activity) {
        currentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public ScreenOrientationContainer(Context context) {
        super(context);
        init(context);
    }

    public ScreenOrientationContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Pins the orientation to the current state: either landscape side while fullscreen, portrait
     * otherwise.
     */
    private void autoFixedOrientation() {
        if (isFullScreen()) {
            setOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean canChangeOrientation() {
        return canChangeOrientation;
    }

    private boolean contain(View view) {
        return indexOfChild(view) >= 0;
    }

    /**
     * Posted so the work runs on the view's thread, because content-observer callbacks may arrive
     * on another thread.
     */
    private void handleChange() {
        post(new Runnable() {
            @Override
            public void run() {
                setScreenOrientationAutoMode();
            }
        });
    }

    /**
     * Starts in landscape only if the activity requested plain landscape; every other request
     * keeps the portrait default. Automatic mode and observer registration are posted to the
     * view's queue rather than run during construction. The sensor listener starts disabled and
     * runs only once setLandScape, setPortrait, resume or unlockScreen enables it.
     */
    private void init(Context context) {
        if (isInEditMode()) return;

        if (context instanceof Activity) {
            int requestedOrientation = ((Activity) context).getRequestedOrientation();
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                currentOrientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }

        mCurrentRotation = getDisplayRotation();

        post(new Runnable() {
            @Override
            public void run() {
                setScreenOrientationAutoMode();
                ScreenOrientationContainer.this.getContext().getContentResolver().registerContentObserver(
                        Settings.System.getUriFor(
                                Settings.System.ACCELEROMETER_ROTATION), true,
                        observer);
            }
        });
        mOrientationEventListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (isInChaosMode) {
                    if (Math.abs(orientation - 90) < 45 || Math.abs(orientation - 270) < 45) {
                        if (!isChaosPortrait) {
                            isInChaosMode = false;
                            if (!AppInfo2.isLoggedIn()) {
                                postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                ScreenOrientationContainer.this.
                                                        setOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                            }
                                        }, 1000l
                                );
                            }
                            mOrientationEventListener.disable();
                        }
                    } else if ((orientation < 45 || orientation > 315) && isChaosPortrait) {
                        isInChaosMode = false;
                        if (!AppInfo2.isLoggedIn()) {
                            postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            ScreenOrientationContainer.this.
                                                    setOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                        }
                                    }, 1000l
                            );
                        }
                        mOrientationEventListener.disable();
                    }
                }
            }
        };
    }

    /**
     * Exceptions from the listener are caught and printed, so they do not escape the posted
     * runnable.
     */
    private void notifyListener() {
        try {
            new StringBuilder().append("onConfigurationChanged 33 ").append(mCurrentRotation).append(" ").append(currentOrientation);
            if (null != mOrientationChangeListener) {
                mOrientationChangeListener.onScreenOrientationChange(currentOrientation);
            }

        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * The weakly held activity wins over the passed context. A request is made only when the
     * result is an activity and orientation changes are allowed.
     */
    private void setOrientation(Context context, int orientation) {
        if (currentActivity != null && currentActivity.get() != null) {
            context = currentActivity.get();
        }
        if (context instanceof Activity && this.canChangeOrientation()) {
            ((Activity) context).setRequestedOrientation(orientation);
        }

    }

    /**
     * Toggles between the forced portrait and landscape of setPortrait and setLandScape, based on
     * the last recorded orientation.
     */
    public void changeFullScreenState() {
        if (!isAppLocked && canChangeOrientation()) {
            if (isFullScreen()) {
                setPortrait();
            } else {
                setLandScape();
            }
        }
    }

    /**
     * Clears the listener and unregisters the observer that init registered; the sensor listener
     * is left to pause and onDetachedFromWindow.
     */
    public void destroy() {
        mOrientationChangeListener = null;
        getContext().getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * Maps Surface rotations 1, 2 and 3 to 90, 180 and 270 degrees. Rotation 0, a non-activity
     * context or any exception gives 0.
     */
    public int getDisplayRotation() {
        Context context = getContext();
        if (context instanceof Activity) {
            try {
                int rotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
                if (rotation == 1) {
                    return 90;
                }
                if (rotation == 2) {
                    return 180;
                }
                if (rotation == 3) {
                    return 270;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public boolean isFullScreen() {
        return currentOrientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Pins the current orientation and, in chaos mode, stops the sensor listener while keeping the
     * flag set, so unlockScreen can enable it again.
     */
    public void lockScreen() {
        if (!isAppLocked) {
            isAppLocked = true;
            autoFixedOrientation();
            if (isInChaosMode) {
                mOrientationEventListener.disable();
            }
        }
    }

    /**
     * Posted so the new values are handled after the current dispatch. While the app is locked the
     * change is ignored and currentOrientation keeps its old value.
     */
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (!isAppLocked) {

            new StringBuilder().append("onConfigurationChanged ").append(configuration.orientation);
            post(new Runnable() {
                public void run() {
                    new StringBuilder().append("onConfigurationChanged 11 ").append(configuration.orientation);
                    ScreenOrientationContainer.this.postOnConfigurationChanged(configuration);
                }
            });
        }
    }

    /**
     * Gives the same handling to callers that forward configuration changes themselves, without
     * calling the superclass.
     */
    public void onConfigurationChangedCompat(final Configuration configuration) {
        if (!isAppLocked) {
            post(new Runnable() {
                public void run() {
                    ScreenOrientationContainer.this.postOnConfigurationChanged(configuration);
                }
            });
        }
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mOrientationEventListener.disable();
    }

    public void pause() {
        if (isInChaosMode) {
            mOrientationEventListener.disable();
        }
    }

    /**
     * Records the rotation and orientation, sets the global landscape flag, and lays the container
     * out for the new orientation.
     */
    public void postOnConfigurationChanged(Configuration configuration) {
        int rotation = getDisplayRotation();
        currentOrientation = configuration.orientation;
        mCurrentRotation = rotation;
        AppInfo2.setLandscapeFlag(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE);
        new StringBuilder().append("onConfigurationChanged 22 ").append(configuration.orientation).append(" ").append(currentOrientation);
        refreshLayoutForOrientation();
    }

    /**
     * Both branches set width and height to -1, which is MATCH_PARENT, and tell the listener 50 ms
     * later through the parent's queue; that happens only if the parent is a View. Nothing runs
     * while the static ignore flag is set.
     */
    public void refreshLayoutForOrientation() {
        if (isIgnoreScreenChange) {
            return;
        }

        // Landscape saves the current margins and then zeros them, so the portrait branch can
        // restore them later. They are saved only once until portrait restores them.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                if (!mMarginsSaved) {
                    mMarginLeft = params.leftMargin;
                    mMarginTop = params.topMargin;
                    mMarginRight = params.rightMargin;
                    mMarginBottom = params.bottomMargin;
                    mMarginsSaved = true;
                }
                params.bottomMargin = 0;
                params.rightMargin = 0;
                params.topMargin = 0;
                params.leftMargin = 0;
            }
            if (layoutParams != null) {
                layoutParams.width = -1;
                layoutParams.height = -1;
                setLayoutParams(layoutParams);
                new StringBuilder().append(" LANDSCAPE width ").append(layoutParams.width).append("+height ").append(layoutParams.height);
            }
            if (needChangeScreenMode && getContext() instanceof Activity) {
                ScreenUtils2.setFullScreenMode((Activity) getContext(), true);
            }
            ViewParent viewParent = getParent();
            if (viewParent instanceof View) {
                ((View) viewParent).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                notifyListener();
                            }
                        }, 50L
                );
            }
            return;
        }

        // Portrait writes back whatever the margin fields hold, so a saved top margin of 16
        // returns to 16. It also clears the saved flag so the next landscape pass saves afresh.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            params.leftMargin = mMarginLeft;
            params.topMargin = mMarginTop;
            params.rightMargin = mMarginRight;
            params.bottomMargin = mMarginBottom;
            mMarginsSaved = false;
        }

        if (layoutParams != null) {
            layoutParams.width = -1;
            layoutParams.height = -1;
            new StringBuilder().append(" RESULT width ").append(layoutParams.width).append("+height ").append(layoutParams.height);
            setLayoutParams(layoutParams);
            if (needChangeScreenMode && getContext() instanceof Activity) {
                ScreenUtils2.setFullScreenMode((Activity) getContext(), false);
            }
            ViewParent viewParent = getParent();
            if (viewParent instanceof View) {
                ((View) viewParent).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                notifyListener();
                            }
                        }, 50L
                );
            }
        }
    }

    /**
     * Ignores views that are not children of this container.
     */
    public void removeView(View view) {
        if (contain(view)) {
            super.removeView(view);
        }
    }

    /**
     * Enables the sensor listener again only while a forced switch is still waiting; pause mirrors
     * this.
     */
    public void resume() {
        if (isInChaosMode) {
            mOrientationEventListener.enable();
        }
    }

    /**
     * With auto-rotate on, this forces landscape and starts the sensor listener, so control goes
     * back to the sensor once the device is turned sideways. With auto-rotate off, it requests
     * sensor-landscape and does not enter chaos mode.
     */
    public void setLandScape() {
        if (!isSystemLocked) {
            isInChaosMode = true;
            isChaosPortrait = false;
            setOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mOrientationEventListener.enable();
        } else {
            setOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    public void setNeedChangeScreenMode(boolean needChangeScreenMode) {
        this.needChangeScreenMode = needChangeScreenMode;
    }

    public void setOrientationChangeListener(OnScreenOrientationChangeListener onScreenOrientationChangeListener) {
        mOrientationChangeListener = onScreenOrientationChangeListener;
    }

    /**
     * Follows the same pattern for portrait; with auto-rotate off, it requests plain portrait
     * without chaos mode.
     */
    public void setPortrait() {
        if (!isSystemLocked) {
            isInChaosMode = true;
            isChaosPortrait = true;
            setOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mOrientationEventListener.enable();
        } else {
            setOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Rereads the auto-rotate setting: when it is off, the orientation is pinned to the current
     * state, and when it is on, the activity follows the sensor. Skipped while the app is locked,
     * while changes are not allowed, or when the context is not an activity.
     */
    public void setScreenOrientationAutoMode() {
        if (getContext() instanceof Activity && (!isAppLocked && this.canChangeOrientation())) {
            isSystemLocked = ScreenUtils2.isRotationLocked(getContext());
            if (isSystemLocked) {
                autoFixedOrientation();
            } else {
                setOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

    public void setSupportChangeOrientation(boolean supportChange) {
        canChangeOrientation = supportChange;
    }

    /**
     * Only clears the flag and does not disable the sensor listener. Its callback then ignores
     * events, and pause, resume and lockScreen stop touching it.
     */
    public void stop() {
        isInChaosMode = false;
    }

    /**
     * Resumes a pending forced switch if there is one. Otherwise it returns to sensor mode only
     * when auto-rotate was on, so a system lock keeps the orientation that lockScreen pinned.
     */
    public void unlockScreen() {
        if (isAppLocked) {
            isAppLocked = false;
            if (isInChaosMode) {
                mOrientationEventListener.enable();
            } else if (!isSystemLocked) {
                setOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

    public interface OnScreenOrientationChangeListener {
        void onScreenOrientationChange(int orientation);
    }

    /**
     * Holds the container weakly so the registered observer does not keep it alive, and forwards
     * each setting change to handleChange.
     */
    public static class InnerContentObserver extends ContentObserver {
        private final WeakReference<ScreenOrientationContainer> mWeakReference;

        public InnerContentObserver(ScreenOrientationContainer screenOrientationContainer, Handler handler) {
            super(handler);
            mWeakReference = new WeakReference<>(screenOrientationContainer);
        }

        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            ScreenOrientationContainer screenOrientationContainer = mWeakReference.get();
            if (screenOrientationContainer != null) {
                screenOrientationContainer.handleChange();
            }
        }
    }
}
