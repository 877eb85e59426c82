package com.evvolin.torvitro.annotations;

/**InputView*/

public class InputViewConfig {
    //不可编辑 选择列表
    public static final int SELECT =0;
    //可编辑 回填键盘
    public static final int EDIT =1;
}
