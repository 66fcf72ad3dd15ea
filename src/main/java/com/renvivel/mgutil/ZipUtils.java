/*
 * Extracts every entry of a zip file into a destination directory, creating parent folders as
 * needed. Each entry's target path is checked with isInsideDirectory, and entries that resolve
 * outside the destination are skipped silently. An IOException stops extraction and is only
 * printed, so files already written stay in place and the caller receives no signal.
 */
package com.renvivel.mgutil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    public static void unzip(String zipFilePath, String destDirectory) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipFilePath);
            Enumeration<? extends ZipEntry> entryEnumeration = zipFile.entries();
            // Canonicalized in isInsideDirectory, so the trailing slash here does not affect the
            // comparison.
            File baseDir = new File(destDirectory + "/");
            ZipEntry zipEntry;
            while (entryEnumeration.hasMoreElements()) {
                zipEntry = entryEnumeration.nextElement();
                if (zipEntry.isDirectory()) {
                    String name = zipEntry.getName();
                    String dirPath = destDirectory + "/" + name;
                    File dir = new File(dirPath);
                    // A name such as "../x" resolves above the destination and is skipped rather
                    // than created.
                    if (!isInsideDirectory(baseDir, dir)) {
                        continue;
                    }
                    dir.mkdirs();
                } else {
                    File targetFile = new File(destDirectory + "/" + zipEntry.getName());
                    if (!isInsideDirectory(baseDir, targetFile)) {
                        continue;
                    }
                    if (!targetFile.getParentFile().exists()) {
                        targetFile.getParentFile().mkdirs();
                    }
                    // FileOutputStream truncates an existing file, so entries overwrite files of
                    // the same name.
                    targetFile.createNewFile();
                    InputStream is = zipFile.getInputStream(zipEntry);
                    try {
                        FileOutputStream fos = new FileOutputStream(targetFile);
                        try {
                            int len;
                            byte[] buf = new byte[2048];
                            // Copies in 2 KB chunks until read returns -1 at the end of the entry.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                        } finally {
                            // 关流顺序，先打开的后关闭
                            fos.close();
                        }
                    } finally {
                        is.close();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            //关闭文件
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Appending the separator
     * keeps a sibling such as "/data/out2" from matching the base "/data/out", and the second test
     * accepts the base directory itself.
     */
    private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return targetPath.startsWith(basePath) || (targetPath + File.separator).equals(basePath);
    }
}
