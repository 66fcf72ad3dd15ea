/*
 * Acts as one shared instance that forwards every DataSource2 call to whatever implementation is
 * stored in delegate. While delegate is null, calls return -1, null or an empty string, or do
 * nothing. setDnsServers skips the delegate entirely and goes to the network library, but only
 * while mode is 0.
 */
package app.datasource;

import android.text.TextUtils;

import com.cyvenor.easydatasource.jni.OnEasyDataSourceCallBack;
import com.yunfan.net.Yfnet;

import java.util.List;

public class ProxyDataSource implements DataSource2 {
    public static ProxyDataSource instance = null;
    /**
     * Public and unchecked, so it can be swapped at any time, and each call reads it afresh.
     */
    public DataSource2 delegate;
    /**
     * Defaults to 0, so DNS server updates are forwarded unless a caller changes it.
     */
    public int mode = 0;
    public int flags = 0;
    public OnEasyDataSourceCallBack callback = null;

    public static ProxyDataSource getInstance() {
        // Reads the field without a lock. ensureInstance checks again under the class lock, so
        // callers racing on the first access do not each create an instance.
        if (ProxyDataSource.instance == null) {
            ensureInstance();
        }
        return ProxyDataSource.instance;
    }

    public static synchronized void ensureInstance() {
        if (ProxyDataSource.instance == null) {
            ProxyDataSource.instance = new ProxyDataSource();
        }
    }

    @Override
    public int getStatus() {
        if (delegate == null) {
            return -1;
        }
        return delegate.getStatus();
    }

    @Override
    public long read(final SourceRequest request, final String url, final byte[] data, final long length, final long offset, final long[] progress, final int[] ec) {
        if (delegate == null) {
            return -1;
        }
        return delegate.read(request, url, data, length, offset, progress, ec);
    }

    @Override
    public SessionInfo getInfo(final SourceRequest request) {
        if (delegate == null) {
            return null;
        }
        return delegate.getInfo(request);
    }

    @Override
    public void setBufferSize(final int size) {
        if (delegate == null) {
            return;
        }
        delegate.setBufferSize(size);
    }

    @Override
    public void addListener(final Listener listener) {
        if (delegate == null) {
            return;
        }
        delegate.addListener(listener);
    }

    @Override
    public void selectTrack(final SourceRequest request, final int type, final boolean selected) {
        // Unlike the other forwarding methods, this one also ignores a null request.
        if (delegate == null || request == null) {
            return;
        }
        delegate.selectTrack(request, type, selected);
    }

    public void setDnsServers(final String host, final List<String> servers, final boolean reset) {
        // An empty host, or a null or empty server list, is ignored.
        if (TextUtils.isEmpty(host) || servers == null || servers.size() <= 0) {
            return;
        }
        if (this.getMode() == 0) {
            // reset is passed through unchanged.
            Yfnet.a(host, servers, reset);
        }
    }

    @Override
    public int getTrackIndex(final SourceRequest request) {
        if (delegate == null) {
            return -1;
        }
        return delegate.getTrackIndex(request);
    }

    @Override
    public void removeListener(final Listener listener) {
        if (delegate == null) {
            return;
        }
        delegate.removeListener(listener);
    }

    public int getMode() {
        return this.mode;
    }

    @Override
    public String getVersion() {
        if (delegate == null) {
            return "";
        }
        return delegate.getVersion();
    }
}
