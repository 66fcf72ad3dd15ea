/*
 * Keeps a single background connection from the app side to the local log service and sends it
 * queued CmdRequest objects in strict request/response lockstep. Callers only call enqueue, which
 * puts a request on a bounded queue shared with the worker thread. The worker connects to the
 * local socket, starting LocalLogService when the first connect fails, then takes one request at a
 * time, writes it and reads one header plus body in reply. Each reply's cmd is checked, and the
 * result code decides whether the worker opens a new socket or keeps the current one.
 */
package com.rallerel.imgo.log.client;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.rallerel.imgo.log.entity.CmdHeader;
import com.rallerel.imgo.log.entity.CmdRequest;
import com.rallerel.imgo.log.entity.CmdResponse;
import com.rallerel.imgo.log.handler.LocalLogService;
import com.rallerel.imgo.util.LogUtil2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * The first getInstance call builds the queue and starts the worker thread, so the worker exists
 * for the rest of the process.
 */
public class LogClient {

    /**
     * Marked volatile so the double-checked locking in getInstance never exposes a partly built
     * instance to another thread.
     */
    private static volatile LogClient instance;

    /**
     * 消息请求队列
     */
    private LinkedBlockingDeque<CmdRequest> requestQueue = null;
    private WorkThread workThread;

    private LogClient() {
        // With a capacity of 10000, offer in enqueue fails instead of blocking once this many
        // requests are waiting.
        requestQueue = new LinkedBlockingDeque<>(10000);
        workThread = new WorkThread();
        workThread.start();
    }

    public static LogClient getInstance() {
        if (instance == null) {
            synchronized (LogClient.class) {
                if (instance == null) {
                    instance = new LogClient();
                }
            }
        }

        return instance;
    }

