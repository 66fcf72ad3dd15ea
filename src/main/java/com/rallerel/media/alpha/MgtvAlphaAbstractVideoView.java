package com.rallerel.media.alpha;

import android.content.Context;
import android.util.AttributeSet;

import com.rallerel.media.drm.IDrmSession;
import com.rallerel.media.drm.MgtvDrmParams;
import com.rallerel.media.player.subtitle.SubtitleConfig;
import com.rallerel.media.player.subtitle.SubtitleSource;
import com.rallerel.media.report.ReportParams;
import com.rallerel.media.widget.ISubtitle;
import com.rallerel.media.widget.IVideoView;
import com.rallerel.media.widget.MgtvAbstractVideoView;

import java.util.List;

/**
 * The partner player's view for videos with transparency: what MgtvAbstractVideoView shares, the
 * GL render view its frames are drawn in (mGLView), and the subtitle, DRM, data source and audio
 * effect calls that such a view answers.
 */
public abstract class MgtvAlphaAbstractVideoView extends MgtvAbstractVideoView {

    /** The GL render view (a GLSurfaceView or a TextureView render) the frames are drawn in. */
    protected GLRenderView mGLView;

    public MgtvAlphaAbstractVideoView(Context context) {
        super(context);
    }

    public MgtvAlphaAbstractVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MgtvAlphaAbstractVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MgtvAlphaAbstractVideoView(Context context, IVideoView.Configuration configuration) {
        super(context, configuration);
    }

    /** The speed the player plays at; 1 while there is no player. */
    @Override
    public float getPlaybackSpeed() {
        return mMediaPlayer != null ? mMediaPlayer.getPlaybackSpeed() : 1f;
    }

    public abstract void removeSubtitleSource();

    public abstract void enableSubtitle(boolean enable);

    public abstract SubtitleSource getSubtitleSource();

    public abstract void setSubtitleSource(SubtitleSource source);

    public abstract void setSubtitleConfig(SubtitleConfig config);

    public abstract void setSubtitleCallback(ISubtitle.SubtitleCallback callback);

    public abstract void setBackPlayStartEnable(boolean backPlayStartEnable);

    public abstract IDrmSession getBindDrmSession();

    public abstract void setDrmInfoList(List<MgtvDrmParams.DrmInfo> drms);

    public abstract long getBufferedPositionMs();

    public abstract int getReadDataSourceType();

    public abstract void setReadDataSourceType(int type);

    public abstract int getWanosAudioEffectChoice();

    public abstract void setWanosAudioEffectChoice(int choice);

    public abstract boolean isWanosAudioEffectValid();

    public abstract int setWanosAudioEffectConfig(byte[] config);

    public abstract void setEnableWanosAudioEffect(boolean isEnable);

    public abstract ReportParams getReportParams();

    public abstract void setOnInfoStringListener(IVideoView.OnInfoStringListener listener);
}
