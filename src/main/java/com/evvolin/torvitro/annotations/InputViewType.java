package com.evvolin.torvitro.annotations;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**控制InputView类型*/

@IntDef({InputViewConfig.SELECT, InputViewConfig.EDIT})
@Retention(RetentionPolicy.SOURCE)
public @interface InputViewType {
}
