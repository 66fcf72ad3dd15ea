package cast;

import android.content.Context;

import java.util.List;

import model.DeviceInfo2;
import model.KeyValue;
import player.BindCallback;
import player.CastPlayer;

/**
 * A cast service: binds to its cast SDK with an app key and secret, searches for devices (told to
 * the device listeners), and gives the player that plays on a found device.
 */
public interface CastService {

    void init(Context context, KeyValue kv, BindCallback callback);

    void addListener(DeviceListListener listener);

    void removeListener(DeviceListListener listener);

    List<DeviceInfo2> getDevices();

    boolean startSearch();

    boolean stopSearch();

    CastPlayer getPlayer();

    void release();
}
