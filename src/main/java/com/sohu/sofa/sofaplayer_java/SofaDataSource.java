/*
 * Holds the settings of one playback request as plain mutable fields: the location, live flag,
 * start position, segment list, disk-cache limits, DRM flags, HLS free-data values, an optional
 * file descriptor and resolution data. The object is handed to IMediaPlayer.setDataSource or
 * setDataSourceWithOptions. Each setter stores its argument as given, with no checks, and most
 * return this so a source can be built in one chained expression. setFD differs from the other
 * setters: it takes its own duplicate of a descriptor and rewrites the path to point at it.
 */
package com.sohu.sofa.sofaplayer_java;

import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Arrays;

public class SofaDataSource {
    /**
     * Produces a one-line debug dump of the request fields; currentResolutionType and
     * allResolutionResources are not included.
     */
    @Override
    public String toString() {
        return "SofaDataSource{" +
                "path='" + path + '\'' +
                ", isLive=" + isLive +
                ", startPos=" + startPos +
                ", segments=" + Arrays.toString(segments) +
                ", segmentLen=" + segmentLen +
                ", segmentStartIndex=" + segmentStartIndex +
                ", cachePathPrefix='" + cachePathPrefix + '\'' +
                ", cacheMaxCapacity=" + cacheMaxCapacity +
                ", cacheFileForwardsCapacity=" + cacheFileForwardsCapacity +
                ", isUseDiskCache=" + isUseDiskCache +
                ", isOpenDiskCache=" + isOpenDiskCache +
                ", isDRM=" + isDRM +
                ", isDRMOffline=" + isDRMOffline +
                ", hlsMnoFreeDataOpType=" + hlsMnoFreeDataOpType +
                ", hlsMnoFreeDataDataType=" + hlsMnoFreeDataDataType +
                ", hlsMnoFreeDataParams='" + hlsMnoFreeDataParams + '\'' +
                ", liveSpecialPTSInterval='" + liveSpecialPTSInterval +
                ", fd=" + fd +
                ", fdStartOffset=" + fdStartOffset +
                ", fdDeclaredLength=" + fdDeclaredLength +
                ", isSmoothChangeResolution=" + isSmoothChangeResolution +
                '}';
    }

    public long getStartPos() {
        return startPos;
    }

    public String getPath() {
        return path;
    }

