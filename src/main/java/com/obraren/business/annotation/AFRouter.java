/*
 * Declares a runtime-retained field annotation with a required prefix string and an optional full
 * fragment path that defaults to empty.
 */
package com.obraren.business.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AFRouter {
    /**
     * 前缀
     */
    String prefix();

    /**
     * @return 全路径，可留空
     */
    String fullFragmentPath() default "";
}
