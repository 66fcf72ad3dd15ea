package com.obrilor.proxy;

/**
 * State of one proxy task as listed in FsTasksInfo.taskinfo_list: download_progress is in
 * tenths of a percent (0 to 1000), download_speed and download_byte as the proxy reports them,
 * last_error the proxy's last error code for the task.
 */
public class FsTaskInfo {

	public String infohash;
	public String file_name;
	public String file_path;
	public int task_status;
	public int download_progress;
	public int download_speed;
	public long download_byte;
	public int last_error;

	public String getInfohash() {
		return infohash;
	}

	public String getFile_name() {
		return file_name;
	}

	public String getFile_path() {
		return file_path;
	}

	public int getTask_status() {
		return task_status;
	}

	public int getDownload_progress() {
		return download_progress;
	}

	public int getDownload_speed() {
		return download_speed;
	}

	public long getDownload_byte() {
		return download_byte;
	}

	public int getLast_error() {
		return last_error;
	}
}
