/*
 * Limits int parameters to PageTypeConfig page constants, checked by lint at compile time only.
 */
package com.evvolin.torvitro.annotations;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({PageTypeConfig.PAGE_MAIN, PageTypeConfig.PAGE_SERVIVCE_REQUEST})
@Retention(RetentionPolicy.SOURCE)
public @interface PageType {
}
