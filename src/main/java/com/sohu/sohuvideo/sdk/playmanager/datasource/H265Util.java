/*
 * Picks between H.265 and H.264 stream URLs for each definition (1, 2, 4, 8, 16 in ascending
 * order), both for filling a download task and for building the online path list.
 * isSupportH265Level is the shared gate: it reads a cached decoder-error flag and static values
 * from BlackListManager, and each other selector calls it for a definition before falling back to
 * the H.264 URL. getToplimitDefinition caps how many definitions loadPathH265Or264 adds. The two
 * fill methods write URL, size and definition straight into the download info they are given.
 */
package com.sohu.sohuvideo.sdk.playmanager.datasource;

import android.text.TextUtils;

import com.sohu.sohuvideo.sdk.config.BlackListManager;
import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.sohuvideo.sdk.config.SwitchManager;
import com.sohu.valsaro.sdk.download.SohuDownloadInfo;
import com.sohu.valsaro.sdk.net.entity.VideoInfo;
import com.sohu.valsaro.sdk.playmanager.datasource.path.PathItem;
import com.sohu.valsaro.sdk.playmanager.datasource.path.PathList;
import com.sohu.valsaro.sdk.util.CacheUtil;
import com.sohu.valsaro.sdk.util.LogManager;

public class H265Util {
    private static final String TAG = H265Util.class.getSimpleName();

    /**
     * 如果是高清 并且有 H265就下载 H265
     * 若是没有  就下载 H264
     * 判断是否满足 级别
     */
    public static void fillDefautDownloadUrl(SohuDownloadInfo downloadInfo, VideoInfo videoInfo) {
        // Does nothing when a URL is already set. Otherwise it walks the definitions from lowest
        // to highest and stops at the first URL it finds, trying H.265 before H.264 at each level.
        // For example, if the standard URLs are empty and the level is 200, the high H.265 URL
        // wins with definition 2. If every URL is empty, downloadInfo is left unchanged.
        if (TextUtils.isEmpty(downloadInfo.getDownloadUrl())) {
            if (isSupportH265Level(1) && (!TextUtils.isEmpty(videoInfo.getUrl_nor_h265()))) {
                downloadInfo.setDownloadUrl(videoInfo.getUrl_nor_h265());
                downloadInfo.setTotal_size(videoInfo.getFile_size_nor());
                downloadInfo.setDefinition(1);
            } else if (!TextUtils.isEmpty(videoInfo.getUrl_nor())) {
                downloadInfo.setDownloadUrl(videoInfo.getUrl_nor());
                downloadInfo.setTotal_size(videoInfo.getFile_size_nor());
                downloadInfo.setDefinition(1);
            } else if (isSupportH265Level(2) && (!TextUtils.isEmpty(videoInfo.getUrl_high_h265()))) {
                downloadInfo.setDownloadUrl(videoInfo.getUrl_high_h265());
                downloadInfo.setTotal_size(videoInfo.getFile_size_high());
                downloadInfo.setDefinition(2);
            } else if (!TextUtils.isEmpty(videoInfo.getUrl_high())) {
                downloadInfo.setDownloadUrl(videoInfo.getUrl_high());
                downloadInfo.setTotal_size(videoInfo.getFile_size_high());
                downloadInfo.setDefinition(2);
            } else if (isSupportH265Level(4) && (!TextUtils.isEmpty(videoInfo.getUrl_super_h265()))) {
                downloadInfo.setDownloadUrl(videoInfo.getUrl_super_h265());
                downloadInfo.setTotal_size(videoInfo.getFile_size_super());
                downloadInfo.setDefinition(4);
            } else if (!TextUtils.isEmpty(videoInfo.getUrl_super())) {
                downloadInfo.setDownloadUrl(videoInfo.getUrl_super());
                downloadInfo.setTotal_size(videoInfo.getFile_size_super());
                downloadInfo.setDefinition(4);
            } else if (isSupportH265Level(8) && (!TextUtils.isEmpty(videoInfo.getUrl_original_h265()))) {
                downloadInfo.setDownloadUrl(videoInfo.getUrl_original_h265());
                downloadInfo.setTotal_size(videoInfo.getFile_size_original());
                downloadInfo.setDefinition(8);
            } else if (!TextUtils.isEmpty(videoInfo.getUrl_original())) {
                downloadInfo.setDownloadUrl(videoInfo.getUrl_original());
                downloadInfo.setTotal_size(videoInfo.getFile_size_original());
                downloadInfo.setDefinition(8);
            }
        }
    }

