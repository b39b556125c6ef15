// Stand-in for the NewbieGuide library's (com.app.hubert.guide) API, written for this app.
package com.app.hubert.guide;

import android.app.Fragment;

import com.app.hubert.guide.core.Builder;

/** Entry point: starts building a guide shown over the fragment's activity. */
public class NewbieGuide {
    private NewbieGuide() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
