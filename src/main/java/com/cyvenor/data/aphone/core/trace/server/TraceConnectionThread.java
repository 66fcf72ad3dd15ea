/*
 * Serves one accepted local socket connection on its own thread. It reads a request header and
 * body, routes the packet to a RequestHandler chosen by the header's cmd, and writes that
 * handler's reply. This repeats until a read fails or the stream ends. Status replies with an
 * empty body report bad headers (cmd 22) and requests that got no reply (cmd 23). The streams and
 * socket are closed when the loop ends for any reason.
 */
package com.cyvenor.data.aphone.core.trace.server;

import android.net.LocalSocket;
import android.util.SparseArray;

import com.cyvenor.data.aphone.core.trace.protocol.ProtocolHeader;
import com.cyvenor.data.aphone.core.trace.protocol.RequestPacket;
import com.cyvenor.data.aphone.core.trace.protocol.ResponsePacket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Trace基础通信模块：处理客户端的请求，返回应答
 */
public class TraceConnectionThread extends Thread {
    private LocalSocket socket;
    /**
     * Keyed by request cmd; only cmd 11 is registered, and it maps to the shared
     * TraceRequestHandler.
     */
    private SparseArray<RequestHandler> handlers;

    public TraceConnectionThread(LocalSocket socket) {
        this.socket = socket;

        handlers = new SparseArray<RequestHandler>();
        handlers.put(11,
                TraceRequestHandler.getInstance());

        setName("TraceLocalConnectionThread");
    }

    /**
     * Writes a 7-byte header that carries only the status cmd and a zero length.
     */
    private void sendStatus(byte cmd, OutputStream os) throws IOException {
        ProtocolHeader header = new ProtocolHeader(cmd, 0);
        ResponsePacket packet = new ResponsePacket(header, null);

        if (packet.toBytes() != null) {
            os.write(packet.toBytes());
            os.flush();
        }
    }

    @Override
    public void run() {
        if (socket == null) {
            return;
        }

        InputStream is = null;
        OutputStream os = null;

        try {
            is = socket.getInputStream();
            os = socket.getOutputStream();

            byte[] mHeaderBytes = new byte[ProtocolHeader.getHeaderSize()];


            for (; ; ) {
                int rc = 0;
                // Reads until the header is complete or the stream ends; a read of -1 leaves rc
                // short.
                while (rc < ProtocolHeader.getHeaderSize()) {
                    int n = is.read(mHeaderBytes, rc, ProtocolHeader.getHeaderSize() - rc);
                    if (n < 0) {
                        break;
                    }
                    rc += n;
                }

                // A peer that closes between requests also ends up here, since rc is then below 7;
                // the status is still written before the loop ends.
                if (rc != ProtocolHeader.getHeaderSize()) {
                    // Bogus request: close it.
                    sendStatus((byte) 22, os);
                    break;
                }

                ProtocolHeader header = ProtocolHeader
                        .parse(mHeaderBytes);

                // Rejects negative lengths and a wrong end marker, and ends the connection,
                // because the rest of the stream can no longer be split into packets.
                if (!header.isValid()) {
                    // Bogus request: close it.
                    sendStatus((byte) 22, os);
                    break;
                }

                RequestPacket rpack = null;

                int bodyToRead = header.length;

                if (bodyToRead > 0) {
                    byte[] body = new byte[bodyToRead];
                    // The full body must be read before the stream ends. Otherwise rpack stays null
                    // and the reply is status 23.
                    int recvedLen = 0;
                    while (recvedLen < bodyToRead) {
                        int n = is.read(body, recvedLen, bodyToRead - recvedLen);
                        if (n < 0) {
                            break;
                        }
                        recvedLen += n;
                    }

                    if (recvedLen == header.length) {
                        rpack = new RequestPacket(header, body);
                    } else {
                        rpack = null;
                    }

                } else {
                    rpack = new RequestPacket(header, null);
                }

                
                boolean isSuccess = false;

                if (rpack != null) {
                    // The cmd byte is widened to an int key, so any cmd other than 11 finds no
                    // handler and gets status 23 while the connection stays open.
                    RequestHandler handler = handlers.get(rpack.header.cmd);

                    if (handler != null) {
                        ResponsePacket response = handler.handle(rpack);

                        // A null reply counts as a failure and also gets status 23.
                        if (response != null && response.toBytes() != null) {
                            os.write(response.toBytes());
                            os.flush();

                            isSuccess = true;
                        }
                    }
                }

                if (!isSuccess) {
                    sendStatus((byte) 23, os);
                }
            }
        } catch (Throwable e) {
            // 出错时结束连接，在下面统一关闭
        } finally {
            // Close order is input, output, then socket. Each step catches its own IOException, so
            // a failed close still lets the next one run.
            if (is != null) {
                // 关闭读取流
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (os != null) {
                // 关闭输出流
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (socket != null) {
                // 关闭Socket
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                socket = null;
            }
        }
    }
}
