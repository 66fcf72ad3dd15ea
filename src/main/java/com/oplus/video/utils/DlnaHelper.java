/*
 * Casts local videos to a DLNA renderer by binding to a separate system service and relaying
 * commands and events through its AIDL interface. Control follows a fixed order: the first call to
 * c only binds the service, then onServiceConnected registers the connect-state and control
 * listeners and calls c again. That second call either opens the device picker at once or first
 * registers a permission listener and asks the service to show its prompt. Remote callbacks arrive
 * on Binder threads and become messages or runnables on a main-looper handler, so CastListener
 * methods run on the main thread. The service reference, the playing flag and the duration are
 * shared by both sides, and for the engine named "cling" the playback position is also polled on a
 * 1.2 second timer that pause, stop and onDestroy cancel.
 */
package com.oplus.video.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.dlna.service.sdk.DeviceInfo;
import com.android.dlna.service.sdk.ErrorInfo;
import com.android.dlna.service.sdk.IConnectStateListener;
import com.android.dlna.service.sdk.IDeviceControlListener;
import com.android.dlna.service.sdk.IDlnaPermissionResultListener;
import com.android.dlna.service.sdk.IDlnaService;
import com.android.dlna.service.sdk.MediaSource;
import com.oplus.video.cast.BaseCastPlayer;
import com.oplus.video.cast.CastListener;
import com.support.appcompat.R;

import java.util.List;

/**
 * The api wrapper for the communication between client and server.
 * <p>
 * DLNA 投屏的处理帮助类
 */
public class DlnaHelper extends BaseCastPlayer {

    /**
     * Message codes for the main-looper handler; each must stay distinct because handleMessage
     * switches on msg.what, and MSG_PERMISSION_RESULT reuses MSG_RESERVED's value 2.
     */
    private static final int MSG_SEEK_COMPLETE = 9;

    private static final int MSG_ERROR = 10;

    private static final int MSG_INFO = 11;

    private static final int MSG_LOADING = 12;

    private static final int MSG_MEDIA_TYPE_CHANGE = 13;

    private static final int MSG_DEVICE_CONNECTED = 14;

    private static final int MSG_DEVICE_DISCONNECTED = 15;

    private static final int MSG_PROGRESS_UPDATE = 16;

    private static final int MSG_RESERVED = 2;

    /**
     * Delay between progress polls; scheduleProgressUpdate removes any queued poll before posting,
     * so at most one is pending.
     */
    private static final int PROGRESS_INTERVAL_MS = 1200;

    private static final boolean DEBUG_ENABLED = false;

    @NonNull
    private final Context context;

    private static final String TAG = "DlnaHelper";

    /**
     * Returned by getCurrentProgress when there is no service or the remote call throws.
     */
    public static final long INVALID_PROGRESS = -1L;

    private static final String DLNA_PACKAGE = "com.android.dlna.service";

    /**
     * Used only to look up the service component; the bind itself uses an explicit ComponentName
     * built from the single match.
     */
    private static final String DLNA_SERVICE_ACTION = DLNA_PACKAGE + ".command";

    /**
     * showDevicesList picks one of these two picker actions by CommonUtils2.isOsVersionAtLeast()
     * and always restricts the intent to DLNA_PACKAGE.
     */
    private static final String COLOROS_DEVICE_DISPLAY_ACTION = "coloros.intent.action.dlna.device.display";

    private static final String OPLUS_DEVICE_DISPLAY_ACTION = "oplus.intent.action.dlna.device.display";

    private static final int MSG_IDLE = 1;

    private static final int MSG_PERMISSION_RESULT = MSG_RESERVED;

    private static final int MSG_BIND_SERVICE = 4;

    private static final int MSG_PLAYBACK_STARTED = 5;

    private static final int MSG_PLAYBACK_PAUSED = 6;

    private static final int MSG_PLAYBACK_COMPLETED = 7;

    private static final int MSG_PLAYBACK_STOPPED = 8;

    /**
     * Set by notifyConnected and cleared by notifyDisconnected; unbindService(true) reads it to
     * decide whether a loss must be reported, while isConnected() asks the service instead of
     * reading it.
     */
    private boolean connected = false;

