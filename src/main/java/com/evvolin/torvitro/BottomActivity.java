/*
 * Plain activity that only inflates activity_bottom on top of BaseActivity's setup.
 */
package com.evvolin.torvitro;

import android.os.Bundle;

/**
 * 描述 底部设置activity.
 */
public class BottomActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom);
    }

}
