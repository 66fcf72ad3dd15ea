package app.player.core.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.rallerel.media.player.IMgtvRenderView;

import app.player.core.MediaPlayerCore;

/**
 * A render view on a TextureView: the player draws into a Surface made from the view's surface
 * texture, and a snapshot is the view's bitmap.
 */
public class TextureRenderView extends TextureView implements IMgtvRenderView {

    public TextureRenderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    /** The view's surface texture as a surface holder, or null while no texture exists. */
    public ISurfaceHolder getSurfaceHolder() {
        final SurfaceTexture texture = getSurfaceTexture();
        if (texture == null) {
            return null;
        }
        return new ISurfaceHolder() {
            @Override
            public IMgtvRenderView getRenderView() {
                return TextureRenderView.this;
            }

            @Override
            public void bindToMediaPlayer(MediaPlayerCore player) {
                if (player != null) {
                    player.setSurface(new Surface(texture));
                }
            }

            /** A texture's surface takes no key. */
            @Override
            public void bindToMediaPlayer(MediaPlayerCore player, int key) {
                bindToMediaPlayer(player);
            }
        };
    }
}
