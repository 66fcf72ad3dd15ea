/*
 * Wraps a danmaku player and its editor behind one controller: the constructor builds the player,
 * takes its editor and registers itself for player callbacks. setView hands the view to the player
 * and routes taps on the view through notifyDanmakuClicked to the registered DanmuFilter list.
 * setVisible detaches the player from the view while hidden, and onFirstFrameRendered shows the
 * view again once a frame arrives after it is visible. Content calls go to the editor, playback
 * calls to the player, and display settings to UserConfig.getInstance(). release drops the filters
 * and the view before releasing the player.
 */
package app.danmu;

import android.view.View;

import androidx.annotation.NonNull;

import com.heytap.heymedia.danmaku.Danmaku;
import com.heytap.heymedia.danmaku.DanmakuEditor;
import com.heytap.heymedia.danmaku.DanmakuPlayer;
import com.heytap.heymedia.danmaku.DanmakuPlayerBuilder;
import com.heytap.heymedia.danmaku.DanmakuSnapshot;
import com.heytap.heymedia.danmaku.Result;
import com.heytap.heymedia.danmaku.UserConfig;
import com.heytap.heymedia.danmaku.source.CacheSource;
import com.heytap.heymedia.danmaku.source.DanmakuLoader;
import com.heytap.yoli.danmu.bean.DanMu;
import com.heytap.yoli.danmu.utils.Base64Utils;
import com.heytap.yoli.danmu.utils.DanMuConverter;
import com.heytap.yoli.danmu.widget.DanMuView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import danmu.listener.DanmuFilter;

public class DanmuController implements DanmakuPlayer.Listener {

    /**
     * Current target view; null until setView and again after release. It is kept while hidden so
     * that setVisible(true) can reattach it.
     */
    private DanMuView view;
    /**
     * Starts true and changes only in setVisible; onFirstFrameRendered reads it to decide whether
     * to reveal the view.
     */
    private boolean visible = true;

    private final DanmakuPlayer player;
    private final DanmakuEditor editor;

    /**
     * Entries are matched by reference, so one filter instance is held at most once.
     */
    private final List<DanmuFilter> clickListeners = new ArrayList<>(0);

    public DanmuController() {
        player = DanmakuPlayerBuilder.createBuilder().createPlayer();
        editor = player.getEditor();
        player.setListener(this);
    }

    /**
     * Maps the tap to a danmaku snapshot and offers it to each filter, passing the centre of the
     * danmaku's bounds rather than the tap point. Returns true if any filter consumed it, and
     * false when no danmaku sits under the tap or no filter is registered.
     */
    private boolean notifyDanmakuClicked(final float x, final float y) {
        DanmakuSnapshot snapshot = player.mapDanmakuFromPosition(x, y);

        boolean consumed = false;
        if (snapshot != null) {
            // The |= keeps calling every filter even after one returns true, so later filters
            // still see the click.
            for (DanmuFilter filter : clickListeners) {
                consumed |= filter.accept(DanMuConverter.INSTANCE.toDanMu(snapshot.danmaku),
                        snapshot.bounds.centerX(), snapshot.bounds.centerY());
            }
        }

        return consumed;
    }

    public void setView(@NonNull final DanMuView view) {
        // Setting the same view again returns early, so the tap listener and the player are not
        // bound a second time.
        if (this.view == view) {
            return;
        }

        // Unhooks the old view so its taps no longer reach this controller.
        if (this.view != null) {
            this.view.setListener(null);
        }
        this.view = view;
        this.view.setListener((x, y) -> notifyDanmakuClicked(x, y));
        this.player.setView(this.view);
    }