    /**
     * Volatile because the control listener writes it on Binder threads while pause, resume and
     * isPlaying read it on the caller's thread; playMedia also sets it after a successful start.
     */
    private volatile boolean playing = false;

    /**
     * Non-null only between onServiceConnected and the next unbindService; every remote call
     * checks it first, and bindService returns early while it is set.
     */
    private IDlnaService service;

    /**
     * True once a bind has been issued, even before the connection arrives, so
     * unbindService(false) can undo a bind whose service never connected. The forced path leaves
     * it set, so a later normal release still unbinds.
     */
    private boolean bound = false;

    /**
     * Overwritten by each onPositionUpdate (narrowed from long to int) and, on the old engine, by
     * playMedia from local metadata in whole seconds; zero stops polling.
     */
    private int duration;

    @NonNull
    private final Handler handler;

    @Nullable
    private CastListener listener;

    /**
     * Remembered with activity by c so that onServiceConnected and the permission result can open
     * the picker later; onDestroy clears activity.
     */
    private int activityRequestCode;

    @Nullable
    private ComponentActivity activity;

    /**
     * Replaced on each new permission request; releasePermissionListener keeps it if unregistering
     * fails, so a later call retries.
     */
    @Nullable
    private IDlnaPermissionResultListener permissionListener;

    /**
     * Called when client binds to service.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        // Wraps the binder, registers both listeners and reports the first device the service
        // already has connected, then reruns c with the remembered activity so a picker request
        // made before binding finished continues. Registration or query failures are only logged
        // and the rerun still happens; a null interface triggers a forced release instead.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            VideoLogger.verbose(TAG, "onServiceConnected, thread:" + Thread.currentThread());
            service = IDlnaService.Stub.asInterface(iBinder);
            if (service != null) {
                try {
                    service.registerConnectStateListener(connectStateListener);
                    service.registerControlListener(controlListener);

                    List<DeviceInfo> deviceInfos = service.getConnectedDevice();
                    if (deviceInfos != null && !deviceInfos.isEmpty()) {
                        notifyConnected(deviceInfos.get(0));
                    }
                } catch (Exception e) {
                    VideoLogger.error(TAG, "onServiceConnected", e);
                }
                if (activity != null) {
                    c(activity, activityRequestCode);
                }
            } else {
                unbindService(true);
            }
        }

        // The forced release reports the loss if a device was connected and clears service without
        // unbinding; under Android's binding rules the binding stays registered and
        // onServiceConnected runs again if the service returns.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            VideoLogger.verbose(TAG, "onServiceDisconnected");
            unbindService(true);
        }
    };

    /**
     * Marks the device connected, then posts MSG_DEVICE_CONNECTED to the main thread only while a
     * service reference is held; a null device is logged and still passed on.
     */
    private void notifyConnected(@Nullable DeviceInfo deviceInfo) {
        this.connected = true;
        if (deviceInfo==null) {
            VideoLogger.debug(TAG, "notifyConnected device is null!");
        }
        if (service != null) {
            Message.obtain(handler, MSG_DEVICE_CONNECTED, deviceInfo).sendToTarget();
        }
    }

    /**
     * Clears the flag and always posts MSG_DEVICE_DISCONNECTED, with a null device when called
     * from the forced release.
     */
    private void notifyDisconnected(@Nullable DeviceInfo deviceInfo) {
        this.connected = false;
        if (deviceInfo ==null) {
            VideoLogger.debug(TAG, "notifyDisconnected device is null!");
        }
        Message.obtain(handler, MSG_DEVICE_DISCONNECTED, deviceInfo).sendToTarget();
    }

