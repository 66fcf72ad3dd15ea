/*
 * Hands out players by PlayerType from a process-wide singleton. SOFA_TYPE requests reuse the
 * first pooled SofaPlayer that reports itself available, and otherwise create a new one and add it
 * to the pool. Any other type gets a fresh, unpooled SystemPlayer bound to the application
 * context. releasePlayer is the counterpart for SofaPlayer instances and decides whether one is
 * kept for reuse or destroyed.
 */
package player2;

import android.content.Context;
import android.view.View;

import app.util10.LogUtils2;
import com.valsaro.media.core.PlayerType;
import player5.MediaPlayer2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlayerSelector {
    public static final String TAG = "SohuPlayerSelector";
    public static final int MAX_PLAYERS = 3;
    /**
     * Adding to the pool has no cap; MAX_PLAYERS is checked only in releasePlayer.
     */
    public List<SofaPlayer> players = new ArrayList<>(MAX_PLAYERS);

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization runs that exactly once.
     */
    public static class PlayerSelectorHolder {
        public static final PlayerSelector INSTANCE = new PlayerSelector();
    }

    public static PlayerSelector getInstance(){
        return PlayerSelectorHolder.INSTANCE;
    }

    public MediaPlayer2 createPlayer(Context mContext, PlayerType type, View surfaceView) {
        Context context = mContext.getApplicationContext();
        switch (type) {
            case SOFA_TYPE:
                LogUtils2.i(TAG, "SohuPlayerSelector SOFA_TYPE");
                SofaPlayer selectedPlayer = null;
                Iterator<SofaPlayer> iterator = players.iterator();
                LogUtils2.d("SohuPlayerSelector多实例问题", "qmx-------createMediaPlayer() call with: hasNext = "
                        + iterator.hasNext());
                while (iterator.hasNext()) {
                    SofaPlayer next = iterator.next();
                    if (next.isAvailable()) {
                        selectedPlayer = next;
                        LogUtils2.d("SohuPlayerSelector多实例问题", "qmx-------createMediaPlayer() call with: sofaPlayer@" + next.hashCode()
                                + ", listSize = " + players.size());
                        break;
                    }
                }
                // 说明没有可用的实例
                if (selectedPlayer == null) {
                    // The new instance receives the caller's context as given, while the
                    // SYSTEM_TYPE branch passes the application context.
                    SofaPlayer sofaPlayer = new SofaPlayer(mContext);
                    selectedPlayer = sofaPlayer;
                    LogUtils2.w("SohuPlayerSelector多实例问题", "qmx-------之前列表中没有可用的播放器实例, 创建 SofaPlayer@" + sofaPlayer.hashCode());
                    players.add(sofaPlayer);
                }
                return selectedPlayer;
            case SYSTEM_TYPE:
            default:
                LogUtils2.i(TAG, "SohuPlayerSelector SYSTEM_TYPE");
                return new SystemPlayer(context, surfaceView);
        }
    }

    /**
     * 列表中的实例仅在列表超过上限时销毁并移除，不在列表中的实例直接销毁
     */
    public void releasePlayer(SofaPlayer player) {
        if (players.contains(player)) {
            // A pooled player is destroyed only while the pool holds more than three. With four
            // entries, releasing one destroys it and leaves three; with three, it stays pooled for
            // reuse.
            if(players.size() > MAX_PLAYERS) {
                player.destroy2();
                players.remove(player);
            }
        } else {
            player.destroy2();
        }
    }


}
