package com.platform.usercenter.basic.core.mvvm.protocol;

/**
 * One unauthenticated account-centre call; the work is done by the mcbasic protocol this
 * extends (loading, then one success or error).
 */
public abstract class BaseProtocolNoTokenHandle<ResultType>
        extends com.platform.usercenter.mcbasic.mvvm.protocol.BaseProtocolNoTokenHandle<ResultType> {
}
