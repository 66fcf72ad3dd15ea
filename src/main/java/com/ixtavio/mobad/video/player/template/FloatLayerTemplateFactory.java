/*
 * Chooses and builds the float-layer template for an ad item. getTemplateType reads the first
 * material's ui style. Styles 3 and 4 whose first image is not in the MaterialCacheManager cache,
 * and style 5 whose first video is not cached, are swapped for an end-page type: 1 for portrait or
 * 2 for landscape, taken from the item's orientation or the device rotation. createTemplate then
 * maps that mode to a concrete template, each built with a loader that forwards loads to the cache
 * manager, and the item-taking overload chains both steps.
 */
package com.ixtavio.mobad.video.player.template;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.cache.MaterialCacheManager;
import com.ixtavio.mobad.loader.MaterialLoader;
import com.ixtavio.mobad.model.data.AdItemData;
import com.ixtavio.mobad.model.data.FloatLayerData;
import com.ixtavio.mobad.model.data.MaterialData;
import com.ixtavio.mobad.model.data.MaterialFileData;
import com.ixtavio.mobad.template.AdTemplate;
import com.ixtavio.mobad.template.bottomcard.AppContainer;
import com.ixtavio.mobad.template.bottomcard.DccLog;
import com.ixtavio.mobad.video.player.template.floatlayer.FloatLayerStyle3Template;
import com.ixtavio.mobad.video.player.template.floatlayer.FloatLayerStyle4Template;
import com.ixtavio.mobad.video.player.template.floatlayer.FloatLayerTemplate;

public class FloatLayerTemplateFactory {

    private static final String TAG = "FloatLayerTemplateFactory";

    private static FloatLayerTemplateFactory instance;

    private MaterialLoader sender = new MaterialLoader() {

        @Override
        public void load(String slotID, String requestId, int index, int total, Callback listener) {
            MaterialCacheManager.getInstance().load(slotID, requestId, index, total, listener);
        }

        @Override
        public void load(String slotID, String requestId, Callback listener) {
            MaterialCacheManager.getInstance().load(slotID, requestId, listener);

        }

    };

    private FloatLayerTemplateFactory() {

    }

    /**
     * Returns 0 for a null context or item, no materials, a null first material or no float-layer
     * data; otherwise the first material's ui style unless a fallback applies. Example: ui style
     * 4, first image not cached, orientation 1 gives 2.
     */
    public static int getTemplateType(Context ctx, AdItemData adItem) {
        int materialMode = 0;
        if (ctx == null || adItem == null) {
            return 0;
        }
        if (adItem.getMaterialDatas() != null && adItem.getMaterialDatas().size() > 0) {
            // Only the first material is consulted; an empty list falls back to 0.
            MaterialData materialData = (MaterialData) adItem.getMaterialDatas().get(0);
            if (materialData != null) {
                FloatLayerData floatLayerData = materialData.getFloatLayerData();
                if (floatLayerData == null) {
                    return 0;
                }
                int uiStyle = materialData.getUiStyle();
                // Each fallback checks the cache only for the styles that need it, so other styles
                // never touch MaterialCacheManager here.
                if (shouldFallbackType34(floatLayerData, uiStyle)) {
                    return resolveEndPageType(ctx, adItem, uiStyle);
                }
                if (shouldFallbackType5(floatLayerData, uiStyle)) {
                    return resolveEndPageType(ctx, adItem, uiStyle);
                }
                // Same value as uiStyle, reached only when neither fallback fired.
                materialMode = materialData.getUiStyle();
            }
        }
        return materialMode;
    }

    /**
     * 解析 endPage 类型，根据方向决定返回值
     * orientation: 0=跟随设备, 1=横屏, 2=竖屏
     */
    private static int resolveEndPageType(Context ctx, AdItemData adItem, int uiStyle) {
        // Orientation 0 follows the device rotation; any nonzero value other than 1 counts as
        // portrait, so both 2 and any unexpected number give 1.
        int orientation = adItem.getOrientation();
        boolean isPortrait;
        if (orientation == 0) {
            isPortrait = isPortrait(ctx);
        } else {
            isPortrait = (orientation != 1);
        }
        LogTool.d(TAG, "check float endPage but material unused " + uiStyle);
        // Modes 1 and 2 are not special-cased in createTemplate, so they reach its default branch
        // and build a plain FloatLayerTemplate.
        return isPortrait ? 1 : 2;
    }

