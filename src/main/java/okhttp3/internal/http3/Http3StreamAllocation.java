/*
 * Allocates HTTP/3-over-QUIC connections for one call in place of OkHttp's stream allocation,
 * keeping its own connection, route and codec fields. newStream reads the request's QUIC config
 * and calls findConnection, then creates a codec. findConnection reuses the held connection, or
 * asks the HTTP/3 pool for one, or picks a route and then creates, connects and pools a new
 * connection. noNewStreams, streamException, streamFinished and release all go through deallocate,
 * which clears the codec, sets flags and detaches from the connection. When no allocations remain
 * on that connection, deallocate hands it to the pool as idle. State changes are guarded by the
 * HTTP/3 pool's monitor.
 */
package okhttp3.internal.http3;

import com.heytap.common.Logger;

import java.io.IOException;
import java.lang.ref.Reference;
import java.net.Socket;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Route;
import okhttp3.internal.Internal;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.connection.RouteSelector;
import okhttp3.internal.connection.StreamAllocation;
import okhttp3.internal.http.HttpCodec;

import network.QuicConfig;

public class Http3StreamAllocation extends StreamAllocation {

    private final Logger logger;

    public static final String TAG = "TapHttp";

    /**
     * This HTTP/3 pool is the lock for the state changes here; the plain ConnectionPool goes only
     * to the superclass.
     */
    private final Http3ConnectionPool connectionPool;
    public final Address address;
    public final Call call;
    public final EventListener eventListener;
    private RouteSelector.Selection routeSelection;
    private Http3RealConnection connection;
    private volatile boolean released;
    private volatile boolean canceled;
    private Route route;
    private HttpCodec codec;

    private final RouteSelector routeSelector;

    /**
     * The route selector uses the HTTP/3 pool's route database, so routes marked as connected are
     * recorded there.
     */
    public Http3StreamAllocation(Logger logger, Http3ConnectionPool http3ConnectionPool, ConnectionPool connectionPool,
                                 Address address, Call call, EventListener eventListener, Object callStackTrace) {
        super(connectionPool, address, call, eventListener, callStackTrace);
        this.connectionPool = http3ConnectionPool;
        this.address = address;
        this.call = call;
        this.eventListener = eventListener;
        this.routeSelector = new RouteSelector(address, routeDatabase(),call, eventListener);
        this.logger = logger;
    }

    /**
     * Callers must hold the pool lock. The connection is detached only once no codec remains and
     * either this allocation is released or the connection accepts no new streams. Example:
     * streamFinished with noNewStreams false on a live allocation clears the codec but keeps the
     * connection for the next stream.
     */
    private void deallocate(boolean noNewStreams, boolean released, boolean streamFinished) {
        if (streamFinished) {
            this.codec = null;
        }
        if (released) {
            this.released = true;
        }
        if (this.connection != null) {
            if (noNewStreams) {
                connection.noNewStreams = true;
            }
            if (this.codec == null && (this.released || connection.noNewStreams)) {
                release(connection);
                if (connection.allocations.isEmpty()) {
                    connectionPool.connectionBecameIdle(connection);
                }
                connection = null;
            }
        }
    }

    private Http3RealConnection findConnection(QuicConfig quicConfig,
                                               int connectTimeout, int readTimeout, int writeTimeout, int pingIntervalMillis) throws
            IOException {
        boolean foundPooledConnection = false;
        Http3RealConnection result = null;
        Route selectedRoute = null;
        Http3RealConnection releasedConnection;
        synchronized (connectionPool) {
            if (released) {
                throw new IllegalStateException("released");
            }
            if (codec != null) {
                throw new IllegalStateException("codec != null");
            }
            if (canceled) {
                throw new IOException("Canceled");
            }

            // Drops a held connection that is closed to new streams or unhealthy, so
            // releasedConnection below is either usable or null.
            releaseIfNoNewStreams();
            releasedConnection = this.connection;

            if (releasedConnection != null) {
                logger.d(TAG,"[Http3StreamAllocation] [findConnection] connection is already-allocated", null);
                result = releasedConnection;
            }
            if (result == null) {
                // Attempt to get a connection from the pool.
                connectionPool.get(address, this, route);
                if (connection != null) {
                    foundPooledConnection = true;
                    result = connection;
                } else {
                    selectedRoute = route;
                }
            }
        }
        if (foundPooledConnection) {
            logger.d(TAG,"[Http3StreamAllocation] [findConnection] connection is pooled", null);
            eventListener.connectionAcquired(call, result);
        }
        if (result != null) {
            this.route = this.connection.route();
            return result;
        }

        // If we need a route selection, make one. This is a blocking operation.
        if (selectedRoute == null && (routeSelection == null || !routeSelection.hasNext())) {
            routeSelection = routeSelector.next();
        }

        synchronized (connectionPool) {
            if (canceled) {
                throw new IOException("Canceled");
            }

            if (selectedRoute == null) {
                selectedRoute = routeSelection.next();
            }
            this.route = selectedRoute;

            // The new connection is acquired under the lock before connecting, so a cancel during
            // connect can reach it through the connection field.
            result = new Http3RealConnection(connectionPool, logger, selectedRoute, quicConfig);
            acquire(result, false);
        }
        logger.d(TAG,"[Http3StreamAllocation] [findConnection] start to connect", null);
        // Connecting is done outside the lock so other allocations are not blocked meanwhile.
        result.connect(connectTimeout, readTimeout, writeTimeout, pingIntervalMillis, false, call, eventListener);
        routeDatabase().connected(connection.route());

        synchronized (connectionPool) {
            // 放入连接池
            connectionPool.put(result);
        }
        eventListener.connectionAcquired(call, result);
        return result;
    }

