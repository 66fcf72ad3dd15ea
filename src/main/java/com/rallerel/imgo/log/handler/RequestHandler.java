package com.rallerel.imgo.log.handler;

import com.rallerel.imgo.log.entity.CmdRequest;
import com.rallerel.imgo.log.entity.CmdResponse;

/**
 * Answers the requests of one cmd that arrive on the local log socket (ConnectionThread picks the
 * handler by the request's cmd).
 */
public interface RequestHandler {

    CmdResponse handleRequest(CmdRequest request);
}
