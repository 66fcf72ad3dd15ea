package com.heytap.common.bean;

/**
 * A url split into scheme, host, port (the scheme's default when the url names none) and path.
 */
public class UrlInfo {
    private String scheme = "";
    private String host = "";
    private int port = -1;
    private String path = "";

    public UrlInfo() {
    }

    public UrlInfo(String scheme, String host, int port, String path) {
        this.scheme = scheme == null ? "" : scheme;
        this.host = host == null ? "" : host;
        this.port = port;
        this.path = path == null ? "" : path;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme == null ? "" : scheme;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host == null ? "" : host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    @Override
    public String toString() {
        return scheme + "://" + host + (port > 0 ? ":" + port : "") + path;
    }
}
