/*
 * Shows the user's income-detail list with pull-to-refresh. initView registers with EventBus and
 * asks ShouYiMingXiControl for the details, and a refresh gesture asks again. When a
 * ShouYiMingXiEvent carrying "getPerson_ok" arrives on the main thread, the spinner stops and the
 * list is rebuilt from the control's static vos_dat list after it is sorted; if that list is
 * empty, an empty-state view is shown instead. Scroll and touch listeners keep the swipe gesture
 * and the outer ScrollView from taking over the ListView's drags, and onDestroy undoes the
 * EventBus registration.
 */
package com.activity.shouyimingxi;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.activity.base.BaseActivity;
import com.frpc.R;
import com.utils.BtnEventTouch;
import com.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心，收益明细
 */
public class ShouYiMingXiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout srl_simple;
    private RelativeLayout ondatatips;//无数据
    public ListView listview_shoyyy;
    /**
     * Created on the first non-empty result and reused afterwards, so later results only swap its
     * data.
     */
    private ShouYiMingXiAdapter syAdapter = null;
    private ScrollView scrollview;

    private ShouYiMingXiControl shouyimingxicontrol = new ShouYiMingXiControl();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shouyimingxi;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registering before the request is sent means the reply event already has a subscriber to
        // reach; onDestroy must unregister to match.
        EventBus.getDefault().register(this);
        shouyimingxicontrol.personalIncomeDetails();

        listview_shoyyy = findViewById(R.id.listview_shoyyy);
        ondatatips = findViewById(R.id.ondatatips);


        initImg();


        srl_simple = findViewById(R.id.srl_simple);
        srl_simple.setColorSchemeResources(R.color.common_gray);
        srl_simple.setOnRefreshListener(this);

        scrollview = findViewById(R.id.scrollview_tp);

    }

    private void initImg() {
        ImageView imageView28 = findViewById(R.id.imageView28);
        imageView28.setImageResource(R.drawable.jifen_bg);
    }

    @Override
    public void onRefresh() {
        shouyimingxicontrol.personalIncomeDetails();
        L.i("=======正在刷新=======");
    }

    //更新个人中心 ListView
    private void initListViewFunc() {
        // Sorts the shared static list before it is read, so both a new adapter and chargeAllDatas
        // get the sorted order.
        ShouYiMingXiControl.sort_PersionDatails();
        if (ShouYiMingXiControl.vos_dat.size() > 0) {
            if (syAdapter == null) {
                syAdapter = new ShouYiMingXiAdapter(ShouYiMingXiActivity.this, ShouYiMingXiControl.vos_dat);
                listview_shoyyy.setAdapter(syAdapter);
            } else {
                // The ListView keeps its existing adapter here; without notifyDataSetChanged the
                // rows would not redraw with the new data.
                syAdapter.chargeAllDatas(ShouYiMingXiControl.vos_dat);
                syAdapter.notifyDataSetChanged();
            }
            listview_shoyyy.setVisibility(View.VISIBLE);
            ondatatips.setVisibility(View.INVISIBLE);
            // Runs on every non-empty result, so each call replaces the previous scroll and touch
            // listeners rather than adding more.
            listViewScrollEvent();
        } else {
            if (listview_shoyyy != null) {
                listview_shoyyy.setVisibility(View.INVISIBLE);
            }
            ondatatips.setVisibility(View.VISIBLE);
        }
    }


    //listView 滚动事件
    private void listViewScrollEvent() {
        listview_shoyyy.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.i("====当前状态====", "");


            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItem, int totalItemCount) {
                View firstVisibleItemView = absListView.getChildAt(firstVisibleItem);
                // Refresh is allowed only at the very top: position 0 is first and its row is
                // either not laid out yet or has its top edge at 0. Example: if row 0 is scrolled
                // up by 20px, getTop() returns -20, so swipe-to-refresh is turned off and a
                // downward drag scrolls the list instead.
                if (firstVisibleItem == 0 && (firstVisibleItemView == null || firstVisibleItemView.getTop() == 0)) {
                    // Is the first item fully visible(第一个项目完全可见)
                    Log.i("====当前状态====", "1111111111111");
                    srl_simple.setEnabled(true);
                } else {
                    //List已经滚动离开顶部
                    Log.i("====当前状态====", "222222222222222");
                    srl_simple.setEnabled(false);
                }
            }
        });
        listview_shoyyy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                //防止ScrollView滚动
                switch (event.getAction()) {
                    // On touch down, the ScrollView is told not to intercept the gesture, so the
                    // ListView scrolls itself. A cancel hands interception back to the ScrollView.
                    case MotionEvent.ACTION_DOWN:
                            scrollview.requestDisallowInterceptTouchEvent(true);//通知其父控件，现在进行的是本控件的操作，不要拦截对子控件的触摸事件
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        scrollview.requestDisallowInterceptTouchEvent(false);
                        break; }
                // Returning false leaves the event unconsumed, so the ListView's own scrolling and
                // item clicks still run.
                return false;
            }
        });
    }

    //listView ItemOnClick 事件
    private void listViewItemOnClickEvent() {
        listview_shoyyy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                L.i("=======" + "1111");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so EventBus drops its reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * threadMode = ThreadMode.MAIN  在主线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShouYiMingxiEvent(ShouYiMingXiEvent event) {
        String magstr = event.getMsg();
        L.i("======magstr======" + magstr);
        // Any other message is ignored, and the spinner and list stay as they were.
        if (magstr.equals("getPerson_ok")) {
            srl_simple.setRefreshing(false);//取消刷新状态
            initListViewFunc();
        }
    }


    @Override
    @OnClick(R.id.returnlayout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnlayout://返回
                // Passes the view id as a string key. When the check refuses, the press is only
                // logged and the screen stays open.
                if (BtnEventTouch.canTouchBtn(String.valueOf(R.id.returnlayout))) {
                    getBackUpActivity();
                } else {
                    L.i("==========按钮 不可点击==========");
                }
                break;
            default:
                break;
        }
    }
}