    /**
     * Removes this allocation's own reference from the connection. An IllegalStateException means
     * the reference was not on the list.
     */
    private void release(RealConnection connection) {
        for (int i = 0, size = connection.allocations.size(); i < size; ++i) {
            Reference<StreamAllocation> reference = connection.allocations.get(i);
            if (reference.get() == this) {
                connection.allocations.remove(i);
                return;
            }
        }
        throw new IllegalStateException();
    }

    /**
     * 判断是否应该被释放连接
     */
    private void releaseIfNoNewStreams() {
        RealConnection allocatedConnection = this.connection;
        if (allocatedConnection != null && (allocatedConnection.noNewStreams ||
                !allocatedConnection.isHealthy(false))) {
            logger.d(TAG, "Http3StreamAllocation release because noNewStreams", null);
            deallocate(true, false, true);
        }
    }

    /**
     * Only one connection can be held at a time, and reportedAcquired is not used.
     */
    @Override
    public void acquire(RealConnection connection, boolean reportedAcquired) {
        if (this.connection != null) throw new IllegalStateException();
        this.connection = (Http3RealConnection) connection;
        connection.allocations.add(new StreamAllocationReference(this, callStackTrace));
    }

    /**
     * The codec and connection are read under the lock and cancelled outside it. A live codec is
     * cancelled in preference to the whole connection.
     */
    @Override
    public void cancel() {
        HttpCodec httpCodecToCancel;
        RealConnection connectionToCancel;
        synchronized (connectionPool) {
            httpCodecToCancel = this.codec;
            connectionToCancel = this.connection;
            canceled = true;
        }
        if (httpCodecToCancel != null) {
            httpCodecToCancel.cancel();
        } else if (connectionToCancel != null) {
            connectionToCancel.cancel();
        }
    }

    /**
     * Returns true if this stream allocation can be retried on another connection. This doesn't
     * check all of the potential failure modes.
     */
    @Override
    public boolean hasMoreRoutes() {
        return route != null
                || (routeSelection != null && routeSelection.hasNext())
                || routeSelector.hasNext();
    }

    /**
     * Throws QuicException when the request carries no QUIC config, and wraps any IOException from
     * finding a connection in the same type.
     */
    @Override
    public HttpCodec newStream(OkHttpClient client, Interceptor.Chain chain,
                               boolean doExtensiveHealthChecks) {
        logger.d(TAG,"[Http3StreamAllocation] [newStream]", null);
        Http3RealConnection resultConnection = null;
        QuicConfig quicConfig = chain.request().quicConfig();
        if (null == quicConfig) {
            throw new QuicException("QUIC is not enabled");
        } else {
            try {
                int connectTimeout = chain.connectTimeoutMillis();
                int readTimeout = chain.readTimeoutMillis();
                int writeTimeout = chain.writeTimeoutMillis();
                int pingIntervalMillis = client.pingIntervalMillis();
                resultConnection = findConnection(quicConfig, connectTimeout, readTimeout, writeTimeout,pingIntervalMillis);
                HttpCodec resultCodec = resultConnection.newCodec(client, chain, this);
                // The codec is stored under the lock so that streamFinished's identity check and
                // deallocate see it.
                synchronized (connectionPool) {
                    codec = resultCodec;
                    return resultCodec;
                }
            } catch (IOException e) {
                throw new QuicException(e);
            }
        }
    }

    @Override
    public void noNewStreams() {
        logger.d(TAG,"Http3StreamAllocation noNewStreams", null);
        synchronized (connectionPool) {
            deallocate(true, false, false);
        }
    }

    /**
     * The connection is marked as taking no new streams only when one is held. The codec is always
     * cleared.
     */
    public void streamException(Exception e) {
        logger.d(TAG,"[Http3StreamAllocation][streamException] " + e.getMessage(), null);
        synchronized (connectionPool) {
            deallocate(connection != null, false, true);
        }
    }

    @Override
    public void streamFinished(boolean noNewStreams, HttpCodec codec, long bytesRead, IOException e) {
        logger.d(TAG, "Http3StreamAllocation streamFinished", null);
        eventListener.responseBodyEnd(call, bytesRead);
        boolean callEnd;
        synchronized (connectionPool) {
            // The finished codec must be the one this allocation handed out.
            if (codec == null || codec != this.codec) {
                throw new IllegalStateException("expected " + this.codec + " but was " + codec);
            }
            deallocate(noNewStreams, false, true);
            // The call counts as ended only if release had already run before the stream finished.
            callEnd = released;
        }

        if (e != null) {
            e = Internal.instance.timeoutExit(call, e);
            eventListener.callFailed(call, e);
        } else if (callEnd) {
            Internal.instance.timeoutExit(call, null);
            eventListener.callEnd(call);
        }
    }

    /**
     * The call-end event fires only when the held connection was actually detached; if deallocate
     * kept it, the local reference is cleared.
     */
    @Override
    public void release() {
        RealConnection connection;
        synchronized (connectionPool) {
            connection = this.connection;
            deallocate(false, true, false);
            if (this.connection != null) connection = null;
        }
        if (connection != null) {
            Internal.instance.timeoutExit(call, null);
            eventListener.callEnd(call);
        }
    }

    private RouteDatabase routeDatabase() {
        return connectionPool.routeDatabase;
    }

    @Override
    public HttpCodec codec() {
        return codec;
    }

    /**
     * This locks on this object rather than on the pool.
     */
    @Override
    public synchronized RealConnection connection() {
        return connection;
    }

    /**
     * No socket is handed back from here.
     */
    @Override
    public Socket releaseAndAcquire(RealConnection newConnection) {
        return null;
    }

    @Override
    public Route route() {
        return route;
    }

    @Override
    public void streamFailed(IOException e) {
        streamException(e);
    }
}
