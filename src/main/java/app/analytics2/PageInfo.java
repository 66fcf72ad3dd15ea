package app.analytics2;

import org.json.JSONObject;

/**
 * sdk自定义page
 */
public interface PageInfo {

    /**
     * 返回页面路径
     */
    String path();

    /**
     * 返回页面标题
     */
    String title();

    /**
     * 返回页面的额外属性
     */
    JSONObject getProperties();
}
