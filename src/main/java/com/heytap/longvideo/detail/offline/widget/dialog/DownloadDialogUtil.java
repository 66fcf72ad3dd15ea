/*
 * Helper routines for the episode download dialog. They turn a DownloadEpisodeBean into a
 * DownloadPanelEntity whose items each carry the definition bean matching one chosen level, pick a
 * default definition level, and answer selection and task-matching questions over those items. The
 * same items feed the size summary, which sums their definition file sizes against free storage
 * and renders colored HTML into a TextView. The report methods flatten the panel's metadata,
 * recomputed VIP and downloadable counts, and caller values into string maps for the offline
 * report manager. Every method is static and keeps no shared state, so results depend only on the
 * arguments and on the definition bean attached at build time.
 */
package com.heytap.longvideo.detail.offline.widget.dialog;

import com.heytap.longvideo.detail.R;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.heytap.longvideo.database.download.entity.FilmDownloadChannel;
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo;
import com.heytap.longvideo.detail.offline.utils.FileSizeUtils;
import com.heytap.longvideo.protocols.download.bean.AlbumDefinitionBean;
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean;
import com.heytap.longvideo.protocols.download.bean.DownloadItemEntity;
import com.heytap.longvideo.protocols.download.bean.DownloadPanelEntity;
import com.heytap.longvideo.protocols.download.bean.EpisodeItemBean;
import com.heytap.longvideo.protocols.download.bean.FilmDownloadArgs;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.utils.ComponentUtils;

import app.log4.YoliLog;

import longvideo.home.download.DefinitionItem;
import com.heytap.yoli.component.utils.ListUtils;
import app.service.ServiceRouter;
import app.AppContextHolder;
import longvideo.deeplink.DeeplinkParams;
import app.offline.report.FilmOfflineReportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * DownloadDialog辅助类
 */
public class DownloadDialogUtil {

    /**
     * Log tag used by findDefaultDefinition and by the null-panel warnings in the report methods.
     */
    private static final String TAG = "DownloadDialogUtil";
    private static final int MAX_COUNT = 100;

    /**
     * Builds one DownloadItemEntity per episode, in the episode list's order, and gives each the
     * same theme, style, album id and selected definition level. An item is pre-checked only when
     * its episode vid equals the given vid, so a vid that matches nothing leaves every item
     * unchecked. getVid must return non-null, or equals throws. The attached definition bean is
     * the first entry whose level equals definition. When none matches it stays unset, and the
     * item then counts as neither downloadable nor VIP and adds no size.
     */
    public static List<DownloadItemEntity> buildDownloadItems(
            List<EpisodeItemBean> videoList,
            DesignThemeRes designThemeRes,
            String episodeStyle,
            int definition,
            String sid,
            String vid) {
        List<DownloadItemEntity> downloadItemEntities = new ArrayList<>();
        for (EpisodeItemBean episodeItemBean : videoList) {
            DownloadItemEntity itemEntity = new DownloadItemEntity();
            itemEntity.setDesignThemeRes(designThemeRes);
            itemEntity.setSelectDefinition(definition);
            itemEntity.setEpisodeStyle(episodeStyle);
            itemEntity.setSid(sid);
            itemEntity.setCheck(episodeItemBean.getVid().equals(vid));
            // The break keeps the first matching level; for example, levels [2,3,3] with
            // definition 3 attach the entry at index 1.
            for (EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean : episodeItemBean.getVideoDefinitionList()) {
                if (definition == downLoadDefinitionBean.getLevel()) {
                    itemEntity.setDownLoadDefinitionBean(downLoadDefinitionBean);
                    break;
                }
            }
            itemEntity.setEpisodeItemBean(episodeItemBean);

            downloadItemEntities.add(itemEntity);
        }

        return downloadItemEntities;
    }

    /**
     * Wraps the buildDownloadItems output with the episode bean's metadata and style. The episode
     * style is passed to both the panel and every item so they agree. The report methods later
     * read getMetaData from this panel without null checks.
     */
    public static DownloadPanelEntity buildDownloadPanel(DownloadEpisodeBean episodeBean,
                                                         DesignThemeRes designThemeRes,
                                                         int definition, 
                                                         String sid,
                                                         String vid) {
        DownloadPanelEntity downloadPanelEntity = new DownloadPanelEntity();
        downloadPanelEntity.setMetaData(episodeBean.getMetaData());
        downloadPanelEntity.setEpisodeStyle(episodeBean.getEpisodeStyle());
        downloadPanelEntity.setDownloadItemEntities(DownloadDialogUtil.buildDownloadItems(episodeBean.getVideoList(), designThemeRes, episodeBean.getEpisodeStyle(), definition, sid, vid));
        return downloadPanelEntity;
    }

