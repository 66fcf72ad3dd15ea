/*
 * Runs the server end of the trace local socket inside this process; TraceDispatcher starts it
 * when it cannot connect. start opens the server socket and launches an AcceptThread, and stop
 * closes it. The accept thread passes each connection whose peer runs under this process's uid to
 * a new TraceConnectionThread and closes all others.
 */
package com.cyvenor.data.aphone.core.trace.server;

import android.net.Credentials;
import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.IOException;

/**
 * Owns the local server socket at "com.cyvenor.data.trace" and starts one thread per accepted
 * connection.
 */
public class TraceServer {
    private static TraceServer instance;
    private AcceptThread acceptThread;

    public static TraceServer getInstance() {
        if (instance == null) {
            synchronized (TraceServer.class) {
                if (instance == null) {
                    instance = new TraceServer();
                }
            }
        }
        return instance;
    }

    private TraceServer() {
    }

    /**
     * Returns null instead of throwing when binding the socket name fails.
     */
    private LocalServerSocket openServerSocket() {
        LocalServerSocket localSocket = null;
        try {
            localSocket = new LocalServerSocket(
                    "com.cyvenor.data.trace");
        } catch (IOException e) {
            localSocket = null;
            e.printStackTrace();
        }

        return localSocket;
    }

    /**
     * Stops any running accept thread first so only one owns the socket. Returns true whenever the
     * server socket opened, and false when opening failed, for example when the name is already
     * bound.
     */
    public boolean start() {
        // 如果之前已经在运行
        if (acceptThread != null) {
            stop();
        }

        LocalServerSocket serverSocket = openServerSocket();
        if (serverSocket != null) {
            acceptThread = new AcceptThread(serverSocket);

            try {
                acceptThread.start();
            } catch (InternalError e) {
                e.printStackTrace();
            }

            return true;
        }
        return false;
    }


    public void stop() {
        if (acceptThread != null) {
            acceptThread.close();
            acceptThread = null;
        }
    }


    public class AcceptThread extends Thread {
        private LocalServerSocket serverSocket;

        /**
         * Checked before each accept; close clears it.
         */
        private boolean running = true;

        public AcceptThread(LocalServerSocket serverSocket) {
            this.serverSocket = serverSocket;
            setName("big_data_sdk  trace local service");
        }

        /**
         * Peer credentials come from the socket; a failed lookup or a different uid rejects the
         * connection.
         */
        private boolean isFromOwnUid(LocalSocket socket) {
            try {
                Credentials credentials = socket.getPeerCredentials();
                return credentials != null
                        && credentials.getUid() == android.os.Process.myUid();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Clears the running flag and closes the server socket; errors while closing are only
         * printed.
         */
        public void close() {
            running = false;

            try {
                if (serverSocket != null) {
                    serverSocket.close();
                }
            } catch (Throwable e) {

                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            try {


                // Each accepted connection gets its own TraceConnectionThread, so a slow client
                // does not hold up accept.
                while (running) {
                    LocalSocket socket = serverSocket.accept();

                    if (!isFromOwnUid(socket)) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    TraceConnectionThread m = new TraceConnectionThread(
                            socket);
                    m.start();

                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // Any exception from accept ends the loop. The server socket is then closed and
                // cleared, so a later start must open a new one.
                try {
                    if (serverSocket != null) {
                        serverSocket.close();
                        serverSocket = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
