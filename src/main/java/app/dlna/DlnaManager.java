/*
 * Implements CastService by forwarding to a VelnozaDlnaService that init creates. init first
 * releases any previous state, then stores the caller's BindCallback and starts the inner service
 * with serviceListener. When the inner service binds, serviceListener attaches forwarder if the
 * service is available, records availability and then passes onBound on to the caller. Device-list
 * events then flow from forwarder to dispatchEvent and on to every listener added through
 * addListener. The device, player and search calls throw IllegalStateException until a bind
 * reports available, and release resets everything.
 */
package app.dlna;

import android.content.Context;

import player.BindCallback;
import player.CastPlayer;
import cast.CastService;
import cast.DeviceListListener;
import velnoza.dlna.VelnozaDlnaService;
import logging.LogSink;
import logging.Logger;
import model.DeviceInfo2;
import model.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class DlnaManager implements CastService {
    private static final String TAG = "HeyMediaDlnaManager";
    private static final String VERSION = "V1.2.1";
    /**
     * Listener registry kept by this manager, which addListener keeps free of duplicates; release
     * and init both empty it.
     */
    private final List<DeviceListListener> callbacks = new ArrayList<>();
    /**
     * Attached to the inner service only after a successful bind; it relays that service's events
     * to every entry in callbacks.
     */
    private final DeviceListListener forwarder = (event, list) -> dispatchEvent(event, list);
    private CastService service;
    private BindCallback listener;
    private boolean available = false;
    private final BindCallback serviceListener = new BindCallback() {
        @Override
        public void onBound(CastService castService, boolean isAvailable) {
            // Checks the service field set by init, not the castService argument, and attaches
            // forwarder only when the bind succeeded.
            if (isAvailable && service != null) {
                service.addListener(forwarder);
            }
            // Set before the caller is notified, so calls made from the caller's onBound already
            // pass checkAvailable.
            available=isAvailable;
            if(listener!=null){
                listener.onBound(castService,isAvailable);
            }
        }
    };

    public DlnaManager() {
    }

    /**
     * Guards getDevices, getPlayer, startSearch and stopSearch, so they fail fast between init and
     * a successful bind, and after release.
     */
    private void checkAvailable() {
        if (!available) {
            throw new IllegalStateException("service is no available");
        }
    }

    private void dispatchEvent(int event, List<DeviceInfo2> deviceInfo2List) {
        // Iterates a snapshot of the list, so a callback may add or remove listeners
        // while events are being delivered.
        for (DeviceListListener callback : new ArrayList<>(this.callbacks)) {
            callback.onDevicesChanged(event, deviceInfo2List);
        }
    }

    @Override
    public List<DeviceInfo2> getDevices() {
        checkAvailable();
        return service.getDevices();
    }

    @Override
    public CastPlayer getPlayer() {
        checkAvailable();
        return service.getPlayer();
    }

    @Override
    public void addListener(DeviceListListener deviceListListener) {
        // Uses contains, and so equals, to decide duplicates, which means re-adding an equal
        // listener has no effect.
        if (!this.callbacks.contains(deviceListListener)) {
            this.callbacks.add(deviceListListener);
        }
    }

    @Override
    public void init(Context context, KeyValue keyValue, BindCallback callback) {
        Logger.info("HeyMediaDlnaManager", "init media dlna sdk:V1.2.1");
        // A second init tears down the previous inner service. It also drops listeners added
        // before this call, so they must be added again afterwards.
        release();
        // Stored before the inner init starts, so that serviceListener has the caller to forward
        // onBound to.
        this.listener = callback;
        VelnozaDlnaService velnozaDlnaService = new VelnozaDlnaService();
        this.service = velnozaDlnaService;
        velnozaDlnaService.init(context, keyValue, serviceListener);
    }

    @Override
    public void release() {
        Logger.info("HeyMediaDlnaManager", "release meidia dlna sdk");
        CastService castService = this.service;
        if (castService != null) {
            castService.release();
            this.service = null;
        }
        this.available = false;
        this.callbacks.clear();
        this.listener = null;
    }

    @Override
    public boolean startSearch() {
        checkAvailable();
        // Covers the case where available is true but no inner service is held.
        if (this.service == null) {
            Logger.info("HeyMediaDlnaManager", "startSearch mService == null");
            return false;
        }
        return this.service.startSearch();
    }

    @Override
    public boolean stopSearch() {
        checkAvailable();
        if (this.service == null) {
            Logger.info("HeyMediaDlnaManager", "stopSearch mService == null");
            return false;
        }
        return this.service.stopSearch();
    }

    public boolean isAvailable() {
        return this.available;
    }

    public void log(LogSink sink) {
        Logger.setSink(sink);
    }

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first loaded, and class
     * initialisation makes that thread-safe.
     */
    public static class InstanceHolder{
        public static final DlnaManager INSTANCE=new DlnaManager();
        public static DlnaManager getInstance(){
            return INSTANCE;
        }
    }
    public static DlnaManager getInstance(){
        return InstanceHolder.getInstance();
    }

    @Override
    public void removeListener(DeviceListListener deviceListListener) {
        callbacks.remove(deviceListListener);
    }
}
