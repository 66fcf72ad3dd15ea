/*
 * Pauses a fragment's image loading while a list settles after a fling, and resumes it when the
 * user drags or the list comes to rest. Pausing also clears the image cache for the fragment's
 * context. The owning fragment calls pause and resume directly from its own onPause and onResume
 * as well.
 */
package com.heytap.longvideo.detail.telvenex.recycleview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.image.ImageManager;

import org.jetbrains.annotations.NotNull;

/**
 * 图片资源缓存
 *
 */
public class RecycleMemoryManager extends RecyclerView.OnScrollListener {

    private Fragment fragment;

    public RecycleMemoryManager(Fragment f){
        fragment=f;
    }

    @Override
    public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // SETTLING is the only other RecyclerView scroll state, so pause runs only while a fling
        // is settling.
        if(newState==RecyclerView.SCROLL_STATE_DRAGGING||newState==RecyclerView.SCROLL_STATE_IDLE){
            resume();
        }else {
            pause();
        }
    }

    public  void pause(){
        ImageManager.pauseAll(fragment);
        ImageManager.clearCache(fragment.getContext());
    }


    /**
     * Adds nothing to the base class; only state changes drive pausing.
     */
    @Override
    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    public  void resume(){
        ImageManager.resumeAll(fragment);
    }
}
