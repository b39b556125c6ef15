// Stand-in for the NewbieGuide library's (com.app.hubert.guide) API, written for this app.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One guide page: views to leave clear, a layout shown on top, and the ids that close it. */
public class GuidePage {
    private final List<View> highLights = new ArrayList<>();
    private int layoutRes;
    private int[] clickIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        if (view != null) {
            highLights.add(view);
        }
        return this;
    }

    /** Only the click ids close a page here, as every caller asks. */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes, int... clickIds) {
        this.layoutRes = layoutRes;
        this.clickIds = clickIds == null ? new int[0] : clickIds;
        return this;
    }

    public List<View> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int[] getClickIds() {
        return clickIds;
    }
}