    public boolean isLive() {
        return isLive;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this source.
     */
    public long[] getSegments() {
        return segments;
    }

    public int getSegmentLen() {
        return segmentLen;
    }

    public int getSegmentStartIndex() {
        return segmentStartIndex;
    }

    public String getCachePathPrefix() {
        return cachePathPrefix;
    }

    public long getCacheMaxCapacity() {
        return cacheMaxCapacity;
    }

    public long getCacheFileForwardsCapacity() {
        return cacheFileForwardsCapacity;
    }

    public boolean isUseDiskCache() {
        return isUseDiskCache;
    }

    public boolean isOpenDiskCache() {
        return isOpenDiskCache;
    }

    public boolean isDRM() {
        return isDRM;
    }

    public boolean isDRMOffline() {
        return isDRMOffline;
    }

    public int getHlsMnoFreeDataOpType() {
        return hlsMnoFreeDataOpType;
    }

    public int getHlsMnoFreeDataDataType() {
        return hlsMnoFreeDataDataType;
    }

    public String getHlsMnoFreeDataParams() {
        return hlsMnoFreeDataParams;
    }

    /**
     * Reads the value stored by setLiveSpecialPTSInterval; it stays -1 until that setter is
     * called.
     */
    public long getLiveSpecialPTSInterval() {
        return liveSpecialPTSInterval;
    }

    public boolean isSmoothChangeResolution() {
        return isSmoothChangeResolution;
    }

    public int getCurrentResolutionType() {
        return currentResolutionType;
    }

    public SofaDataSourceSubItem[] getAllResolutionResources() {
        return allResolutionResources;
    }

    /**
     * Like the other setters below, it returns this, e.g. new
     * SofaDataSource().setPath(p).setLive(true).setStartPos(0).
     */
    public SofaDataSource setStartPos(long _startPos) {
        this.startPos = _startPos;
        return this;
    }

    public SofaDataSource setPath(String _path) {
        this.path = _path;
        return this;
    }

    public SofaDataSource setLive(boolean isLive) {
        this.isLive = isLive;
        return this;
    }

    /**
     * Keeps the caller's array reference without copying; segmentLen and segmentStartIndex are set
     * separately and are not checked against its length.
     */
    public SofaDataSource setSegments(long[] _segments) {
        this.segments = _segments;
        return this;
    }

    public SofaDataSource setSegmentLen(int _segmentLen) {
        this.segmentLen = _segmentLen;
        return this;
    }

    public SofaDataSource setSegmentStartIndex(int _segmentStartIndex) {
        this.segmentStartIndex = _segmentStartIndex;
        return this;
    }

    public SofaDataSource setCachePathPrefix(String _cachePathPrefix) {
        this.cachePathPrefix = _cachePathPrefix;
        return this;
    }

    public SofaDataSource setCacheMaxCapacity(long _cacheMaxCapacity) {
        this.cacheMaxCapacity = _cacheMaxCapacity;
        return this;
    }

    public SofaDataSource setCacheFileForwardsCapacity(long _cacheFileForwardsCapacity) {
        this.cacheFileForwardsCapacity = _cacheFileForwardsCapacity;
        return this;
    }

    public SofaDataSource setUseDiskCache(boolean _useDiskCache) {
        this.isUseDiskCache = _useDiskCache;
        return this;
    }

    public SofaDataSource setOpenDiskCache(boolean isOpenDiskCache) {
        this.isOpenDiskCache = isOpenDiskCache;
        return this;
    }

    public SofaDataSource setDRM(boolean isDRM) {
        this.isDRM = isDRM;
        return this;
    }

    public SofaDataSource setDRMOffline(boolean isDRMOffline) {
        this.isDRMOffline = isDRMOffline;
        return this;
    }

    public SofaDataSource setHlsMnoFreeDataOpType(int hlsMnoFreeDataOpType) {
        this.hlsMnoFreeDataOpType = hlsMnoFreeDataOpType;
        return this;
    }

    public SofaDataSource setHlsMnoFreeDataDataType(int hlsMnoFreeDataDataType) {
        this.hlsMnoFreeDataDataType = hlsMnoFreeDataDataType;
        return this;
    }

    public SofaDataSource setHlsMnoFreeDataParams(String hlsMnoFreeDataParams) {
        this.hlsMnoFreeDataParams = hlsMnoFreeDataParams;
        return this;
    }

    /**
     * Returns void, unlike its neighbours, so it cannot sit in the middle of a setter chain.
     */
    public void setLiveSpecialPTSInterval(long specialPTS) {
        this.liveSpecialPTSInterval = specialPTS;
    }

    public SofaDataSource setSmoothChangeResolution(boolean smoothChangeResolution) {
        isSmoothChangeResolution = smoothChangeResolution;
        return this;
    }

    public SofaDataSource setCurrentResolutionType(int currentResolutionType) {
        this.currentResolutionType = currentResolutionType;
        return this;
    }

    public SofaDataSource setAllResolutionResources(SofaDataSourceSubItem[] _allResolutionResources) {
        this.allResolutionResources = _allResolutionResources;
        return this;
    }

    /**
     * Uses offset 0 and declared length 0.
     */
    public SofaDataSource setFD(FileDescriptor _fd) {
        return setFD(_fd, 0, 0);
    }

    /**
     * The caller keeps ownership of _fd; this object holds only its own duplicate. Calling it
     * again replaces fd and path with new values.
     */
    public SofaDataSource setFD(FileDescriptor _fd, long _fdStartOffset, long _fdDeclaredLength) {
        try {
            // dup makes a second descriptor, and detachFd hands over its raw int so that closing
            // the ParcelFileDescriptor wrapper later does not close it.
            fd = ParcelFileDescriptor.dup(_fd).detachFd();

            // Points the path at the duplicated descriptor number, e.g. fd 57 gives "pipe:57",
            // replacing any path set before.
            setPath(String.format("pipe:%d", fd));
        } catch (IOException e) {
            // On failure the fd is marked invalid and the earlier path is left as it was.
            fd = -1;
        }

        // The offset and length are stored even when the dup failed.
        fdStartOffset = _fdStartOffset;
        fdDeclaredLength = _fdDeclaredLength;

        return this;
    }

    // data source request
    private String path;

    private boolean isLive;

    private long startPos = 0;

    private long[] segments;
    private int segmentLen;
    /**
     * Defaults to -1 until setSegmentStartIndex is called.
     */
    private int segmentStartIndex = -1;

    private String cachePathPrefix;
    /**
     * The cap is 512 MiB, i.e. 536,870,912 bytes. The product is computed in int and still fits,
     * because it is 2^29.
     */
    private long cacheMaxCapacity = 512*1024*1024;
    /**
     * The default is 8 MiB, i.e. 8,388,608 bytes.
     */
    private long cacheFileForwardsCapacity = 8*1024*1024;
    private boolean isUseDiskCache = false;
    private  boolean isOpenDiskCache = false;

    private boolean isDRM = false;
    private boolean isDRMOffline = false;

    private int hlsMnoFreeDataOpType = 0;
    private int hlsMnoFreeDataDataType = 0;
    private String hlsMnoFreeDataParams;
    private long liveSpecialPTSInterval = -1;

    /**
     * -1 means no descriptor is held. It stays -1 until setFD succeeds.
     */
    private int fd = -1;
    private long fdStartOffset = 0;
    private long fdDeclaredLength = 0;

    private boolean isSmoothChangeResolution = false;
    /**
     * Holds the current resolution type; its only accessors are getCurrentResolutionType and
     * setCurrentResolutionType.
     */
    private int currentResolutionType = 0;

    // data source description
    private SofaDataSourceSubItem[] allResolutionResources = null;
}
