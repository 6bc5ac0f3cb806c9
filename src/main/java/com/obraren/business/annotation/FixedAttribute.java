/*
 * Declares one string key and value pair, kept at runtime; TrackAnnotationImpl copies each pair
 * into the JSON properties of a tracked event.
 */
package com.obraren.business.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FixedAttribute {

    /**
     * Becomes the JSON property name, so a key repeated in one event replaces the earlier value.
     */
    String key();

    String value();

}
