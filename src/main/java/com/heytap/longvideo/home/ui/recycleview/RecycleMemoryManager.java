/*
 * Pauses image loading for a fragment while its list settles after a fling, and resumes it once
 * the list is idle or being dragged. Pausing also clears ImageManager's cache for the fragment's
 * context.
 */
package com.heytap.longvideo.home.ui.recycleview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.image.ImageManager;

import org.jetbrains.annotations.NotNull;

public class RecycleMemoryManager extends RecyclerView.OnScrollListener {
    private Fragment fragment;

    public RecycleMemoryManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the settling state pauses loading. Idle and dragging both resume it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || RecyclerView.SCROLL_STATE_DRAGGING == newState) {
            // 空闲或拖动状态下，开始加载图片
            this.resume();
        } else {
            // 暂停滑动图片加载
            this.pause();
        }
    }

    /**
     * fragment.getContext() is null when the fragment is not attached, and that value is passed to
     * clearCache. This can happen when a scroll event arrives after detach.
     */
    public void pause() {
        ImageManager.pauseAll(fragment);
        ImageManager.clearCache(fragment.getContext());
    }

    @Override
    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    public void resume() {
        ImageManager.resumeAll(fragment);
    }
}
