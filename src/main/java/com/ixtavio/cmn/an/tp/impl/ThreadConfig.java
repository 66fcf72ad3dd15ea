package com.ixtavio.cmn.an.tp.impl;

import com.ixtavio.cmn.an.tp.callback.CallOn;
import com.ixtavio.cmn.an.tp.callback.IComplete;
import com.ixtavio.cmn.an.tp.callback.IError;
import com.ixtavio.cmn.an.tp.callback.ISucess;

import java.util.concurrent.Callable;

/**
 * The settings of one submitted task: what to run and which callbacks to call, and where.
 */
public class ThreadConfig {
    public Runnable mRunnable;
    public Callable mCallable;
    public ISucess mSucess;
    public IComplete mComplete;
    public IError mError;
    public CallOn mCallOn = CallOn.THREAD;
}