    public final static FloatLayerTemplateFactory getInstance() {
        if (instance == null) {
            synchronized (FloatLayerTemplateFactory.class) {
                if (instance == null) {
                    instance = new FloatLayerTemplateFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Rotation 0 or 180 from WinMgrTool counts as portrait and any other value as landscape; a
     * null context defaults to portrait.
     */
    public static boolean isPortrait(Context ctx) {
        if (ctx != null) {
            int ori = WinMgrTool.getOriByClockWise(ctx);
            if (ori == 0 || ori == 180) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }


    /**
     * 判断图文悬浮层视频物料是否已缓存
     */
    public final static boolean isVideoMissing(FloatLayerData floatLayerData) {
        //判断视频
        if (floatLayerData.getVideoFiles() != null && floatLayerData.getVideoFiles().size() > 0
                && floatLayerData.getVideoFiles().get(0) != null
                && !TextUtils.isEmpty(((MaterialFileData) floatLayerData.getVideoFiles().get(0)).getUrl())) {
            // Returns true when there is no usable first video, its URL is empty, the cache lookup
            // throws, or isCached is false; it returns false only when the first video's URL is
            // cached.
            try {
                String videoFile = ((MaterialFileData) floatLayerData.getVideoFiles().get(0)).getUrl();
                return !MaterialCacheManager.getInstance().isCached(videoFile);
            } catch (Exception e) {
                return true;
            }
        }

        return true;
    }

    /**
     * check if image is missing
     */
    //If image is missing,return endPage type depends the orientation preference
    private static boolean shouldFallbackType34(FloatLayerData floatLayerData, int uiStyle) {
        // The && short-circuits, so isImageMissing runs only for styles 3 and 4.
        return (uiStyle == 4 || uiStyle == 3)
                && isImageMissing(floatLayerData);
    }

    private final static boolean isImageMissing(FloatLayerData floatLayerData) {
        //判断图片
        if (floatLayerData.getImageFiles() != null
                && floatLayerData.getImageFiles().size() > 0
                && floatLayerData.getImageFiles().get(0) != null
                && !TextUtils.isEmpty(((MaterialFileData) floatLayerData.getImageFiles().get(0)).getUrl())) {
            // Same rule as for video: any missing entry, empty URL, exception or cache miss counts
            // as missing, and only a cached first image URL gives false.
            try {
                String imageFile = ((MaterialFileData) floatLayerData.getImageFiles().get(0)).getUrl();
                return !MaterialCacheManager.getInstance().isCached(imageFile);
            } catch (Exception e) {
                return true;
            }
        }

        return true;
    }

    private static boolean shouldFallbackType5(FloatLayerData floatLayerData, int uiStyle) {
        // Style 5 depends on its video, so an uncached first video switches it to an end-page
        // type.
        return uiStyle == 5 && isVideoMissing(floatLayerData);
    }

    /**
     * Modes 3 and 4 get dedicated style templates and every unlisted mode, including 0, 1 and 2, a
     * plain FloatLayerTemplate, all taking the listener in their constructors. Modes 6 to 8 come
     * from factory calls and get the listener through setListener below. Mode 5 reaches this point
     * only when its video was cached, yet returns null, so callers must handle a null template.
     */
    public AdTemplate createTemplate(Context ctx, int materialMode, AdTemplate.Listener tmplListener) {
        AdTemplate fullVideoTmplt = null;
        switch (materialMode) {
            case 3:
                return new FloatLayerStyle3Template(ctx, materialMode, tmplListener, sender);
            case 4:
                return new FloatLayerStyle4Template(ctx, materialMode, tmplListener, sender);
            case 5:
                return null;
            case 6:
                fullVideoTmplt = DccLog.create(ctx, sender, materialMode);
                break;
            case 7:
                fullVideoTmplt = AppContainer.create(ctx, sender, materialMode);
                break;
            case 8:
                fullVideoTmplt = AppContainer.createNative(ctx, sender, materialMode);
                break;
            default:
                return new FloatLayerTemplate(ctx, materialMode, tmplListener, sender);
        }
        fullVideoTmplt.setListener(tmplListener);
        return fullVideoTmplt;
    }

    /**
     * Resolving the type first means cache state at call time decides which template is built.
     */
    public AdTemplate createTemplate(Context ctx, AdItemData adItem, AdTemplate.Listener tmplListener) {
        int materialMode = getTemplateType(ctx, adItem);
        return createTemplate(ctx, materialMode, tmplListener);
    }
}
