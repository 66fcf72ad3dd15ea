/*
 * Holds the state of one transfer task: the lower-cased hashid, names, sizes, progress, rate,
 * status (INIT at construction) and play/download flags. Most members only read or write those
 * fields. startDownload, stopDownload and deleteTask build a TransferCommands.ManageTaskCmd from
 * this task and a TaskManageKey, then submit it to the CmdService singleton. None of these three
 * changes status locally. clone makes a shallow copy through Object.clone.
 */
package com.obrilor.video.mobile.manage;

import android.annotation.SuppressLint;

import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.manage.TransferConstants.TaskManageKey;
import com.obrilor.video.mobile.manage.TransferConstants.TaskState;

import java.io.Serializable;

import lombok.SneakyThrows;
import transfer.CmdService;
import transfer.TransferCommands;
import transfer.UrlCallback;

/**
 * 任务
 */
@SuppressLint("DefaultLocale") 
public class Task implements Serializable,Cloneable{
	public static final long serialVersionUID = 833033735525534615L;

	/**
	 * Set through setType. The constructor leaves it null.
	 */
	public enum TaskType {
		MEDIA_TASK, VIDEO_TASK, LIVE_TASK
	}

	public String hashid;
	
	public String downloadPath;
	
	public String taskname;

	/**
	 * downloadedSize, fileSize and progress are set independently. progress is not computed from
	 * the two sizes here.
	 */
	public long downloadedSize;

	public String ce_code;	//ce_code是季code
	
	public String cm_code;	//cm_code是集code
	
	public long fileSize;
	
	public int progress;
	
	public int rate;
	
	/**
	 * Set to INIT by the constructor. isDownloadable reads it in a switch, so a null set through
	 * setStatus would throw there.
	 */
	public TransferConstants.TaskState status;
	
	public long times;
	
	public String medianame;//媒体名
	
	public String mediaType;
	
	public String clarityName;// 当前的清晰度名称
	
	public String filePath;
	
	public String vt;
	
	public TaskType type;//Task类型，目前主要有：媒体类型，视频类型，直播类型。
	
	/**
	 * A shallow clone shares this callback with the original.
	 */
	public UrlCallback mPlayCallback;
	
	public void setCeCode(String code){
		this.ce_code = code;
	}
	public String getCeCode(){
		return this.ce_code;
	}
	
	public void setCmCode(String code){
		this.cm_code = code;
	}
	/**
	 * A bit set. addPlayDownloadState ORs bits in and nothing here clears them. For example,
	 * adding 0x10 and then 0x01 to 0 gives 0x11.
	 */
	public int playDownloadState = 0;//按位组合的播放/下载状态
	
	public boolean isPlayStart = false;
	
	public boolean isDownloadStart = false;
	
	public boolean isPreload = false;
	
	/**
	 * Defaults to true, so a task counts as a play task until setPlayTask(false).
	 */
	public boolean isPlayTask = true;
	
	/**
	 * No setter or getter exists here, so it is only reachable as a public field.
	 */
	public String uniqueId;
	
	public Task() {
		super();
		status = TransferConstants.TaskState.INIT;
	}
	
	public void setPlayTask(boolean isPlayTask){
		this.isPlayTask = isPlayTask;
	}
	
	public void setPreload(boolean isPreload){
		this.isPreload = isPreload;
	}

	/**
	 * 设置 infoHash，统一转为小写
	 * @param hashid
	 */
	public void setHashid(String hashid){
		// A null argument throws NullPointerException. With the default locale, "ABC123" becomes
		// "abc123". That default-locale call is what the class's DefaultLocale lint suppression
		// covers.
		this.hashid = hashid.toLowerCase();
	}
	public void setMediaType(String vt){
		// Writes mediaType despite the parameter name. The vt field changes only through setVt.
		this.mediaType = vt;
	}
	
	public String getMediaType(){
		return this.mediaType;
	}
	
	public String getMedianame(){
		return this.medianame;
	}
	
	public void setVt(String vt){
		this.vt = vt;
	}
	
	/**
	 * 不要随便调用
	 */
	public void startDownload(){
		// The command carries this task with key STARTDOWNLOAD (code 1). Its effect depends on
		// CmdService, and status is not touched here.
		TransferCommands.ManageTaskCmd cmd = new TransferCommands.ManageTaskCmd(this,TaskManageKey.STARTDOWNLOAD);
		CmdService.getInstance().submit(cmd);
		FSLogcat.d("Task","[startDownload]Task start download :"+cmd.toString());
	}
	
