package playcontext;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel;

import player.api.PlayerContainer;

/**
 * What a film player strategy wrapper plays in: the detail page's activity and lifecycle, its
 * player view and its play model (where the wrappers keep definitions and the chosen definition).
 * PlayerStrategyWrapperRegisters.createStrategy makes one from the plugin context for each
 * wrapper.
 */
public class PlayContext {
    private final FragmentActivity activity;
    private final Lifecycle ownerLifecycle;
    private final PlayerContainer playerView;
    private final FilmDetailPlayModel filmDetailPlayModel;

    public PlayContext(FragmentActivity activity, Lifecycle ownerLifecycle, PlayerContainer playerView,
                       FilmDetailPlayModel filmDetailPlayModel) {
        this.activity = activity;
        this.ownerLifecycle = ownerLifecycle;
        this.playerView = playerView;
        this.filmDetailPlayModel = filmDetailPlayModel;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Lifecycle getOwnerLifecycle() {
        return ownerLifecycle;
    }

    public PlayerContainer getPlayerView() {
        return playerView;
    }

    public FilmDetailPlayModel getFilmDetailPlayModel() {
        return filmDetailPlayModel;
    }

    /**
     * The same play model as {@link #getFilmDetailPlayModel()}.
     */
    public FilmDetailPlayModel getPlayModel() {
        return filmDetailPlayModel;
    }
}
