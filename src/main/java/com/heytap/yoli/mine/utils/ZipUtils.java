/*
 * Unpacks zip archives into a directory and packs a file or directory into a zip using
 * java.util.zip. unzip walks every entry, skips those whose canonical target would lie outside the
 * destination, recreates folders and copies each file's bytes. zip writes either the single source
 * file or each child of the source directory through addToZip, which recurses into subdirectories
 * and builds entry names from the relative path. isPathSafe offers the same containment test as a
 * standalone check.
 */
package com.heytap.yoli.mine.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * 验证路径安全性，防止Zip Path Traversal
     */
    public static boolean isPathSafe(String parentPath, String childPath) throws IOException {
        // Compares canonical paths, so .. segments and symbolic links are resolved first. The
        // child is accepted when it equals the parent or starts with the parent plus a separator.
        // The separator stops a sibling such as /a/bc from passing as inside /a/b, and ../x under
        // /a/b resolves to /a/x and fails.
        File file = new File(parentPath, childPath);
        String fileCanonicalPath = file.getCanonicalPath();
        String parentCanonicalPath = new File(parentPath).getCanonicalPath();
        return fileCanonicalPath.equals(parentCanonicalPath)
                || fileCanonicalPath.startsWith(parentCanonicalPath + File.separator);
    }

    /**
     * 解压zip文件
     *
     * @param zipPath    要解压的目标zip文件路径
     * @param descDir    指定解压目录
     */
    public static void unzip(String zipPath, String descDir) throws IOException {
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            File folder = new File(descDir);
            // Creates the destination if needed before canonicalising it, so the prefix check
            // below compares resolved paths.
            folder.mkdirs();
            String canonicalDir = folder.getCanonicalPath();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                String zipEntryName = zipEntry.getName();
                // 跳过会解压到目标目录之外的条目
                if (!new File(descDir + File.separator + zipEntryName).getCanonicalPath()
                        .startsWith(canonicalDir + File.separator)) {
                    // Unlike isPathSafe, an entry that resolves to the destination itself is also
                    // skipped, because its target must start with the directory plus a separator.
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    // Directory entry names end with a slash; dropping the last character leaves
                    // the folder path, so docs/ gives descDir/docs.
                    String outPath = (descDir + File.separator + zipEntry.getName())
                            .substring(0, (descDir + File.separator + zipEntry.getName()).length() - 1);
                    File file = new File(outPath);
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created for both backslash and slash separators, since entry
                // names may use either.
                int pos = zipEntryName.lastIndexOf("\\");
                if (pos != -1) {
                    File dirFile = new File(descDir + File.separator + zipEntryName.substring(0, pos));
                    dirFile.mkdirs();
                }
                pos = zipEntryName.lastIndexOf("/");
                if (pos != -1) {
                    File dirFile = new File(descDir + File.separator + zipEntryName.substring(0, pos));
                    dirFile.mkdirs();
                }
                File outputFile = new File(descDir + File.separator + zipEntry.getName());
                // Streams the entry in 1024-byte chunks. A read or write failure is rethrown as an
                // IOException carrying the original message, and the outer catch wraps it once
                // more.
                try (InputStream inputStream = zipFile.getInputStream(zipEntry)) {
                    try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                        byte[] buf = new byte[1024];

                        int len;
                        while ((len = inputStream.read(buf)) != -1) {
                            outputStream.write(buf, 0, len);
                        }
                        outputStream.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new IOException("解压失败：" + e.toString());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new IOException("解压失败：" + e.toString());
        }
    }

    /**
     * 压缩文件
     *
     * @param srcPath 要压缩的文件路径
     * @param zipPath 压缩之后的zip地址
     */
    public static void zip(String srcPath, String zipPath) throws IOException {
        File zipFile = new File(zipPath);
        File fileSource = new File(srcPath);
        // try-with-resources closes the ZipOutputStream, which finishes the archive by writing its
        // central directory.
        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile))) {
            boolean isFile = fileSource.isFile();
            if (isFile) {
                addToZip(zipOutputStream, fileSource, "");
            } else {
                // For a directory, its children are added at the archive root, so the directory's
                // own name does not appear in entry paths.
                File[] files = fileSource.listFiles();
                if (files == null) {
                    // Because it is thrown inside the try, this is caught by the catch below and
                    // printed there, like any other IOException in this method.
                    throw new IOException("无法读取源路径：" + srcPath);
                }
                for (int i = 0; i < files.length; i++) {
                    addToZip(zipOutputStream, files[i], "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The buffer is 1024 << 2 = 4096 bytes. A file becomes one entry named prefix plus file name.
     * A directory appends its name and a slash to the prefix and recurses, so a/b/c.txt under the
     * source root becomes entry a/b/c.txt, and a directory holding no files produces no entry. A
     * failure on one file is printed, and the walk continues with the next.
     */
    private static void addToZip(ZipOutputStream zipOutputStream, File file, String zipEntryPath) throws IOException {
        final int bufferLen = 1024 << 2;
        if (!file.isDirectory()) {
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                byte[] buffer = new byte[bufferLen];
                zipOutputStream.putNextEntry(new ZipEntry(zipEntryPath + file.getName()));
                int length = 0;
                while ((length = fileInputStream.read(buffer)) != -1) {
                    zipOutputStream.write(buffer, 0, length);
                }
                zipOutputStream.closeEntry();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            String tempPath = zipEntryPath + file.getName() + "/";
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                addToZip(zipOutputStream, files[i], tempPath);
            }
        }
    }
}
