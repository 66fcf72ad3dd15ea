package com.ixtavio.feed.nativead;

/**
 * 素材信息<br>
 * One ad material (image or video): where it is, its checksum, size and shape.
 */
public abstract class Material {
    /**
     * @return 素材链接<br>Material URL
     */
    public abstract String getUrl();

    /**
     * @return 素材md5<br>MD5 of the material file
     */
    public abstract String getMd5();

    /**
     * @return 素材大小<br>Size of the material in bytes
     */
    public abstract long getSize();

    /**
     * @return 宽高比<br>Width divided by height
     */
    public abstract float getAspectRatio();

    /**
     * @return 素材id<br>Material id
     */
    public abstract int getId();

    /**
     * @return 本地文件路径<br>Local file path once downloaded
     */
    public abstract String getFilePath();

    /**
     * @return 素材是否有效<br>Whether the material can be used
     */
    public abstract boolean isValid();
}
