/*
 * Chooses playable stream details and definitions from media play info, and checks whether a
 * downloaded copy can be played offline. selectPlayDetailPreferH265 asks selectPlayDetail for the
 * h265 TS list when SUPPORT_H265_TS is set, and for the mp4 h264 list otherwise or on no match;
 * selectPlayDetail hands the chosen list to matchDefinition. checkOfflineDownload looks up the
 * stored download record and, for a usable one, submits a DownloadTask to FSExecutor, which asks
 * Transfer for an offline play task and posts the outcome to the listener on the main handler. The
 * other helpers convert, deduplicate, extend and search definition or stream lists.
 */
package app.player;

import android.content.Context;
import android.text.TextUtils;

import com.milavia.xm.Definition;
import com.obrilor.http.FsHttpApi;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.video.entity.FSBaseEntity.PlayDetial;
import com.obrilor.video.entity.FSBaseEntity.PlayV6;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.db.FSDbVideoDownloadEntity;
import com.obrilor.video.mobile.db.FSVideoDownloadDao;
import com.obrilor.video.mobile.entity.FSMediaEpisodeEntity;
import com.obrilor.video.mobile.entity.FSMediaPlayInfo;
import com.obrilor.video.mobile.entity.FSMediaPlayInfo.FSPlayDetail;
import com.obrilor.video.task.FSExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vendor.DeviceKeyProvider;
import transfer.Transfer;
import transfer.UrlCallback;

/**描 述 ：播放器工具类
 *
 */
public class PlayUtils {

	/**
	 * 查找H.264编码的播放信息
	 */
	public static PlayDetial findH264Detail(PlayV6 playV6) {
		// Returns the first entry whose codec equals "h.264" exactly (case-sensitive), or null
		// when the input, its list or a match is missing; each entry's codec must be non-null.
		if (playV6!=null && playV6.getPlayinfo() != null) {
			for (PlayDetial detial : playV6.getPlayinfo()) {
				if(detial.getCodec().equals("h.264")){
					return detial;
				}
			}
		}
		return null;
	}

	/**
	 * playDetail 选择实现（type：100 为 ts hls h265，102 为 mp4 h264）
	 */
	public static FSPlayDetail selectPlayDetail(FSMediaPlayInfo mediaPlayInfo , int definitionCode, int type, boolean allowCollectionVideo) {
		List<FSPlayDetail> playDetails = null;
		// Type 100 reads the ts_hls_h265 lists and 102 the mp4_h264 lists; any other type leaves
		// playDetails null, so the method returns null.
		switch (type) {
			case 102:{
				// With collection video allowed and highlight plays present, the highlight list
				// wins unless it is null or empty, then the regular play list is used; on the else
				// path getPlay_list() must be non-null.
				if(allowCollectionVideo && mediaPlayInfo.getHighlight_plays()!=null){
					playDetails = mediaPlayInfo.getHighlight_plays().getMp4_h264();
					if((playDetails==null || playDetails.size()==0) && mediaPlayInfo.getPlay_list()!=null){
						playDetails = mediaPlayInfo.getPlay_list().getMp4_h264();
					}
				}else{
					playDetails = mediaPlayInfo.getPlay_list().getMp4_h264();
				}
				break;
			}
			case 100:{
				if(allowCollectionVideo && mediaPlayInfo.getHighlight_plays()!=null ){
					playDetails = mediaPlayInfo.getHighlight_plays().getTs_hls_h265();
					if((playDetails==null || playDetails.size()==0) && mediaPlayInfo.getPlay_list()!=null){
						playDetails = mediaPlayInfo.getPlay_list().getTs_hls_h265();
					}
				}else{
					playDetails = mediaPlayInfo.getPlay_list().getTs_hls_h265();
				}
				break;
			}
		}
		if (playDetails != null) {
			// The integer definition code is turned into its string form, the value
			// matchDefinition compares against each detail's definition code.
			return PlayUtils.matchDefinition(Definition.converToStringDefinition(definitionCode), playDetails);
		}
		return null;
	}

	/**
	 * 获取给定清晰度的播放信息，支持H265时优先选择H265，如果找不到，则选择H264。
	 */
	public static FSPlayDetail selectPlayDetailPreferH265(FSMediaPlayInfo mediaPlayInfo, int definition, boolean allowA5) {
		FSPlayDetail playDetail = null;
		// An h265 match has its codec set to "hls" on the returned list element itself before
		// returning; with the flag off only the mp4 h264 list is tried.
		if(ObrilorConstants.SUPPORT_H265_TS){
			playDetail = PlayUtils.selectPlayDetail(mediaPlayInfo, definition, 100, allowA5);
			if (playDetail!=null) {
				playDetail.setCodec("hls");
				return  playDetail;
			}
			playDetail = PlayUtils.selectPlayDetail(mediaPlayInfo, definition, 102, allowA5);
			if(playDetail!=null){
				return playDetail;
			}
		}else{
			playDetail = PlayUtils.selectPlayDetail(mediaPlayInfo, definition, 102, allowA5);
		}
		return playDetail;
	}

