/*
 * Resolves an online video, identified by vid and site, into a list of stream paths. loadInfo
 * fetches the video info over the network and keeps the response. loadPath or loadPreviewPath then
 * copy its metadata into the inherited PlayItem fields and fill mPathList: through H265Util when
 * the native player check passes, otherwise with one MP4 URL. loadInfo must succeed first; while
 * the stored response is null, both loaders only clear the list.
 */
package com.sohu.sohuvideo.sdk.playmanager.datasource;

import com.sohu.valsaro.sdk.playmanager.datasource.PlayItem;
import android.text.TextUtils;

import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.sohuvideo.sdk.config.SwitchManager;
import com.sohu.valsaro.sdk.net.entity.VideoInfo;
import com.sohu.sohuvideo.sdk.net.protocol.BaseProtocol;
import com.sohu.sohuvideo.sdk.net.protocol.VideoInfoProtocol;
import com.sohu.valsaro.sdk.playmanager.datasource.path.PathItem;
import com.sohu.valsaro.sdk.playmanager.datasource.path.PathList;
import com.sohu.sohuvideo.sdk.solib.SoLibManager;
import com.sohu.valsaro.sdk.util.LogManager;

import java.util.ArrayList;

import app.util10.StringUtils2;

public class OnlinePlayItem extends PlayItem
{

	private static final String TAG = "OnlinePlayItem";

	private VideoInfo mVideoInfo;

	/**
	 * Sets type 1; the rest of the metadata waits for loadInfo and loadPath.
	 */
	public OnlinePlayItem(long vid, int site)
	{
		type = 1;
		
		this.vid = vid;
		this.site = site;
	}

	/**
	 * Returns the first entry whose definition matches exactly. If none matches, it falls back to
	 * the last entry, so with entries 1, 2, 4 a request for 8 returns the definition-4 path.
	 * Returns null only when the list is missing or empty.
	 */
	@Override
	public PathItem getPathItem(int definition)
	{
		LogManager.i(TAG, "getPathItem(), preferDefinition=" + definition);

		if (null != mPathList && !mPathList.isEmpty())
		{
			// 有可能没有原画的mp4
			// 有可能没有超清的h264
			for (int i = 0; i < mPathList.size(); i++)
			{
				PathItem item = mPathList.get(i);
				if (null != item && item.getDefinition() == definition)
				{
					LogManager.i(TAG, "getPathItem(), forearch-->" + item);
					return item;
				}
			}

			// if not find the definition, return the last path
			return mPathList.get(mPathList.size() - 1);
		}

		return null;
	}

	
	/**
	 * Lists each path's definition in list order, for example [1, 2, 4], or returns null rather
	 * than an empty list when there are no paths.
	 */
	@Override
	public ArrayList<Integer> getSupportDefinitions() {
		LogManager.i(TAG, "getSupportDefinitions()");

		if (null != mPathList && !mPathList.isEmpty())
		{
			ArrayList<Integer> list = new ArrayList<Integer>();
			for (int i = 0; i < mPathList.size(); i++)
			{
				list.add(mPathList.get(i).getDefinition());
			}
			return list;
		}

		return null;
	}

	/**
	 * Returns 4006 for a non-positive vid or site before any request, 4003 for a null body, 4004
	 * when the body carries a positive error code, and 4001 after storing the response. mVideoInfo
	 * is replaced only on success, so a failed reload keeps the earlier response.
	 */
	@Override
	public int loadInfo()
	{
		// 加载视频信息，启动视频播放前检查
		if (vid <= 0 || site <= 0)
		{
			return 4006;
		}

		BaseProtocol videoInfoProtocol = new VideoInfoProtocol(vid, site);
		VideoInfo videoInfo = (VideoInfo) videoInfoProtocol.request(ContextManager.getAppContext());
		int responseCode = videoInfoProtocol.responseCode;

		// Any HTTP status from 200 to 299 inclusive counts as success; any other returns 4002.
		if (responseCode >= 200 && responseCode < 300)
		{
			if (null == videoInfo)
			{
				return 4003;
			}
			else
			{
				if (videoInfo.getErrorCode() > 0)
				{
					videoInfo.getErrorCode();
					return 4004;
				}
				mVideoInfo = videoInfo;
			}
		}
		else
		{
			return 4002;
		}

		return 4001;
	}

