/*
 * Keeps one process-wide listener on the Android local socket named com.rallerel.imgo.log.
 * startService reloads config through ConfigHandler, stops any running listener, binds the socket
 * and starts a LocalServerThread. That thread accepts clients in a loop and hands each one to a
 * new ConnectionThread. stopService sets the thread's stop flag and closes the socket, and run
 * also closes and drops the socket in its finally block however the loop ends.
 */
package com.rallerel.imgo.log.handler;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import com.rallerel.imgo.util.LogUtil2;

import java.io.IOException;

/**
 * 日志接收器服务侦听
 */
public class LocalLogService {

    private static LocalLogService instance;
    private LocalServerThread serverThread;

    /**
     * 获取单体
     */
    public static LocalLogService getInstance() {
        // Double-checked: the outer test skips locking once the instance exists, and the inner
        // test keeps two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (LocalLogService.class) {
                if (instance == null) {
                    instance = new LocalLogService();
                }
            }
        }
        return instance;
    }

    private LocalLogService() {
    }

    private LocalServerSocket createServerSocket() {
        LogUtil2.debug("LogService", "createLocalServerSocket start");
        try {
            // If binding throws IOException, for example while the name is still held, null is
            // returned and startService reports false.
            LocalServerSocket serverSocket = new LocalServerSocket("com.rallerel.imgo.log");
            LogUtil2.debug("LogService", "createLocalServerSocket success");
            return serverSocket;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 开始服务侦听
     */
    public boolean startService() {
        ConfigHandler.getInstance().loadConfig();
        // An existing listener is shut down first so its socket name is released before binding
        // again.
        if (serverThread != null) {
            stopService();
        }

        LocalServerSocket serverSocket = createServerSocket();
        if (serverSocket != null) {
            serverThread = new LocalServerThread(serverSocket);
            try {
                // An InternalError from start is only logged, and true is still returned because
                // the socket was bound.
                serverThread.start();
            } catch (InternalError e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 停止服务
     */
    public void stopService() {
        if (serverThread != null) {
            serverThread.shutdown();
            serverThread = null;
        }
    }

    /**
     * 监听线程类
     */
    public class LocalServerThread extends Thread {
        private LocalServerSocket serverSocket;
        /**
         * Set by shutdown and tested only before each accept, so the flag alone does not stop a
         * thread already waiting in accept.
         */
        private boolean stopped = false;

        public LocalServerThread(LocalServerSocket serverSocket) {
            this.serverSocket = serverSocket;
            setName("local service");
        }

        public void shutdown() {
            stopped = true;
            try {
                if (serverSocket != null) {
					serverSocket.close();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        @Override
        public void run() {
            try {
                LogUtil2.debug("LogService", "LocalService start");

                while (!stopped) {
                    LocalSocket socket = serverSocket.accept();
                    // Each client runs on its own thread, so the loop can go straight back to
                    // accept.
                    Thread connection = new ConnectionThread(socket);
                    LogUtil2.info("LogService", "new connection come logServerConnection = " + connection);
                    connection.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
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