	/**
	 * 码率选择
	 */
	public static FSPlayDetail matchDefinition(String definition, List<FSPlayDetail> playList) {
		if (playList == null || playList.isEmpty()) {
			return null;
		}
		// A null or empty definition is replaced by DEFAULT_PLAY_DEFINITION before the exact-match
		// pass.
		if(TextUtils.isEmpty(definition)){
			definition =ObrilorConstants.DEFAULT_PLAY_DEFINITION;
		}

		for (FSPlayDetail playDetail : playList) {
			if (TextUtils.equals(playDetail.getDefinition_code(), definition)){
				return playDetail;
			}
		}
		//找不到指定码率时，依次尝试清晰度1、2、3，否则取第一个
		for (FSPlayDetail playDetail : playList) {
			if (TextUtils.equals(playDetail.getDefinition_code(), Definition.converToStringDefinition(1))){
				return playDetail;
			}
		}
		for (FSPlayDetail playDetail : playList) {
			if (TextUtils.equals(playDetail.getDefinition_code(), Definition.converToStringDefinition(2))){
				return playDetail;
			}
		}
		for (FSPlayDetail playDetail : playList) {
			if (TextUtils.equals(playDetail.getDefinition_code(), Definition.converToStringDefinition(3))){
				return playDetail;
			}
		}
		// With no exact or fallback match the first element is returned, so a non-empty list never
		// yields null here.
		return playList.get(0);
	}


	/**
	 * 清晰度code转换
	 */
	public static String definitionToCode(String definition) {
		// Matching is case-sensitive: "hd" gives "3" and "1080P" gives "5", while "HD", "1080p",
		// empty or null all give "0".
		if(TextUtils.isEmpty(definition)) {
			return "0";
		}
		if(definition.equals("tv")) {
			return "1";
		} else if(definition.equals("dvd")) {
			return "2";
		} else if(definition.equals("hd")) {
			return "3";
		} else if(definition.equals("sdvd")) {
			return "4";
		} else if(definition.equals("1080P")) {
			return "5";
		} else {
			return "0";
		}
	}

	/**
	 * 去除重复的清晰度
	 */
	public static List<FSMediaEpisodeEntity.DefinitionInfo> distinctDefinitions(List<FSMediaEpisodeEntity.DefinitionInfo> definitionInfos) {
		List<FSMediaEpisodeEntity.DefinitionInfo> definitionInfoList = new ArrayList<>();
		// Duplicates are judged by DefinitionInfo's equals and hashCode, and the result follows
		// HashSet iteration order rather than input order.
		Set<FSMediaEpisodeEntity.DefinitionInfo> sets = new HashSet<>();
		sets.addAll(definitionInfos);
		definitionInfoList.addAll(sets);
		return definitionInfoList;
	}

	/**
	 * 扩充清晰度
	 */
	public static List<FSMediaEpisodeEntity.DefinitionInfo> appendDefinitions(List<FSMediaEpisodeEntity.DefinitionInfo> definitions, FSMediaPlayInfo.PlayList playList, int typeCode) {
		List<FSMediaPlayInfo.FSPlayDetail> playDetails = null;
		// The caller's list is extended in place and returned; an unknown typeCode or a null
		// detail list leaves it unchanged, and entries already present are not checked for
		// duplicates.
		switch (typeCode) {
			case 102:{
				playDetails = playList.getMp4_h264(); //mp4 h264 格式
				break;
			}
			case 100:{
				playDetails = playList.getTs_hls_h265(); //ts 格式
				break;
			}
		}
		if(playDetails!=null) {
			for (FSMediaPlayInfo.FSPlayDetail playDetail : playDetails) {
				FSMediaEpisodeEntity.DefinitionInfo info = new FSMediaEpisodeEntity.DefinitionInfo();
				info.setCode(playDetail.getDefinition_code());
				info.setName(playDetail.getDefinition());
				info.setFileSize(playDetail.getFilesize());
				definitions.add(info);
			}
		}

		return definitions;
	}

