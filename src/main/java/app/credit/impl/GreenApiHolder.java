/*
 * Wraps a MyGreenApi instance in a public, mutable field, which WhitelistTask reads when it
 * fetches.
 */
package app.credit.impl;

import com.platform.usercenter.credits.respository.api.MyGreenApi;

public class GreenApiHolder {

    public MyGreenApi myGreenApi;

    public GreenApiHolder(MyGreenApi myGreenApi) {
        this.myGreenApi = myGreenApi;
    }
}
