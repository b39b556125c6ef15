/*
 * Shows the points-shop grid, the current points balance and a daily-exchange count, with grid
 * items filled from jiFenShopControl.jiFenShopListBeans. Loading is indirect: initView and
 * pull-to-refresh call getCamiloInventory on the control. The grid is redrawn only when an
 * EventBus JiFenShopEvent with "updata_list" reaches onEventNoticeList, which also stops the
 * refresh spinner. An "exchange_yes" event requests the list again and rereads the balance. The
 * activity stays registered with EventBus from initView until onDestroy, and a scroll listener
 * lets pull-to-refresh start only while the grid is at its top.
 */
package com.activity.jifenShop;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.activity.base.BaseActivity;
import com.activity.duihuan.DuiHuanJiluActivity;
import com.activity.mainActivity.XingWeiConctrol;
import com.activity.withdrawal.WithdrawalControl;
import com.data.UserDatas;
import com.frpc.R;
import com.utils.BtnEventTouch;
import com.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//积分商城
public class JiFenShopActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    private GridView gview;
    /**
     * Only getData adds to this list, and it appends; initView creates it empty.
     */
    private List<Map<String, Object>> data_list;//存储数据
    /**
     * Built on the first non-empty list in initUpdataListView and reused after that, so null means
     * no list has been shown yet.
     */
    private JiFenShopAdpater sim_adapter = null;
    private JiFenShopControl jiFenShopControl = new JiFenShopControl();//控制

    /**
     * 图片
     */
    private int[] icon = {R.drawable.jifen_item1, R.drawable.jifen_item2, R.drawable.jifen_item1,
            R.drawable.jifen_item2, R.drawable.jifen_item1, R.drawable.jifen_item2,
            R.drawable.jifen_item1, R.drawable.jifen_item2, R.drawable.jifen_item1,
            R.drawable.jifen_item2, R.drawable.jifen_item1, R.drawable.jifen_item2};
    /**
     * 介绍
     */
    private String[] iconName = {"京东礼品卡", "手机充值卡", "京东礼品卡", "手机充值卡", "京东礼品卡", "手机充值卡",
            "京东礼品卡", "手机充值卡", "京东礼品卡", "手机充值卡", "京东礼品卡", "手机充值卡"};

    /**
     * 积分
     */
    private String[] iconIntegral = {"9999积分", "8888积分", "9999积分", "8888积分", "9999积分", "8888积分",
            "9999积分", "8888积分", "9999积分", "8888积分", "9999积分", "8888积分"};

    private SwipeRefreshLayout srl_simple;
    /**
     * Created with the activity on the main thread; it queues mRefresh after a list event has been
     * handled.
     */
    private Handler mHandler = new Handler();
    private TextView textViewnodata;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_jifenshangc;
    }

    @Override
    protected void initView() {
        ((ImageView)findViewById(R.id.jifenshopback)).setImageResource(R.drawable.fanhuibtn);
        // Must stay paired with the unregister in onDestroy; from here on, JiFenShopEvent posts
        // reach onEventNoticeList on the main thread.
        EventBus.getDefault().register(this);
        gview = findViewById(R.id.gridview);
        data_list = new ArrayList<Map<String, Object>>();
        String[] from = {"image", "text", "integral"};
        // This only starts the request; the grid is filled later, when the "updata_list" event
        // arrives, not by this call.
        refreshFunc();

        srl_simple = findViewById(R.id.srl_simple);
        srl_simple.setColorSchemeResources(R.color.common_gray);
        // A pull gesture calls onRefresh, which repeats the same request; mRefresh later turns the
        // spinner off.
        srl_simple.setOnRefreshListener(this);


        textViewnodata = findViewById(R.id.textViewnodata);
        textViewnodata.setVisibility(View.INVISIBLE);

    }

    public void refreshFunc(){
        jiFenShopControl.getCamiloInventory();
    }

    @Override
    public void onRefresh() {
        refreshFunc();

        L.i("=======正在刷新=======");
    }

    @Override
    protected void initData() {
        // Points and the daily-exchange text come from values already held, so this shows whatever
        // was last stored there.
        updataCurJiFen();
    }


    //更新列表
    public void initUpdataListView(){
        // Does nothing while no list has been received. With items, the first call builds the
        // adapter and the scroll listener, and later calls swap the adapter's data and redraw.
        // With zero items, the no-data text is shown, and the grid is hidden only if an adapter
        // already exists.
        if (jiFenShopControl.jiFenShopListBeans != null){
            if (jiFenShopControl.jiFenShopListBeans.getContent().size() > 0){
                textViewnodata.setVisibility(View.INVISIBLE);
                gview.setVisibility(View.VISIBLE);
                if (sim_adapter == null){
                    sim_adapter = new JiFenShopAdpater(this,jiFenShopControl.jiFenShopListBeans.getContent());
                    gview.setAdapter(sim_adapter);
                    listViewScrollEvent();
                }else {
                    sim_adapter.chargeAllDatas(jiFenShopControl.jiFenShopListBeans.getContent());
                    sim_adapter.notifyDataSetChanged();
                }
            }else {
                textViewnodata.setVisibility(View.VISIBLE);
                if (sim_adapter != null){
                    gview.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    //更新当前积分
    public void updataCurJiFen(){
        ((TextView)findViewById(R.id.curjifen)).setText(String.valueOf(UserDatas.getPoints()));

        TextView duihuantv = findViewById(R.id.duihuantext);
        // The exchange-count line is written only when the withdrawal config is loaded and the
        // count is zero or more; otherwise the label keeps its earlier text.
        if (WithdrawalControl.withdrawalConfig_Beans != null) {
            if (WithdrawalControl.withdrawalConfig_Beans.getContent().getDailyExchange()>=0) {
                duihuantv.setText("当天可兑换次数："+String.valueOf(WithdrawalControl.withdrawalConfig_Beans.getContent().getDailyExchange()));
            }
        }
    }

    /**
     * Adds one map per entry of icon, taking the same index from iconName and iconIntegral, so
     * those arrays must be at least as long as icon (all three hold 12). Each call appends another
     * 12 maps to data_list rather than replacing them, so two calls give 24.
     */
    public List<Map<String, Object>> getData() {
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon[i]);
            map.put("text", iconName[i]);
            map.put("integral", iconIntegral[i]);
            data_list.add(map);
        }
        return data_list;
    }


    /**
     * The MAIN thread mode lets this handler touch views directly, whatever thread posted the
     * event; messages other than the two cases are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoticeList(JiFenShopEvent event){
        String magStr = event.getMsg();
        Log.i("==magstr====",magStr);
        switch (magStr){
            case "updata_list":
                // A zero delay still defers mRefresh to a later main-thread turn, so the spinner
                // stops after the grid update below.
                mHandler.postDelayed(mRefresh, 0);
                initUpdataListView();
                break;
            case "exchange_yes":
                // In this class only the "updata_list" case redraws the grid, so this new request
                // shows up when that event arrives; the balance is reread right away.
                jiFenShopControl.getCamiloInventory();
                updataCurJiFen();
                break;
        }
    }

    private Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            L.i("=======刷新完成=======");
            srl_simple.setRefreshing(false);
        }
    };

    private void listViewScrollEvent(){
        //listView滚动监听事件
        gview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //firstVisibleItem表示第一个可见的item
                View firstVisibleItemView = view.getChildAt(firstVisibleItem);
                // Pull-to-refresh is enabled only while the first item is visible and flush with
                // the top. Example: firstVisibleItem 0 with its top at -20 px disables it, and a
                // grid with no children yet counts as being at the top.
                if (firstVisibleItem == 0 && (firstVisibleItemView == null || firstVisibleItemView.getTop() == 0)) {
                    //第一个item的getTop()==0 是临界值（即处于listView的顶部）.
                    srl_simple.setEnabled(true);
                }else{
                    srl_simple.setEnabled(false);
                }

            }
        });
    }

    @Override
    @OnClick({R.id.jifenshopback,R.id.duihuanjilu, R.id.returnlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.duihuanjilu:
                Intent intentDui = new Intent(mContext, DuiHuanJiluActivity.class);
                startActivity(intentDui);
                break;
            case R.id.jifenshopback:
            case R.id.returnlayout:
                //返回上一页
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.returnlayout))){
                    L.i("==========按钮 不可点击==========");
                    return;

                }
                getBackUpActivity();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, including the first one after creation.
        XingWeiConctrol.jiluStartTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the finished activity and go on
        // delivering events to it.
        EventBus.getDefault().unregister(this);
        XingWeiConctrol.XingWeiAdd(1,47,0);
    }

}