	/**
	 * 检查离线下载
	 */
	public static synchronized void checkOfflineDownload(Context context, String oid, final String pid, int jid, ResultCallback listener) {
		// The synchronous part is locked on the class; bad input, a missing record, a status other
		// than 0 or a vanished directory report false with "" on the caller's thread, otherwise
		// the result comes from DownloadTask on the main thread.
		if (listener==null){
			FSLogcat.d("FSPlayUtils","isOfflineDownload listener is null");
			return;
		}
		if (TextUtils.isEmpty(pid) || context==null) {
			FSLogcat.d("FSPlayUtils","isOfflineDownload vid, num or context is null");
			listener.onResult(false, "");
			return;
		}
		// The lookup key is built from pid and jid only; oid is just passed on to the task.
		String downloadId = DeviceKeyProvider.getDownloadId(pid,jid,"");
		FSLogcat.d("FSPlayUtils","isOfflineDownload Method downloadId ="+downloadId);
		FSDbVideoDownloadEntity entity = FSVideoDownloadDao.getInstance().queryEntityByDownloadId(downloadId);
		FSLogcat.d("FSPlayUtils","isOfflineDownload Method FSDbVDownloadEntity ="+entity);
		if(entity != null){
			FSLogcat.d("FSPlayUtils","isOfflineDownload Method FSDbVDownloadEntity ="+entity.getSqlValues());
		}
		if (entity != null && entity.getStatus() == 0) {
			String saveDirPath = entity.getSaveDirPath();
			FSLogcat.d("FSPlayUtils","isOfflineDownload Method saveDirPath ="+saveDirPath);
			if(!TextUtils.isEmpty(saveDirPath)){
				File filePath = new File(saveDirPath);
				FSLogcat.d("FSPlayUtils","isOfflineDownload Method filePath =  ="+filePath.getPath());
				// A record whose save directory is gone is deleted, so later checks for the same
				// key take the missing-record path; an empty saveDirPath skips this check.
				if (!filePath.exists()){
					FSLogcat.d("FSPlayUtils","isOfflineDownload Method saveDirPath is not exist");
					FSVideoDownloadDao.getInstance().delete(downloadId);
					listener.onResult(false, "");
					FSLogcat.d("FSPlayUtils","isOfflineDownload Method isOfflineDownload false");
					return;
				}
			}
			FSExecutor.getInstance().submit(new DownloadTask(listener, entity, pid, oid));
			return;
		}
		listener.onResult(false, "");
	}

	/**
	 * Runs on FSExecutor holding the record and ids; vid holds the pid and num the oid passed to
	 * the constructor.
	 */
	static class DownloadTask implements Runnable {

		private final ResultCallback callback;
		private final FSDbVideoDownloadEntity entity;
		private final String vid;
		private final String num;

		public DownloadTask(ResultCallback callback, FSDbVideoDownloadEntity entity, String pid, String oid) {
			this.callback = callback;
			this.entity = entity;
			vid = pid;
			num = oid;
		}

		@Override
		public void run() {
			try {
				String filename = entity.getFileName();
				String path = entity.getPath();
				String url = entity.getDownloadUrl();
				long size = entity.getSize();
				// The outcome arrives through DownloadCallback; any exception while reading the
				// record or creating the task reports false with an empty path instead.
				Transfer.getInstance().createOfflinePlayTask(vid, "mp4", url, num, vid, filename, size, -1L, filename, path, new DownloadCallback(this));
			} catch (Exception e) {
				notifyResult(false, "");
				e.printStackTrace();
			}
		}

		/**
		 * notify result
		 */
		private void notifyResult(final boolean flag, final String path) {
			// Posting to the main handler puts every result from this task on the main thread,
			// whichever thread produced it.
			FsHttpApi.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					callback.onResult(flag, path);
				}
			});
		}

		private static class DownloadCallback implements UrlCallback {
			private final DownloadTask task;

			public DownloadCallback(DownloadTask task) {
				this.task = task;
			}

			@Override
			public void onResult(String s, String file) {
				// A non-empty file path counts as success and is forwarded; null or empty counts
				// as failure with "", and the first argument is not used.
				if (!TextUtils.isEmpty(file)) {
					DownloadTask.callResult(task, true, file);
				} else {
					DownloadTask.callResult(task, false, "");
				}
			}
		}

		private static void callResult(DownloadTask task, boolean flag, String path) {
			task.notifyResult(flag, path);
		}
	}

	/**
	 * 根据code查找PlayV6，找不到时返回第一个
	 */
	public static PlayV6 findPlayV6ByCode(String code, List<PlayV6> playV6s) {
		// Only a null or empty list yields null; an empty code or no case-insensitive match falls
		// back to the first element, e.g. code "HD" matches an entry with code "hd".
		if (playV6s == null || playV6s.size() == 0) {
			FSLogcat.w("FSPlayUtils", "getSpecDataRatePath()  mp4 list is null or size < 1");
			return null;
		}
		if (TextUtils.isEmpty(code)) {
			return playV6s.get(0);
		}
		for(PlayV6  play: playV6s){
			if (code.equalsIgnoreCase(play.getCode())) {
				return play;
			}
		}
		return playV6s.get(0);
	}

}
