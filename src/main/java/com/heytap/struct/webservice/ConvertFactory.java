package com.heytap.struct.webservice;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Converter factories that {@link WebServiceFactory} adds, in the order given, to the Retrofit of
 * a web service.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConvertFactory {
    DataType[] value() default {DataType.Gson};

    enum DataType {
        /** plain text (scalars) */
        String,
        Gson,
        ProtoBuf,
        /** protobuf payload wrapped in the server's OPbResponse envelope */
        O_Pb
    }
}
