/*
 * Copies core files from a host package into the app's own storage in two stages while holding a
 * file lock. copyToTemp pulls each file into tempDir through the host's content provider and stops
 * with an exception at the first file it cannot get. copyHostResources then clears the core
 * directory and copies the listed files across, after which tempDir is deleted. copyCoreInfo runs
 * first and records the host's core version in CoreConfig before the other files are fetched.
 */
package tbl;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

public class CoreCopier {

    public Context context;
    public String hostPackage;
    public String tempDir;
    public CoreCopier(Context context, String hostPackage) {
        this.context = context;
        this.hostPackage = hostPackage;
        // tempDir is resolved once here, so every copy and the final delete in one copyCore call
        // use the same path.
        this.tempDir = CoreConfig.getTempDir(context);
    }

    public void copyCore() throws Exception {
        LogUtil2.info("TBLSdk.CoreCopyer", "copy tbl core from host...");
        long elapsedRealtime = SystemClock.elapsedRealtime();

        FileOutputStream lockStream = PrefsStore.openLockFile(this.context);
        FileLock lock = PrefsStore.tryLock(lockStream);
        // Without the lock nothing is copied: the stream is closed, a null stream is ignored, and
        // an exception is thrown.
        if (lock == null) {
            try {
                lockStream.close();
            } catch (IOException | NullPointerException e) {
            }
            throw new Exception("copyCore get filelock failed");
        }
        try {
            // If copyToTemp throws, copyHostResources and the temp delete are skipped. The core
            // directory is then left unchanged and tempDir partly filled, while the finally block
            // still releases the lock.
            copyToTemp(this.hostPackage);
            copyHostResources(this.context);
            PrefsStore.deleteDir(this.tempDir);
        } finally {
            PrefsStore.releaseLock(lock, lockStream);
        }
        LogUtil2.debug("TBLSdk.CoreCopyer", "Time of copy from host: " + (SystemClock.elapsedRealtime() - elapsedRealtime) + " ms");
    }

    public final void copyHostResources(Context context) {
        String coreDir = CoreConfig.getCoreDir();
        // The core directory is deleted before copying, so no file outside checkInfoPaths,
        // core_info among them, remains in it.
        PrefsStore.deleteDir(coreDir);
        for (String fileName : TblFiles.checkInfoPaths) {
            PrefsStore.copyFile(tempDir, coreDir, fileName);
        }
    }

    public final void copyToTemp(String packageName) throws Exception {
        LogUtil2.info("TBLSdk.CoreCopyer", "try to copy to temp from host: " + packageName + ", temp path is: " + this.tempDir);
        copyCoreInfo(packageName);
        copyCheckInfo(packageName);
        copyNativeLibs(packageName);
        copyJarFiles(packageName);
        copyWebviewApk(packageName);
    }

    public final void copyFileFromUri(String packageName, String fileName, String targetDir) throws Exception {
        LogUtil2.info("TBLSdk.CoreCopyer", "copyFileFromUri, packageName: " + packageName + ", fileName: " + fileName + ", targetPath: " + targetDir);
        Uri fileUri = CopyUtils.getFileUri(this.context, packageName, fileName);
        if (fileUri == null) {
            LogUtil2.error("TBLSdk.CoreCopyer", "copyFileFromUri failed, file: " + fileName);
            throw new Exception("copyFileFromUri failed");
        }
        ContentResolver contentResolver = this.context.getContentResolver();
        ParcelFileDescriptor parcelFileDescriptor = null;
        FileInputStream fileInputStream = null;
        try {
            parcelFileDescriptor = contentResolver.openFileDescriptor(fileUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            fileInputStream = new FileInputStream(fileDescriptor);
            PrefsStore.writeStream(fileInputStream, PrefsStore.joinPath(targetDir, fileName));
        } catch (Exception e) {
            LogUtil2.error("TBLSdk.CoreCopyer", "copy core file failed: " + fileName);
            // The original exception is rethrown after logging, so copyToTemp and copyCore stop at
            // this file.
            throw e;
        } finally {
            // Either may still be null if opening failed
            try {
                parcelFileDescriptor.close();
            } catch (IOException | NullPointerException e) {
            }
            try {
                fileInputStream.close();
            } catch (IOException | NullPointerException e) {
            }
        }
    }

    public final void copyJarFiles(String packageName) throws Exception {
        for (String fileName : TblFiles.dexJars) {
            copyFileFromUri(packageName, fileName, this.tempDir);
        }
    }

    public final void copyNativeLibs(String packageName) throws Exception {
        // crashpadLibs is the native library list plus the crashpad trampoline, so this loop
        // copies every native file.
        for (String fileName : TblFiles.crashpadLibs) {
            copyFileFromUri(packageName, fileName, this.tempDir);
        }
    }

    public final void copyCoreInfo(String packageName) throws Exception {
        copyFileFromUri(packageName, "core_info", this.tempDir);
        // The file must hold a decimal integer, and trim removes surrounding whitespace such as a
        // trailing newline, so 1200 followed by a newline gives 1200. Any other content throws
        // NumberFormatException and aborts the copy.
        CoreConfig.setCoreVersion(Integer.parseInt(PrefsStore.readFile(PrefsStore.joinPath(this.tempDir, "core_info")).trim()));
    }

    public final void copyCheckInfo(String packageName) throws Exception {
        copyFileFromUri(packageName, "tbl_check_info", this.tempDir);
    }

    public final void copyWebviewApk(String packageName) throws Exception {
        copyFileFromUri(packageName, "tbl_webview_res.apk", this.tempDir);
    }
}
