/*
 * Wraps one holder for the remote IDccSdkAidl service and forwards calls to it. Each call gets the
 * interface through getAidlService and attaches sdkId and an auth JSON built from the package name
 * and a cached SHA-256 signing fingerprint. sdkId is read on every call, so setSdkId must come
 * first for the service to see it. notifyStartUp hands startup to DccInitHelper, which later calls
 * init24. updateGrantPermissions keeps only granted permissions and sends their codes on
 * AsyncExecutor.
 */
package com.oplus.dcc.internal.base.aidl;

import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import appcontext.ClickActionUtils;

import com.oplus.dcc.aidl.IDccCallbackAidl;
import com.oplus.dcc.aidl.IDccSdkAidl;
import com.oplus.dcc.internal.base.config.ServicePermission;
import com.oplus.dcc.internal.common.utils.AppLogger;
import com.oplus.dcc.internal.common.utils.AsyncExecutor;
import com.oplus.dcc.internal.common.utils.SignatureUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class DccSdkAidlClientManager {
    private static final String TAG = "DccSdkAidlClientManager";
    private static volatile DccSdkAidlClientManager instance;
    /**
     * Passed to the service in init24; it answers every action with null.
     */
    private final IDccCallbackAidl callback = new IDccCallbackAidl.Stub() {
        @Override
        public String call(String action, String bundleString) throws RemoteException {
            return null;
        }
    };
    private final AidlServiceHolder<IDccSdkAidl> serviceHolder;
    private String sdkId;
    private String signature;

    private DccSdkAidlClientManager() {
        serviceHolder = AidlServiceHolder.create(
                ClickActionUtils.getContext(),
                DccAidlConstants.SERVICE_ACTION,
                DccAidlConstants.SERVICE_PACKAGE,
                IDccSdkAidl.Stub::asInterface);
    }

    /**
     * Joins the permission codes with commas. For example, codes 3 and 7 give "3,7", in HashSet
     * iteration order. A null or empty set gives null. The last character is deleted to drop the
     * trailing comma.
     */
    private String joinPermissionCodes(Set<ServicePermission> servicePermissionList) {
        if(servicePermissionList == null || servicePermissionList.isEmpty()){
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (ServicePermission servicePermission: servicePermissionList) {
            builder.append(servicePermission.code);
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Builds {"pkg": package, "sign": fingerprint}. The fingerprint is computed only while the
     * cached field is empty, then reused. If a step throws, the error is logged and the JSON built
     * so far is returned.
     */
    private String buildAuthJson() {
        JSONObject auth = new JSONObject();
        try {
            auth.put("pkg", ClickActionUtils.getContext().getPackageName());
            if (TextUtils.isEmpty(signature)) {
                signature = SignatureUtils.getSha256Fingerprint(ClickActionUtils.getContext());
            }
            auth.put("sign", signature);
        } catch (Throwable e) {
            AppLogger.e(TAG, "getAuth", e);
        }
        return auth.toString();
    }

    public static DccSdkAidlClientManager getInstance() {
        if (instance == null) {
            synchronized (DccSdkAidlClientManager.class) {
                if (instance == null) {
                    instance = new DccSdkAidlClientManager();
                }
            }
        }
        return instance;
    }
    /**
     * 向服务传递权限
     */
    private void sendServicePermissions(Set permissionList) {
        // With no service, nothing is sent. getAidlService has already logged the failure.
        if (getInstance().getAidlService() == null) {
            return;
        }
        try{
            this.invokeAction(DccAidlConstants.ACTION_UPDATE_SERVICE_PERMISSIONS,
                    joinPermissionCodes(permissionList));
        } catch (Exception e) {
            AppLogger.e(TAG, "updateGrantPermissions catch exception: " + e);
        }
    }

    private void logPermissions(String logPrefix, Set<ServicePermission> servicePermissionSet){
        StringBuilder builder = new StringBuilder(logPrefix);
        if (servicePermissionSet != null && !servicePermissionSet.isEmpty()) {
            for (ServicePermission servicePermission: servicePermissionSet) {

                builder.append(servicePermission);
                builder.append(",");
            }
            // Only trims when a comma was appended; an empty set skips this block, so the
            // prefix stays whole.
            builder.deleteCharAt(builder.length() - 1);
        }
        AppLogger.i(TAG, builder.toString());
    }

    /**
     * The holder may return null. sendServicePermissions checks for this before invoking, while
     * invokeAction, invokeActionBlock and init24 call the result directly.
     */
    public IDccSdkAidl getAidlService() {
        IDccSdkAidl service = serviceHolder.get();
        if (service == null) {
            AppLogger.e(TAG, "Unable to find the aidl service");
        }
        return service;
    }

    /**
     * Only logs and delegates; it returns before the init thread has done any remote work.
     */
    public void notifyStartUp(String region, boolean enableRecommendation, boolean enableAdvertising, String packageName) {
        AppLogger.i(TAG, "notifyStartUp begin===, region:" + region + ",enableRecommendation:"
            + enableRecommendation + ",enableAdvertising:" + enableAdvertising + ", packageName:" + packageName);
        DccInitHelper.getInstance().start(region, enableRecommendation, enableAdvertising, packageName);
    }

    /**
     * A permission with no Android permission is always kept, and one whose Android permission is
     * not granted is dropped. For example, {A without one, B denied} becomes {A}.
     */
    public void updateGrantPermissions(ServicePermission[] servicePermissions) {
        Set<ServicePermission> servicePermissionSet = new HashSet<>();
        if (servicePermissions != null) {
            servicePermissionSet.addAll(Arrays.asList(servicePermissions));
        }

        logPermissions("updateGrantPermissions: ", servicePermissionSet);

        // Iterating over a copy lets the loop remove from the original set without a
        // ConcurrentModificationException.
        Set<ServicePermission> servicePermissionSetCopy = new HashSet<>(servicePermissionSet);

        for (ServicePermission servicePermission: servicePermissionSetCopy) {
            if(!TextUtils.isEmpty(servicePermission.androidPermission) &&
                PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                        ClickActionUtils.getContext(), servicePermission.androidPermission)) {
                servicePermissionSet.remove(servicePermission);
            }
        }

        // Sending runs off the caller's thread. The filtered set is handed over and not changed
        // after this line.
        AsyncExecutor.execute(() -> sendServicePermissions(servicePermissionSet));
    }

    /**
     * Returns nothing from the service, unlike invokeActionBlock, which returns the service's
     * string reply.
     */
    public void invokeAction(String action, String bundleString) throws RemoteException {
        getAidlService().action(this.sdkId, buildAuthJson(),
                action, bundleString);
    }

    public String invokeActionBlock(String action, String bundleString) throws RemoteException {
        return getAidlService().actionBlock(this.sdkId, buildAuthJson(),
                action, bundleString);
    }

    public String getSdkId() {
        return sdkId;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    /**
     * Sends the startup JSON along with callback, so the service holds this manager's callback
     * stub from here on.
     */
    public String init24(String bundleString) throws RemoteException {
        return getAidlService().init(this.sdkId, buildAuthJson(),
                bundleString, this.callback);
    }
}
