/*
 * Writes text through a sibling temp file with the .tmp suffix and renames it onto the
 * destination, deleting the temp file if the write or rename fails. Other helpers create
 * directories, delete files without throwing, and turn null text into empty text.
 */
package app.file;

import androidx.annotation.NonNull;

import logging.AppLog;

import java.io.File;
import java.io.FileWriter;

public class FileUtil2
{
	private static final String TAG = "FileUtil";
	public static final String TEMP_SUFFIX = ".tmp";

	public static boolean ensureDirectory(File directory)
	{
		if(directory == null)
		{
			return false;
		}
		if(!directory.isDirectory())
		{
			directory.mkdirs();
		}
		return directory.isDirectory();
	}

	public static boolean ensureParentDirectory(File file)
	{
		if(file == null)
		{
			return false;
		}
		return ensureDirectory(file.getParentFile());
	}

	public static boolean writeText(File file, String content)
	{
		return writeText(file, content, true);
	}

	public static boolean writeText(File destFile, String content, boolean overwrite)
	{
		// When overwrite is set, an existing destination is deleted first; if overwrite is false
		// or deletion fails, nothing is written and false is returned.
		if(destFile.exists() && (!overwrite || !destFile.delete()))
		{
			return false;
		}

		boolean success = false;
		File tempFile = new File(destFile.getAbsolutePath() + TEMP_SUFFIX);
		ensureParentDirectory(tempFile);
		try(FileWriter fw = new FileWriter(tempFile))
		{
			fw.write(orEmpty(content));
			fw.flush();
			success = tempFile.renameTo(destFile);
		}
		catch(Exception e)
		{
			AppLog.warn(TAG, "writeText", e);
		}
		finally
		{
			if(!success)
			{
				tempFile.delete();
			}
		}
		return success;
	}

	public static boolean deleteFile(File file)
	{
		if(file != null)
		{
			try
			{
				return file.delete();
			}
			catch(Throwable e)
			{
				e.printStackTrace();
			}
		}
		return false;
	}

	@NonNull
	public static String orEmpty(String text)
	{
		return text != null ? text : "";
	}
}
