/*
 * Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, package com.app.hubert.guide), which no registry
 * here serves. The builder chain of the library; a page shows the app's own guide layout over the screen
 * (no highlight cut-outs or animations), and the show count per label is kept as the library keeps it.
 */
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }
}
