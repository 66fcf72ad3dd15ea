// Stand-in for com.platform.account.net.netrequest.annotation.NoIntercept, of the account SDK's
// network library (not in the tree, served by no registry): marks a Retrofit method whose request
// the listed interceptors let through untouched.
package com.platform.account.net.netrequest.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NoIntercept {
    Class<?>[] value() default {};
}
