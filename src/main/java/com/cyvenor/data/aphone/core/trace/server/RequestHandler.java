/*
 * Turns one complete request packet into the reply packet that TraceConnectionThread writes back.
 */
package com.cyvenor.data.aphone.core.trace.server;

import com.cyvenor.data.aphone.core.trace.protocol.RequestPacket;
import com.cyvenor.data.aphone.core.trace.protocol.ResponsePacket;

public interface RequestHandler {
    ResponsePacket handle(RequestPacket packet);

}
