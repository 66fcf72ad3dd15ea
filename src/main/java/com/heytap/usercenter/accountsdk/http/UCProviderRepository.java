package com.heytap.usercenter.accountsdk.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Proxy;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Provides the account server's services. The server's hosts stand in the tree only XOR-coded
 * (UCAccountHostParam, out of the build), so there is no server to reach: this is the sign-in
 * service's stand-in, and every call of a provided service fails (on the main thread, as Retrofit
 * calls back), which the callers read as "not signed in" or fall back to their cached account.
 */
public final class UCProviderRepository {

    private UCProviderRepository() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T provideAccountService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return service.getName() + " (no account server)";
                        }
                    }
                    return new NoServerCall<>(method.getName());
                });
    }

    /** A call that fails: no account server. */
    private static final class NoServerCall<R> implements Call<R> {
        private final String name;
        private volatile boolean executed;
        private volatile boolean canceled;

        NoServerCall(String name) {
            this.name = name;
        }

        private IOException failure() {
            return new IOException("no account server for " + name);
        }

        @Override
        public Response<R> execute() throws IOException {
            executed = true;
            throw failure();
        }

        @Override
        public void enqueue(Callback<R> callback) {
            executed = true;
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(this, failure()));
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<R> clone() {
            return new NoServerCall<>(name);
        }

        @Override
        public Request request() {
            return null;
        }
    }
}
