package events;

import player.CastPlayer;
import cast.CastService;
import cast.DeviceListListener;
import model.DeviceInfo2;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListenerRegistry implements CastService, CastPlayer {

    private final List<DeviceListListener> listeners = new ArrayList<>();

    @Override
    public void addListener(DeviceListListener listener) {
        // Duplicate check keeps a listener registered once, so each notification reaches it at
        // most once; equality follows the listener's equals, and the check is linear in the list
        // size.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyListeners(int type, List<DeviceInfo2> devices){
        // Notifies in registration order over a snapshot of the list, so a listener may add or
        // remove listeners from its callback.
        for (DeviceListListener listener : new ArrayList<>(listeners)){
            listener.onDevicesChanged(type, devices);
        }
    }

    @Override
    public void removeListener(DeviceListListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void release(){
        // Drops every listener, so later notifications reach nobody until listeners are added
        // again.
        listeners.clear();
    }
}
