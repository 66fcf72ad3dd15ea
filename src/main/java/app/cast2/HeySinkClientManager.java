/*
 * Binds to the cast sink service in the com.oplus.cast package and forwards sink-client calls to
 * its IHeySink binder. bindSinkService starts the bind. The ServiceConnection then stores the
 * binder, sets bound and tells the registered SinkDelegate through onOpen. On disconnect it clears
 * both before calling onClose. Every client call checks bound first and returns -1 without
 * touching the service when it is false, so callers should wait for onOpen before creating
 * clients. Client events reach a SinkEventListener through a single OCHeySinkListener that this
 * manager reuses for every createClient call.
 */
package app.cast2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.SurfaceTexture;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;

import com.oplus.cast.service.sdk.IHeySink;
import com.oplus.cast.service.sdk.router.OCHeySinkListener;

public class HeySinkClientManager {
  private static final String TAG = "HeySinkClientManager";

  /**
   * Binder proxy that every client call goes through; it is non-null only between
   * onServiceConnected and onServiceDisconnected.
   */
  private IHeySink sink;
  private boolean bound;
  /**
   * True from bindSinkService until close, even while the connection is still pending, so close
   * can undo a bind that has not connected yet.
   */
  private boolean bindRequested;
  private Context context;
  private OCHeySinkListener sinkListener = null;
  private SinkDelegate delegate;

  public HeySinkClientManager(Context context) {
    this.context = context;
    sinkListener = new OCHeySinkListener();
  }

  private ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      // Wraps the raw binder as an IHeySink proxy; after this, client calls stop returning -1.
      sink = IHeySink.Stub.asInterface(service);
      bound = true;
      if (delegate != null) {
        delegate.onOpen();
      } else {
        Log.e(TAG, "CastClientManagerDelegate not register");
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Clearing bound makes every client call return -1 until the service connects again.
      // bindRequested is left set, so close still unbinds.
      sink = null;
      bound = false;

      if (delegate != null) {
        delegate.onClose();
      } else {
        Log.e(TAG, "CastClientManagerDelegate not register");
      }
    }
  };

  /**
   * Clearing the flags before unbinding makes a second close take the else branch rather than
   * unbind twice.
   */
  public synchronized void close() {
    new StringBuilder().append("close mIsBind:").append(bound);
    if (bound || bindRequested) {
      bound = false;
      bindRequested = false;
      context.unbindService(serviceConnection);
    } else {
      Log.e(TAG, "is closing");
    }
  }


  public int createClient(SinkEventListener listener)
      throws RemoteException {

    if (bound) {
      // The shared OCHeySinkListener is pointed at the new listener before it goes to the service,
      // so it forwards to the most recently supplied listener. A -1 result means not bound; any
      // other value comes from the service.
      sinkListener.setHeySinkListener(listener);
      return sink.createClient(sinkListener);
    } else {
      return -1;
    }
  }

  public int destroyClient(int handle)
      throws RemoteException {

    if (bound) {
      return sink.destroySinkClient(handle);
    } else {
      return -1;
    }
  }

  public int getState(int handle)
      throws RemoteException {

    if (bound) {
      return sink.getState(handle);
    } else {
      return -1;
    }
  }

  public void bindSinkService() {
    // The guard covers only an established connection. The action plus setPackage makes the intent
    // explicit, as Android requires for binding, and BIND_AUTO_CREATE starts the service if it is
    // not running.
    if (!bound) {
      Intent sinkService = new Intent();
      sinkService.setAction("com.oplus.cast.service.commandSink");
      sinkService.setPackage("com.oplus.cast");
      context.bindService(sinkService, serviceConnection, Context.BIND_AUTO_CREATE);
      // Set whatever bindService returns, so close will still call unbindService.
      bindRequested = true;
    }
  }

  public int pause(int handle)
      throws RemoteException {

    if (bound) {
      return sink.pause(handle);
    } else {
      return -1;
    }
  }

  public void registerDelegate(SinkDelegate delegate) {
    new StringBuilder().append("registerDelegate HeySinkClientManagerDelegate:").append(delegate)
        .append(" sink listener:").append(this.delegate);
    // Replaces any earlier delegate; only one delegate receives onOpen and onClose at a time.
    this.delegate = delegate;
  }

  public int resume(int handle)
      throws RemoteException {

    if (bound) {
      return sink.resume(handle);
    } else {
      return -1;
    }
  }

  public int sendKeyEvent(int handle, final KeyEvent event, int metaState)
      throws RemoteException {

    if (bound) {
      return sink.sendKeyEvent(handle, event, metaState);
    } else {
      return -1;
    }
  }

  public int sendScrollEvent(int handle, int axis, int axisValue, int scrollX, int scrollY, int screenX, int screenY,
                             int metaState)
      throws RemoteException {

    if (bound) {
      return sink.sendScrollEvent(handle, axis, axisValue, scrollX, scrollY, screenX, screenY, metaState);
    } else {
      return -1;
    }
  }

  public int sendTouchEvent(int handle, int action, final int pointerCount, int actionIndex, int downTime,
                            final int[] xs,
                            final int[] ys, final int[] id, int metaState)
      throws RemoteException {

    if (bound) {
      // xs, ys and id are passed through as given; pointerCount is sent alongside them rather than
      // taken from their lengths.
      return sink.sendTouchEvent(handle, action, pointerCount, actionIndex, downTime, xs, ys, id, metaState);
    } else {
      return -1;
    }
  }

  public int setDisplay(int handle, int x, int y)
      throws RemoteException {

    if (bound) {
      return sink.setDisplay(handle, x, y);
    } else {
      return -1;
    }
  }

  public int setSurface(int handle, final TextureView surface)
      throws RemoteException {

    if (bound) {
      // getSurfaceTexture is null until the TextureView's texture is available, and the Surface
      // constructor rejects null, so call this only once the view is ready.
      SurfaceTexture surfaceTexture = surface.getSurfaceTexture();
      Surface parcelSurface = new Surface(surfaceTexture);
      try {
        return sink.setSurface(handle, parcelSurface);
      } finally {
        // Releases the local Surface wrapper whether the binder call returns or throws, so no
        // wrapper is left behind per call.
        parcelSurface.release();
      }
    } else {
      return -1;
    }
  }

  public int startClient(int handle, String uri, int tickOffsetSec, int tickLengSec, int mediaType, int pushAppId)
      throws RemoteException {

    if (bound) {
      return sink.startClient(handle, uri, tickOffsetSec, tickLengSec, mediaType, pushAppId);
    } else {
      return -1;
    }
  }

  public int stopClient(int handle)
      throws RemoteException {

    if (bound) {
      return sink.stopClient(handle);
    } else {
      return -1;
    }
  }

  public void unregisterDelegate(SinkDelegate delegate) {
    new StringBuilder().append("unregisterDelegate HeySinkClientManagerDelegate:").append(delegate)
        .append(" sink listener:").append(this.delegate);
    // The argument is not compared with the current delegate, so any call clears whichever
    // delegate is registered.
    this.delegate = null;
  }
}
