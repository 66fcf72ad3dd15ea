// Stand-in for Chromium base's JNI marker annotation (org.chromium.base.annotations.CalledByNative),
// which no registry artifact carries: it marks a Java method that native code calls back. No code
// generator reads it here.
package org.chromium.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface CalledByNative {
    /** The inner class whose native code calls the method; empty for the enclosing class. */
    String value() default "";
}
