/*
 * Maps a com.heytap.epona Response onto a com.oplus.epona Response. A success keeps its bundle,
 * and a failure becomes an error carrying either an exception or a message.
 */
package app.prinodor;

import com.heytap.epona.Response;

public class ResponseConverter implements Converter2<Response, com.oplus.epona.Response> {

    @Override
    public com.oplus.epona.Response convert(Response response) {
        if (response.isSuccessful()) {
            return com.oplus.epona.Response.newResponse(response.getBundle());
        }
        // If checkThrowable throws, that exception becomes the error. If it returns normally, the
        // response's message is used instead.
        try {
            response.checkThrowable(Exception.class);
        } catch (Exception e) {
            return com.oplus.epona.Response.errorResponse(e);
        }
        return com.oplus.epona.Response.errorResponse(response.getMessage());
    }
}
