// Stands in for com.oplus.epona.g_2, the Epona IPC SDK's entry point (obfuscated name; not in the
// first commit, served by no registry). No Epona service runs here: every call it makes answers
// with an error response, as a device without the service would.
package com.oplus.epona;

public final class g_2 {
    private g_2() {
    }

    public static Call r(final Request request) {
        return new Call() {
            @Override
            public Response execute() {
                return Response.errorResponse(request.getComponentName() + "#" + request.getActionName()
                        + ": no Epona service on this device");
            }
        };
    }
}
