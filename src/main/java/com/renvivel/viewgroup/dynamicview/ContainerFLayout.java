/*
 * FrameLayout holding a weak reference to an arbitrary parent object, so it does not keep that
 * object alive. The getter returns null when nothing was set or the object has been collected.
 */
package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Description: 用于布局规范的容器
 *
 */
public class ContainerFLayout extends FrameLayout {

    public ContainerFLayout(Context context) {
        super(context);
    }

    private WeakReference<Object> parentViewRef;
    public Object getParentViewWrf() {
        if (parentViewRef != null) {
            return parentViewRef.get();
        }
        return null;
    }

    public void setParentViewWrf(Object mParentView) {
        // Each call replaces the previous reference.
        this.parentViewRef = new WeakReference<>(mParentView);
    }
}