	/**
	 * 不要随便调用
	 */
	public void stopDownload(){
		// Same pattern with key STOPDOWNLOAD (code 2).
		TransferCommands.ManageTaskCmd cmd = new TransferCommands.ManageTaskCmd(this,TaskManageKey.STOPDOWNLOAD);
		CmdService.getInstance().submit(cmd);
		FSLogcat.d("Task","[stopDownload]Task stop download :"+cmd.toString());
	}
	
	public void setStatus(TaskState status){
		this.status = status;
	}
	
	public void setFileSize(long fileSize){
		this.fileSize = fileSize;
	}
	
	public void setTimes(long times){
		this.times = times;
	}
	
	@SneakyThrows
	@Override
	public Task clone(){
		// Cloneable is implemented, so Object.clone succeeds. @SneakyThrows only satisfies the
		// checked CloneNotSupportedException. Reference fields such as mPlayCallback and status
		// are shared, not copied.
		return (Task) super.clone();
	}
	
	public String getCmCode(){
		return this.cm_code;
	}
	
	public String getDownloadPath(){
		return downloadPath;
	}
	
	public long getFileSize(){
		return fileSize;
	}
	
	public String getHashid(){
		return this.hashid;
	}
	
	public void setMedianame(String medianame){
		this.medianame = medianame;
	}
	
	public void setTaskname(String taskname){
		this.taskname = taskname;
	}
	
	public UrlCallback getPlayCallback(){
		return this.mPlayCallback;
	}

	public void setType(TaskType taskType){
		this.type = taskType;
	}
	
	public void setClarityName(String clarityName) {
		this.clarityName = clarityName;
	}
	
	public String getClarityName() {
		return this.clarityName;
	}
	
	public void setDownloadPath(String downloadPath){
		this.downloadPath = downloadPath;
	}
	
	public void setFilePath(String filePath){
		this.filePath = filePath;
	}
	
	public void addPlayDownloadState(int state){
		this.playDownloadState |= state;
	}
	
	public void setDownloadStart(boolean flag){
		this.isDownloadStart = flag;
	}
	
	public void setPlayStart(boolean flag){
		this.isPlayStart = flag;
	}
	
	public void setDownloadedSize(long downloadedSize) {
		this.downloadedSize = downloadedSize;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}
	
	public void deleteTask(boolean isDeleteFile){
		// The flag is appended directly, for example "...deletetrue".
		FSLogcat.d("Task","[delete]Transfer task delete"+isDeleteFile);
		TransferCommands.ManageTaskCmd cmd;
		// true selects DELTASKANDFILE (code 5), which also removes the file. false selects DELTASK
		// (code 4), which keeps the file.
		if(isDeleteFile){
			cmd = new TransferCommands.ManageTaskCmd(this,TaskManageKey.DELTASKANDFILE);
		}else{
			cmd = new TransferCommands.ManageTaskCmd(this,TaskManageKey.DELTASK);
		}
		CmdService.getInstance().submit(cmd);
	}

	public void setPlayCallback(UrlCallback playCallback){
		this.mPlayCallback = playCallback;
	}
	/**
	 * 已完成或已暂停的任务返回false
	 * @return
	 */
	public boolean isDownloadable(){
		// Only COMPLETE and PAUSE give false. Every other state, including DELETE, NO_USER_PAUSE
		// and PAUSEONSPEED, gives true.
		boolean flag = true;
		switch(this.status){
		case COMPLETE:
		case PAUSE:
			flag = false;
			break;
		default:
			break;
		}
		return flag;
	}
	
	public int getPlayDownloadState(){
		return playDownloadState;
	}
	
	public TaskState getStatus() {
		return status;
	}

	public String getTaskname() {
		return taskname;
	}

	public long getTimes() {
		return times;
	}
	
	public TaskType getType() {
		return type;
	}
	
	public String getVt() {
		return vt;
	}
	
	/**
	 * 判断playDownloadState是否含有0x10位
	 * @return
	 */
	public boolean hasPlayDownloadBit(){
		// 0x10 is bit value 16. A state of 0x11 returns true, and 0x0F returns false.
		return (playDownloadState&0x10)!=0;
	}
	public boolean isPlayTask() {
		return isPlayTask;
	}

	public boolean isPreload() {
		return isPreload;
	}

	@Override
	public String toString() {
		// Always returns an empty string, so concatenating a Task into a log message adds nothing.
		return "";
	}
}
