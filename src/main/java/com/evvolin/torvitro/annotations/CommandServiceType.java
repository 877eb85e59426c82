/*
 * Limits int parameters to the command type constants defined in CommandServiceTypeConfig, checked
 * at compile time only.
 */
package com.evvolin.torvitro.annotations;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({CommandServiceTypeConfig.CMD_START_MACHINE, CommandServiceTypeConfig.CMD_SERVIVCE_REQUEST})
@Retention(RetentionPolicy.SOURCE)
public @interface CommandServiceType {
}
