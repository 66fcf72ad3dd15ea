/*
 * Copies a native library out of the app's own APK into a private directory and loads it from
 * there. The short library name is mapped to a file name, which is looked up first under the ABI
 * folder in the archive and then by any entry ending in that name. The entry is then copied out
 * and passed to System.load. Every failure on that path reaches the caller as
 * UnsatisfiedLinkError, carrying the caller's message and the target path.
 */
package lib.loader;

import app.util.IoUtils;

import android.content.Context;
import android.os.Build;

import com.rallerel.media.player.pragma.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 备份库加载
 * 从apk提取备份
 */
public class BackupLibLoader {
    public static final String cpuAbi = Build.CPU_ABI;

    /**
     * Context.getDir creates the directory on first use, so the returned folder exists; a null
     * context throws NullPointerException before any file work.
     */
    public static File getBackupDir(Context context) throws NullPointerException {
        File dir = context.getDir("backup_lib", Context.MODE_PRIVATE);
        return dir;
    }

    /**
     * Returns the first entry, in the archive's enumeration order, whose lower-cased name ends
     * with the lower-cased libName; returns null if either argument is null or nothing matches.
     */
    public static ZipEntry findLibraryEntry(String libName, ZipFile zip) {
        if (libName == null || zip == null) {
            return null;
        }
        Enumeration<?> uncompressedZipFileEntries = zip.entries();
        while (uncompressedZipFileEntries.hasMoreElements()) {
            ZipEntry ze = (ZipEntry) uncompressedZipFileEntries.nextElement();
            if (ze == null || ze.getName() == null || !ze.getName().toLowerCase(Locale.US).endsWith(libName.toLowerCase(Locale.US))) {
                continue;
            } else {
                return ze;
            }
        }
        return null;
    }

    public static void loadBackup(Context context, String libName, String loadErrorMessage) throws UnsatisfiedLinkError {
        loadBackupForAbi(context, libName, cpuAbi, loadErrorMessage);
    }

    public static void loadBackupForAbi(Context context, String libName, String cpuAbi, String loadErrorMessage) throws UnsatisfiedLinkError {
        loadErrorMessage = (loadErrorMessage == null) ? "" : loadErrorMessage;
        byte[] bufferData = new byte[8192];
        int rn = 0;
        InputStream is = null;
        // For example "foo" maps to "libfoo.so" on Android, which is both the name looked up
        // inside the APK and the name written into the backup directory.
        String mappedLibName = System.mapLibraryName(libName);
        File dir = BackupLibLoader.getBackupDir(context);
        String libFile = dir.getAbsolutePath() + File.separatorChar + mappedLibName;
        File destFile = new File(libFile);
        ZipFile file = null;
        String loadErrorLog = loadErrorMessage + " BackupLibLoader load ";
        FileOutputStream fileOutStream = null;
        try {
            file = new ZipFile(new File(context.getApplicationInfo().sourceDir), ZipFile.OPEN_READ);
            // The exact path is tried first, e.g. lib/armeabi-v7a/libfoo.so; only when that is
            // absent does the suffix scan run, and it can pick a copy from another ABI folder.
            ZipEntry entry = file.getEntry("lib" + File.separatorChar + cpuAbi + File.separatorChar + mappedLibName);
            if (entry == null) {
                entry = findLibraryEntry(mappedLibName, file);
            }
            is = file.getInputStream(entry);
            fileOutStream = new FileOutputStream(destFile);
            while ((rn = is.read(bufferData)) > 0) {
                fileOutStream.write(bufferData, 0, rn);
                fileOutStream.flush();
            }
            fileOutStream.close();
            // The path is appended only once the copy has finished, so a log without it means the
            // failure came earlier.
            loadErrorLog = loadErrorLog + "[" + destFile.getAbsolutePath() + "]";
            if (destFile.exists()) {
                System.load(destFile.getAbsolutePath());
                DebugLog.i("BackupLibLoader", "BackupLibLoader load success :" + libName);
            } else {
                throw new UnsatisfiedLinkError(loadErrorLog + "failed not exist");
            }
        } catch (Throwable e) {
            // This also catches the "not exist" error thrown just above, so that message reaches
            // the caller wrapped a second time with a detail suffix.
            throw new UnsatisfiedLinkError(loadErrorLog + " detail[" + e.getMessage() + "]");
        } finally {
            DebugLog.d("BackupLibLoader", "" + loadErrorLog);
            try {
                IoUtils.closeQuietly(is);
                IoUtils.closeQuietly(fileOutStream);
                if (file != null) {
                    file.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
