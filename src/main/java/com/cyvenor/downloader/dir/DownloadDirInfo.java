package com.cyvenor.downloader.dir;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * 下载文件夹信息
 */
public class DownloadDirInfo implements Serializable {

    public String totalSizeDesc;//总空间
    public String availableSizeDesc;//可用空间
    public long totalSize;//总空间
    public long availableSize;//可用空间
    public boolean internal; //是否内部存储空间
    public int serialNo;//下载目录序号
    public String path; //下载文件夹路径

    /**
     * 提供一个通用方法来获取目录的显示名称，例如：内部存储、外部存储1、外部存储2等
     */
    @NonNull
    public String getDisplayName(@Nullable Context context) {
        if (context == null) {
            return "";
        }

        // For example, internal with serialNo 0 gives "内部存储", and external with serialNo 2 gives
        // "外部存储2".
        String name = this.internal ? "内部存储" : "外部存储";
        if (this.serialNo > 0) {
            name += this.serialNo;
        }

        return name;
    }

    @Override
    public String toString() {
        return String.format("Internal[%s], SerialNo[%s] - Total[%s], Available[%s], Path[%s]",
                String.valueOf(internal), String.valueOf(serialNo), totalSizeDesc, availableSizeDesc, path);
    }

    @Override
    public int hashCode() {
        // Empty and null paths both hash to 0. Non-empty paths use the path's own hash, which
        // matches equals comparing by path alone.
        return TextUtils.isEmpty(path) ? 0 : path.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || !(o instanceof DownloadDirInfo)) {
            return false;
        }

        // A null path is never equal to any other object. So a directory without a path can
        // only be matched by the same object.
        if (path == null) {
            return false;
        }

        return path.equals(((DownloadDirInfo) o).path);
    }
}
