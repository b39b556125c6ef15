/*
 * Shows a list of earnings records and refreshes it when the data arrives. initView registers the
 * activity with EventBus, and initData asks MyshouyiControl for data with the arguments 1 and 10.
 * When a MyshouyiEvent with "updata_list" reaches the main thread, initUpdataListView reads the
 * static MyshouyiControl.myshouyiListBeans and either creates the adapter or refreshes it.
 * onDestroy unregisters the activity, matching the registration in initView.
 */
package com.activity.myshouyi;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.OnClick;

import com.activity.base.BaseActivity;
import com.activity.mainActivity.XingWeiConctrol;
import com.frpc.R;
import com.utils.BtnEventTouch;
import com.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyshouyiActivity extends BaseActivity {
    private MyshouyiControl myshouyiControl = new MyshouyiControl();
    private MyshouyiAdpater sim_adapter = null;
    private ListView itemlist;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shouyijilu;
    }

    @Override
    protected void initView() {

        ImageView imageView28_lu = findViewById(R.id.imageView28_lu);
        imageView28_lu.setImageResource(R.drawable.jifen_bg);
        itemlist = findViewById(R.id.itemlist);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        L.i("==========MyshouyiActivity===========");
        myshouyiControl.getMyShouyiMimgxi(1,10);
    }

    public void initUpdataListView(){

        // When the beans are null or the content is empty, nothing changes, so the list keeps its
        // earlier rows.
        if (MyshouyiControl.myshouyiListBeans != null){

            if (MyshouyiControl.myshouyiListBeans.getContent().size() > 0){

                // The adapter is built on the first non-empty result; after that, chargeAllDatas
                // swaps in the new content and notifyDataSetChanged redraws the list.
                if (sim_adapter == null) {
                    sim_adapter = new MyshouyiAdpater(this, MyshouyiControl.myshouyiListBeans.getContent());
                    itemlist.setAdapter(sim_adapter);
                    // Placed in the creation branch, so the scroll listener is attached only once.
                    listViewScrollEvent();

                } else {
                    sim_adapter.chargeAllDatas(MyshouyiControl.myshouyiListBeans.getContent());
                    sim_adapter.notifyDataSetChanged();
                }

            }

        }

    }


    private void listViewScrollEvent() {

        //listview加入控件滚动监听事件
        itemlist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            /*
            * firstVisibleItem:当前第一个可见元素的索引
            * visibleItemCount：当前能看见的列表项总数
            * totalItemCount：列表项总数
            * */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // getChildAt takes an index among the visible children, while firstVisibleItem is
                // an adapter position. The two match only when firstVisibleItem is 0, which is the
                // case the next check handles.
                final View firstVisibleItemView = view.getChildAt(firstVisibleItem);

                if (firstVisibleItem == 0 && firstVisibleItemView != null) {

                    firstVisibleItemView.getTop();

                }
            }
        });
    }


    @OnClick(R.id.returnlayout)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnlayout: {

                // Clicks that canTouchBtn rejects for this id return without navigating.
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.returnlayout))){
                    L.i("==========按钮 不可点击==========");
                    return;
                }

                getBackUpActivity();

            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoticeList(MyshouyiEvent event) {

        String msgg = event.getMsg();

        Log.i("==magstr====",msgg);

        // Any other message is logged and ignored.
        switch (msgg){

            case "updata_list":{
                initUpdataListView();
            }
            break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        XingWeiConctrol.jiluStartTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
        XingWeiConctrol.XingWeiAdd(1, 48, 0);
    }
}