    /**
     * Mirrors the album definition list one-for-one, keeping its order, and flags as selected
     * every entry whose level equals definition. For example, levels [1,2,3] with definition 2
     * give selected flags [false,true,false]; duplicate levels would each be flagged.
     */
    public static List<DefinitionItem> buildDefinitionList(List<AlbumDefinitionBean> videoDefinitionList, int definition) {
        List<DefinitionItem> definitionItemLists = new ArrayList<>();
        for (int i = 0; i < videoDefinitionList.size(); i++) {
            DefinitionItem definitionItem = new DefinitionItem();
            AlbumDefinitionBean albumDefinitionBean = videoDefinitionList.get(i);
            definitionItem.setDefinition(albumDefinitionBean.getLevel());
            definitionItem.setSelected(definition == albumDefinitionBean.getLevel());
            definitionItemLists.add(definitionItem);
        }
        return definitionItemLists;
    }

    /**
     * Maps a source string to a download channel by exact, case-sensitive match. Any other value
     * yields null, including a null source, because the literal is the receiver of equals. Callers
     * must handle the null result.
     */
    public static FilmDownloadChannel toDownloadChannel(String source) {
        FilmDownloadChannel downLoadChannel;
        if ("bus_fs".equals(source)) {
            downLoadChannel = FilmDownloadChannel.FS;
        } else if ("bus_mg".equals(source)) {
            downLoadChannel = FilmDownloadChannel.MG;
        } else if ("bus_sh".equals(source)) {
            downLoadChannel = FilmDownloadChannel.SH;
        } else {
            downLoadChannel = null; //other channels are not supported
        }

        return downLoadChannel;
    }

    /**
     * Sums the file size of each item's attached definition bean and formats the total through
     * FileSizeUtils. An empty or null list formats zero bytes.
     */
    private static String formatTotalSize(List<DownloadItemEntity> downloadItemEntities) {
        if (ListUtils.isEmpty(downloadItemEntities)) {
            return FileSizeUtils.INSTANCE.formatSize(0L);
        } else {
            long totalSize = 0;
            for (DownloadItemEntity downloadItemEntity : downloadItemEntities) {
                // An item may lack a definition bean. buildDownloadItems leaves it unset when
                // no level matches the chosen definition, and such an item adds no size here.
                EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean = downloadItemEntity.getDownLoadDefinitionBean();
                String fileSize = downLoadDefinitionBean == null ? null : downLoadDefinitionBean.getFileSize();
                if (!TextUtils.isEmpty(fileSize)) {
                    // The size string is read as a whole number of megabytes and scaled to bytes;
                    // for example, "150" becomes 150 × 1024 × 1024 = 157286400. A non-numeric
                    // string makes Long.parseLong throw NumberFormatException.
                    long size = Long.parseLong(fileSize) * 1024 * 1024;
                    totalSize += size;
                }
            }

            return FileSizeUtils.INSTANCE.formatSize(totalSize);
        }
    }


    //判断默认下的默认清晰度
    public static int pickDefaultDefinition(List<AlbumDefinitionBean> definitionList) {
        // Level 3 wins outright whenever any entry has it; otherwise the search starts from level
        // 2 and steps downward. For example, levels [1,3,4] return 3, while levels [1,4] fall
        // through to findDefaultDefinition(2, ...), which returns 1.
        for (int i = 0; i < definitionList.size(); i++) {
            AlbumDefinitionBean definitionBean = definitionList.get(i);
            if (3 == definitionBean.getLevel()) {
                return 3;
            }
        }

        return findDefaultDefinition(2, definitionList);
    }

