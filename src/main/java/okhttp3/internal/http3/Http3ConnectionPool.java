/*
 * Keeps HTTP/3 connections in a deque for reuse, with every access synchronized on the pool. put
 * adds a connection, and get hands out the first connection eligible for the address and route
 * after acquiring it for the caller's allocation. connectionFree removes a connection outright,
 * and connectionBecameIdle removes it only under the conditions it checks. evict and evictByHost
 * do nothing.
 */
package okhttp3.internal.http3;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import okhttp3.Address;
import okhttp3.Route;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteDatabase;

public class Http3ConnectionPool {

    private static final Executor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), Util.threadFactory("Http3ConnectionPool", true));

    private final int maxIdleConnections;

    public final RouteDatabase routeDatabase;
    private final Deque<Http3RealConnection> connections;

    public Http3ConnectionPool() {
        this(5, 5, TimeUnit.MINUTES);
    }

    public Http3ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.routeDatabase = new RouteDatabase();
        this.connections = new ArrayDeque();
        this.maxIdleConnections = maxIdleConnections;
        // A non-positive keep-alive is rejected, so new Http3ConnectionPool(5, 0,
        // TimeUnit.MINUTES) throws IllegalArgumentException.
        if (keepAliveDuration <= 0) {
            throw new IllegalArgumentException("keepAliveDuration <= 0: " + keepAliveDuration);
        }
    }

    public void evict(Address address) {
    }

    public void evictByHost(String host) {
    }

    public synchronized void connectionBecameIdle(RealConnection connection) {
        // An idle connection leaves the pool only when it is marked noNewStreams or the pool
        // allows zero idle connections; otherwise it stays for reuse, and a null connection is
        // ignored.
        if (connection != null && (connection.noNewStreams || this.maxIdleConnections == 0)) {
            this.connections.remove(connection);
        }

    }

    public synchronized void connectionFree(RealConnection connection) {
        this.connections.remove(connection);
    }

    public synchronized void put(Http3RealConnection connection) {
        connections.add(connection);
    }

    @Nullable
    public synchronized Http3RealConnection get(final Address address, Http3StreamAllocation streamAllocation, Route route) {
        Http3RealConnection result = null;
        Iterator queue = this.connections.iterator();

        while (queue.hasNext()) {
            Http3RealConnection connection =  (Http3RealConnection) queue.next();
            // The first eligible connection in insertion order is acquired and returned; the
            // method returns null when none matches.
            if (connection.isEligible(address, route)) {
                streamAllocation.acquire(connection, true);
                result = connection;
                return result;
            }
        }

        return result;
    }
}
