package window.session;

import android.content.Context;
import android.os.IBinder;
import android.view.IWindowSession;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.hook.BaseServiceHook;

import app.service2.ServiceLog;

/**
 * WindowManager Session Hook 实现 (ProxyBinder)
 * 
 * 功能: Hook WindowManagerGlobal.sWindowSession，调用经代理 Binder 转发
 */
public class WindowSessionHook extends BaseServiceHook<IWindowSession> {

    /**
     * The hooked service name is "window". The hook starts inactive.
     */
    public WindowSessionHook() {
        super();
        SERVICE_NAME = "window";
        isHooked = false;
    }

    @Override
    public void reset(Context context) {
        ServiceLog.info(TAG, "Reset Binder To Origin.");
        // This puts back the session saved by hook(). Calling it before hook() would write null.
        applyService(context, originalService);
    }

    /**
     * This builds the proxy but does not install it. applyService must be called with proxyService
     * to take effect.
     */
    @Override
    public void hook(Context context) {
        // 获取原始的 WindowSession
        originalService = WindowManagerGlobal.getWindowSession();
        
        IBinder binder = originalService.asBinder();
        
        // 创建 Binder 代理
        binderProxy = new com.oplus.elrora.ipc.e_2(binder);
        
        // 创建代理 IWindowSession
        proxyService = (IWindowSession) Proxy.newProxyInstance(
            Thread.currentThread().getContextClassLoader(),
            new Class[]{IWindowSession.class},
            (proxy, method, args) -> invokeSession(proxy, method, args)
        );
    }

    /**
     * asInterface runs on every call. method.invoke wraps target exceptions in
     * InvocationTargetException.
     */
    private Object invokeSession(Object proxy, Method method, Object[] args) throws Throwable {
        // 委托给代理的 Binder
        return method.invoke(IWindowSession.Stub.asInterface(binderProxy), args);
    }

    @Override
    public void applyService(Context context, Object service) {
        // 直接使用 mirror 操作静态字段
        mirror.android.view.WindowManagerGlobal.sWindowSession.set(null, (IWindowSession) service);
    }
}
