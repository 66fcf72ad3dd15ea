/*
 * Serves photo-navigation requests over Binder as an IContextDataSource stub by delegating to a
 * ModeAdjuster. getNextPhoto goes through processIncoming and getPrevPhoto through
 * processOutgoing. Each converts the MediaSource with ConvertUtil before the call and converts the
 * result back afterwards.
 */
package com.oplus.cast.service.sdk.router;

import android.os.RemoteException;
import android.util.Log;

import com.oplus.cast.service.sdk.IContextDataSource;
import com.oplus.cast.service.sdk.MediaSource;

import app.cast2.ModeAdjuster;
import app.cast.util.ConvertUtil;

public class OCContextDataSource extends IContextDataSource.Stub {

  private static final String TAG = "OCContextDataSource";
  private ModeAdjuster mContextDataSource;

  /**
   * Passing null makes both requests return null again.
   */
  public void setContextDataSource(ModeAdjuster dataSource) {
    mContextDataSource = dataSource;
  }

  @Override
  public MediaSource getNextPhoto(MediaSource mediaSource, boolean containItem)
      throws RemoteException {
    // Until setContextDataSource has supplied a ModeAdjuster, the remote caller receives null
    // instead of a photo.
    if (mContextDataSource == null) {
      Log.e(TAG, "mContextDataSource is NULL");
      return null;
    } else {
      MediaSource source = ConvertUtil.toMediaSource(mContextDataSource
          .processIncoming(ConvertUtil.toMediaSourceData(mediaSource), containItem));
      return source;
    }
  }

  @Override
  public MediaSource getPrevPhoto(MediaSource mediaSource, boolean containItem)
      throws RemoteException {
    if (mContextDataSource == null) {
      Log.e(TAG, "mContextDataSource is NULL");
      return null;
    } else {
      MediaSource source = ConvertUtil.toMediaSource(mContextDataSource
          .processOutgoing(ConvertUtil.toMediaSourceData(mediaSource), containItem));
      return source;
    }
  }
}
