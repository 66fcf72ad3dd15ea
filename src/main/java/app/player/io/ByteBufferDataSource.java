/*
 * Serves media data from in-memory byte arrays kept in a map keyed by data source Id, so the
 * player can read a buffered source through the same calls it uses for other sources. getSize
 * returns an array's length, and readAt copies a slice of it into the caller's buffer. close,
 * release and setInfoListener do nothing. Missing data gives a negative code from getSize and 0
 * from readAt.
 */
package app.player.io;

import com.rallerel.media.player.libnative.IMGTVMediaDataSource;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.utils.ByteUtil;

import java.io.IOException;
import java.util.Map;

public class ByteBufferDataSource implements IMGTVMediaDataSource {
    public Map<String, byte[]> buffers; // 存储数据，数据源Id作为key
    public String url; // 数据源地址
    public String logTag = ""; // 日志TAG

    public ByteBufferDataSource(Map<String, byte[]> buffers, String dataSourceUrl) {
        this.buffers = buffers;
        this.url = dataSourceUrl;
    }

    public String describe() {
        return "ByteBuffer-" + hashCode() + "-" + logTag;
    }

    /**
     * Returns null when the map is null or holds no entry for the Id.
     */
    public final byte[] getBuffer(String url) {
        return buffers!= null && buffers.containsKey(url) ? buffers.get(url) : null;
    }

    @Override
    public void close(String id) throws IOException {

    }

    /**
     * 文件源类型
     */
    @Override
    public int getVideoSourceType() {
        return 0;
    }

    /**
     * 数据源地址
     */
    @Override
    public String getDataSourceUrl() {
        return this.url;
    }


    /**
     * 读取数据
     *
     * @param id 数据源Id
     * @param buffer buffer
     * @param offset 数据源偏移地址off
     * @param size 数据源偏移大小size
     *
     * @return 当前读取的数据量
     */
    @Override
    public long readAt(String id, byte[] buffer, long offset, long size) throws IOException {
        DebugLog.d(describe(), "readAt in url:" + id + "," + offset + "-" + size);
        try {
            if(ByteUtil.isEmpty(buffer)){
                DebugLog.e(describe(), "readAt params buffer empty");
                return 0;
            }
            DebugLog.d(describe(), "readAt buffer.length:" + buffer.length);
            byte[] src = getBuffer(id);
            if (src != null) {
                // Offsets at or past the end return the end-of-data code rather than 0, so the
                // caller can tell the end of the stream from an empty read.
                int remainSize = src.length - (int)offset;
                if (remainSize <= 0) {
                    DebugLog.d(describe(), "readAt IMGTVMDS_ERROR_EOF");
                    return -2018102641L;
                }
                // The copy is bounded by the remaining data, the requested size and the buffer
                // length, and data always lands at buffer index 0.
                int readSize = (int) Math.min(Math.min(remainSize, buffer.length), size);
                // For a 1000-byte source, offset 900, a 4096-byte buffer and size 512, 100 bytes
                // remain, so 100 bytes go to buffer[0..99] and 100 is returned.
                System.arraycopy(src,
                        (int)offset,
                        buffer,
                        0 ,
                        readSize);
                DebugLog.d(describe(), "readAt out size:" + size);
                return readSize;
            }
        } catch (Exception e) {
            // Any exception during the read is printed and reported as a read of 0 bytes.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取数据源长度
     *
     * @param id 数据源Id
     *
     * @return 返回总大小，数据不存在时返回IMGTVJS_IOBUFFER_NO_EXIST
     */
    @Override
    public long getSize(String id) throws IOException {
        DebugLog.d(describe(), "getSize in url:" + id);
        byte[] src = getBuffer(id);
        long rt;
        // An empty array is treated like a missing one, so getSize never reports a size of 0.
        if(src != null && src.length > 0){
            rt = src.length;
            DebugLog.d(describe(), "getSize out size:" + rt);
        }else{
            rt = -2019071501L;
            DebugLog.e(describe(), "getSize out IMGTVJS_IOBUFFER_NO_EXIST");
        }
        return rt;
    }

    @Override
    public void release() {

    }

    @Override
    public void setInfoListener(IInfoListener listener) {

    }

    @Override
    public void setLogTag(String tag) {
        this.logTag = tag;
    }
}
