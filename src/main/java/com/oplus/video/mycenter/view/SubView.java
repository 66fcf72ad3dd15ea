/*
 * Draws subtitle text for a playback time. initSubLoader builds a loader for a subtitle file.
 * seekToTime asks that loader for the lines at a time, joins them with newlines, may strip HTML,
 * and has splitLines break the text into renderedLines that fit the view width. onDraw paints the
 * first lineCount of those lines, centred and one textSize apart, but only while the loader exists
 * and is active. splitLines and onDraw share renderedLines and lineCount, so nothing shows until
 * initSubLoader and then seekToTime have run.
 */
package com.oplus.video.mycenter.view;

import app.subtitle.SubtitleLoader;
import app.subtitle.SubtitleLoaderFactory;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.oplus.video.utils.CommonUtils2;
import com.oplus.video.utils.VideoLogger;
import com.oplus.video.utils.VideoUtils;

import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

public class SubView extends View {

    private static final String TAG = "SubView";
    private static final int ALPHA_OPAQUE = 0xFF;
    private float textSize = 18;
    //字体定位居中
    private int textCenterX = 0;
    private int lineHeight = 16;
    private int lineCount = 0;
    private Context context;
    private Paint textPaint;
    //媒体播放器字幕容器
    private List<String> subtitleLines;
    //字幕显示时拆分出的各行
    private Vector<String> renderedLines;
    private float density;
    public SubtitleLoader subLoader;

    public SubView(Context context) {
        this(context, null, 0);
    }

    public SubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //初始化参数
    public SubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources res = getResources();
        density = res.getDisplayMetrics().density;
        // Both sizes start as dp values. With density 2, textSize becomes 36 px and lineHeight 32
        // px; a zero density leaves 18 and 16 as raw pixels.
        if (0 != density) {
            textSize = textSize * density;
            lineHeight = (int) (lineHeight * density);
        }
        textPaint.setARGB(ALPHA_OPAQUE, 0xff, 0xff, 0xff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        renderedLines = new Vector<>();
    }

    //按换行符和控件宽度拆分字幕行
    public void splitLines(String text2Render) {
        lineCount = 0;
        renderedLines.clear();
        int textLineMaxWidth = getWidth();
        //避免分割的屏幕为零
        if (textLineMaxWidth == 0) {
            textLineMaxWidth = CommonUtils2.getScreenMinSize();
        }

        int len = text2Render.length();
        int start = 0;
        int currentLineWidth = 0;
        // Each character is measured on its own and its width is rounded up, so the running sum
        // can be larger than the width of the same run measured as a whole.
        for (int i = 0; i < len; i++) {
            char c = text2Render.charAt(i);
            float[] widths = new float[1];
            String str = String.valueOf(c);
            textPaint.getTextWidths(str, widths);
            //直接换行
            if (c == '\n') {
                // A newline closes the current line without adding to its width. Two newlines in a
                // row add an empty line, and a trailing newline ends the last line here, so the
                // last-character branch below does not run for it.
                lineCount++;
                String lineStr = text2Render.substring(start, i);
                renderedLines.addElement(lineStr);
                start = i + 1;
                currentLineWidth = 0;
                continue;
            }
            // The i == start test lets a line keep its first character even when that character
            // alone is wider than the maximum, so the loop always moves forward.
            currentLineWidth += (int) Math.ceil(widths[0]);
            //未整行则继续
            if (currentLineWidth <= textLineMaxWidth || i == start) {
                //最后一个
                if (i == len - 1) {
                    lineCount++;
                    String lineStr = text2Render.substring(start, len);
                    renderedLines.addElement(lineStr);
                }
                continue;
            }
            //换出一整行，重新截取字符串到上一个值
            lineCount++;
            String lineStr = text2Render.substring(start, i);
            renderedLines.addElement(lineStr);
            start = i;
            currentLineWidth = 0;
            // Stepping i back makes the next pass measure the overflowing character again as the
            // first character of the new line. Example: max 100 and each character 40 wide;
            // characters 0 and 1 sum to 80, character 2 brings the sum to 120, so substring(0, 2)
            // is emitted and the new line starts at character 2.
            i--;
        }
    }

