package interceptor;

/** A bridge call handler named by product and method ("vip" / "getToken"), as InterceptorManager finds it. */
public interface JsApiInterceptor {
    String getProductName();

    String getMethodName();
}
