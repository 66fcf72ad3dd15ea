/*
 * Callback contract: subclasses must handle success and IOException failure, while progress
 * reports are optional and ignored by default.
 */
package download.callback;

import util.Base64Utils;

import device.DeviceConnectListener;

import java.io.IOException;

public abstract class DownloadCallback {
	public abstract void onSuccess(DeviceConnectListener call, Base64Utils data);
	
	public abstract void onFailure(DeviceConnectListener call, IOException e);
	
	public void onProgress(DeviceConnectListener call, long currentSize, long totalSize){}
}
