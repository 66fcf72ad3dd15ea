/*
 * Builds a map from API name to ApiInfo by reflecting over an object's public methods. For each
 * method, scanApis takes the first JsApi annotation it finds: on the method itself, then on
 * same-signature methods of the class's interfaces, then on each superclass and its interfaces.
 * registerApi joins the resolved category and name into the key and stores the object's own
 * Method, so invocation reaches the concrete override.
 */
package com.ixtavio.cmn.jsapi.apiimpl.scanner;

import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jsapi.api.JsCallback;
import com.ixtavio.cmn.jsapi.api.annotation.JsApi;
import com.ixtavio.cmn.jsapi.api.annotation.JsApiCategory;
import com.ixtavio.cmn.jsapi.apiimpl.utils.ApiNameUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * description: 接口扫描器类，通过反射对实例对象进行扫描，获取类Category和其下接口方法的信息
 * 优先从目标类方法的注解中解析方法信息
 * 如未找到，则通过method.getName()去遍历其实现的接口、父类和父类实现的接口中寻找同名且声明了@JsApi注解的方法;找到则使用该注解;
 * 如果都找不到，则不注册该方法
 */
public class ApiScanner {
    private static final String TAG = "ApiScanner";

    /**
     * 扫描给定对象中所有标注@JsApi的方法
     * 优先查找对象类自身方法的@JsApi
     * 其次查找其实现的接口，最后查找父类及父类实现的接口
     * 注解中没有自定义name时，使用方法名作为api名
     */
    public static HashMap<String, ApiInfo> scanApis(Object object) {
        // A new map is built on each call, and a null object yields it empty.
        HashMap<String, ApiInfo> mRuntimeApi = new HashMap<>();
        if (object == null) {
            return mRuntimeApi;
        }
        // Category always comes from the object's runtime class, even when the annotation is found
        // on an interface or superclass.
        String category = objectCategory(object);
        // getMethods returns public methods, inherited ones included, in no guaranteed order, so
        // when two methods resolve to the same key, which one survives the put is not fixed.
        for (Method method : object.getClass().getMethods()) {
            if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                continue;
            }
            JsApi method_call = method.getAnnotation(JsApi.class);
            if (method_call != null) {
                registerApi(mRuntimeApi, method_call,category,method,object);
                LogTool.d(TAG, "found method " + method.toString() + "from " + object.getClass().getName());
                continue;
            }
            // 查找接口的方法是否用注解
            if(scanInterfaces(mRuntimeApi,category,method,object,object.getClass())){
                continue;
            }
            // 最后再查找父类是否有注解
            for (Class<?> cls = object.getClass().getSuperclass(); cls != null && Object.class != cls; cls = cls.getSuperclass()) {
                try {
                    // getMethod throws when this superclass has no public method with that name
                    // and parameter list; the catch lets the walk still check that class's
                    // interfaces.
                    Method m = cls.getMethod(method.getName(), method.getParameterTypes());
                    JsApi method_m = m.getAnnotation(JsApi.class);
                    if (method_m != null) {
                        registerApi(mRuntimeApi, method_m,category,method, object);
                        LogTool.d(TAG, "found method " + method.toString() + "from " + object.getClass().getName());
                        break;
                    }
                } catch (NoSuchMethodException | SecurityException ignored) {
                }
                if(scanInterfaces(mRuntimeApi,category,method,object,cls)){
                    break;
                }
            }
        }
        return mRuntimeApi;
    }

    /**
     * 解析类名，如果有定义从注解中获取
     */
    private static String objectCategory(Object object) {
        return object != null ? classCategory(object.getClass()): "";
    }

    /**
     * 从JsApiCategory取，没有则为空
     */
    private static String classCategory(Class<?> clz) {
        JsApiCategory jsApiCategory = clz.getAnnotation(JsApiCategory.class);
        return jsApiCategory != null ? jsApiCategory.category() : "";
    }

    /**
     * 解析方法名，如果有定义从注解中获取
     */
    private static String resolveName(JsApi JsApi,String defaultName) {
        // If name() is null or empty, defaultName is used, so a method toast whose annotation sets
        // no non-empty name is registered as toast.
        String name = JsApi.name();
        if (!TextUtils.isEmpty(name)){
            return  name;
        }
        return defaultName;
    }

    /**
     * 解析类名，如果有定义从注解中获取
     * 方法注解中定义的category优先，否则使用对象类上JsApiCategory定义的
     */
    private static String resolveCategory(JsApi JsApi, String defaultCategory) {
        if (JsApi!=null){
            // 如果方法中定义了category使用方法 定义的
            // 如果方法中未定义 使用当前类的category
            String jsApiCategory = JsApi.category();
            return !TextUtils.isEmpty(jsApiCategory) ?  jsApiCategory : defaultCategory;
        }
        return "";
    }

    /**
     * 找到之后向列表里面注册，同名的会被覆盖
     */
    private static void registerApi(HashMap<String, ApiInfo> mRuntimeApi, JsApi method_call, String category,
                                    Method method, Object object) {
        if (method_call!=null){
            String apiCategory = resolveCategory(method_call,category);
            String apiName = resolveName(method_call,method.getName());
            // Both parts must be non-empty, e.g. a method annotated without a category in a class
            // lacking JsApiCategory is logged and skipped.
            if (!TextUtils.isEmpty(apiCategory) && !TextUtils.isEmpty(apiName)){
                String api = ApiNameUtils.joinApiName(apiCategory,apiName);
                ApiInfo apiInfo = new ApiInfo(api,method,object,hasCallbackParam(method));
                mRuntimeApi.put(api, apiInfo);
            }else {
                LogTool.w(TAG,"jsapi category or name is empty!");
            }
        }

    }

    /**
     * 在接口的类中查找
     */
    private static boolean scanInterfaces(HashMap<String, ApiInfo> mRuntimeApi, String category, Method method, Object object, Class<?> classes) {
        // Only the given class's directly implemented interfaces are iterated, but getMethod on
        // each interface also searches that interface's superinterfaces.
        for (Class<?> interfaceClass : classes.getInterfaces()) {
            try {
                Method bridgeM = interfaceClass.getMethod(method.getName(), method.getParameterTypes());
                JsApi bridgeA = bridgeM.getAnnotation(JsApi.class);
                if (null != bridgeA) {
                    registerApi(mRuntimeApi, bridgeA, category, method, object);
                    LogTool.d(TAG, "found method " + method.toString() + "from " + interfaceClass.getName());
                    return true;
                }
            } catch (NoSuchMethodException | SecurityException ignored) {
            }
        }
        return false;

    }

    /**
     * 检查方法最后一个参数是否为Callback，用来标识是否是异步方法
     */
    private static boolean hasCallbackParam(Method method) {
        Class<?>[] parameterTypes = method.getParameterTypes();
        if (parameterTypes.length > 0) {
            Class<?> clz_last = parameterTypes[parameterTypes.length - 1];
            // Identity comparison, so only a last parameter declared exactly as JsCallback counts,
            // not a subtype; a method with no parameters is treated as synchronous.
            final boolean result = JsCallback.class == clz_last;
            return result;
        }
        return false;
    }

}
