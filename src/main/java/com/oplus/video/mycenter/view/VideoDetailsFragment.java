/*
 * Fills a bottom panel with one video's file name, size, type, folder path, duration and
 * resolution, looked up by the media id passed under the "videoID" argument. setArguments stores
 * that id, and initView later inflates the panel layout, hides the panel's own toolbar and calls
 * initDetailView. initDetailView first caches the storage roots in the static path fields, then
 * fills each row in turn and hides rows whose data cannot be read. Metadata comes from either
 * MediaMetadataRetriever or OplusMediaMetadataRetriever, chosen by
 * ComponentUtils.isStandardRetriever().
 */
package com.oplus.video.mycenter.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garberex.appcompat.panel.COUIPanelFragment;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.oplus.media.OplusMediaMetadataRetriever;
import com.oplus.os.OplusUsbEnvironment;
import com.oplus.video.utils.DurationFormatter;
import com.oplus.video.utils.FileUtils2;
import com.oplus.video.utils.VideoLogger;
import com.oplus.video.utils.VideoUtils;
import com.oppo.os.OppoUsbEnvironment;
import com.support.appcompat.R;

import java.io.IOException;

public class VideoDetailsFragment extends COUIPanelFragment {
    private String TAG = "VideoDetailsFragment";
    /**
     * Storage roots shared by every instance. They are rewritten on each initDetailView call and
     * then used as prefixes to swap for readable labels in the displayed folder path.
     */
    private static String sExteranlStoragePath;
    private static String sInternalStoragePath;
    private View mView;
    /**
     * Boxed id that stays null until setArguments receives a non-null bundle. initView unboxes it
     * when it passes the id to initDetailView, so the arguments must be set before the view is
     * built.
     */
    private Long mVideoId;

