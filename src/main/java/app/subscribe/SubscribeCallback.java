/*
 * Host-side hooks for subscription items: they receive updated item entities and supply a
 * lifecycle owner and an integer subscription status.
 */
package app.subscribe;

import androidx.lifecycle.LifecycleOwner;

import com.heytap.longvideo.detail.telvenex.webservice.bean.SubscribeItemEntity;

public interface SubscribeCallback {

    /**
     * 更新订阅信息已修改
     */
    void updateSubscribeItem(SubscribeItemEntity subscribeItemEntity);

    LifecycleOwner getLifecycleOwner();

    int getSubscribeStatus();
}
