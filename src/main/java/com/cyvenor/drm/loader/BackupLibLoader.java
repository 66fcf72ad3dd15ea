package com.cyvenor.drm.loader;

import android.content.Context;
import android.os.Build;

import com.cyvenor.drm.log.DebugLog;
import app.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 兼容库加载
 * 规则：
 * 1、从apk的lib目录下获取到该so的所在压缩包位置
 * 2、判断自己的cpu架构，从apk的lib目录中获取相应架构的so文件
 * 3、拷贝到自己新建的目录，并加载so
 * <p>
 * 第一层加载方式：loadLibrary(name)
 * 第二层加载方式：load(path)
 * 第三层加载方式：自己实现zip的解压，并加载so
 *
 */
public class BackupLibLoader {
    private static final String BACKUP_LIB = "backup_lib";
    private static final String TAG = "BackupLibLoader";
    private static final int BUFFER_SIZE = 8192; //文件复制缓冲区
    /**
     * Build.CPU_ABI is the device's primary ABI, and the three-argument load uses it to pick the
     * lib subdirectory.
     */
    private static final String ABI = Build.CPU_ABI; //当前设备支持的cpu架构

    /**
     * 获取备份目录
     */
    public static File getBackUpLibDir(Context context) throws NullPointerException {
        // getDir creates the directory if it is absent, and each load writes to the same file name
        // there, so a later copy overwrites an earlier one.
        return context.getDir(BACKUP_LIB, Context.MODE_PRIVATE);
    }

    public static void load(Context context, String libraryName, String tag) throws UnsatisfiedLinkError {
        load(context, libraryName, ABI, tag);
    }

    /**
     * 根据名字查找apk压缩包中给定的so文件
     *
     * @param name    so名字
     * @param apkFile 当前的apk句柄
     * @return so文件的压缩实体
     */
    private static ZipEntry enumSoEntry(String name, ZipFile apkFile) {
        if (name == null || apkFile == null) {
            return null;
        }
        Enumeration<? extends ZipEntry> entry = apkFile.entries();
        while (entry.hasMoreElements()) {
            ZipEntry zipEntry = entry.nextElement();
            // The match is a case-insensitive suffix test where the first hit in zip order wins,
            // so for libfoo.so an entry such as lib/armeabi-v7a/libfoo.so can be returned even
            // when another ABI was requested.
            if (zipEntry != null && zipEntry.getName() != null && zipEntry.getName().toLowerCase(Locale.US).endsWith(name.toLowerCase(Locale.US))) {
                return zipEntry;
            }
        }
        return null;
    }

    /**
     * BackupLibLoader用于兼容loadLibrary失败的场景
     * 1、从当前apk的lib目录下，寻找当前cpu架构的同名so文件；
     * 2、取出so文件，并拷贝到特定的目录结构下；
     * 3、直接System.load()
     *
     * @param context            上下文环境
     * @param libraryName        库名，会通过System.mapLibraryName映射为so文件名
     * @param abi                需要的so的abi
     * @param failCauseException 之前加载失败的原因，作为错误信息的前缀
     */
    public static void load(Context context, String libraryName, String abi, String failCauseException) throws UnsatisfiedLinkError {
        if (failCauseException == null) {
            failCauseException = "";
        }
        byte[] buffer = new byte[BUFFER_SIZE];
        ZipFile zipFile = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        String fileName = System.mapLibraryName(libraryName); //算出libxxx.so的名字
        // 拷贝到应用私有的备份目录下
        File targetFilePath = new File(getBackUpLibDir(context).getAbsolutePath() + File.separatorChar + fileName);
        String catchException = failCauseException + " BackupLibLoader load ";
        try {
            //拿到Zip对象，apk本质上是Zip文件格式。第二个参数表示ZIP_OPEN_READ的意思
            zipFile = new ZipFile(new File(context.getApplicationInfo().sourceDir), ZipFile.OPEN_READ);
            //寻找给定名称的文件实体
            ZipEntry targetZipEntry = zipFile.getEntry("lib" + File.separatorChar + abi + File.separatorChar + fileName);
            if (targetZipEntry == null) { //如果上面的方式找不到文件，则寻找所有ZipEntry直到找到
                targetZipEntry = enumSoEntry(fileName, zipFile);
            }
            //获取到文件的读取流
            inputStream = zipFile.getInputStream(targetZipEntry);
            //读取文件
            fileOutputStream = new FileOutputStream(targetFilePath);
            int offsett;
            //分段读入缓冲区并写出
            while ((offsett = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, offsett);
                fileOutputStream.flush();
            }
            // The stream is closed before System.load so the whole file is written when it is
            // loaded; the finally block still passes it to closeQuietly.
            fileOutputStream.close();
            //System.load真正完成载入动作
            catchException += "[" + targetFilePath.getAbsolutePath() + "]";
            if (targetFilePath.exists()) {
                System.load(targetFilePath.getAbsolutePath());
                DebugLog.i(TAG, "BackupLibLoader load success :" + libraryName);
            } else {
                throw new UnsatisfiedLinkError(catchException + "failed not exist");
            }
        } catch (Exception e) {
            // The not-exist error thrown above and any UnsatisfiedLinkError from System.load are
            // Errors, so they reach the Throwable arm. Both arms rewrap the cause with the
            // accumulated message and the copied file's path.
            throw new UnsatisfiedLinkError(catchException + " detail[" + e.getMessage() + "]");
        } catch (Throwable t) {
            throw new UnsatisfiedLinkError(catchException + " detail[" + t.getMessage() + "]");
        } finally { //释放资源
            // Runs on both success and failure, logging the accumulated message and then releasing
            // the streams and the zip. A close failure is only printed and never replaces the load
            // result.
            DebugLog.d(TAG, catchException);
            try {
                IoUtils.closeQuietly(inputStream);
                IoUtils.closeQuietly(fileOutputStream);
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