    /**
     * Each section runs in its own try block, so a failure in one section does not stop the next.
     * Only a failure in the name and size block returns early, which leaves every later row
     * untouched.
     */
    private void initDetailView(Context context, long videoId, View view) {
        // The storage roots come from the platform's environment class. They must be stored before
        // the path section below, because that section replaces these prefixes.
        if (ComponentUtils.isOplusPlatform()) {
            VideoDetailsFragment.setExteranlStoragePath(OplusUsbEnvironment.getExternalPath(context));
            VideoDetailsFragment.setInternalStoragePath(OplusUsbEnvironment.getInternalPath(context));
        } else {
            VideoDetailsFragment.setExteranlStoragePath(OppoUsbEnvironment.getExternalPath(context));
            VideoDetailsFragment.setInternalStoragePath(OppoUsbEnvironment.getInternalPath(context));
        }
        VideoLogger.debug(TAG, "VideoDetialView,sExteranlStoragePath: " + sExteranlStoragePath);
        VideoLogger.debug(TAG, "VideoDetialView,sInternalStoragePath: " + sInternalStoragePath);
        final String title = VideoUtils.getFileNameById(context, videoId);
        final String path = VideoUtils.getFilePathById(context, videoId);
        // File Name
        try {
            final TextView tv = (TextView) view.findViewById(R.id.filename_text);
            tv.setText(title);
            view.findViewById(R.id.line1).setVisibility(View.VISIBLE);

            long size = VideoUtils.getVideoSize(context, videoId);
            // A negative size from getVideoSize is treated as unknown, and the size row is hidden
            // rather than showing a formatted value.
            String sizeStr = (size < 0 ? null : FileUtils2.formatFileSize(size, context));

            if (sizeStr != null) {
                view.findViewById(R.id.line2).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.filesize_text)).setText(sizeStr);
            } else {
                view.findViewById(R.id.line2).setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            VideoUtils.logError(ex);
            return;
        }
        // File TYPE
        try {
            if (title != null) {
                // The extension is the text after the last dot, so "Clip.MP4" gives "mp4". With no
                // dot, lastIndexOf returns -1 and substring(0) yields the whole title.
                int pointPos = title.lastIndexOf('.');
                String type = title.substring(pointPos + 1);
                if (type != null) {
                    type = type.toLowerCase();
                }
                TextView txtView = (TextView) view.findViewById(R.id.filetype_text);
                txtView.setText(type);
            } else {
                ((TextView) view.findViewById(R.id.filetype_text)).setVisibility(View.GONE);
            }
        } catch (NumberFormatException ex) {
            view.findViewById(R.id.ledtext6).setVisibility(View.GONE);
        }
        // Path
        try {
            VideoLogger.debug(TAG, "VideoDetialView,mVideoPath: " + path);
            if (path != null) {
                // Keeps the folder part including its trailing slash, so
                // "/storage/emulated/0/Movies/a.mp4" becomes "/storage/emulated/0/Movies/". A path
                // with no slash gives an empty string.
                int pos = path.lastIndexOf('/');
                String pathName = path.substring(0, pos + 1);
                // The two branches differ only in which environment class reports whether the
                // external SD card is removed. If the card is removed, or the path lacks
                // "/external_sd" but contains the internal root, the internal root becomes the
                // video_file_path label. Otherwise the external root becomes the extsd_name label.
                // When the path contains "/external_sd", that swap happens only if the external
                // root also appears. replaceFirst reads the root as a regular expression.
                if (ComponentUtils.isOplusPlatform()) {
                    if (OplusUsbEnvironment.isExternalSDRemoved(context)) {
                        pathName = pathName.replaceFirst(sInternalStoragePath, context.getString(R.string.video_file_path));
                    } else if (!OplusUsbEnvironment.isExternalSDRemoved(context)
                            && ((pathName.indexOf("/external_sd") == -1) && (sInternalStoragePath != null && pathName.indexOf(sInternalStoragePath) != -1))) {
                        pathName = pathName.replaceFirst(sInternalStoragePath, context.getString(R.string.video_file_path));
                    } else if (!OplusUsbEnvironment.isExternalSDRemoved(context)) {
                        if ((pathName.indexOf("/external_sd") != -1)) {
                            if (sExteranlStoragePath != null && pathName.indexOf(sExteranlStoragePath) != -1) {
                                pathName = pathName.replaceFirst(sExteranlStoragePath, context.getString(R.string.extsd_name));
                            }
                        } else {
                            pathName = pathName.replaceFirst(sExteranlStoragePath, context.getString(R.string.extsd_name));
                        }
                    }
                } else {
                    if (OppoUsbEnvironment.isExternalSDRemoved(context)) {
                        pathName = pathName.replaceFirst(sInternalStoragePath, context.getString(R.string.video_file_path));
                    } else if (!OppoUsbEnvironment.isExternalSDRemoved(context)
                            && ((pathName.indexOf("/external_sd") == -1) && (sInternalStoragePath != null && pathName.indexOf(sInternalStoragePath) != -1))) {
                        pathName = pathName.replaceFirst(sInternalStoragePath, context.getString(R.string.video_file_path));
                    } else if (!OppoUsbEnvironment.isExternalSDRemoved(context)) {
                        if ((pathName.indexOf("/external_sd") != -1)) {
                            if (sExteranlStoragePath != null && pathName.indexOf(sExteranlStoragePath) != -1) {
                                pathName = pathName.replaceFirst(sExteranlStoragePath, context.getString(R.string.extsd_name));
                            }
                        } else {
                            pathName = pathName.replaceFirst(sExteranlStoragePath, context.getString(R.string.extsd_name));
                        }
                    }
                }
                VideoLogger.debug(TAG, "VideoDetialView,mVideoPath: " + pathName);
                String text = pathName;
                // When VideoUtils.isFlagRSet() is true, the Unicode left-to-right mark U+200E is
                // prefixed to the folder text, which sets the text direction the path is laid out
                // in.
                if (VideoUtils.isFlagRSet()) {
                    text = '\u200E' + pathName;
                }
                TextView txtView = (TextView) view.findViewById(R.id.pathName_text);
                // The shown text is the relabelled folder followed by the file name, fetched again
                // by id with the same lookup used for the title.
                pathName = text + VideoUtils.getFileNameById(context, videoId);
                txtView.setText(pathName);
            } else {
                view.findViewById(R.id.ledtext7).setVisibility(View.GONE);
            }
        } catch (NumberFormatException ex) {
            view.findViewById(R.id.ledtext7).setVisibility(View.GONE);
        }
        String width = null;
        String height = null;
        String duration = null;
        int nWidth = 0;
        int nHeight = 0;

