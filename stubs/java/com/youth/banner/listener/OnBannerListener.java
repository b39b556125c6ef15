// Stand-in for the Banner library's (com.youth.banner) API, written for this app.
package com.youth.banner.listener;

/** Called when the shown banner page is tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
