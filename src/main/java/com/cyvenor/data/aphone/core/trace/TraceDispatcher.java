/*
 * Queues trace records from callers and sends them, one at a time, to the local socket server over
 * a single background writer thread. trace builds a request packet from a tag and message and
 * enqueues it. The writer thread takes packets off the bounded queue, writes each one, and waits
 * for the server's reply before sending the next. Connection failures make the writer reconnect,
 * and it starts TraceServer in this process when no server is listening. The queue is the only
 * state shared between callers and the writer thread.
 */
package com.cyvenor.data.aphone.core.trace;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.cyvenor.data.aphone.core.bean.TraceBasketBean;
import com.cyvenor.data.aphone.core.trace.protocol.ProtocolHeader;
import com.cyvenor.data.aphone.core.trace.protocol.RequestPacket;
import com.cyvenor.data.aphone.core.trace.protocol.ResponsePacket;
import com.cyvenor.data.aphone.core.trace.server.TraceServer;
import com.cyvenor.data.aphone.core.util.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingDeque;

public class TraceDispatcher {
    private static TraceDispatcher instance;
    private SocketWriterThread writerThread;
    /**
     * Bounded to 10000 packets by the constructor; enqueue drops the oldest entry when the queue
     * is full.
     */
    private LinkedBlockingDeque<RequestPacket> queue = null;

    /**
     * Each constructed instance gets its own queue and starts its own writer thread, whose run
     * loop has no exit; getInstance is the path that keeps this to one.
     */
    public TraceDispatcher() {
        Logger2.debug("big_data_sdk", "####################  BigDataTrace  ()方法");
        queue = new LinkedBlockingDeque<RequestPacket>(10000);
        writerThread = new SocketWriterThread();
        writerThread.start();
    }

    /**
     * The header comes from the bean's toPacket and the body from its toBytes;
     * RequestPacket.toBytes later joins them into the bytes written to the socket.
     */
    private static RequestPacket buildBasket(String tag, String message) {
        TraceBasketBean bean = new TraceBasketBean(tag, message);
        ProtocolHeader header = bean.toPacket();
        return new RequestPacket(header, bean.toBytes());
    }

    public static TraceDispatcher getInstance() {
        if (instance == null) {
            synchronized (TraceDispatcher.class) {
                if (instance == null) {
                    instance = new TraceDispatcher();
                }
            }
        }
        return instance;
    }


    public class SocketWriterThread extends Thread {
        private LocalSocket socket;


        public SocketWriterThread() {
            super("BigDataSdk LocalClient_LogWorkThread");
        }

        private boolean stopped = false;        // 停止开关

        private void pauseFor(long millis) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


