/*
 * Tracks, for each parent view, which child views have been registered as covered, so callers can
 * ask whether showing a view in that parent would clash with another. Views are keyed by their
 * hashCode rendered in hex, so they are compared by hash code rather than by reference. One
 * process-wide instance from getInstance holds the concurrent map that addChildrenView,
 * removeChildrenView and isViewConflict all read and write.
 */
package com.heytap.yoli.component.utils;

import android.view.View;
import android.view.ViewGroup;

import app.log4.YoliLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public class ConflictDialogHelper {

    private final String TAG = "DialogConfig_ConflictDialogHelper";

    public static ConflictDialogHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * 容器内的Key保持多样性，作为值的列表Key中的值 不做要求。
     * key：parentView.hashcode
     * value：Key包含的View.hashcode的集合
     * 作用：保存区域内的旧View（被遮挡的View）
     **/
  private final   ConcurrentHashMap<String, ConcurrentSkipListSet<String>> viewMap;

    private ConflictDialogHelper() {
        viewMap = new ConcurrentHashMap<>();
    }

    /**
     * 添加一组，父View已经被遮罩的子View数据。
     * */
    public void addChildrenView(ViewGroup parent, View child) {
        if (parent == null || child == null) {
            YoliLog.info(TAG, "addChildrenView() execute return!");
            return;
        }
        String parentKey = Integer.toHexString(parent.hashCode());
        String childKey = Integer.toHexString(child.hashCode());
        ConcurrentSkipListSet<String> childSetList = viewMap.get(parentKey);
        if (childSetList == null) {
            ConcurrentSkipListSet<String> set = new ConcurrentSkipListSet<>();
            set.add(childKey);
            viewMap.put(parentKey, set);
        } else {
            // A repeated add of the same child is absorbed by the set, so it is recorded once.
            childSetList.add(childKey);
        }
    }

    /**
     * 判断组件是否冲突
     *
     **/
    public boolean isViewConflict(ViewGroup parent, View view) {
        if (parent == null || view == null) {
            YoliLog.info(TAG, "isViewConflict() execute return!");
            // Null input is reported as a conflict rather than as free.
            return true;
        }
        String parentKey = Integer.toHexString(parent.hashCode());
        String viewKey = Integer.toHexString(view.hashCode());
        ConcurrentSkipListSet<String> childKeyList = viewMap.get(parentKey);
        if (childKeyList == null || childKeyList.isEmpty()) return false;

        // Free of conflict only when this view is the sole recorded child: with set {a}, view a
        // gives false; with {a, b} or {b}, view a gives true.
        return !(childKeyList.contains(viewKey) && childKeyList.size() == 1);
    }

    /**
     * 删除一组，父View已经被遮罩的子View数据。
     */
    public void removeChildrenView(ViewGroup parent, View child) {
        if (parent == null || child == null) {
            YoliLog.info(TAG, "removeChildrenView() execute return!");
            return;
        }
        String parentKey = Integer.toHexString(parent.hashCode());
        String childKey = Integer.toHexString(child.hashCode());
        ConcurrentSkipListSet<String> childList = viewMap.get(parentKey);
        if (childList == null || childList.isEmpty()) {
            return;
        }
        // The set is emptied but its map entry stays; isViewConflict treats an empty set the same
        // as no entry.
        childList.remove(childKey);
    }

    /**
     * The holder class is initialised on first access to INSTANCE, which gives lazy creation
     * guarded by JVM class initialisation.
     */
    public static final class InstanceHolder {
        public static final ConflictDialogHelper INSTANCE = new ConflictDialogHelper();
    }
}
