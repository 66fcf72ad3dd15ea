package app.model4;

/**
 * Description: Item，详细参数在代码中有描述
 */
public class PlaybackItem {
    public String title; // 资源名
    public String desc; // 描述
    public String url; // 播放地址
    /**
     * Defaults to 1 when not set.
     */
    public int type = 1;  // 播放地址类型
    public String iconUrl = null; // 图标
    public String packageName = null; // 包名
}