        /**
         * Drops any previous socket and tries a fresh connection to the named local socket. If
         * that fails, TraceServer is started in this process and the connection is retried up to
         * three times, 100 ms apart. Returns false when the server could not start or every retry
         * failed.
         */
        private boolean connect() {

            if (socket != null) {
                try {
                    socket.close();
                    socket = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            socket = new LocalSocket();

            try {
                // 开始连接
                socket.connect(new LocalSocketAddress("com.cyvenor.data.trace"));
                return true;
            } catch (Exception e) {
                e.printStackTrace();

                boolean success = TraceServer.getInstance().start();
                if (success) {
                    // trying to connect

                    for (int retry = 0; retry < 3; retry++) {
                        try {
                            pauseFor(100);
                            // 开始连接
                            socket.connect(new LocalSocketAddress("com.cyvenor.data.trace"));

                            return true;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                }

            }

            return false;
        }

        @Override
        public void run() {
            // 只有出错后才重新连接，否则继续使用当前连接
            boolean connected = false;
            //noinspection InfiniteLoopStatement
            for (; ; ) {
                // Retries connect once a second until it succeeds, so the thread stays here while
                // no server can be reached.
                while (!connected) {
                    connected = connect();
                    if (!connected) {
                        pauseFor(1000);
                    }
                }

                // Any of the three error results forces a reconnect on the next pass. Any other
                // result, such as SENDING after an interrupted take, reuses the current socket.
                int result = pumpRequests();
                if (result == PROCESS_ERROR) {
                    connected = false;
                } else if (result == SOCKET_ERROR) {
                    connected = false;
                } else if (result == INCORRECT_ERROR) {
                    connected = false;
                }
            }
        }

        /**
         * States returned by pumpRequests; only NORMAL lets its loop send another packet.
         */
        private static final int NORMAL = 100;           // 初始值，什么都没做
        private static final int SENDING = 102;          // 正在发数据
        private static final int SOCKET_ERROR = 101;       // socket是否存在
        private static final int PROCESS_ERROR = 103;      // 程序错误
        private static final int INCORRECT_ERROR = 104;    // 收到的数据包不正确

        // main work loop;
        private int pumpRequests() {

            // Sends queued packets over the current socket and returns the state that ended the
            // loop. Each packet is written, then a 7-byte reply header and its body are read
            // before the next packet is taken, so requests and replies stay in lockstep.
            int state = NORMAL;
            byte[] data = new byte[ProtocolHeader.getHeaderSize()];
            InputStream in = null;
            OutputStream out = null;

            try {
                in = socket.getInputStream();
                out = socket.getOutputStream();
            } catch (Exception e) {
                // Without streams the request loop is skipped and SOCKET_ERROR is returned, so run
                // reconnects.
                state = SOCKET_ERROR;
            }

            requestloop:
            while (!stopped && state == NORMAL) {

                RequestPacket request = null;

                // SENDING stops the loop from repeating unless the reply is handled and
                // handleResponse sets NORMAL again.
                state = SENDING;

                try {
                    // Blocks until a packet is queued; the packet taken is already out of the
                    // queue if the write below fails.
                    request = queue.take();
                } catch (InterruptedException e) {
                    break;
                }

                try {
                    if (request != null) {
                        out.write(request.toBytes());
                        out.flush();
                    }

                    // The 7-byte header is read until complete or the stream ends. A shorter header
                    // counts as a bad packet.
                    int result = 0;
                    int got;
                    while (result < ProtocolHeader.getHeaderSize()
                            && (got = in.read(data, result, ProtocolHeader.getHeaderSize() - result)) > 0) {
                        result += got;
                    }

                    if (result == ProtocolHeader.getHeaderSize()) {
                        ProtocolHeader header = ProtocolHeader.parse(data);

                        if (!header.isValid()) {
                            state = INCORRECT_ERROR;
                        } else {
                            ResponsePacket response = null;
                            int length = header.length;

                            if (length > 0) {
                                byte[] body = new byte[length];
                                // The body is read until complete or the stream ends. A shorter read gives a
                                // null response, which handleResponse still accepts as NORMAL.
                                int l = 0;
                                int n;
                                while (l < length && (n = in.read(body, l, length - l)) > 0) {
                                    l += n;
                                }

                                if (l == header.length) {
                                    response = new ResponsePacket(header, body);
                                } else {
                                    response = null;
                                }

                            } else {
                                response = new ResponsePacket(header, null);
                            }

                            state = handleResponse(response);
                        }

                    } else {
                        state = INCORRECT_ERROR;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    state = PROCESS_ERROR;
                    break requestloop;
                }

            }

            return state;
        }

        /**
         * Replies with cmd 20, 21 or 25 keep the state NORMAL, and any other cmd gives
         * INCORRECT_ERROR. For example, a status reply of 22 or 23 from TraceConnectionThread
         * leads to a reconnect.
         */
        private int handleResponse(ResponsePacket response) {
            int state = NORMAL;

            if (response != null && response.header != null) {
                // 服务端应答中可接受的命令
                switch (response.header.cmd) {
                    case 20:
                        break;
                    case 21:
                        break;
                    case 25:
                        break;
                    default:
                        state = INCORRECT_ERROR;
                        break;
                }
            }

            return state;
        }
    }

    /**
     * Only logs when TraceSender.enabled is false. Otherwise the record is queued and the call
     * returns without waiting for the send.
     */
    public void trace(String tag, String message) {
        if (!TraceSender.enabled) {
            Logger2.debug("big_data_sdk", "####################  BigDataTrace  是否打开鹰眼功能： " + TraceSender.enabled);
            return;
        }
        enqueue(buildBasket(tag, message));
    }



    /**
     * When the queue is full, the oldest packet is polled off and the offer is tried again. For
     * example, with 10000 packets pending, a new one replaces the first one still waiting.
     */
    public void enqueue(RequestPacket basket) {
        if (!queue.offer(basket)) {
            Logger2.warn("BigDataTrace", "BigDataSdkTrace offer to queue failed, remove old and retry");
            // 强制移除

            try {
                queue.poll();
                queue.offer(basket);
            } catch (IllegalMonitorStateException e) {
                e.printStackTrace();
            }

        }
    }


}