    /**
     * Hiding detaches the player and marks the view INVISIBLE. Showing reattaches the player but
     * leaves the view hidden until onFirstFrameRendered reports a frame. Passing the current value
     * does nothing.
     */
    public void setVisible(final boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (this.visible) {
            player.setView(view);
        } else {
            player.setView(null);
            // Nothing to make invisible when no view has been set yet.
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Skips a listener already present by reference, so adding the same one twice registers it
     * once.
     */
    public void addDanmakuClickListener(final DanmuFilter listener) {
        for (DanmuFilter exists : this.clickListeners) {
            if (exists == listener) {
                return;
            }
        }
        this.clickListeners.add(listener);
    }

    /**
     * Finds the entry by reference, not by equals, and removes it; a listener that is not
     * registered is a no-op.
     */
    public void removeDanmakuClickListener(final DanmuFilter listener) {
        DanmuFilter filter = null;
        for (DanmuFilter exist : clickListeners) {
            if (exist == listener) {
                filter = exist;
            }
        }
        if (filter != null) {
            clickListeners.remove(filter);
        }
    }

    /**
     * Trims the text before building, so "  hi " is stored as "hi"; the guide variant below does
     * not trim.
     */
    public void addDanmaku(@NonNull final String text, final long startTimeMs, final Object extra) {
        editor.addDanmaku(Base64Utils.builder(text.trim(), startTimeMs).extra(extra).build());
    }

    public void addGuideDanmaku(final String text, final long startTimeMs, final Object extra) {
        editor.setGuideDanmaku(Base64Utils.builder(text, startTimeMs).extra(extra).build());
    }

    /**
     * A loader interval of 20000 gives 4500 * 20000 / 60000 = 1500, and intervals below 14 round
     * down to a size of 0. The long literal keeps the product in long arithmetic before the cast.
     */
    public void setLoader(final DanmakuLoader loader) {
        // Cache size scales with the loader's time interval
        int size = (int) (4500L * loader.getLoadTimeInterval() / 60000);
        player.setSource(new CacheSource(loader, size));
    }

    public void setSpeed(final float speed) {
        player.setSpeed(speed);
    }

    public void addDanmu(final DanMu danmu) {
        editor.addDanmaku(DanMuConverter.INSTANCE.toDanmaku(danmu));
    }

    /**
     * Returns null when the editor returns null; otherwise builds a new list with each added
     * danmaku converted, so an empty editor list gives an empty result.
     */
    public List<DanMu> getAllDanmu()
    {
        List<Danmaku> list = editor.getAllAddedDanmaku();
        if(null == list)
            return null;
        List<DanMu> allDanMu = new ArrayList<>();
        for(Danmaku danmaku : list)
        {
            allDanMu.add(DanMuConverter.INSTANCE.toDanMu(danmaku));
        }
        return allDanMu;
    }

    public void setGuideDanmaku(final DanMu danmu) {
        editor.setGuideDanmaku(DanMuConverter.INSTANCE.toDanmaku(danmu));
    }

    public void removeDanmakuByTimestamp(final long timestamp) {
        editor.removeDanmakuByTimestamp(timestamp);
    }

    public void removeDanmakuById(final long id) {
        editor.removeDanmakuById(id);
    }

    public boolean isVisible() {
        return visible;
    }

    public void pause() {
        player.pause();
    }

    public void play() {
        player.play();
    }

    /**
     * Takes milliseconds but passes microseconds to the player, so 1500 ms becomes 1500000.
     */
    public void seekTo(final long msec) {
        player.seekTo(TimeUnit.MILLISECONDS.toMicros(msec));
    }

    /**
     * This and the display settings below go to UserConfig.getInstance(), not to this controller's
     * player.
     */
    public void setAlpha(final float alpha) {
        UserConfig.getInstance().setAlpha(alpha);
    }

    public float getAlpha() {
        return UserConfig.getInstance().getAlpha();
    }

    public void setClockSpeedLevel(final int level) {
        UserConfig.getInstance().setClockSpeedLevel(level);
    }

    public int getClockSpeedLevel() {
        return UserConfig.getInstance().getClockSpeedLevel();
    }

    /**
     * Stored in whole seconds: 1500 ms truncates to 1, and anything under 1000 ms becomes 0.
     */
    public void setDelayedTimeBeforeDiscard(final long ms) {
        UserConfig.getInstance().setDelayedTimeBeforeDiscard(TimeUnit.MILLISECONDS.toSeconds(ms));
    }

    /**
     * Returns the stored value as it is, which the setter above wrote in seconds.
     */
    public long getDelayedTimeBeforeDiscard() {
        return UserConfig.getInstance().getDelayedTimeBeforeDiscard();
    }

    public void setDisplayRatio(final float displayRatio) {
        UserConfig.getInstance().setDisplayRatio(displayRatio);
    }

    public float getDisplayRatio() {
        return UserConfig.getInstance().getDisplayRatio();
    }

    public void setFontScaleLevel(final int level) {
        UserConfig.getInstance().setFontScaleLevel(level);
    }

    public int getFontScaleLevel() {
        return UserConfig.getInstance().getFontScaleLevel();
    }

    public Result getResult() {
        return player.getResult();
    }

    /**
     * Clears the filters and the view reference, then detaches the listener and the view from the
     * player before releasing it; visible keeps its last value.
     */
    public void release() {
        clickListeners.clear();
        view = null;
        player.setListener(null);
        player.setView(null);
        player.release();
    }

    /**
     * Player callback that reveals the view only when the controller is visible and a view is set,
     * completing the show path started by setVisible(true).
     */
    @Override
    public void onFirstFrameRendered(final long targetTimeInUs) {
        if (visible && null != view) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
