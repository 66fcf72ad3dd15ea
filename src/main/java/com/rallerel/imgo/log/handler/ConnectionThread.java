/*
 * Serves one accepted local-socket connection on its own thread, answering requests one after
 * another on the same socket. Each request is a fixed-length CmdHeader followed by dataLength body
 * bytes. It is routed by cmd to a shared handler, and the handler's CmdResponse is written back. A
 * missing or invalid header gets an error reply with cmd 22 and ends the connection; a request
 * that cannot be served gets cmd 23 and the loop continues. The streams and the socket are closed
 * whenever the loop ends.
 */
package com.rallerel.imgo.log.handler;

import android.net.LocalSocket;
import android.util.SparseArray;

import com.rallerel.imgo.log.entity.CmdHeader;
import com.rallerel.imgo.log.entity.CmdRequest;
import com.rallerel.imgo.log.entity.CmdResponse;
import com.rallerel.imgo.util.LogUtil2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 操作请求worker线程
 */
public class ConnectionThread extends Thread {

    /*** 连接Socket*/
    private LocalSocket socket = null;
    /*** 消息处理器*/
    private SparseArray<RequestHandler> handlers = null;

    /**
     * Routes cmd 11 to LogRequestHandler, cmd 10 and 13 to ReportRequestHandler and cmd 12 to
     * ConfigHandler; the handlers are singletons, so all connections share them.
     */
    public ConnectionThread(LocalSocket socket) {
        this.socket = socket;

        handlers = new SparseArray<RequestHandler>();

        // 添加消息处理器，对应不同的请求cmd
        handlers.put(11, LogRequestHandler.getInstance());
        handlers.put(10, ReportRequestHandler.getInstance());
        handlers.put(13, ReportRequestHandler.getInstance());
        handlers.put(12, ConfigHandler.getInstance());
        this.setName("ConnectionThread");
    }

    /*** 返回错误信息*/
    private void sendError(byte cmd, OutputStream outputStream) throws IOException {

        LogUtil2.debug("LocalConnection", "responseError cmd = " + cmd);
        CmdHeader errorRet = new CmdHeader(cmd, 0);
        CmdResponse response = new CmdResponse(errorRet, null);
        byte[] errorBuffer = response.toBytes();

        if (errorBuffer != null) {
            outputStream.write(errorBuffer);
            outputStream.flush();
        }
    }

    /*** 读满指定长度，流结束时返回已读长度（未读到任何数据返回-1）*/
    private static int readFully(InputStream in, byte[] buf, int off, int len) throws IOException {
        int total = 0;
        while (total < len) {
            int n = in.read(buf, off + total, len - total);
            if (n < 0) {
                return total == 0 ? -1 : total;
            }
            total += n;
        }
        return total;
    }

    @Override
    public void run() {

        // Without a socket the thread ends at once and has nothing to close.
        if (socket == null) {
            return;
        }
        LogUtil2.debug("LocalConnection", "run start");
        
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {

            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            
            while (true) {
                boolean success = false;

                // A new buffer is allocated for every request, so no header bytes carry over from
                // the previous one.
                byte[] headerBuffer = new byte[CmdHeader.getHeaderLength()];

                //get input buffer
                int readCount = readFully(inputStream, headerBuffer, 0, CmdHeader.getHeaderLength());

                //receives invalid bytes which means exception
                if (readCount != CmdHeader.getHeaderLength()) {
                    //return error
                    LogUtil2.warn("LocalConnection", "received  client protocol exception, length = " + readCount);
                    sendError((byte) 22, outputStream);
                    break;

                    //check valid cmd
                } else {

                    CmdHeader header = CmdHeader.parse(headerBuffer);
                    if (!header.isValid()) {
                        //return error
                        LogUtil2.warn("LocalConnection", "received client protocol invalid");
                        sendError((byte) 22, outputStream);
                        break;

                        //check local valid cmd
                    } else {

                        CmdRequest request = null;
                        int dataLength = header.dataLength;

                        //cmd has internal data
                        if (dataLength > 0) {

                            byte[] data = new byte[dataLength];
                            // A short body leaves request null, which leads to the 23 reply rather
                            // than a dispatch.
                            if (readFully(inputStream, data, 0, dataLength) == header.dataLength) {
                                request = new CmdRequest(header, data);
                            }

                            //cmd has no internal data
                        } else {
                            request = new CmdRequest(header, null);
                        }

                        //request recognized
                        if (request != null) {

                            // 根据请求cmd找到对应的handler
                            RequestHandler handler = handlers.get(request.header.cmd);
                            if (handler != null) {

                                // 处理请求
                                CmdResponse response = handler.handleRequest(request);
                                if (response != null) {
                                    byte[] responseBuffer = response.toBytes();

                                    //return responseBuffer
                                    if (responseBuffer != null) {
                                        outputStream.write(responseBuffer);
                                        outputStream.flush();
                                        success = true;
                                    }
                                }
                            }
                        }

                        //return unsupported
                        if (!success) {
                            sendError((byte) 23, outputStream);
                        }
                    }
                }
            }

        } catch (Throwable e) {
            // Any Throwable, including one escaping a handler, ends this connection; the client
            // side then reconnects.
            LogUtil2.warn("LocalConnection", "connection exception and close this connection, e = " + e.getStackTrace());

        } finally {
        	// 长连接，连接结束后close
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                socket = null;
            }
            LogUtil2.debug("LocalConnection", "loop end");
        }
    }
}
