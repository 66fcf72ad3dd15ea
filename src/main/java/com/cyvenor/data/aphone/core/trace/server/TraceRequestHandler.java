/*
 * Handles trace requests from connection threads. It decodes the body into a TraceBasketBean and
 * passes its tag and message to TraceSender. It always answers with cmd 20 and the body OK.
 */
package com.cyvenor.data.aphone.core.trace.server;

import com.cyvenor.data.aphone.core.bean.TraceBasketBean;
import com.cyvenor.data.aphone.core.trace.TraceSender;
import com.cyvenor.data.aphone.core.trace.protocol.ProtocolHeader;
import com.cyvenor.data.aphone.core.trace.protocol.RequestPacket;
import com.cyvenor.data.aphone.core.trace.protocol.ResponsePacket;
import com.cyvenor.data.aphone.core.util.Logger2;

public class TraceRequestHandler implements RequestHandler {
    /**
     * One lock for the singleton, so TraceSender.send calls from separate connection threads run
     * one at a time.
     */
    private Object lock = new Object();

    private static TraceRequestHandler instance;

    public static TraceRequestHandler getInstance() {
        if (instance == null) {
            synchronized (TraceRequestHandler.class) {
                if (instance == null) {
                    instance = new TraceRequestHandler();
                }
            }
        }
        return instance;
    }

    private TraceRequestHandler() {
        init();
    }

    @Override
    public ResponsePacket handle(RequestPacket request) {
        // Decoding and send errors are caught and printed. The reply is the same OK whether or not
        // the record was forwarded, and also for a null request.
        if (request != null) {
            try {
                TraceBasketBean bean = TraceBasketBean
                        .fromBytes(request.body);
                if (bean != null) {
                    persistBean(bean);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // OK.length is 2, so the reply is a 9-byte packet.
        byte[] OK = "OK".getBytes();
        ProtocolHeader rspHeader = new ProtocolHeader(
                (byte) 20, OK.length);

        ResponsePacket rsp = new ResponsePacket(rspHeader, OK);

        return rsp;
    }

    private void persistBean(TraceBasketBean bean) {
        synchronized (lock) {
            TraceSender.getInstance().send(bean.getTag(), bean.getMessage());
        }
    }

    private void init() {
        Logger2.info("big_data_sdk", "TraceLogRequestHandler  init()");

    }


}
