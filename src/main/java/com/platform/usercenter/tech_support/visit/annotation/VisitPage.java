package com.platform.usercenter.tech_support.visit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a page for visit tracking: its page id and a description.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VisitPage {
    String pid() default "";

    String desc() default "";

    /** Whether visit tracking leaves the page out. */
    boolean ignore() default false;

    /** The page's kind (a native page, a web view page ...). */
    String pageType() default "";
}
