package com.heytap.struct.vm;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.AppContextHolder;

/**
 * ViewModelProvider for a fragment or an activity (scoped to its ViewModelStore), with the
 * owner's default factory or the given one. A view model marked {@link Shared} (type SHARED) is
 * the one instance of the application that every owner gets.
 */
public final class HeytapViewModelProviders {

    private static Application sharedApp;
    private static ViewModelStore sharedStore;

    private HeytapViewModelProviders() {
    }

    public static ViewModelProvider of(@NonNull Fragment fragment) {
        return new SharedAwareProvider(fragment);
    }

    public static ViewModelProvider of(@NonNull FragmentActivity activity) {
        return new SharedAwareProvider(activity);
    }

    public static ViewModelProvider of(@NonNull ViewModelStoreOwner owner) {
        return new SharedAwareProvider(owner);
    }

    public static ViewModelProvider of(@NonNull Fragment fragment, ViewModelProvider.Factory factory) {
        return factory == null ? new SharedAwareProvider(fragment) : new SharedAwareProvider(fragment, factory);
    }

    public static ViewModelProvider of(@NonNull FragmentActivity activity, ViewModelProvider.Factory factory) {
        return factory == null ? new SharedAwareProvider(activity) : new SharedAwareProvider(activity, factory);
    }

    /** The store of the application's shared view models; a new application (process) starts a new one. */
    private static synchronized ViewModelStore sharedStore(Application app) {
        if (sharedApp != app) {
            if (sharedStore != null) {
                sharedStore.clear();
            }
            sharedApp = app;
            sharedStore = new ViewModelStore();
        }
        return sharedStore;
    }

    private static final class SharedAwareProvider extends ViewModelProvider {
        private final ViewModelStoreOwner owner;
        private final ViewModelProvider.Factory factory;

        SharedAwareProvider(ViewModelStoreOwner owner) {
            super(owner);
            this.owner = owner;
            this.factory = null;
        }

        SharedAwareProvider(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
            super(owner, factory);
            this.owner = owner;
            this.factory = factory;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T get(@NonNull Class<T> modelClass) {
            Shared shared = modelClass.getAnnotation(Shared.class);
            if (shared == null || shared.type() != Shared.SharedType.SHARED) {
                return super.get(modelClass);
            }
            Application app = application(owner);
            return new ViewModelProvider(sharedStore(app),
                    factory != null ? factory : new ViewModelProvider.AndroidViewModelFactory(app)).get(modelClass);
        }

        private static Application application(ViewModelStoreOwner owner) {
            if (owner instanceof Fragment) {
                return ((Fragment) owner).requireActivity().getApplication();
            }
            if (owner instanceof Activity) {
                return ((Activity) owner).getApplication();
            }
            return AppContextHolder.getInstance().application;
        }
    }
}
