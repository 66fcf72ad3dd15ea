/*
 * Picks a subtitle loader for a media path by appending ".srt", ".ass" and ".ssa" to it, checked
 * in that order. The first file that exists wins: SRT gets an SrtSubtitleLoader, and both SSA
 * forms get an SsaSubtitleLoader. If none exists, the result is null.
 */
package app.subtitle;

import android.content.Context;

import com.oplus.video.utils.VideoLogger;

import java.io.File;

public class SubtitleLoaderFactory {
    private static final String TAG = "instanceSubLoader";

    public static SubtitleLoader create(Context context, String path) {
        // The path is used as given, so "movie.mp4" gives the candidate "movie.mp4.srt".
        final String srt = path + ".srt";
        final String ass = path + ".ass";
        final String ssa = path + ".ssa";
        VideoLogger.verbose(TAG, "instanceSubLoader:" + path);
        File srtFile = new File(srt);
        if (srtFile.exists()) {
            VideoLogger.verbose(TAG, "instanceSubLoader:" + srt);
            return new SrtSubtitleLoader(context, srt);
        }
        File assFile = new File(ass);
        if (assFile.exists()) {
            VideoLogger.verbose(TAG, "instanceSubLoader:" + ass);
            return new SsaSubtitleLoader(context, ass);
        }
        File ssaFile = new File(ssa);
        if (ssaFile.exists()) {
            VideoLogger.verbose(TAG, "instanceSubLoader:" + ssa);
            return new SsaSubtitleLoader(context, ssa);
        }
        return null;
    }
}
