/*
 * Unwraps an envelope protobuf response and returns the inner payload decoded by the injected
 * parser, failing instead of returning when the server reports an error; the body is closed on
 * every path.
 */
package com.heytap.struct.webservice.opb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class OPbResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final static String TAG = "OPbResponseBodyConverter";
    private final Parser parser;
    private final ExtensionRegistryLite registry;

    public OPbResponseBodyConverter(Parser parser, ExtensionRegistryLite registry) {
        this.parser = parser;
        this.registry = registry;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            OPbResponse.Response response = OPbResponse.Response.parseFrom(value.byteStream());
            // Any non-zero ret, not just a specific code, aborts with OPbException carrying ret
            // and errmsg.
            if (response.getRet() != 0) {
                throw new OPbException("Server return error, ret: " + response.getRet() + ", msg: " + response.getErrmsg());
            }
            return (T) parser.parseFrom(response.getResult().toByteArray(), registry);
        } catch (InvalidProtocolBufferException e) {
            // Decode errors are wrapped in an unchecked RuntimeException rather than surfacing as
            // the declared IOException.
            throw new RuntimeException(e);
        } finally {
            value.close();
        }
    }
}
