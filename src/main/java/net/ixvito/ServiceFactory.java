package net.ixvito;

import app.network.RetrofitFactory;

/**
 * Retrofit 服务工厂
 * 
 * 职责：
 * 1. 创建 Retrofit 服务实例
 * 2. 提供统一的服务获取入口
 */
public class ServiceFactory {

    /**
     * A static factory only.
     */
    private ServiceFactory() {
        // 私有构造函数，防止实例化
    }

    /**
     * 创建服务实例
     * 
     * @param baseUrl 指定的 baseUrl
     * @param serviceClass 服务接口类
     * @param <T> 服务类型
     * @return 服务实例
     */
    public static <T> T createService(String baseUrl, Class<T> serviceClass) {
        // Each call creates a new service proxy. Whether the Retrofit instance is reused per
        // baseUrl depends on RetrofitFactory.
        return RetrofitFactory.getInstance()
                .getRetrofit(baseUrl)
                .create(serviceClass);
    }

}
