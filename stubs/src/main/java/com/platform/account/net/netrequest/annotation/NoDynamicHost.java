// Stand-in for com.platform.account.net.netrequest.annotation.NoDynamicHost, of the account SDK's
// network library (not in the tree, served by no registry): marks a Retrofit method whose request
// keeps its own host (no host replacement by the library's dynamic host config).
package com.platform.account.net.netrequest.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NoDynamicHost {
}