        // Both branches below follow the same steps and the same row-hiding rules; only the
        // retriever class differs.
        if (ComponentUtils.isStandardRetriever()) {
            MediaMetadataRetriever retriever1 = new MediaMetadataRetriever();
            try {
                retriever1.setDataSource(VideoUtils.getFilePathById(context, videoId));
                // The resolution and duration rows are first made visible and each is hidden again
                // if its metadata cannot be parsed. If setting the data source throws a
                // RuntimeException, the outer catch hides line1 instead.
                view.findViewById(R.id.ledtext3).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ledtext2).setVisibility(View.VISIBLE);
                try {
                    width = retriever1.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    height = retriever1.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    // Integer.parseInt throws NumberFormatException on a missing (null) or
                    // non-numeric value, which lands in the catch that hides the resolution row.
                    // Resetting nHeight to 0 there makes the final product check keep the row
                    // hidden, even if the width was already parsed.
                    nWidth = Integer.parseInt(width);
                    nHeight = Integer.parseInt(height);
                } catch (final Exception e) {
                    nHeight = 0;
                    view.findViewById(R.id.ledtext3).setVisibility(View.GONE);
                }
                int nDuration = 0;
                try {
                    nDuration = Integer.parseInt(retriever1
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    duration = DurationFormatter.formatDuration(context, nDuration).trim();
                } catch (final Exception e) {
                    view.findViewById(R.id.ledtext2).setVisibility(View.GONE);
                }
                // Duration is shown only when the formatted text is non-empty and the parsed value
                // is positive, so a reported duration of 0 hides the row.
                if (!TextUtils.isEmpty(duration) && nDuration > 0) {
                    TextView txtView = (TextView) view.findViewById(R.id.duration_text);
                    txtView.setText(duration);
                } else {
                    view.findViewById(R.id.ledtext2).setVisibility(View.GONE);
                }
            } catch (final RuntimeException e) {
                view.findViewById(R.id.line1).setVisibility(View.GONE);
                VideoUtils.logError(e);
            } finally {
                try {
                    // Runs in finally so the retriever is released on every path, including after
                    // a failed data source. Any exception from release is ignored.
                    retriever1.release();
                } catch (RuntimeException | IOException ignored) {
                }
            }
        } else {
            // Same sequence as the standard branch above: the file is opened through retriever2.g,
            // and the rows are shown, parsed and hidden under the same rules.
            OplusMediaMetadataRetriever retriever2 = new OplusMediaMetadataRetriever();
            try {
                retriever2.g(VideoUtils.getFilePathById(context, videoId));
                view.findViewById(R.id.ledtext3).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ledtext2).setVisibility(View.VISIBLE);
                try {
                    width = retriever2.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    height = retriever2.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    nWidth = Integer.parseInt(width);
                    nHeight = Integer.parseInt(height);
                } catch (final Exception e) {
                    nHeight = 0;
                    view.findViewById(R.id.ledtext3).setVisibility(View.GONE);
                }
                int nDuration = 0;
                try {
                    nDuration = Integer.parseInt(retriever2
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    duration = DurationFormatter.formatDuration(context, nDuration).trim();
                } catch (final Exception e) {
                    view.findViewById(R.id.ledtext2).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(duration) && nDuration > 0) {
                    TextView txtView = (TextView) view.findViewById(R.id.duration_text);
                    txtView.setText(duration);
                } else {
                    view.findViewById(R.id.ledtext2).setVisibility(View.GONE);
                }
            } catch (final RuntimeException e) {
                view.findViewById(R.id.line1).setVisibility(View.GONE);
                VideoUtils.logError(e);
            } finally {
                try {
                    retriever2.release();
                } catch (RuntimeException ignored) {
                }
            }
        }
        // The string is built even when a dimension is 0. The product check below hides the row in
        // that case, while 1920 by 1080 passes and is displayed.
        String resolution = String.format(context.getString(R.string.video_resolusion_demo), nWidth,
                nHeight);
        if (TextUtils.isEmpty(resolution) || nWidth * nHeight == 0) {
            view.findViewById(R.id.ledtext3).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ledtext3).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.resolution_text)).setText(resolution);
        }
    }

    @Override
    public void initView(View view) {
        // The panel's built-in toolbar is hidden; the inflated layout supplies its own toolbar,
        // which is set to centre its title.
        this.getToolbar().setVisibility(View.GONE);
        Activity context = this.getActivity();
        if (context != null) {
            context.getLayoutInflater();
            // Inflated with a null parent and no attachment. It is added to the panel's content
            // view only after initDetailView has filled it.
            mView = LayoutInflater.from(this.getContext()).inflate(R.layout.video_details_panel_layout, null, false);
        }
        COUIToolbar coToolbar = (COUIToolbar) mView.findViewById(R.id.toolbar);
        coToolbar.setIsTitleCenterStyle(true);
        // Relies on setArguments having stored mVideoId; otherwise the null Long fails when it is
        // unboxed here.
        initDetailView(this.getContext(), mVideoId, mView);
        ((ViewGroup) this.getContentView()).addView(mView);
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        Bundle arg = this.getArguments();
        if (arg != null) {
            // Bundle.getLong returns 0 when the "videoID" key is absent, so a bundle without the
            // key yields id 0 rather than null.
            mVideoId = arg.getLong("videoID");
        }
    }

    /**
     * Static setter called from initDetailView. Because the field is static, the value set by the
     * most recent panel is what every instance reads.
     */
    public static void setExteranlStoragePath(final String ExteranlStoragePath) {
        VideoDetailsFragment.sExteranlStoragePath = ExteranlStoragePath;
    }

    public static void setInternalStoragePath(final String InternalStoragePath) {
        VideoDetailsFragment.sInternalStoragePath = InternalStoragePath;
    }
}
