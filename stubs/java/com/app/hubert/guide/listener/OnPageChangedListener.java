/*
 * Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, package com.app.hubert.guide), which no registry
 * here serves. The builder chain of the library; a page shows the app's own guide layout over the screen
 * (no highlight cut-outs or animations), and the show count per label is kept as the library keeps it.
 */
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
