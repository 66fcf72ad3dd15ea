/*
 * Keeps the components given at construction and an Android Context that ServiceManager2 supplies
 * during its init through setContext.
 */
package com.ixtavio.mobad.core;

import android.content.Context;

import com.ixtavio.cmn.func.mixnet.api.NetRequest;
import com.ixtavio.cmn.func.mixnet.api.NetResponse;

/**
 * 使用mixnet进行网络请求的便利工具
 */
public class NetworkRequester
{
    private Context context;
    private ServiceComponents components;
    private Object lock = new Object();

    public NetworkRequester(ServiceComponents components)
    {
        this.components = components;
    }

    public NetResponse execute(NetRequest request)
    {
        return null;
    }

    public void setContext(Context context)
    {
        // A null argument is ignored, so a context set earlier is kept rather than cleared.
        if(context == null)
        {
            return;
        }
        this.context = context;
    }
}