    /**
     * 所有清晰度 都优先选择 H265
     */
    public static void fillDownloadUrl(SohuDownloadInfo downloadInfo, VideoInfo videoInfo) {
        // Keeps the definition already on downloadInfo and only chooses the URL and size for it.
        // Any value other than 2, 4 or 8, including 16, takes the definition-1 branch. The URL is
        // always overwritten here, even with an empty H.264 URL.
        switch (downloadInfo.getDefinition()) {
            case 4:
                if (isSupportH265Level(4) && (!TextUtils.isEmpty(videoInfo.getUrl_super_h265()))) {
                    downloadInfo.setDownloadUrl(videoInfo.getUrl_super_h265());
                } else {
                    downloadInfo.setDownloadUrl(videoInfo.getUrl_super());
                }
                downloadInfo.setTotal_size(videoInfo.getFile_size_super());
                break;
            case 8:
                if (isSupportH265Level(8) && (!TextUtils.isEmpty(videoInfo.getUrl_original_h265()))) {
                    downloadInfo.setDownloadUrl(videoInfo.getUrl_original_h265());
                } else {
                    downloadInfo.setDownloadUrl(videoInfo.getUrl_original());
                }
                downloadInfo.setTotal_size(videoInfo.getFile_size_original());
                break;
            case 2:
                if (isSupportH265Level(2) && (!TextUtils.isEmpty(videoInfo.getUrl_high_h265()))) {
                    downloadInfo.setDownloadUrl(videoInfo.getUrl_high_h265());
                } else {
                    downloadInfo.setDownloadUrl(videoInfo.getUrl_high());
                }
                downloadInfo.setTotal_size(videoInfo.getFile_size_high());
                break;
            case 1:
            default:
                if (isSupportH265Level(1) && (!TextUtils.isEmpty(videoInfo.getUrl_nor_h265()))) {
                    downloadInfo.setDownloadUrl(videoInfo.getUrl_nor_h265());
                } else {
                    downloadInfo.setDownloadUrl(videoInfo.getUrl_nor());
                }
                downloadInfo.setTotal_size(videoInfo.getFile_size_nor());
                break;
        }
    }

    /**
     * 根据一些条件来决定清晰度级别的最大值
     */
    public static int getToplimitDefinition() {
        // Level 2 gives 2, 3 gives 4, 4 gives 8, 6 or more gives 16, and every other value (1, 5,
        // 0 or negative) gives 4. For example, level 5 yields 4, so loadPathH265Or264 stops after
        // the definition-4 entry.
        int fixResolutionLevel = SwitchManager.getInstance().getResolutionLevel();
        LogManager.i(TAG, "getToplimitDefinition resolutionLevel ？" + fixResolutionLevel);
        switch (fixResolutionLevel) {
            case 2:
                return 2;

            case 3:
                return 4;

            case 4:
                return 8;

            default:
                // 6及以上：顶级到4k（1+2+4+8+16），其余：顶级到超清（1+2+4）
                return fixResolutionLevel >= 6 ? 16 : 4;
        }
    }

