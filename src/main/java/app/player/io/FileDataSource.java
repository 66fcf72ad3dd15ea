/*
 * Reads a local file for the player through a RandomAccessFile. getSize opens the file named by
 * its Id argument and keeps that handle, and readAt reads from that handle, ignoring its own Id.
 * So getSize must run before any read, and reads come from the file it opened last. close drops
 * the handle and resets the length.
 */
package app.player.io;

import com.rallerel.media.player.libnative.IMGTVMediaDataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileDataSource implements IMGTVMediaDataSource {
    public long    fileLength;
    public RandomAccessFile file;
    public String url;
    public int sourceType;

    public FileDataSource(String path, int sourceType) {
        this.url = path;
        this.sourceType = sourceType;
    }

    @Override
    public void close(String id) throws IOException {
        fileLength  = 0;
        if (file != null) {
            file.close();
            file    = null;
        }
    }

    /**
     * 文件源类型
     */
    @Override
    public int getVideoSourceType() {
        return sourceType;
    }

    /**
     * 数据源地址
     */
    @Override
    public String getDataSourceUrl() {
        return url;
    }

    @Override
    public long getSize(String id) throws IOException {
        File    f       = null;

        try {
            // Failures come back as negative codes instead of exceptions: -13 if the File cannot
            // be built, and when opening, -21 for a missing file, -22 for a bad argument, -23 for
            // a null and -11 for anything else.
            f = new File(id);
        } catch (Exception e) {
            return -13;
        }

        try {
            // The Id is used as the path, and each call opens a new handle and closes an
            // earlier one.
            RandomAccessFile opened = new RandomAccessFile(f, "r");
            if (file != null)
                file.close();
            file    = opened;
        } catch (FileNotFoundException e) {
            return -21;
        } catch (IllegalArgumentException e) {
            return -22;
        } catch (NullPointerException e) {
            return -23;
        } catch (Exception e) {
            return -11;
        }

        fileLength  = file.length();
        return fileLength;
    }

    @Override
    public long readAt(String id, byte[] buffer, long position, long mSize) throws IOException {
        if (file == null)
            return -1;

        // Seeking only when the position differs spares sequential reads a seek.
        if (file.getFilePointer() != position)
            file.seek(position);

        // A zero-size request still moves the file pointer to position before returning 0.
        if (mSize == 0)
            return 0;

        // The read may return fewer bytes than requested; -1 from the file at the end of the data
        // becomes the end-of-data code.
        long size    = file.read(buffer, 0, (int)mSize);
        if (size == -1)
            return -2018102641L;
        return size;
    }

    @Override
    public void release() {

    }

    @Override
    public void setInfoListener(IInfoListener listener) {
    }

    @Override
    public void setLogTag(String tag) {

    }
}
