/*
 * Carries a tab index; the home removes the event once handled, then switches.
 */
package com.activity.mainActivity;

//选择首页的第 index 个标签
public class HomeActivityEvent {
    private int index;

    public HomeActivityEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
