// Stand-in for the account SDK's network library (com.platform.account.net, not in the tree,
// served by no registry).
// Marks a Retrofit method whose request keeps its host (no dynamic host config is loaded or
// applied for it).
package com.platform.account.net.netrequest.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NoDynamicHost {
}
