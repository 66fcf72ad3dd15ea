/*
 * Holds one parsed proxy reply, with a status, the response command, cache usage, a mode value, a
 * load-finished flag and the list of task entries, exposed through plain getters and setters.
 */
package com.obrilor.proxy;

import java.util.ArrayList;

public class FsTasksInfo {
	/**
	 * Status values 1 to 4 match the codes and JSON strings in FsProxyCommon; 0 is success.
	 */
	final static public int STATUS_SUCCESS = 0;
	final static public int STATUS_FAIL_CONNECT = 1;// 访问程序访问 fsproxy 失败
	final static public int STATUS_FAIL_REQFORMAT = 2; // requst 字串错误
	final static public int STATUS_FAIL_RESPFORMAT = 3; // response 字串错误
	final static public int STATUS_FAIL_UNINITIALIZED = 4;

	/**
	 * Expected values of resp_cmd.
	 */
	final static public int RESPCODE_ADDTASK = 101;
	final static public int RESPCODE_QUERYTASK = 102;
	final static public int RESPCODE_MANAGETASK = 103;
	final static public int RESPCODE_SETGOBALPARAM = 104;
	final static public int RESPCODE_REPORTSTH = 105;

	
	public int status;
	public int resp_cmd;
	public int cache_used;
	public long mode;
	public boolean load_task_finished;
	/**
	 * Null until setTaskinfo_list is called; the getter returns the stored list itself, so changes
	 * made through it reach this object.
	 */
	public ArrayList<FsTaskInfo> taskinfo_list;

	public int getCacheUsed() {
		return cache_used;
	}

	public long getMode() {
		return mode;
	}

	public int getResp_cmd() {
		return resp_cmd;
	}
	
	public int getStatus() {
		return status;
	}

	public ArrayList<FsTaskInfo> getTaskinfo_list() {
		return taskinfo_list;
	}

	public boolean isLoad_task_finished() {
		return load_task_finished;
	}

	public void setCacheUsed(int cache_used) {
		this.cache_used = cache_used;
	}

	public void setLoad_task_finished(boolean load_task_finished) {
		this.load_task_finished = load_task_finished;
	}

	public void setMode(long mode) {
		this.mode = mode;
	}

	public void setResp_cmd(int resp_cmd) {
		this.resp_cmd = resp_cmd;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setTaskinfo_list(ArrayList<FsTaskInfo> taskinfo_list) {
		this.taskinfo_list = taskinfo_list;
	}

}
