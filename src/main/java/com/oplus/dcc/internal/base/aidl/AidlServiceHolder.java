package com.oplus.dcc.internal.base.aidl;

import android.content.Context;
import android.os.IBinder;

import java.util.function.Function;

/**
 * 根据Action和包名查询目标服务，并持有得到的AIDL接口
 */
public abstract class AidlServiceHolder<T> {

    /**
     * 创建目标服务的AIDL接口持有者
     * @param context 上下文
     * @param action 目标服务的Action
     * @param targetPackage 目标服务的包名
     * @param converter 目标服务提供的Binder->Aidl接口的转化器
     * @param <T2> Aidl接口的类型
     * @return Aidl接口持有者
     */
    public static <T2> AidlServiceHolder<T2> create(Context context, String action, String targetPackage,
            Function<IBinder, T2> converter) {
        // The only factory; callers get the implementation through this abstract type.
        return new AidlServiceHolderImpl<>(context, action, targetPackage, converter);
    }

    /**
     * 断开与目标服务的连接
     */
    public abstract void disconnect();

    /**
     * 获取Aidl接口
     * @return Aidl接口，无法得到时为null
     */
    public abstract T get();
}