    /**
     * Recursive search for the highest level that is not above targetDefinition and appears in the
     * list, bounded below by the first entry's level. The first element is read unconditionally,
     * so an empty list throws IndexOutOfBoundsException. Each non-matching call lowers the target
     * by one, and recursion stops once the target is at or below that first level, so the depth is
     * at most the target minus the first level.
     */
    private static int findDefaultDefinition(int targetDefinition, List<AlbumDefinitionBean> definitionList) {
        //从最低清晰度字段查起 是否在
        int minDefinition = definitionList.get(0).getLevel();
        YoliLog.info(TAG, "findDefaultDefinition minDefinition:" + minDefinition + ", goal:" + targetDefinition);
        // For example, a first level of 4 with target 2 returns 4 here, so the result can be above
        // the target when the list starts high.
        if (targetDefinition <= minDefinition) {
            return minDefinition;
        }

        // Only whether any index matched matters. The loop keeps the last match, but the method
        // returns the target value, not the entry.
        int matchIndex = -1;
        for (int i = 0; i < definitionList.size(); i++) {
            AlbumDefinitionBean definitionBean = definitionList.get(i);
            if (definitionBean.getLevel() == targetDefinition) {
                matchIndex = i;
            }
        }

        // Trace for levels [1,4] and target 2: no 2 is found, so it recurses with 1, which is not
        // above the first level 1 and so returns 1.
        if (matchIndex < 0) {
            //如果没有找到 就下降一个清晰度继续查找
            targetDefinition = targetDefinition - 1;
            targetDefinition = findDefaultDefinition(targetDefinition, definitionList);
        }

        return targetDefinition;
    }

