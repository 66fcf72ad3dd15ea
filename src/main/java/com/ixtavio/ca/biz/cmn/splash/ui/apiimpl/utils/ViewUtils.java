/*
 * Static helpers for the splash UI. They resize a view through its layout params, pick a height in
 * pixels from the screen height, crop a bitmap around its centre against the screen dimensions,
 * and load a bitmap from a file path.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.ixtavio.cmn.an.io.file.FileTool;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;

import java.io.File;

public class ViewUtils {

    /**
     * Does nothing when the view is null or has no layout params yet.
     */
    public static void setViewSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns 290 when the screen is at least 1920 px tall, scales 290 linearly between 1281 and
     * 1919 px, and otherwise returns 193. Example: a 1600 px screen gives 1600/1920*290 = 241.67,
     * which truncates to 241.
     */
    public static int getScreenAdaptedHeight(Context context) {
        int i2 = 193;
        int screenHeight = WinMgrTool.getScreenHeight(context);
        if (screenHeight >= 1920) {
            i2 = 290;
        } else {
            if (screenHeight > 1280) {
                i2 = (int) (((screenHeight * 1.0d) / 1920.0d) * 290.0d);
            }
        }
        return i2;
    }

    /**
     * Throws ArithmeticException when the screen dimension used as a divisor in the chosen branch
     * is 0. All the arithmetic is integer division, so offsets and sizes truncate.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int screenWidth, int screenHeight, boolean recycle) {
        //处理传空的异常
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();

        int retX;
        int retY;
        int nw;
        int nh;
        // Landscape source. Example: a 2000x1000 image on a 1080x1920 screen gives nh = 3555,
        // which is more than 1000, so the else branch sets nw = 562 and retX = 719. The result is
        // a centred strip of 562x1000.
        if (w > h) {
            nh = w * screenHeight / screenWidth;
            if (h > nh) {
                retX = 0;
                retY = (h - nh) / 2;
                nw = w;
            } else {
                nw = h * screenWidth / screenHeight;
                retX = (w - nw) / 2;
                retY = 0;
                nh = h;
            }
        } else {
            nw = h * screenHeight / screenWidth;
            if (w > nw) {
                retX = (w - nw) / 2;
                retY = 0;
                nh = h;
            } else {
                nh = w * screenWidth / screenHeight;
                retX = 0;
                retY = (h - nh) / 2;
                nw = w;
            }
        }

        // createBitmap may return the source instance itself when the window covers all of it. The
        // equals check below keeps the returned bitmap from being recycled.
        Bitmap dstbmp = Bitmap.createBitmap(bitmap, retX, retY, nw, nh, null, false);
        //回收原图
        if (recycle && !bitmap.equals(dstbmp)&& !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        LogTool.d("ViewUtils", "cropBitmap image size  " + "width = " + w + ","
                + "height = " + h + " ,screenwidth = " + screenHeight + ",screenheigth = " + screenWidth);
        return dstbmp;
    }

    /**
     * Returns null for a missing, empty or undecodable file. Only non-empty files that fail to
     * decode are deleted, so a later call does not retry them.
     */
    public static Bitmap loadBitmap(String filepath) {
        if (FileTool.isFileExists(filepath)) {
            long length = FileTool.getFolderOrFileSize(new File(filepath));
            if (length > 0) {
                Bitmap bmp = BitmapFactory.decodeFile(filepath);
                if (bmp != null) {
                    return bmp;
                } else {
                    // 无法解码的文件直接删除
                    FileTool.deleteFile(new File(filepath));
                    LogTool.i("ViewUtils", "bitmap decode null, delFile filePath=" + filepath);
                }
            }
        }
        return null;
    }

}