    /**
     * 判断解码器是不是支持 H265，软解直接支持，否则按 sValue265_level：
     * -1 全部都不支持  400及以上支持所有  300支持到超清  200支持到高清  100只支持标清
     */
    public static boolean isSupportH265Level(int definition) {
        // Returns false whenever the cached IS_ERROR_DECODER_H265 flag is true, whatever the
        // definition. Otherwise a decode type of 1 allows every definition. Any other type uses
        // the level table, where only exactly 100, 200 and 300, or anything from 400 up, count. So
        // level 300 with definition 8 is false, level 250 is false for every definition, and level
        // 450 is true for 16.
        boolean isSupport265 = false;
        boolean isERROR_DECODER_H265 = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(), "IS_ERROR_DECODER_H265", false);
        LogManager.i(TAG, "isSupportH265Level isERROR_DECODER_H265 ? " + isERROR_DECODER_H265);
        // 判断black list
        if (!isERROR_DECODER_H265) {
            int decode265 = BlackListManager.mSohu265DecodeType;
            LogManager.i(TAG, "isSupportH265Level decode265 ? " + decode265);
            if (1 == decode265) {
                isSupport265 = true;
            } else {
                int level265 = BlackListManager.sValue265_level;
                LogManager.i(TAG, "loadPath BlackListManager.sValue265_level ? " + BlackListManager.sValue265_level);
                if (level265 != -1 &&
                        (level265 >= 400
                                || (level265 == 300 && definition <= 4)
                                || (level265 == 200 && definition <= 2)
                                || (level265 == 100 && definition == 1))
                        ) {
                    isSupport265 = true;
                }
            }
        }
        LogManager.i(TAG, "isSupportH265Level isSupport265 ? " + isSupport265);
        return isSupport265;
    }

    /**
     * Appends at most one path per definition, in ascending order, and skips a definition whose
     * two URLs are both empty. Definition 1 is always tried; higher ones only up to
     * getToplimitDefinition. The list is not cleared here; OnlinePlayItem.loadPath clears it
     * before calling. Because of the ascending order, the last entry is the highest definition
     * added, which is the fallback OnlinePlayItem.getPathItem returns.
     */
    public static void loadPathH265Or264(PathList<PathItem> mPathList, VideoInfo videoInfo) {
        int toplimitLevel = H265Util.getToplimitDefinition();
        if (H265Util.isSupportH265Level(1) && (!TextUtils.isEmpty(videoInfo.getUrl_nor_h265()))) {
            mPathList.addUrl(videoInfo.getUrl_nor_h265(), 1, PathItem.PathType.M3U8_H265, PathItem.VideoType.ONLINE, videoInfo.getFile_size_nor());
        } else if (!TextUtils.isEmpty(videoInfo.getUrl_nor())) {
            mPathList.addUrl(videoInfo.getUrl_nor(), 1, PathItem.PathType.M3U8_H264, PathItem.VideoType.ONLINE, videoInfo.getFile_size_nor());
        }
        if (2 <= toplimitLevel) {
            /* 高清 */
            if (H265Util.isSupportH265Level(2) && (!TextUtils.isEmpty(videoInfo.getUrl_high_h265()))) {
                mPathList.addUrl(videoInfo.getUrl_high_h265(), 2, PathItem.PathType.M3U8_H265, PathItem.VideoType.ONLINE, videoInfo.getFile_size_high());
            } else if (!TextUtils.isEmpty(videoInfo.getUrl_high())) {
                mPathList.addUrl(videoInfo.getUrl_high(), 2, PathItem.PathType.M3U8_H264, PathItem.VideoType.ONLINE, videoInfo.getFile_size_high());
            }
        }
        if (4 <= toplimitLevel) {
            /* 超清 */
            if (H265Util.isSupportH265Level(4) && (!TextUtils.isEmpty(videoInfo.getUrl_super_h265()))) {
                mPathList.addUrl(videoInfo.getUrl_super_h265(), 4, PathItem.PathType.M3U8_H265, PathItem.VideoType.ONLINE, videoInfo.getFile_size_super());
            } else if (!TextUtils.isEmpty(videoInfo.getUrl_super())) {
                mPathList.addUrl(videoInfo.getUrl_super(), 4, PathItem.PathType.M3U8_H264, PathItem.VideoType.ONLINE, videoInfo.getFile_size_super());
            }
        }
        if (8 <= toplimitLevel) {
            /* 原画 */
            if (H265Util.isSupportH265Level(8) && (!TextUtils.isEmpty(videoInfo.getUrl_original_h265()))) {
                mPathList.addUrl(videoInfo.getUrl_original_h265(), 8, PathItem.PathType.M3U8_H265, PathItem.VideoType.ONLINE, videoInfo.getFile_size_original());
            } else if (!TextUtils.isEmpty(videoInfo.getUrl_original())) {
                mPathList.addUrl(videoInfo.getUrl_original(), 8, PathItem.PathType.M3U8_H264, PathItem.VideoType.ONLINE, videoInfo.getFile_size_original());
            }
        }
        if (16 <= toplimitLevel) {
            if (H265Util.isSupportH265Level(16) && (!TextUtils.isEmpty(videoInfo.getUrl_4k_h265()))) {
                mPathList.addUrl(videoInfo.getUrl_4k_h265(), 16, PathItem.PathType.M3U8_H265, PathItem.VideoType.ONLINE, videoInfo.getFile_size_4k());
            } else if (!TextUtils.isEmpty(videoInfo.getUrl_4k())) {
                mPathList.addUrl(videoInfo.getUrl_4k(), 16, PathItem.PathType.M3U8_H264, PathItem.VideoType.ONLINE, videoInfo.getFile_size_4k());
            }
        }
    }
}
