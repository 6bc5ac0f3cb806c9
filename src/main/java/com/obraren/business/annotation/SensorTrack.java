/*
 * Marks a field as a tracked event: initTrack writes the field's name into it, and injectTrack
 * reports eventName with the listed properties.
 */
package com.obraren.business.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SensorTrack {
    String eventName();

    /**
     * If this array is empty, injectTrack logs an error and reports nothing.
     */
    FixedAttribute[] property();

}
