package com.heytap.baselib.cloudctrl.database;

public final class R
{
    private R()
    {
    }
}
