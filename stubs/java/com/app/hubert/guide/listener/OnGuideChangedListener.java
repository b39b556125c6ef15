// Stand-in for the NewbieGuide library's (com.app.hubert.guide) API, written for this app.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/** Told when the guide overlay is shown and when it is removed. */
public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
