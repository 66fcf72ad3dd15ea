/*
 * Deletes files recursively and reads text files line by line with java.io. deleteFile removes a
 * path and everything under it, deleteFilesInDir empties a directory but keeps it, and
 * readFileToList loads lines in a given encoding.
 */
package com.sohu.valsaro.sdk.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    public static void deleteFile(final File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be listed; the method then returns
            // and the directory stays.
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
        }
        // A directory is deleted only after its children, because File.delete fails on a non-empty
        // directory; a failed delete is ignored.
        file.delete();
    }

    /**
     * 删除所有在dir目录下的文件
     */
    public static void deleteFilesInDir(final File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] subFiles = dir.listFiles();
        if (subFiles == null) {
            return;
        }
        // Each child goes through deleteFile, so subdirectories are removed too, but dir itself
        // remains.
        for (int i = 0; i < subFiles.length; i++) {
            deleteFile(subFiles[i]);
        }
    }

    /**
     * 按行读取文件内容，将每行文本序列化为链表中的一个结点对象。
     */
    public static List<String> readFileToList(String filePath, String encode) {
        File file = new File(filePath);
        List<String> list = new ArrayList<String>();
        if (file.isFile()) {
            BufferedReader reader = null;
            try {
                // An unknown encoding name throws UnsupportedEncodingException, which is an
                // IOException, so it surfaces as the RuntimeException below.
                InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file), encode);
                reader = new BufferedReader(streamReader);
                String tempLine;
                // readLine strips line terminators, so the list holds bare lines; an empty file
                // gives an empty list.
                while ((tempLine = reader.readLine()) != null) {
                    list.add(tempLine);
                }
                reader.close();
            } catch (IOException e) {
                throw new RuntimeException("IOException occurred. ", e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        throw new RuntimeException("IOException occurred. ", e);
                    }
                }
            }
            return list;
        }

        // A missing path or a directory returns null rather than an empty list.
        return null;
    }
}
