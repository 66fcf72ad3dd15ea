package plugin;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.heytap.longvideo.framework.utils.HoverModeHelper;
import com.heytap.player.strategynew.controlpanel.ControlPanel;

import player.api.PlayerContainer;

/**
 * What the page hosting the film player (the detail player fragment) hands to its plugins: the
 * activity and fragment, the owners to scope view models and observers to, the player view and
 * the control panel that drives the player.
 */
public interface PluginContext {

    FragmentActivity getActivity();

    ViewModelStoreOwner getViewModelStoreOwner();

    LifecycleOwner getViewLifecycleOwner();

    Fragment getFragment();

    PlayerContainer getPlayerView();

    /**
     * The page's orientation helper (full screen, portrait and landscape), null before the page
     * made it.
     */
    HoverModeHelper getPlaybackInfo();

    /**
     * The lifecycle that the player strategies follow: the page's view lifecycle.
     */
    default Lifecycle getOwnerLifecycle() {
        return getViewLifecycleOwner().getLifecycle();
    }

    ControlPanel getControlPanel();

    /**
     * The panel that plays, pauses and resumes the player: the control panel itself.
     */
    default ControlPanel getPlayerControlPanel() {
        return getControlPanel();
    }

    /**
     * The layer drawn above the player, where the page has one.
     */
    @Nullable
    default ViewGroup getOverlayView() {
        return null;
    }

    /**
     * The container the plugins add their views to: the page's plugin container where it has one,
     * else the overlay.
     */
    @Nullable
    default ViewGroup getPluginContainer() {
        return getOverlayView();
    }

    /**
     * The same container as {@link #getPluginContainer()}.
     */
    @Nullable
    default ViewGroup getContainerView() {
        return getPluginContainer();
    }
}