    /**
     * Returns true as soon as one item has an attached definition bean with pay status 1. Items
     * without a bean are skipped, and an empty or null list gives false.
     */
    public static boolean hasVipItems(List<DownloadItemEntity> downloadItemEntities) {
        if (ListUtils.isEmpty(downloadItemEntities)) {
            return false;
        }

        for (DownloadItemEntity downloadItemEntity : downloadItemEntities) {
            EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean = downloadItemEntity.getDownLoadDefinitionBean();
            if (null != downLoadDefinitionBean && 1 == downLoadDefinitionBean.getPayStatus()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts items under the same pay-status-1 rule as hasVipItems, whether or not the item is
     * downloadable or already has a download status.
     */
    private static int countVipItems(List<DownloadItemEntity> downloadItemEntities) {
        if (ListUtils.isEmpty(downloadItemEntities)) {
            return 0;
        }

        int vipCount = 0;
        for (DownloadItemEntity downloadItemEntity : downloadItemEntities) {
            EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean = downloadItemEntity.getDownLoadDefinitionBean();
            if (null != downLoadDefinitionBean && 1 == downLoadDefinitionBean.getPayStatus()) {
                vipCount ++;
            }
        }

        return vipCount;
    }

    /**
     * Counts items whose attached definition bean has downloadable flag 1 and whose download
     * status is still null. Items holding any status are excluded, as are items without a bean.
     */
    private static int countDownloadableItems(List<DownloadItemEntity> downloadItemEntities) {
        if (ListUtils.isEmpty(downloadItemEntities)) {
            return 0;
        }

        int downloadableCount = 0;
        for (DownloadItemEntity downloadItemEntity : downloadItemEntities) {
            EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean = downloadItemEntity.getDownLoadDefinitionBean();
            if (null != downLoadDefinitionBean && 1 == downLoadDefinitionBean.getDownloadAble()
                    && null == downloadItemEntity.getDownloadStatus()) {
                downloadableCount ++;
            }
        }

        return downloadableCount;
    }

    /**
     * Compares the panel's downloadable items against a set of source video ids, not vids. A null
     * panel, or a panel with no downloadable items, counts as all selected, and a null set is
     * treated as empty. The size check is only a shortcut, because a set with extra ids not in the
     * panel can pass it, so every downloadable item's source video id is still looked up. For
     * example, downloadable ids {a,b} with selection {a,c} pass the size check but fail on b.
     */
    public static boolean isAllEpisodesSelected(DownloadPanelEntity downloadPanelEntity, HashSet<String> selectedEpsiodes) {
        if (null == downloadPanelEntity) {
            return true;
        }

        if (null == selectedEpsiodes) {
            selectedEpsiodes = new HashSet<>();
        }

        List<DownloadItemEntity> downloadItems = new ArrayList<>();
        for (DownloadItemEntity downloadItemEntity : downloadPanelEntity.getDownloadItemEntities()) {
            EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean = downloadItemEntity.getDownLoadDefinitionBean();
            if (null != downLoadDefinitionBean && 1 == downLoadDefinitionBean.getDownloadAble()){
                //只取可下载的
                downloadItems.add(downloadItemEntity);
            }
        }

        if (ListUtils.isEmpty(downloadItems)) {
            return true;
        }

        if (selectedEpsiodes.size() < downloadItems.size()) {
            return false;
        }

        for (int i = 0; i< downloadItems.size(); i++) {
            DownloadItemEntity downloadItem = downloadItems.get(i);
            String vid = downloadItem.getEpisodeItemBean().getSourceVideoId();
            if (!selectedEpsiodes.contains(vid)) {
                return false;
            }
        }
        
        return true;
    }

    /**
     * An item matches a task only when both share a source video id, the item already has a
     * download status, and its attached definition bean is downloadable; a null argument gives
     * false. taskInfo.getSourceVideoId must be non-null, because it is the receiver of equals.
     */
    public static boolean isTaskMatchingEpisode (FilmDownloadTaskInfo taskInfo, DownloadItemEntity downloadItemEntity) {
        boolean matching = false;
        if (null != taskInfo && null != downloadItemEntity) {
            boolean vidSame = taskInfo.getSourceVideoId().equals(downloadItemEntity.getEpisodeItemBean().getSourceVideoId());
            boolean downloadStatusNotNull = downloadItemEntity.getDownloadStatus() != null;
            EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean = downloadItemEntity.getDownLoadDefinitionBean();
            boolean downloadAble = downLoadDefinitionBean != null
                    && downLoadDefinitionBean.getDownloadAble() == 1;
            matching = vidSame && downloadStatusNotNull && downloadAble;
        }
        return matching;
    }

    /**
     * Rotates the view from 0 to 180 degrees when expanding and from 180 back to 0 when
     * collapsing, over 200 ms. Because the start values are fixed, the arrow jumps to the start
     * angle if this is called mid-animation or twice in the same direction.
     */
    public static void animateArrowRotation(View view, boolean expanded) {
        final ObjectAnimator rotationAnim;
        if (expanded) {
            rotationAnim = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        } else {
            rotationAnim = ObjectAnimator.ofFloat(view, "rotation", 180f, 0f);
        }

        rotationAnim.setDuration(200);
        // Cubic Bézier timing with control points (0.33, 0) and (0.67, 1), a symmetric ease-in-out
        // curve.
        rotationAnim.setInterpolator(
                PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1.0f));
        rotationAnim.start();
    }

    /**
     * Opens the long-video download page through the app's jump router, passing the source page
     * and page id as deeplink parameters built by DeeplinkParams.
     */
    public static void openDownloadPage(Context context, String sourcePage, String sPageId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("source", sourcePage);
        params.put("sPageID",sPageId);
        JumpHelper.jump("yoli://yoli.com/download/longvideo/videodownload", context, DeeplinkParams.buildDeeplink(params, null));
    }

    /**
     * Sets the same error code on every panel item whose source video id equals that of any failed
     * download argument. It is a nested scan of n × m comparisons, and an item matching several
     * arguments is simply set again. Empty or null lists leave every item untouched.
     */
    public static void setErrorCodeForItems(List<FilmDownloadArgs> filmDownloadArgs, List<DownloadItemEntity> downloadItemEntities, String error) {
        if (ListUtils.isEmpty(downloadItemEntities) || ListUtils.isEmpty(filmDownloadArgs)) {
            return;
        }

        for (int i = 0; i< downloadItemEntities.size(); i++) {
            DownloadItemEntity downloadItem = downloadItemEntities.get(i);

            for (int y = 0; y< filmDownloadArgs.size(); y++) {
                FilmDownloadArgs filmDownloadArg = filmDownloadArgs.get(y);
                // Each argument must carry an item entity with an episode bean and a non-null
                // source video id, since that id is the receiver of equals.
                String vid = filmDownloadArg.getDownloadItemEntity().getEpisodeItemBean().getSourceVideoId();

                if (vid.equals(downloadItem.getEpisodeItemBean().getSourceVideoId())) {
                    downloadItem.setErrorCode(error);
                }
            }
        }
    }

    ///----------数据上报---------///

    public static void reportMultiDownloadConfirm(DownloadPanelEntity downloadPanelEntity, int multipleDownloadSelect, String name, String propertyId, int gear, String docID, String title, String result, String errorCode) {
        // Builds the confirm-event parameter map and sends it through reportOfflineEvent27. The
        // downloadable and VIP counts are recomputed from the panel's items here, while videoCount
        // is the raw item count. For example, 10 items, of which 6 are downloadable with no status
        // and 2 have pay status 1, report 6, 2 and 10. A null panel only logs a warning and sends
        // nothing; the metadata and the VIP service are used without null checks.
        if (null == downloadPanelEntity) {
            YoliLog.warn(TAG, "reportMultiDownloadConfirmClick mDownloadPanelEntity is null");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        //结果类型
        params.put("result", result);
        //下载失败原因
        params.put("failReason", errorCode);
        //实际下载数量
        params.put("downloadVideoCount", String.valueOf(countDownloadableItems(downloadPanelEntity.getDownloadItemEntities())));
        //实际下载数量中VIP内容数量
        params.put("downloadVIPVideoCount", String.valueOf(countVipItems(downloadPanelEntity.getDownloadItemEntities())));
        //选择的下载的总数量
        params.put("videoCount", String.valueOf(downloadPanelEntity.getDownloadItemEntities().size()));
        //用户勾选操作后的结果
        params.put("multipleDownloadSelect", String.valueOf(multipleDownloadSelect));
        //窗口状态
        if ("100004".equals(propertyId)) {
            // windowStatus is added only for this one property id; for every other id the key is
            // absent rather than empty.
            params.put("windowStatus", name);
        }
        //专辑分类
        params.put("classID", downloadPanelEntity.getMetaData().getContentType());
        //专辑id
        params.put("sid", downloadPanelEntity.getMetaData().getSid());
        //专辑名称
        params.put("sidName", downloadPanelEntity.getMetaData().getTitle());
        //片源
        params.put("contentProvider", downloadPanelEntity.getMetaData().getSource());
        //分集id
        params.put("docID", docID);
        //分集标题
        params.put("title", TextUtils.isEmpty(title) ? "" : title);
        //付费类别
        params.put("payType", String.valueOf(downloadPanelEntity.getMetaData().getPayStatus()));
        //清晰度档位
        params.put("legibility", String.valueOf(gear));
        //用户身份
        params.put("identity", ServiceRouter.getService(IFilmVipService.class).getVipType());

        FilmOfflineReportManager.INSTANCE.reportOfflineEvent27(propertyId, params);
    }

    
    /**
     * Same parameter shape as the confirm report, but downloadVideoCount is the caller's
     * selectRange instead of a count of downloadable items, and no multipleDownloadSelect is sent.
     * The map goes to reportOfflineEvent25.
     */
    public static void reportDownloadAll(DownloadPanelEntity downloadPanelEntity, int selectRange, String errorCode, String result, String docID, String eventEpisode, String name, String propertyId, int gear) {
        if (null == downloadPanelEntity) {
            YoliLog.warn(TAG, "reportDownloadAllClick mDownloadPanelEntity is null");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        //下载的数量
        params.put("downloadVideoCount", String.valueOf(selectRange));
        //实际下载数量中VIP内容数量
        params.put("downloadVIPVideoCount", String.valueOf(countVipItems(downloadPanelEntity.getDownloadItemEntities())));
        //选择的下载的总数量
        params.put("videoCount", String.valueOf(downloadPanelEntity.getDownloadItemEntities().size()));
        //结果类型
        params.put("result", result);
        //下载失败的原因
        params.put("failReason", errorCode);
        //窗口状态
        if ("100004".equals(propertyId)) {
            params.put("windowStatus", name);
        }
        //专辑分类
        params.put("classID", downloadPanelEntity.getMetaData().getContentType());
        //专辑id
        params.put("sid", downloadPanelEntity.getMetaData().getSid());
        //专辑名称
        params.put("sidName", downloadPanelEntity.getMetaData().getTitle());
        //片源
        params.put("contentProvider", downloadPanelEntity.getMetaData().getSource());
        //分集id
        params.put("docID", docID);
        //分集标题
        params.put("title", TextUtils.isEmpty(eventEpisode) ? "" : eventEpisode);
        //付费类别
        params.put("payType", String.valueOf(downloadPanelEntity.getMetaData().getPayStatus()));
        //清晰度档位
        params.put("legibility", String.valueOf(gear));
        //用户身份
        params.put("identity", ServiceRouter.getService(IFilmVipService.class).getVipType());

        FilmOfflineReportManager.INSTANCE.reportOfflineEvent25(propertyId, params);
    }

    /**
     * Reports a single episode click through reportOfflineEvent2. Unlike the panel-wide reports,
     * the album id comes from the sid argument rather than from metadata. The definition level is
     * read from the item's attached bean, so the item and its bean must be non-null here.
     */
    public static void reportEpisodeClick(DownloadPanelEntity downloadPanelEntity,
                                          DownloadItemEntity downloadItemEntity,
                                          String errorCode,
                                          String result,
                                          String docId,
                                          String sid,
                                          String propertyId,
                                          String name) {
        if (null == downloadPanelEntity) {
            YoliLog.warn(TAG, "reportEpisodeClick mDownloadPanelEntity is null");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        //窗口状态
        if ("100004".equals(propertyId)) {
            params.put("windowStatus", name);
        }
        //分集id
        params.put("docID", docId);
        //分集标题
        params.put("title", downloadItemEntity.getEpisodeItemBean().getTitle());
        //专辑分类
        params.put("classID", downloadPanelEntity.getMetaData().getContentType());
        //专辑id
        params.put("sid", sid);
        //专辑名称
        params.put("sidName", downloadPanelEntity.getMetaData().getTitle());
        //片源
        params.put("contentProvider", downloadPanelEntity.getMetaData().getSource());
        //付费类别
        params.put("payType", String.valueOf(downloadPanelEntity.getMetaData().getPayStatus()));
        //清晰度档位
        params.put("legibility", String.valueOf(downloadItemEntity.getDownLoadDefinitionBean().getLevel()));
        //用户身份
        params.put("identity", ServiceRouter.getService(IFilmVipService.class).getVipType());
        //结果类型
        params.put("result", result);
        //下载失败原因
        params.put("failReason", errorCode);

        FilmOfflineReportManager.INSTANCE.reportOfflineEvent2(propertyId, params);
    }

    /**
     * Reports that the mobile-network tip was shown, through reportOfflineEvent22, always with
     * result "success". The episode id and title are added only when docId is non-empty. The
     * definition level, however, is always read from downloadItemEntity, so that item and its
     * definition bean are needed even without a docId.
     */
    public static void reportMobileNetTipsShow(DownloadPanelEntity downloadPanelEntity,
                                               String type,
                                               String propertyId,
                                               DownloadItemEntity downloadItemEntity,
                                               String docId,
                                               String sid) {
        if (null == downloadPanelEntity) {
            YoliLog.warn(TAG, "reportMobileNetTipsShow downloadPanelEntity is null");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        //提示类型
        params.put("type", type);
        if (!TextUtils.isEmpty(docId)) {
            //分集id
            params.put("docID", docId);
            //分集标题
            params.put("title", downloadItemEntity.getEpisodeItemBean().getTitle());
        }
        //专辑分类
        params.put("classID", downloadPanelEntity.getMetaData().getContentType());
        //专辑id
        params.put("sid", sid);
        //专辑名称
        params.put("sidName", downloadPanelEntity.getMetaData().getTitle());
        //片源
        params.put("contentProvider", downloadPanelEntity.getMetaData().getSource());
        //付费类别
        params.put("payType", String.valueOf(downloadPanelEntity.getMetaData().getPayStatus()));
        //清晰度档位
        params.put("legibility", String.valueOf(downloadItemEntity.getDownLoadDefinitionBean().getLevel()));
        //用户身份
        params.put("identity", ServiceRouter.getService(IFilmVipService.class).getVipType());
        //结果类型
        params.put("result", "success");

        FilmOfflineReportManager.INSTANCE.reportOfflineEvent22(propertyId, params);
    }

    /**
     * Reports a change in multi-selection through reportOfflineEvent26. The add flag decides
     * whether itemCount goes under the added-count key or the cancelled-count key, so each event
     * carries only one of the two.
     */
    public static void reportMultiSelectResult(DownloadPanelEntity downloadPanelEntity, String slideDownloadSource, boolean add, int itemCount, String name, String propertyId, int gear) {
        if (null == downloadPanelEntity) {
            YoliLog.warn(TAG, "reportMultiSelectResult mDownloadPanelEntity is null");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // 点击入口
        params.put("slideDownloadSource", slideDownloadSource);
        // 选择的视频数量 新增取消数量
        if (add) {
            //新增
            params.put("slideDownloadCount", String.valueOf(itemCount));
        } else {
            //取消
            params.put("slideDownloadCancelCount", String.valueOf(itemCount));
        }
        //可下载的视频数量
        params.put("downloadVideoCount", String.valueOf(countDownloadableItems(downloadPanelEntity.getDownloadItemEntities())));
        //可下载的vip视频数量
        params.put("downloadVIPVideoCount", String.valueOf(countVipItems(downloadPanelEntity.getDownloadItemEntities())));
        //视频总数
        params.put("videoCount", String.valueOf(downloadPanelEntity.getDownloadItemEntities().size()));
        //专辑分类
        params.put("classID", downloadPanelEntity.getMetaData().getContentType());
        //窗口状态
        if ("100004".equals(propertyId)) {
            params.put("windowStatus", name);
        }
        //专辑id
        params.put("sid", downloadPanelEntity.getMetaData().getSid());

        //专辑名称
        params.put("sidName", downloadPanelEntity.getMetaData().getTitle());
        //片源
        params.put("contentProvider", downloadPanelEntity.getMetaData().getSource());
        //付费类别
        params.put("payType", String.valueOf(downloadPanelEntity.getMetaData().getPayStatus()));
        //清晰度档位
        params.put("legibility", String.valueOf(gear));
        //用户身份
        params.put("identity", ServiceRouter.getService(IFilmVipService.class).getVipType());

        FilmOfflineReportManager.INSTANCE.reportOfflineEvent26(propertyId, params);
    }

    /**
     * Renders the hint comparing the size to download with free space into summary as HTML. The
     * requested size comes from formatTotalSize and the free space from FileSizeUtils. Both values
     * get a highlight color, while the surrounding text uses the default color. When a theme is
     * given, a different highlight color and white replace the defaults.
     */
    public static void showDownloadSummary(List<DownloadItemEntity> downloadItems, TextView summary, DesignThemeRes themeDesignThemeRes) {
        String wantDownloadSize = formatTotalSize(downloadItems);
        String availableSize = FileSizeUtils.INSTANCE.formatSize(FileSizeUtils.INSTANCE.getAvailableStorageSize());
        int redHintColor = AppContextHolder.getInstance().getContext().getResources().getColor(R.color.longvideo_common_color_ff4741_100);
        int defaultColor = AppContextHolder.getInstance().getContext().getResources().getColor(R.color.longvideo_common_color_CECECE_100);

        if(null != themeDesignThemeRes){
            redHintColor = AppContextHolder.getInstance().getContext().getResources().getColor(R.color.longvideo_common_color_FF6257_100);
            defaultColor = Color.WHITE;
        }
        // Masking drops the alpha byte, so only the RGB part is formatted as six uppercase hex
        // digits; for example, 0x80123456 becomes "#123456".
        String redHintHex = String.format("#%06X", redHintColor & 0xFFFFFF);
        String defaultHex = String.format("#%06X", defaultColor & 0xFFFFFF);
        // Each argument closes the surrounding default-color font, opens a highlight font around
        // the value, and then reopens a default font so the string resource's remaining text
        // continues in the default color. The outer wrapper built below supplies the matching
        // first opening tag and last closing tag.
        String firstParam = "</font> <font color=" + redHintHex + ">" + wantDownloadSize + "</font> <font color=" + defaultHex + ">";
        String secondParam = "</font> <font color=" + redHintHex + "> " + availableSize + " </font> <font color=" + defaultHex + ">";
        String downloadSummary = AppContextHolder.getInstance().getContext().getResources().getString(R.string.longvideo_downlaod_space_hint, firstParam, secondParam);
        // 拼接html样式来进行染色
        String totalSizeString = "<p>" + " <font color=" + defaultHex + ">"
                + downloadSummary +  "</font> </p>";

        // The null check comes after all formatting, so the size totals and resource lookups run
        // even when there is no view to fill.
        if (summary == null) {
            return;
        }
        // On Android N and later the fromHtml overload that takes a flag is used; the
        // single-argument form serves older releases, where that overload does not exist.
        if (ComponentUtils.INSTANCE.isAtLeastN()){
            summary.setText(Html.fromHtml(totalSizeString, Html.FROM_HTML_MODE_COMPACT));
            return;
        }

        summary.setText(Html.fromHtml(totalSizeString));
    }
}
