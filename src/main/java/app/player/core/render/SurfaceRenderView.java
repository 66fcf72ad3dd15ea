package app.player.core.render;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.rallerel.media.player.IMgtvRenderView;

import app.player.core.MediaPlayerCore;

/**
 * A render view on a SurfaceView: the player draws into the view's own surface holder.
 */
public class SurfaceRenderView extends SurfaceView implements IMgtvRenderView {

    public SurfaceRenderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    /** The view's surface holder, bound to a player as its display. */
    public ISurfaceHolder getSurfaceHolder() {
        return new ISurfaceHolder() {
            @Override
            public IMgtvRenderView getRenderView() {
                return SurfaceRenderView.this;
            }

            @Override
            public void bindToMediaPlayer(MediaPlayerCore player) {
                if (player != null) {
                    player.setDisplay(getHolder());
                }
            }

            @Override
            public void bindToMediaPlayer(MediaPlayerCore player, int key) {
                if (player != null) {
                    player.setDisplay(getHolder(), key);
                }
            }
        };
    }
}