    /**
     * Never blocks the caller: when the queue is full it drops the oldest waiting request from the
     * head and offers the new one once more.
     */
    public void enqueue(CmdRequest request) {
        if (!requestQueue.offer(request)) {
            LogUtil2.warn("LogClient", "offer to queue failed, remove old and retry");
            try {
            	// 队列已满，删除旧的继续
                requestQueue.poll();
                requestQueue.offer(request);

            } catch (IllegalMonitorStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Worker Thread 负责和Service连接以及读写
     */
    public class WorkThread extends Thread {
        private LocalSocket socket;

        /**
         * Read by doWork's loop as its only exit condition other than a non-success error code.
         */
        private boolean stopRequested = false;

        public WorkThread() {
            super("LocalClient_WorkThread");
        }

        /**
         * An interrupt is printed and swallowed, so the sleep may end early and the caller carries
         * on as if it had finished.
         */
        private void pause(long time) {
            try {
                LogUtil2.debug("LogClient", "asleep time = " + time);
                Thread.sleep(time);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns true only if a fresh LocalSocket is connected, trying once directly and, after a
         * successful startService, up to three more times with 100 ms pauses (about 300 ms of
         * waiting at most).
         */
        private boolean connectServer() {

            // Closes any socket left from an earlier connection so each attempt starts on a new
            // LocalSocket.
            if(socket != null) {
                try {
                    socket.close();
                    socket = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            boolean ret = false;
            socket = new LocalSocket();

            boolean error = false;
            try {
            	// 连接Service，连接不成功，服务不存在时启动服务 
                LocalSocketAddress address = new LocalSocketAddress("com.rallerel.imgo.log");
                // LocalSocketAddress with only a name uses the abstract namespace, which must
                // match the name the service listens on.
                socket.connect(address);

            } catch (Exception e1) {
                e1.printStackTrace();
                error = true;
            }

            if (error) {
                LocalLogService service = LocalLogService.getInstance();
                if(service.startService()) {

                    // The loop breaks on the first connect that does not throw; if all three
                    // throw, error stays true and the method returns false.
                    for(int i = 0; i < 3; ++i) {
                        try {
                            pause(100);
                            LocalSocketAddress address = new LocalSocketAddress("com.rallerel.imgo.log");
                            socket.connect(address);
                            error = false;
                            break;
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            error = true;
                            LogUtil2.warn("LogClient", "server exception and retry time = " + i);
                            LogUtil2.warn("LogClient", "server start failed");
                        }
                    }
                }
            }

            if (!error && socket != null){
                ret = true;
            }

            LogUtil2.debug("LogClient", "checkServer ret = " + ret);
            return ret;
        }

        @Override
        public void run() {
            // Starts true so the first pass connects; afterwards it changes only from doWork's
            // result.
            boolean connectNew = true;
            while (true) {
                if (connectNew) {
                	// 连接Service，连接不成功，服务不存在时启动服务 
                    if (!connectServer()) {
                        // A failed connect waits one second before retrying, so the loop never
                        // spins on an absent service.
                        pause(1000);
                        continue;
                    }
                }

                int errorCode = doWork();
                LogUtil2.warn("LogClient", "doWork return errorCode + " + errorCode);
                // Stream, exception and invalid-reply codes drop the socket and reconnect; an
                // interrupted take or any other code reuses the current socket.
                switch (errorCode) {
                    case ErrorCode.OPEN_STREAM_FAILED:
                    case ErrorCode.HANDLE_EXCEPTION:
                    case ErrorCode.RETURN_INVALID:
                        connectNew = true;
                        break;
                    case ErrorCode.BLOCKING_QUEUE_FAILED:
                    case ErrorCode.SUCCESS:
                    default:
                        connectNew = false;
                        break;
                }
            }
        }

        /**
         * Loops over queued requests on the current socket and returns the first non-SUCCESS code,
         * so it normally returns only after a failure.
         */
        private int doWork() {

            LogUtil2.debug("LogClient", "doWork start");
            InputStream inputStream = null;
            OutputStream outputStream = null;
            int errorCode = ErrorCode.SUCCESS;

            try {

                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();

            } catch (Exception e) {
                // With this code set the loop below never runs and the method returns
                // OPEN_STREAM_FAILED right away.
                errorCode = ErrorCode.OPEN_STREAM_FAILED;
            }

            // Allocated once per doWork call and reused for every reply header read on this
            // socket.
            byte[] headerBuffer = new byte[CmdHeader.getHeaderLength()];

            while (!stopRequested && errorCode == ErrorCode.SUCCESS) {
                CmdRequest request = null;
                try {

                    // 从消息请求队列获取消息
                    request = requestQueue.take();

                } catch (InterruptedException e) {
                    LogUtil2.error("LogClient", "requestEntityQueue.take failed" + e.getStackTrace());
                    errorCode = ErrorCode.BLOCKING_QUEUE_FAILED;
                    break;
                }

                try {
                    if (request != null) {

                        // 发送消息
                        outputStream.write(request.toBytes());
                        outputStream.flush();
                    }

                    // 接受消息
                    int length = 0;
                    int count;
                    // Reads until the full header has arrived or read returns 0 or -1; if the
                    // service closes after, say, 3 bytes, length stays 3 and the reply is
                    // RETURN_INVALID.
                    while (length < CmdHeader.getHeaderLength() && (count = inputStream.read(headerBuffer, length,
                            CmdHeader.getHeaderLength() - length)) > 0) {
                        length += count;
                    }
                    if( length != CmdHeader.getHeaderLength()) {
                        errorCode = ErrorCode.RETURN_INVALID;
                        LogUtil2.warn("LogClient", "received response protocol exception, protocol length = " + length);

                    } else {

                        CmdHeader header = CmdHeader.parse(headerBuffer);
                        if (header.isValid()) {
                            CmdResponse response = null;
                            int dataLength = header.dataLength;
                            if (dataLength > 0) {
                                byte[] data = new byte[dataLength];
                                int read = 0;
                                int n;
                                // Reads the body the same way; a short read leaves response null,
                                // which checkResponse turns into RETURN_INVALID.
                                while (read < dataLength && (n = inputStream.read(data, read, dataLength - read)) > 0) {
                                    read += n;
                                }
                                if (read == header.dataLength) {
                                	// 处理消息返回
                                    response = new CmdResponse(header, data);
                                }
                            } else {
                                response = new CmdResponse(header, null);
                                LogUtil2.debug("LogClient", "received response data and cmd = " + response.header.cmd);
                            }

                            // 检查消息返回
                            errorCode = checkResponse(response);

                        } else {
                            errorCode = ErrorCode.RETURN_INVALID;
                            LogUtil2.warn("LogClient", "received response protocol invalid, and protocl = " + header.toString());
                        }
                    }

                } catch (Throwable t) {
                    // Any write or read failure, including a broken pipe, lands here and becomes
                    // HANDLE_EXCEPTION, which makes run reconnect.
                    LogUtil2.debug("LogClient", "handle response data and errorCode = " + errorCode);
                    t.printStackTrace();
                    errorCode = ErrorCode.HANDLE_EXCEPTION;
                }
            }

            LogUtil2.debug("LogClient", "one msg send complete and errorCode = " + errorCode);
            return errorCode;
        }

        /**
         * Only a reply whose header cmd is 20, 21 or 25 counts as SUCCESS; any other cmd,
         * including the 22 and 23 error replies ConnectionThread sends, gives RETURN_INVALID.
         */
        private int checkResponse(CmdResponse response) {

            // 返回CmdHeader的错误码
            int errorCode = ErrorCode.RETURN_INVALID;
            if (response != null && response.header != null) {

                switch (response.header.cmd) {
                    case 20:
                    case 21:
                    case 25:
                        errorCode = ErrorCode.SUCCESS;
                        break;
                    default:
                        break;
                }
            }

            return errorCode;
        }
    }

    /**
     * Internal result codes passed from doWork to run; they are never sent over the socket.
     */
    private static final class ErrorCode {
        public static final int SUCCESS = 100;
        public static final int OPEN_STREAM_FAILED = 101;
        public static final int BLOCKING_QUEUE_FAILED = 102;
        public static final int HANDLE_EXCEPTION = 103;
        public static final int RETURN_INVALID = 104;


    }
}
