/*
 * Builds a query-string fragment that always starts with "token=". The cached user's token is
 * appended only when the login service reports the user as registered; otherwise the value stays
 * empty.
 */
package app.common;

import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import app.service.ServiceRouter;

public class LoginTokenUtil {

    public static String getTokenParam(){

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("token=");
        if (ServiceRouter.getService(IUniformLoginService.class).isRegistered() ){

            String token =  ServiceRouter.getService(IUniformLoginService.class).getCachedUserInfo().getToken();
            stringBuilder.append(token);
        }
        return stringBuilder.toString();
    }
}
