/*
 * Wraps a MutableLiveData so that one observer sees a single value and is then detached. LiveData
 * hands an existing value to a new observer straight away; the wrapper drops that first delivery
 * and forwards only the next one.
 */
package com.heytap.yoli.component.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.io.Serializable;

/**
 * 订阅时先忽略第一次收到的消息，之后只回调一次并移除观察者
 */
public class IgnoreNormalMutableLiveData<T> {
    private final MutableLiveData<T> liveData;

    public IgnoreNormalMutableLiveData(MutableLiveData<T> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @MainThread
    public void observeOnce(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
        // A mutable holder lets the anonymous observer flip the flag, since it can only capture an
        // effectively final local.
        final BoolWrap skipFirst = new BoolWrap(true);
        liveData.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // If the LiveData has no value yet, the first real change is the one skipped, and
                // the second change is forwarded.
                if (skipFirst.getRes()) {
                    skipFirst.setRes(false);
                } else {
                    observer.onChanged(t);
                    // Removes this inner wrapper, not the caller's observer, so the caller's
                    // observer stops getting updates after this one call.
                    liveData.removeObserver(this);
                }
            }
        });
    }

    public static class BoolWrap implements Serializable {
        public BoolWrap(boolean res) {
            this.res = res;
        }

        private boolean res;

        public boolean getRes() {
            return res;
        }

        public void setRes(boolean res) {
            this.res = res;
        }
    }
}
