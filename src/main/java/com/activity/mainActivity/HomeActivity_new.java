/*
 * Hosts the app's tabs as fragments inside one container and switches between them. Tab taps,
 * sticky HomeActivityEvents and the "guide_saoma" command all go through showTab. showTab also
 * records the current tab and the hosting mode in HomeActivityControl. Using flags kept in the
 * showadd_qq preferences, the activity decides whether to open ShowAdd_QQ_Activity.
 */
package com.activity.mainActivity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import butterknife.OnClick;

import com.activity.Utils;
import com.activity.base.BaseActivity;
import com.activity.fragment.findfragment.FindFragment;
import com.activity.fragment.hallfragment.HallFragment;
import com.activity.fragment.minefragment.MineFragEvent;
import com.activity.fragment.minefragment.MineFragment;
import com.activity.fragment.minefragment.MineFragmentControl;
import com.activity.fragment.saomafragment.SaoMaFragment;
import com.frpc.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home with five tabs: 0 and 2 the hosting page, 1 the hall, 3 the invite page, 4 the personal
 * page. Each page is added the first time its tab is shown, and then shown or hidden.
 */
public class HomeActivity_new extends BaseActivity {
    /**
     * Indexed by tab; slots 0 and 2 hold the same SaoMaFragment instance.
     */
    private Fragment[] pages;
    /**
     * Parallel to pages, so tabs[i] is the button for pages[i].
     */
    private View[] tabs;
    private SharedPreferences qqPreferences;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_new;
    }

    @Override
    protected void initView() {
        SaoMaFragment saoMaFragment = SaoMaFragment.newInstance("扫码托管");
        pages = new Fragment[]{saoMaFragment, HallFragment.newInstance("托管大厅"), saoMaFragment,
                FindFragment.newInstance("邀请"), MineFragment.newInstance("我的")};
        tabs = new View[]{findViewById(R.id.ll_tab_one), findViewById(R.id.ll_tab_two),
                findViewById(R.id.ll_tab_three), findViewById(R.id.ll_tab_four), findViewById(R.id.ll_tab_five)};
        qqPreferences = getSharedPreferences("showadd_qq", MODE_PRIVATE);
        Utils.isfristuseapp = getSharedPreferences(Utils.GUIDE_PREFS, MODE_PRIVATE).getBoolean("isfristuseapp", true);
        // The "don't show again" box is offered from the second launch that shows the QQ dialog on.
        if (qqPreferences.getBoolean("shown", false)) {
            HomeActivityControl.isShowQQCheckBtn = true;
        }
        // Registered last, because sticky events are delivered during register and their handlers
        // call showTab, which needs pages and tabs.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        showTab(HomeActivityControl.curtabindex);
        MineFragmentControl.getCustomerUrl();
    }

    private void showTab(int index) {
        // tab 0 hosts a new account, tab 2 re-logs the account the hall chose
        if (pages[index] instanceof SaoMaFragment) {
            // Set before updataView below reads it; for example, showTab(2) sets it true,
            // showTab(0) sets it false, and the other tabs leave it as it was.
            HomeActivityControl.frombool = index == 2;
        }
        HomeActivityControl.curtabindex = index;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // Only added pages can be hidden; a page never shown has nothing to hide.
            if (pages[i].isAdded()) {
                transaction.hide(pages[i]);
            }
            tabs[i].setSelected(i == index);
        }
        // a page is added the first time its tab is shown; tab 2 shares the hosting page of tab 0
        if (!pages[index].isAdded()) {
            transaction.add(R.id.home_content, pages[index]);
        }
        // commitNow runs the transaction before returning, so the page's view exists when
        // updataView runs; AllowingStateLoss lets a switch go through even after state has been
        // saved.
        transaction.show(pages[index]).commitNowAllowingStateLoss();
        // the shared hosting page stays shown between tabs 0 and 2, so it is told each time
        if (pages[index] instanceof SaoMaFragment) {
            ((SaoMaFragment) pages[index]).updataView();
        }
    }

    //加QQ群提示, 每次启动一次
    private void showAddQQ() {
        // The screen opens only when the support data has loaded with status 1,
        // Utils.isfristShowAddQQ holds, no copy is already open and the opt-out flag is unset.
        if (MineFragmentControl.kefuQQData != null
                && Integer.parseInt(MineFragmentControl.kefuQQData.get("status").toString()) == 1
                && Utils.isfristShowAddQQ && !HomeActivityControl.isShowQQ_isopen
                && !qqPreferences.getBoolean("notsever", false)) {
            // Set before the screen starts, so a repeated support event cannot open a second copy.
            HomeActivityControl.isShowQQ_isopen = true;
            // commit writes synchronously, so the flag is on disk before the screen opens, and the
            // next launch offers the opt-out box.
            qqPreferences.edit().putBoolean("shown", true).commit();
            startActivity(new Intent(this, ShowAdd_QQ_Activity.class));
        }
    }

    @Override
    @OnClick({R.id.ll_tab_one, R.id.ll_tab_two, R.id.ll_tab_three, R.id.ll_tab_four, R.id.ll_tab_five})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_one:
                showTab(0);
                break;
            case R.id.ll_tab_two:
                showTab(1);
                break;
            case R.id.ll_tab_three:
                showTab(2);
                break;
            case R.id.ll_tab_four:
                showTab(3);
                break;
            case R.id.ll_tab_five:
                showTab(4);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSelectTab(HomeActivityEvent event) {
        // Removed before acting, so the same tab change is not replayed on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        showTab(event.getIndex());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventCheckSession(HomeActivityCheckSessionEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        switch (event.getMsg()) {
            // Stores the opt-out, which stops the screen from opening on this and later launches.
            case "showadd_qq_notsever":
                qqPreferences.edit().putBoolean("notsever", true).commit();
                break;
            case "guide_saoma":
                showTab(0);
                break;
        }
    }

    //客服数据到达后判断是否弹出加QQ群提示
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventKefu(MineFragEvent event) {
        // This sticky event is left in place; the checks in showAddQQ keep it from opening the
        // screen twice.
        if (event.getMsg().equals("updataKefuText")) {
            showAddQQ();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