    //去除所有html标签
    public String filterHtml(String str) {
        // Null or empty input returns an empty string without running any pattern.
        if (str == null || "".equals(str)) {
            return "";
        }
        VideoLogger.verbose(TAG, "getFilteString()");
        String str2 = null;
        try {
            // Newlines are removed first, so cue lines joined by seekToTime merge into one and are
            // later wrapped only by width. Comment, script and style blocks are removed before the
            // general tag pattern so their contents are dropped as well; the last pattern removes
            // an unclosed trailing tag.
            str2 = str.replace("\n", "");
            str2 = str2.replace("\t", "");
            Pattern p = Pattern.compile("<!--.+?-->");
            str2 = p.matcher(str2).replaceAll("");
            p = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>",
                    Pattern.CASE_INSENSITIVE);
            str2 = p.matcher(str2).replaceAll("");
            p = Pattern.compile("<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>",
                    Pattern.CASE_INSENSITIVE);
            str2 = p.matcher(str2).replaceAll("");
            p = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
            str2 = p.matcher(str2).replaceAll("");
            p = Pattern.compile("<[^>]+", Pattern.CASE_INSENSITIVE);
            str2 = p.matcher(str2).replaceAll("");
            str2 = str2.trim();
        } catch (Exception e) {
            VideoLogger.error(TAG, "getFilteString", e);
            str2 = "";
        }
        return str2;
    }

    //初始化loader
    public void initSubLoader(String fileName) {
        // The factory may return null; the field then stays null, and seekToTime and onDraw do
        // nothing.
        subLoader = SubtitleLoaderFactory.create(context, fileName);
        VideoLogger.verbose(TAG, "initSubLoader, fileName:" + fileName + ", mSubLoader:" + subLoader);
        if (subLoader == null) {
            return;
        }
        //初始化字体颜色
        int color = subLoader.getDefaultTextColor();
        if (0 != color && null != textPaint) {
            textPaint.setARGB(ALPHA_OPAQUE, 0xff, 0xff, 0xff);
        } else {
            if (null != textPaint) {
                textPaint.setARGB(ALPHA_OPAQUE, 0xff, 0xff, 0xff);
            }
        }
        VideoLogger.verbose(TAG, "initSubLoader-color:" + color);
    }

    //转向时间
    public void seekToTime(int time) {
        //检查超出范围时间
        if (time < 0 || subLoader == null) {
            // Negative times, a missing loader and empty results return early, so the previously
            // split lines stay on screen.
            return;
        }
        // The field keeps the loader's latest result; null or empty results are ignored below.
        subtitleLines = subLoader.getTextAt(time);
        //检查字幕为空
        if (subtitleLines == null || subtitleLines.size() == 0) {
            return;
        }
        // Each line gets a trailing newline, so lines A and B become A, newline, B, newline, which
        // splitLines turns back into two rendered lines.
        StringBuilder sb = new StringBuilder();
        int size = subtitleLines.size();
        for (int i = 0; i < size; i++) {
            sb.append(subtitleLines.get(i));
            sb.append("\n");
        }
        String text = sb.toString();
        boolean isFlagSet = VideoUtils.isFlagRSet();
        if (isFlagSet) {
            //去除html标签
            text = filterHtml(text);
        }
        VideoLogger.verbose(TAG, "seekToByTime:" + text);
        splitLines(text);
        // invalidate schedules onDraw, which paints the newly split lines.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The paint is centre-aligned, so x is the middle of the view. The baseline of line i is
        // lineHeight + textSize * i; at density 2 that gives 32, 68 and 104 px.
        textCenterX = getWidth() / 2;
        if (subLoader != null && subLoader.active && renderedLines != null) {
            for (int i = 0; i < lineCount; i++) {
                canvas.drawText(renderedLines.elementAt(i), textCenterX, lineHeight +
                        (textSize * i), textPaint);
            }
        }
    }
}
