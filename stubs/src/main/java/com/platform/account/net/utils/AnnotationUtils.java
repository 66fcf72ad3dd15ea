// Stand-in for com.platform.account.net.utils.AnnotationUtils, of the account SDK's network
// library (not in the tree, served by no registry): reads an annotation of the Retrofit method
// that made a request, through the Invocation tag Retrofit puts on every request.
package com.platform.account.net.utils;

import java.lang.annotation.Annotation;

import okhttp3.Request;
import retrofit2.Invocation;

public final class AnnotationUtils {

    private AnnotationUtils() {
    }

    public static <T extends Annotation> T getAnnotation(Request request, Class<T> annotationClass) {
        Invocation invocation = request.tag(Invocation.class);
        return invocation == null ? null : invocation.method().getAnnotation(annotationClass);
    }
}