    private void scheduleProgressUpdate() {
        handler.removeMessages(MSG_PROGRESS_UPDATE);
        handler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, PROGRESS_INTERVAL_MS);
    }

    /**
     * Receives the device connection changes.
     */
    private final IConnectStateListener connectStateListener = new IConnectStateListener.Stub() {
        // Runs on a Binder thread; it only logs and defers to notifyConnected or
        // notifyDisconnected, which hand the event to the main thread.
        @Override
        public void onConnect(DeviceInfo deviceInfo) throws RemoteException {
            VideoLogger.debug(TAG, "onConnect:" + (deviceInfo!=null ? deviceInfo.getDeviceName() : "device is null") + ",thread:" + Thread.currentThread());
            notifyConnected(deviceInfo);
        }

        @Override
        public void onDisconnect(DeviceInfo deviceInfo) throws RemoteException {
            VideoLogger.debug(TAG, "onDisconnect:" + (deviceInfo!=null ? deviceInfo.getDeviceName() : "device is null") + ",thread:" + Thread.currentThread());
            notifyDisconnected(deviceInfo);
        }
    };

    /**
     * Unregisters only when both a service and a listener exist, and clears the reference only
     * after a successful call, so a failure leaves it for the next attempt from onStop, a new
     * request or the result handler.
     */
    private void releasePermissionListener() {
        if (service != null && permissionListener != null) {
            try {
                service.unregisterPermissionResultListener(permissionListener);
                permissionListener = null;
            } catch (Exception e) {
                VideoLogger.error(TAG, "unregisterPermissionResultListener", e);
            }
        }
    }

    /**
     * Called when the permission status is changed.
     */
    private void notifyPermissionResult(boolean success) {
        // Posts the boxed result so the handler, not the Binder thread, unregisters the listener
        // and opens the picker.
        Message.obtain(handler, MSG_PERMISSION_RESULT, success).sendToTarget();
    }

    /**
     * Used by onPositionUpdate so the listener call runs on the main looper.
     */
    private void postOnMainThread(Runnable task){
        handler.post(task);
    }

    /**
     * Queries services for DLNA_SERVICE_ACTION and binds with BIND_AUTO_CREATE only when exactly
     * one matches; with zero or several matches nothing is bound, bound stays false and the
     * pending picker request goes no further.
     */
    private void bindService() {
        VideoLogger.debug(TAG, "bindService start");
        if (service != null) {
            return;
        }

        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(DLNA_SERVICE_ACTION);
        List<ResolveInfo> list = pm.queryIntentServices(intent, 0);
        // 需要确保服务的唯一存在
        if (list != null && list.size() == 1) {
            // 确定应用包名和服务的类名完整路径
            ServiceInfo serviceInfo = list.get(0).serviceInfo;
            String packageName = serviceInfo.packageName;
            String className = serviceInfo.name;
            ComponentName componentName = new ComponentName(packageName, className);
            Intent newIntent = new Intent();
            newIntent.setComponent(componentName);
            VideoLogger.debug(TAG, "bindService end");
            // The connection arrives later through serviceConnection on the main thread.
            context.bindService(newIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            bound = true;
        }
    }

    /**
     * Releases the service; with {@code force} only a pending connection is reported as lost.
     */
    private void unbindService(boolean force) {
        // Example: onDestroy before the connection arrives takes the first branch with force false
        // and bound true, so it only unbinds; a forced call with service null does nothing.
        VideoLogger.debug(TAG, "unbindService start");
        if (service == null) {
            if (!force && bound) {
                context.unbindService(serviceConnection);
                bound = false;
            }
            return;
        }
        // The forced path makes no remote calls because it runs only when the binder is null or
        // gone, and it leaves the binding in place.
        if (force) {
            if (connected) {
                notifyDisconnected(null);
            }
        } else {
            // A normal release detaches both listeners, reports the device that is still
            // connected, and then unbinds. Any remote failure skips the remaining remote calls, but
            // the unbind still happens and service is still cleared below.
            try {
                VideoLogger.debug(TAG, "unbindService");
                service.unregisterConnectStateListener(connectStateListener);
                service.unregisterControlListener(controlListener);

                List<DeviceInfo> deviceInfos = service.getConnectedDevice();
                if (deviceInfos != null && !deviceInfos.isEmpty()) {
                    notifyDisconnected(deviceInfos.get(0));
                }
            } catch (Exception e) {
                VideoLogger.error(TAG, "unbindService, e: ", e);
            } finally {
                context.unbindService(serviceConnection);
                bound = false;
            }
        }

        // Cleared on both paths so later commands become no-ops and bindService can bind again.
        service = null;
    }

    /**
     * Also rejects a null source and a source without a local URI; playMedia calls this before
     * touching the service.
     */
    private boolean isPlayable(MediaSource mediaSource) {
        if (null == mediaSource) {
            return false;
        }

        int mediaType = mediaSource.getMediaType();
        // only media types 1 and 3 can be cast
        return (3 == mediaType || 1 == mediaType)
                && mediaSource.getLocalSourceUri() != null;
    }

    @Override
    public boolean a(@NonNull Uri uri, int startPosition) {
        String filePath = "";
        String fileName = "";
        String mimeType = "";
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            MediaSource mediaSource;
                try {
                    cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.MIME_TYPE}, null, null);
                    // With no rows the three values keep their initial values and the source is
                    // still built.
                    if (VideoUtils.hasRows(cursor)) {
                        cursor.moveToFirst();
                        filePath = cursor.getString(0);
                        fileName = cursor.getString(1);
                        mimeType = cursor.getString(2);
                    }
                } catch (Exception e) {
                    // If the query throws, the name falls back to one taken from the URI path and
                    // the MIME type to the video wildcard, while filePath keeps its initial value
                    // for the suffix.
                    fileName = VideoUtils.getFileName(uri.getPath(), true);
                    mimeType = "video/*";
                    VideoLogger.error(TAG, "playLocalVideo, uri = " + uri, e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Built in finally so a source exists on every path, including a failed query,
                    // before playMedia runs.
                    mediaSource = new MediaSource();
                    mediaSource.setMediaType(3);
                    mediaSource.setLocalSourceUri(uri);
                    mediaSource.setFileName(fileName);
                    mediaSource.setMimeType(mimeType);
                    String fileSuffix = VideoUtils.getFileExtension(filePath);
                    mediaSource.setFileSuffix(fileSuffix);
                    mediaSource.setStartPosition(startPosition);
                }
            return playMedia(mediaSource);
        }
        return false;
    }

    /**
     * Keeps its own reference for the handler and the position runnable, besides passing it to the
     * base class.
     */
    @Override
    public void b(@NonNull CastListener castListener) {
        super.b(castListener);
        listener = castListener;
    }

    /**
     * Entry point for choosing a device. With no service it only binds, and onServiceConnected
     * calls back here. With a service, an existing permission opens the picker at once; otherwise
     * the old permission listener is dropped, a new one is registered and the service is asked to
     * show its prompt, whose answer returns through MSG_PERMISSION_RESULT. Remote failures are
     * logged and end the request.
     */
    @Override
    public void c(@NonNull ComponentActivity activity, int requestCode) {
        super.c(activity, requestCode);
        this.activity = activity;
        this.activityRequestCode = requestCode;
        try {
            if (service == null) {
                bindService();
            } else {
                if (service.checkHasPermission()) {
                    showDevicesList(activity, requestCode);
                } else {
                    releasePermissionListener();
                    // Every outcome posts a result; disallow and cancel both count as not granted.
                    permissionListener = new IDlnaPermissionResultListener.Stub() {
                        @Override
                        public void onPermissionAllowed() throws RemoteException {
                            notifyPermissionResult(true);
                        }

                        @Override
                        public void onPermissionDisallowed() throws RemoteException {
                            notifyPermissionResult(false);
                        }

                        @Override
                        public void onPermissionCanceled() throws RemoteException {
                            notifyPermissionResult(false);
                        }
                    };
                    service.registerPermissionResultListener(permissionListener);
                    service.checkShowPermission();
                }
            }
        } catch (Exception e) {
            VideoLogger.error(TAG, "startDevicesListActivityForResult error:", e);
        }
    }

    /**
     * The picker's result returns to activity's onActivityResult with requestCode, and the
     * override applies the support library enter animations; failures such as no matching activity
     * are only logged.
     */
    private void showDevicesList(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent();
            if (CommonUtils2.isOsVersionAtLeast()) {
                intent.setAction(OPLUS_DEVICE_DISPLAY_ACTION);
            } else {
                intent.setAction(COLOROS_DEVICE_DISPLAY_ACTION);
            }
            intent.setPackage(DLNA_PACKAGE);
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.coui_push_up_enter_activitydialog, R.anim.coui_zoom_fade_enter);
        } catch (Exception e) {
            VideoLogger.error(TAG, "innerStartDevicesListActivityForResult error:", e);
        }
    }

    /**
     * Makes a remote call each time; the polling handler calls it once per tick.
     */
    @Override
    public long getCurrentProgress() {
        long position = INVALID_PROGRESS;
        if (service != null) {
            try {
                position = service.getCurrentProgress();
                VideoLogger.debug(TAG, "getCurrentProgress:" + position);
            } catch (Exception e) {
                VideoLogger.debug(TAG, "getCurrentProgress error", e);
            }
        }
        return position;
    }

    /**
     * Zero until a position update or the old-engine metadata read sets the field.
     */
    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    /**
     * Receives the playback events of the connected device.
     */
    private final IDeviceControlListener controlListener = new IDeviceControlListener.Stub() {
        // Each playback callback updates playing here on the Binder thread before posting, so
        // isPlaying is already current when the listener runs on the main thread.
        @Override
        public void onStart() throws RemoteException {
            VideoLogger.debug(TAG, "onStart thread:" + Thread.currentThread());
            playing = true;
            Message.obtain(handler, MSG_PLAYBACK_STARTED).sendToTarget();
        }

        @Override
        public void onPause() throws RemoteException {
            VideoLogger.debug(TAG, "onPause thread:" + Thread.currentThread());
            playing = false;
            Message.obtain(handler, MSG_PLAYBACK_PAUSED).sendToTarget();
        }

        @Override
        public void onStop() throws RemoteException {
            VideoLogger.debug(TAG, "onStop thread:" + Thread.currentThread());
            playing = false;
            Message.obtain(handler, MSG_PLAYBACK_STOPPED).sendToTarget();
        }

        @Override
        public void onCompletion() throws RemoteException {
            VideoLogger.debug(TAG, "onCompletion thread:" + Thread.currentThread());
            playing = false;
            Message.obtain(handler, MSG_PLAYBACK_COMPLETED).sendToTarget();
        }

        // Forwarded only while isConnected reports a device, which makes remote calls from this
        // Binder thread; the error code travels boxed in the message.
        @Override
        public void onError(ErrorInfo errorInfo) throws RemoteException {
            VideoLogger.debug(TAG, "onError errorInfo:" + errorInfo + ",thread:" + Thread.currentThread());
            if (isConnected()) {
                Message.obtain(handler, MSG_ERROR, errorInfo.getErrorCode()).sendToTarget();
            }
        }

        @Override
        public void onSeekComplete(int percent) throws RemoteException {
            VideoLogger.debug(TAG, "onSeekComplete percent:" + percent + ",thread:" + Thread.currentThread());
            Message.obtain(handler, MSG_SEEK_COMPLETE, percent).sendToTarget();
        }

        @Override
        public void onInfo(Bundle bundle) throws RemoteException {
            VideoLogger.debug(TAG, "onInfo bundle:" + bundle + ",thread:" + Thread.currentThread());
            Message.obtain(handler, MSG_INFO, bundle).sendToTarget();
        }

        @Override
        public void onLoading() throws RemoteException {
            VideoLogger.debug(TAG, "onLoading thread:" + Thread.currentThread());
            Message.obtain(handler, MSG_LOADING).sendToTarget();
        }

        @Override
        public void onPlayMediaTypeChange(int mediaType) throws RemoteException {
            VideoLogger.debug(TAG, "onPlayMediaTypeChange type:" + mediaType + ",thread:" + Thread.currentThread());
            Message.obtain(handler, MSG_MEDIA_TYPE_CHANGE, mediaType).sendToTarget();
        }

        // The duration field is written at once on the Binder thread, while the listener call is
        // posted and reads listener only when it runs on the main thread.
        @Override
        public void onPositionUpdate(long duration, long position) throws RemoteException {
            VideoLogger.debug(TAG, "onPositionUpdate duration:" + duration + " position:" + position);
            DlnaHelper.this.duration = (int) duration;
            postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onPositionUpdate(duration, position);
                    }
                }
            });
        }
    };

    /**
     * True only when the service reports the engine name "cling"; no service or a failing call
     * counts as the newer engine. It decides whether progress is polled locally.
     */
    public boolean isOldEngine() {
        if (service != null) {
            try {
                return "cling".equals(service.getEngineName());
            } catch (Exception e) {
                VideoLogger.error(TAG, "isOldEngine", e);
            }
        }
        return false;
    }

    /**
     * The handler is tied to the main looper whatever thread constructs this object, so all
     * CastListener calls made from messages run on the main thread.
     */
    public DlnaHelper(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);

                // Read once so every branch uses the same listener even if b replaces it during
                // handling.
                CastListener localListener = listener;

                switch (msg.what) {
                    // Unregisters the one-shot permission listener before acting; the picker opens
                    // only when access was granted and an activity is still remembered.
                    case MSG_PERMISSION_RESULT:
                        releasePermissionListener();
                        final boolean granted = (Boolean) msg.obj;
                        if (granted && activity != null) {
                            showDevicesList(activity, activityRequestCode);
                        }
                        break;
                    case MSG_BIND_SERVICE:
                        bindService();
                        break;
                    case MSG_PLAYBACK_STARTED:
                        if (localListener != null) {
                            localListener.onStart();
                        }
                        break;
                    case MSG_PLAYBACK_PAUSED:
                        if (localListener != null) {
                            localListener.onPause();
                        }
                        break;
                    case MSG_PLAYBACK_COMPLETED:
                        if (localListener != null) {
                            localListener.onCompletion();
                        }
                        break;
                    case MSG_DEVICE_CONNECTED:
                        if (localListener != null) {
                            localListener.onDeviceConnected((DeviceInfo) msg.obj);
                        }
                        break;
                    case MSG_DEVICE_DISCONNECTED:
                        if (localListener != null) {
                            localListener.onDeviceDisconnected((DeviceInfo) msg.obj);
                        }
                        break;
                    case MSG_ERROR:
                        if (localListener != null) {
                            localListener.onError((Integer) msg.obj);
                        }
                        break;
                    // Polling tick: reports progress, then stops once progress exceeds duration
                    // minus two, else schedules the next tick. Example: duration 120 and progress
                    // 119 gives 119 > 118, so onCompletion fires and polling ends; progress 100
                    // schedules another tick 1.2 s later, and a failed read of -1 is reported and
                    // polling continues. With no listener, no connection or zero duration the
                    // chain ends.
                    case MSG_PROGRESS_UPDATE:
                        if (localListener != null && isConnected()) {
                            if (duration > 0) {
                                long progress = getCurrentProgress();
                                localListener.onPositionUpdate(duration, progress);

                                if (progress > duration - 2) {
                                    VideoLogger.debug(TAG, "handleMessage onCompletion:" + progress);
                                    localListener.onCompletion();
                                } else {
                                    VideoLogger.debug(TAG, "handleMessage onProgressUpdate:" + progress);
                                    scheduleProgressUpdate();
                                }
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * Needs a service with a device attached; each call makes up to two remote calls, and any
     * failure reads as not connected.
     */
    @Override
    public boolean isConnected() {
        try {
            if (service != null) {
                if (service.hasDeviceConnected()) {
                    int state = service.getPlayState();
                    VideoLogger.debug(TAG, "isConnected state:" + state);
                    // play states 1 and 5 count as not connected
                    return state != 1 && state != 5;
                }
            }
        } catch (Exception e) {
            VideoLogger.error(TAG, "isConnected", e);
        }
        return false;
    }

    /**
     * A normal release detaches the listeners and unbinds, then the polling chain is cancelled and
     * the activity dropped so no later message can open the picker.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoLogger.debug(TAG, "onDestroy");
        unbindService(false);
        handler.removeMessages(MSG_PROGRESS_UPDATE);
        activity = null;
    }

    /**
     * Dropping the remote permission listener means a prompt answered after this posts no result;
     * a result already queued still reaches the handler.
     */
    @Override
    public void onStop() {
        super.onStop();
        releasePermissionListener();
    }

    /**
     * Sends the remote pause only while playing is true, so repeated calls do nothing; on the old
     * engine it also cancels polling, which resume restarts.
     */
    @Override
    public void pause() {
        super.pause();

        VideoLogger.debug(TAG, "pause isPlaying:" + playing);

        if (service != null && playing) {
            try {
                service.pause();
                if (isOldEngine()) {
                    handler.removeMessages(MSG_PROGRESS_UPDATE);
                }
            } catch (Exception e) {
                VideoLogger.debug(TAG, "pause error", e);
            }
        }
    }

    /**
     * Acts only when not playing and restarts polling on the old engine if a duration is known;
     * playing itself is set later by the onStart callback.
     */
    @Override
    public void resume() {
        super.resume();

        VideoLogger.debug(TAG, "resume isPlaying:" + playing);

        if (service != null && !playing) {
            try {
                service.resume();
                if (duration > 0 && isOldEngine()) {
                    scheduleProgressUpdate();
                }
            } catch (Exception e) {
                VideoLogger.debug(TAG, "resume error", e);
            }
        }
    }


    /**
     * Passes msec to the service unchanged after the base class call; with no service only the
     * base class sees it.
     */
    @Override
    public void seekTo(int msec) {
        super.seekTo(msec);
        if (service != null) {
            try {
                service.seekTo(msec);
                VideoLogger.debug(TAG, "seekTo:" + msec);
            } catch (Exception e) {
                VideoLogger.debug(TAG, "seekTo error", e);
            }
        }
    }

    @Override
    public void setVolume(int volume) {
        super.setVolume(volume);
        if (service != null) {
            try {
                service.setVolume(volume);
                VideoLogger.debug(TAG, "setVolume:" + volume);
            } catch (Exception e) {
                VideoLogger.debug(TAG, "setVolume error", e);
            }
        }
    }

    /**
     * Unlike pause it does not check playing; the flag is cleared later by the control listener's
     * onStop.
     */
    @Override
    public void stop() {
        super.stop();
        if (service != null) {
            try {
                service.stop();
                VideoLogger.debug(TAG, "stop");
                if (isOldEngine()) {
                    handler.removeMessages(MSG_PROGRESS_UPDATE);
                }
            } catch (Exception e) {
                VideoLogger.debug(TAG, "stop error", e);
            }
        }
    }

    /**
     * Starts playback only when the source is playable, a service is held and isConnected is true;
     * returns false otherwise or when the remote start throws. The service is copied to a local so
     * a release on another thread cannot null it between the check and the calls.
     */
    public boolean playMedia(MediaSource source) {
        if (!isPlayable(source)) {
            return false;
        }
        IDlnaService lService = service;
        if (lService != null) {
            if (isConnected()) {
                try {
                    VideoLogger.debug(TAG, "playMedia, position:" + source.getStartPosition());
                    source.setSourceApp("video");
                    lService.startPlayMedia(source);
                    // Set here without waiting for onStart, so pause acts straight after a
                    // successful start.
                    playing = true;

                    // the old engine reports no progress, so it is polled with the local duration
                    if (source.getMediaType() == 3
                            && isOldEngine()) {
                        try (MediaMetadataRetriever mmr = new MediaMetadataRetriever()) {
                            mmr.setDataSource(context, source.getLocalSourceUri());
                            int duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            // Converts milliseconds to whole seconds without rounding a short clip
                            // down to zero: 400 ms gives 1, 2500 ms gives 2, 0 gives 0. A missing
                            // or unparsable value throws, is logged and leaves the earlier
                            // duration in place.
                            this.duration = duration > 0 && duration < 1000 ? 1 : duration / 1000;
                            VideoLogger.debug(TAG, "playMedia duration:" + this.duration);
                        } catch (Exception e) {
                            VideoLogger.debug(TAG, "playMedia error", e);
                        }

                        // Polling starts only with a positive duration, since a tick with zero
                        // duration ends the chain.
                        if (this.duration > 0) {
                            scheduleProgressUpdate();
                        }
                    }
                    return true;
                } catch (Exception e) {
                    VideoLogger.debug(TAG, "playMedia error", e);
                }
            }
        }
        return false;
    }

}
