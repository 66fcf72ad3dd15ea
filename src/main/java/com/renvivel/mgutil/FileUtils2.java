/*
 * File helpers for existence checks, recursive delete and size, directory creation, MD5 comparison
 * and size-capped trimming of a folder. trimDirectory combines getDirectorySize,
 * isOlderThanOneWeek and deleteFile to remove one entry per pass, and recurses until the folder
 * fits. computeMd5 and toHexString support getMd5IfMismatch. Failures are mostly swallowed and
 * turned into false, 0 or a fixed string.
 */
package com.renvivel.mgutil;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileUtils2 {

	
	
	/**
	 * Upper-case digits, so hashes come out in upper case; getMd5IfMismatch compares them ignoring
	 * case.
	 */
	private final static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
			'E', 'F' };

	/**
	 * 判断文件是否存在 返回true说明存在，false说明不存在
	 */
	public static boolean fileExists(String filePath) {
		boolean isExists = false;
		
		if(filePath==null){
			return false;
		}
		try {
			File f = new File(filePath);
			isExists = f.exists();
		} catch (Throwable pex) {
            pex.printStackTrace();
		}
		return isExists;
	}


	/**
	 * 删除文件或者文件夹
	 * 
	 * @param fileName
	 *            文件或文件夹路径
	 */
	public static boolean deleteFile(String fileName) {
		// A blank path or a missing file counts as already deleted and returns true.
		if (StringUtils2.isBlank(fileName)) {
			return true;
		}

		File file = new File(fileName);
		// 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
		if (!file.exists()) {
			return true;
		}

		if (file.isFile()) {
			return file.delete();
		}

		if (!file.isDirectory()) {
			return false;
		}
		// 如果文件夹里有文件或文件夹 则删除全部
		File[] files = file.listFiles();
		// listFiles gives null on an I/O error, and then the folder is deleted directly.
		if (files == null) {
			return file.delete();
		}
		// Child results are not checked. Success depends on the final delete of the folder itself,
		// which fails if any child remains.
		for (File f : files) {
			if (f != null && f.isFile()) {
				f.delete();
			} else if (f != null && f.isDirectory()) {
				deleteFile(f.getAbsolutePath());
			}
		}
		return file.delete();
	}

	/**
	 * 创建文件夹
	 */
	public static void makeDirectory(String dir) {
		try {
			File file = new File(dir);
			if (!file.exists()) {
				// 如果文件夹不存在，则建立新文件夹
				file.mkdir();
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Sums file lengths in bytes, recursing into subfolders. A missing path gives 0, and an
	 * exception, such as a null listing, returns whatever was summed before it.
	 */
	public static long getDirectorySize(File file) {
		long size = 0;
		try {
			// 判断文件是否存在
			if (file.exists()) {
				// 累加目录下所有文件的大小（字节）
				File[] files = file.listFiles();
				for (File f : files) {
					if (f != null && f.isFile()) {
						size += f.length();
					} else if (f != null && f.isDirectory()) {
						size += getDirectorySize(f);
					}
				}
			}
		} catch (Throwable ex) {

		}
		return size;
	}

	/**
	 * Streams the file through MD5 in 1 KB chunks and returns upper-case hex, or the literal
	 * "NULL" on any error.
	 */
	private static String computeMd5(File file) {
		InputStream in = null;
		byte[] buffer = new byte[1024];
		int len;
		try {
			in = new FileInputStream(file);
			MessageDigest digest = MessageDigest.getInstance("MD5");
			while ((len = in.read(buffer)) > 0) {
				digest.update(buffer, 0, len);
			}
			in.close();
			return toHexString(digest.digest());
		} catch (Exception ex) {
			return "NULL";
		}
	}

	/**
	 * 清除文件夹，判断文件夹下文件总大小是否超过设定的最大空间，超过则清除至小于所设定空间
	 * 
	 * @param path
	 *            文件夹路径
	 * @param reserveSize
	 *            此文件夹需要保留的最大空间
	 */
	public static void trimDirectory(String path, long reserveSize) {
		File file = new File(path);
		if (file.exists()) {
			if (getDirectorySize(file) > reserveSize) {
				// One entry is chosen per pass. The first entry at least a week old wins at once;
				// otherwise the entry with the earliest modification time is chosen. For example,
				// times 300, 100 and 200, all under a week old, select the entry at 100.
				File youngFile = null;
				long pre = 0;
				File[] files = file.listFiles();
				if (files == null) {
					return;
				}
				for (int ix = 0; ix < files.length; ix++) {
					File item = files[ix];
					if (item == null) {
						continue;
					}
					if (!isOlderThanOneWeek(item)) {
						long nextLong = item.lastModified();
						if (ix == 0) {
							pre = nextLong;
						}
						if (Long.valueOf(nextLong) <= pre) {
							youngFile = item;
							pre = nextLong;
						}

					} else {
						youngFile = item;
						break;
					}
				}
				// The method stops when nothing was chosen or the delete failed, which also ends
				// the recursion. Otherwise the folder is recreated in case it was removed, and the
				// size is checked again.
				if (youngFile == null || !deleteFile(youngFile.getAbsolutePath())) {
					return;
				}
				makeDirectory(path);
				trimDirectory(path, reserveSize);
			}
		} else {
			// A missing folder is only created, not trimmed.
			makeDirectory(path);
		}

	}

	public static boolean isOlderThanOneWeek(File file) {
		boolean isOld = false;
		try {
			long tmp = System.currentTimeMillis() - file.lastModified();
			// Seven days is 604,800,000 milliseconds. A file dated in the future gives a negative
			// difference and is not treated as old.
			if (tmp >= 1000 * 60 * 60 * 24 * (long) 7) {
				isOld = true;
			}
		} catch (Exception e) {
			
		}
		return isOld;
	}

	/**
	 * Returns null when no expected hash is given or when it matches ignoring case. Otherwise it
	 * returns the computed hash, which is "NULL" if the file could not be read.
	 */
	public static String getMd5IfMismatch(File file, String expectedMd5) {
		if (TextUtils.isEmpty(expectedMd5)) {
			return null;
		}
		String computeMd5 = computeMd5(file);
		if (expectedMd5.equalsIgnoreCase(computeMd5)) {
			return null;
		}
		return computeMd5;
	}

	private static String toHexString(byte[] bytes) {
		StringBuilder str = new StringBuilder(2 * bytes.length);
		for (int i = 0; i < bytes.length; ++i) {
			// Each byte becomes two hex digits, high nibble first; for example, 0x3C gives "3C".
			str.append((char) hexDigits[(bytes[i] & 0xF0) >>> 4]);
			str.append((char) hexDigits[bytes[i] & 0xF]);
		}
		return str.toString();
	}
}
