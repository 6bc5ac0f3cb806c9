/*
 * Integer codes that FeedAdDisplaySupport writes into the "status" key of its callback JSON; being
 * source-retained, the annotation adds nothing at runtime.
 */
package com.obraren.business.cocos.feed_display_support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface FeedAdLoadStatus {
    int LOAD_SUCCESS = 1;
    int LOAD_FAIL = 2;
    int ON_CLICK = 3;
    int ON_SHOW = 4;
    int ON_CLOSE = 6;
    int CONFIRM_HEIGHT = 9;
}
