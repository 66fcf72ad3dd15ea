/*
 * Converts a com.oplus.epona Request into a com.heytap.epona Request. It copies the component name
 * and action name through the builder, then the bundle.
 */
package app.prinodor;

import com.oplus.epona.Request;

public class RequestConverter implements Converter2<Request, com.heytap.epona.Request> {

    @Override
    public com.heytap.epona.Request convert(Request request) {
        com.heytap.epona.Request transform = new com.heytap.epona.Request.Builder()
                .c(request.getComponentName())
                .b(request.getActionName())
                .a();

        // The bundle is attached to the built request, because the builder chain receives only the
        // two names.
        transform.putBundle(request.getBundle());

        return transform;
    }
}