	/**
	 * vid and site are overwritten with the server's values. Without the native player, only the
	 * download URL is added, labelled definition 2 as MP4, so getPathItem returns it for any
	 * request.
	 */
	@Override
	public void loadPath() {
		LogManager.i(TAG, "loadPath()");
		if (mPathList != null) {
			mPathList.clear();
		} else {
			mPathList = new PathList<PathItem>();
		}

		if (mVideoInfo != null) {
			vid = mVideoInfo.getVid();
			aid = mVideoInfo.getAid();
			site = mVideoInfo.getSite();
			total_duration = mVideoInfo.getTotal_duration();
			start_time = mVideoInfo.getStart_time();
			end_time = mVideoInfo.getEnd_time();
			url_html5 = mVideoInfo.getUrl_html5();

			tv_id = mVideoInfo.getTv_id();
			cate_code = mVideoInfo.getCate_code();
			area_id = mVideoInfo.getArea_id();
			cid = mVideoInfo.getCid();

			if (SoLibManager.getInstance().isSupportSohuPlayer()) {
				H265Util.loadPathH265Or264(mPathList,mVideoInfo);

			} else {

				if (!TextUtils.isEmpty(mVideoInfo.getDownload_url())) {
					mPathList.addUrl(mVideoInfo.getDownload_url(), 2,
							PathItem.PathType.MP4, PathItem.VideoType.ONLINE, mVideoInfo.getFile_size_mobile());
				}
			}
		}
	}

    /**
     * Adds at most one MP4 entry, taking the first comma-separated URL of a field. A usable
     * standard URL returns right after it is added, so the high URL is tried only when the
     * standard one is missing or its first part is empty. Without the native player, the list
     * stays empty after the metadata copy.
     */
    public void loadPreviewPath()
    {
        LogManager.i(TAG, "loadPath()");
        if (mPathList != null)
        {
            mPathList.clear();
        }
        else
        {
            mPathList = new PathList<PathItem>();
        }

        if (mVideoInfo != null)
        {
            vid = mVideoInfo.getVid();
            aid = mVideoInfo.getAid();
            site = mVideoInfo.getSite();
            total_duration = mVideoInfo.getTotal_duration();
            start_time = mVideoInfo.getStart_time();
            end_time = mVideoInfo.getEnd_time();
            url_html5 = mVideoInfo.getUrl_html5();

            tv_id = mVideoInfo.getTv_id();
            cate_code = mVideoInfo.getCate_code();
            area_id = mVideoInfo.getArea_id();
            cid = mVideoInfo.getCid();
			if (SoLibManager.getInstance().isSupportSohuPlayer()) {
				int resolutionLevel = SwitchManager.getInstance().getResolutionLevel();
				LogManager.i(TAG, "loadPath resolutionLevel? "+resolutionLevel);

				// mp4  标清
				if(StringUtils2.isNotEmpty(mVideoInfo.getUrl_nor_mp4())){
					LogManager.v(TAG, "标清--mp4");
					// Only the first element is used; for example, "a.mp4,b.mp4" yields a.mp4.
					String[] mp4Array = mVideoInfo.getUrl_nor_mp4().split(",");
					if(mp4Array!=null && mp4Array.length>0){
						LogManager.d(TAG, "mp4Array ? "+mp4Array.length);
						LogManager.d(TAG, "mp4Array[0] ? "+mp4Array[0]);
						if(StringUtils2.isNotEmpty(mp4Array[0])){
							mPathList.addUrl(mp4Array[0], 1, PathItem.PathType.MP4, PathItem.VideoType.ONLINE,mVideoInfo.getFile_size_nor());
							return;
						}
					}
				}

				// resolutionLevel 为 1 时不加载高清
                if(resolutionLevel>0&&resolutionLevel<2){
					LogManager.i(TAG, "loadPath resolutionLevel xiaoyu 2");
                    return;
                }

				// mp4  高清
				if(StringUtils2.isNotEmpty(mVideoInfo.getUrl_high_mp4())){
					LogManager.v(TAG, "高清--mp4");
					String[] mp4Array = mVideoInfo.getUrl_high_mp4().split(",");
					if(mp4Array!=null && mp4Array.length>0){
						LogManager.d(TAG, "mp4Array ? "+mp4Array.length);
						LogManager.d(TAG, "mp4Array[0] ? "+mp4Array[0]);
						mPathList.addUrl(mp4Array[0], 2, PathItem.PathType.MP4, PathItem.VideoType.ONLINE,mVideoInfo.getFile_size_high());
					}
				}
			}
        }
    }
}
