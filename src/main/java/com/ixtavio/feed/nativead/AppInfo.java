package com.ixtavio.feed.nativead;

/**
 * App相关信息<br>
 * App information.
 */
public abstract class AppInfo{
    /**
     * 获得APP包名<br>
     * Gets about the application package name
     *
     * @return App包名<br>Application package name
     */
    public abstract String getPackageName();

    /**
     * 应用名表示App的名字。<br>
     * The application name represents the name of the App.
     *
     * @return App名称<br>Application Name
     */
    public abstract String getName();

    /**
     * 应用icon链接。<br>
     * It is an application icon link.
     *
     * @return 应用icon链接<br>Application Icon Link
     */
    public abstract String getIconUrl();

    /**
     * 首页动态icon url
     * @return url
     */
    public abstract String getDynamicIconUrl();

    /**
     * 获得APP的评分<br>
     * Gets the score of App.
     *
     * @return APP评分<br>the score of App.
     */
    public abstract float getScore();

    /**
     * 获得APP安装包MD5<br>
     * Gets about the package MD5
     * @return APP安装包MD5<br>the package MD5.
     */
    public abstract String getMd5();

    /**
     * 获得APP安装包url<br>
     * Gets about the package url
     * @return APP安装包url<br>the package url.
     */
    public abstract String getUrl();

    /**
     * 获得应用安装包大小<br>
     * Gets the package size of app
     * @return 应用安装包大小<br>the package size of app.
     */
    public abstract long getSize();

    /**
     * 应用开发者。<br>
     * Application Developer.
     *
     * @return 应用开发者<br>Application developer
     */
    public abstract String getDeveloper();

    /**
     * 应用描述。<br>
     * Application Description.
     *
     * @return 应用描述<br>Application description
     */
    public abstract String getDesc();

    /**
     * 应用描述链接。<br>
     * Application Description link.
     *
     * @return 应用描述链接<br>Application description link
     */
    public abstract String getDescUrl();

    /**
     * 应用隐私描述网址。<br>
     * Application privacy describes the website.
     *
     * @return 应用隐私描述网址<br>Application privacy link
     */
    public abstract String getPrivacyUrl();

    /**
     * 应用权限描述网址。<br>
     * Application permission describe the website.
     *
     * @return 应用权限描述网址<br>Application permission link
     */
    public abstract String getPermissionUrl();

    /**
     * 应用版本<br>
     * Application version
     * @return 应用版本<br>Application version
     */
    public abstract String getVersionName();

    /**
     * 应用下载量字符描述，eg: 5,000等非pb返回0<br>
     * Downloading character descriptions of applications, eg:5,000 ; return 0 for non-pb.
     *
     * @return 应用下载量<br>the quantity that application is downloaded.
     */
    @Deprecated
    public abstract int getDownloadCount();

    /**
     * 应用下载量，long类型，eg: 5,000返回5000，非pb返回0
     *
     * @return
     */
    public abstract long getDownloadCountLong();

    /**
     * 应用一句话描述。<br>
     * One-word description of the app
     *
     * @return 应用一句话描述<br>One-word description of the app
     */
    public abstract String getOneWordDesc();

    /**
     *   评论数
     *   return
     */
    public abstract int getCommentNum();
}
