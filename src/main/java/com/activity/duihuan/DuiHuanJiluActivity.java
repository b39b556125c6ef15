/*
 * Shows a list of exchange records fetched through DuiHuanJiluControl and a details layer for one
 * chosen record. initView registers on the EventBus and asks the control for data. Replies come
 * back as DuiHuanJiluEvent messages, which onEventGetJiluList turns into a list update, an end to
 * the pull-to-refresh spinner, or the details layer. Tapping a row or receiving a detail event
 * fills the details layer through setTipsDatas, which also stores the order and card numbers that
 * the two copy buttons put on the clipboard. The EventBus registration made in initView is removed
 * in onDestroy.
 */
package com.activity.duihuan;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.activity.Utils;
import com.activity.base.BaseActivity;
import com.activity.mainActivity.XingWeiConctrol;
import com.frpc.R;
import com.utils.BtnEventTouch;
import com.utils.L;
import com.utils.RsaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DuiHuanJiluActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener  {
    private ListView listView;
    private DuiHuanListAdpater adapter = null;
    private List<Map<String, Object>> lists= new ArrayList<>();
    private RelativeLayout ondatatips;
    /**
     * Log labels indexed by the scroll state passed to onScrollStateChanged: 0 idle, 1 touch
     * scrolling, 2 fling.
     */
    private String stateStr[] = {"滚动停止","正在滚动的状态","用力快速滑动"};

    private  DuiHuanJiluControl duihuanjilucontrol = new DuiHuanJiluControl();
    private  boolean isfristinit = true;
    /**
     * Order and card numbers of the record last shown in the details layer; the copy buttons copy
     * these, so both stay empty until a record has been shown.
     */
    private  String  curOrderId = "";
    private String curCardNum = "";

    /**
     * Main-thread handler used to post mRefresh, which stops the refresh spinner.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_duihuan_jilu;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() throws Exception {

        ImageView  imageView = this.findViewById(R.id.duihuanback);
        imageView.setImageResource(R.drawable.fanhuibtn);

        // Registered before the request starts so that DuiHuanJiluEvent messages, such as a list
        // result, reach onEventGetJiluList; onDestroy unregisters.
        EventBus.getDefault().register(this);
        duihuanjilucontrol.getdatasHttp();
        // The details layer starts hidden and disabled, so it does not react to clicks until a
        // record is shown.
        setTipslayoutVisi(false);
        //刷新数据
        refreshFunc();
        //下拉刷新控件
        srl_simple = findViewById(R.id.srl_simple);
        srl_simple.setColorSchemeResources(R.color.common_gray);
        srl_simple.setOnRefreshListener(this);
        //没有数据显示层
        ondatatips = findViewById(R.id.ondatatips);
        // The no-data layer stays hidden until initListView learns whether the result has rows.
        ondatatips.setVisibility(View.INVISIBLE);
    }

    //刷新列表
    private void refreshFunc() {
        //去服务器刷新数据
        duihuanjilucontrol.getExchangeList();
    }

    //下拉刷新控件
    private SwipeRefreshLayout srl_simple;
    //刷新监听函数
    @Override
    public void onRefresh() {
        // The spinner keeps showing until an updata_list or updata_list_faild event posts
        // mRefresh.
        refreshFunc();
        L.i("=======正在刷新=======");
    }

    /**
     * Enabling follows visibility, so a hidden layer ignores clicks and a visible one closes
     * itself when tapped (see the tipslayout case in onClick).
     */
    private void  setTipslayoutVisi(boolean isvisi){
        RelativeLayout  tipslayout = findViewById(R.id.tipslayout);
        tipslayout.setEnabled(isvisi);
        tipslayout.setVisibility(isvisi?View.VISIBLE:View.INVISIBLE);
    }
    
    /**
     * Fills the details layer from one record and remembers its order and card numbers for the
     * copy buttons.
     */
    private void  setTipsDatas(DuiHuanJiluListBeans.Content  recordbean){
        TextView   dindannum = findViewById(R.id.dindannum);
        TextView   textview_riqi = findViewById(R.id.riqitext);
        TextView   textview_type = findViewById(R.id.typetext);
        TextView   textview_moeny = findViewById(R.id.moneytext);
        TextView   textview_name = findViewById(R.id.nametext);
        TextView  statustext = findViewById(R.id.statustext);
     
        dindannum.setText(recordbean.getOrderId());
        curOrderId = recordbean.getOrderId();
        curCardNum = recordbean.getCardNumber();
        textview_riqi.setText(recordbean.getCreateTime());
        textview_moeny.setText(String.valueOf(recordbean.getCardAmount()));
        textview_name.setText(recordbean.getCardNumber());

        textview_type.setText("");
        // Status codes 1, 2, 3 and 7 map to 0, code 5 to 1, codes 6 and 8 to 2; any other code
        // keeps 0 and so also shows as in progress. For example, status 8 gives index 2, so the
        // text is the failure label plus the contact-support note.
        int is_audit_Success_falid = 0; //0 进行中， 1 成功， 2 失败
        if(recordbean.getStatus() == 1 || recordbean.getStatus() == 2 ||
                recordbean.getStatus() ==3 || recordbean.getStatus() == 7){
            is_audit_Success_falid = 0;
        } else if( recordbean.getStatus()  ==5){
            is_audit_Success_falid = 1;
            // Only a successful record shows a card password: it is decrypted with RsaUtils and
            // put in the type field, which every other status leaves blank because of the reset
            // above.
            String CardPassword = recordbean.getCardPassword();

            String password_s = "";
            password_s = RsaUtils.decipher(CardPassword,"RSA_PRIVATE_KEY_PLACEHOLDER");
            textview_type.setText(password_s);
        }else if(recordbean.getStatus() == 6 ||recordbean.getStatus() == 8){
            is_audit_Success_falid = 2;
        }
        statustext.setText(shenhe_array[is_audit_Success_falid]+(is_audit_Success_falid==2?"  （如有疑问请联系客服）":""));
    }

    /**
     * Status labels indexed by the 0, 1 or 2 result computed in setTipsDatas.
     */
    private String shenhe_array[] ={"进行中","成功","失败"};

    /**
     * An empty or null result hides the list and shows the no-data layer, and a result with rows
     * shows the list again. Later loads only swap the adapter data, so the adapter and listeners
     * are created once.
     */
    private void initListView(){

        if(!(duihuanjilucontrol.duiHuanJiluListBeans!=null && duihuanjilucontrol.duiHuanJiluListBeans.getContent().size()>0)){ //无数据
            if(listView!=null){
                listView.setVisibility(View.INVISIBLE);
            }
            ondatatips.setVisibility(View.VISIBLE);
            return;
        }
        if(listView!=null){
            listView.setVisibility(View.VISIBLE);
        }
        ondatatips.setVisibility(View.INVISIBLE);
        if(adapter!=null){
            adapter.chargeAllDatas(duihuanjilucontrol.duiHuanJiluListBeans.getContent());
            adapter.notifyDataSetChanged();
            return;
        }

        adapter = new DuiHuanListAdpater(this,duihuanjilucontrol.duiHuanJiluListBeans.getContent());
        // listView is looked up only here, so before the first result with rows the null checks
        // above skip it.
        listView = findViewById(R.id.listview_duih);
        listView.setAdapter(adapter);
        listViewScrollEvent();
        listViewItemOnClickEvent();
        isfristinit = false;
    }

    private void listViewScrollEvent(){
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.i("====当前状态====",stateStr[scrollState]);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // When firstVisibleItem is 0, child 0 is the top row; pull-to-refresh is enabled
                // only when that row's top sits at the list's top, or no child exists yet, so
                // dragging down mid-list scrolls instead of refreshing.
                View firstView = view.getChildAt(firstVisibleItem);
                if (firstVisibleItem == 0 && (firstView == null || firstView.getTop() == 0)) {
                    srl_simple.setEnabled(true);
                } else {
                    srl_simple.setEnabled(false);
                }
            }
        });
    }

    //监听点击事件
    private void listViewItemOnClickEvent(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                L.i("======listViewItemOnClickEvent======");

                // position is used as an index into the control's current content list, the same
                // list passed to the adapter.
                DuiHuanJiluListBeans.Content recordbean = duihuanjilucontrol.duiHuanJiluListBeans.getContent().get(position);
                setTipsDatas(recordbean);
                setTipslayoutVisi(true);
            }
        });
    }


    /**
     * Runs on the main thread because it touches views. updata_list stops the spinner and redraws
     * the list, updata_list_faild only stops the spinner and keeps the old rows, xiangq_event
     * opens the details layer for the record carried by the event, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetJiluList(DuiHuanJiluEvent event) {
        String magstr = event.getMsg();
        Log.i("==magstr====",magstr);
        switch (magstr) {
            case "updata_list":
                // A zero delay still queues mRefresh behind the current main-thread work, so the
                // spinner stops after initListView below has run.
                mHandler.postDelayed(mRefresh, 0);
                initListView();
                break;

            case "updata_list_faild":
                mHandler.postDelayed(mRefresh, 0);
                break;

            case "xiangq_event":
                setTipsDatas(event.getContent());
                setTipslayoutVisi(true);
                break;
                default:
                    break;
        }
    }
    @OnClick({R.id.duihuanback,R.id.returnlayout,R.id.tipslayout,R.id.copy_btn,R.id.copy_btnkahao})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.duihuanback:
            case R.id.returnlayout:
                // Back actions go through BtnEventTouch.canTouchBtn keyed by the view id, and a
                // rejected tap returns without leaving the screen.
                if(!BtnEventTouch.canTouchBtn(v.getId()+"")){
                    L.i("==========按钮 不可点击==========");
                    return;
                }
                getBackUpActivity();
                break;
            case R.id.tipslayout:
                setTipslayoutVisi(false);
                break;
            case R.id.copy_btn:
                // Records the action through XingWeiConctrol before copying; curOrderId is still
                // empty if no record has been shown.
                XingWeiConctrol.XingWeiAdd(2,22,0);
                Utils.copy_lable(curOrderId,mContext);
                break;
            case R.id.copy_btnkahao:
                XingWeiConctrol.XingWeiAdd(2,23,0);
                Utils.copy_lable(curCardNum,mContext);
                break;
            default:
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
        // Paired with the register call in initView; without it events would keep reaching this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        XingWeiConctrol.XingWeiAdd(1,52,0);
    }

    /**
     * Ends the pull-to-refresh spinner; onEventGetJiluList posts it for both a list result and a
     * failure, so a reply of either kind stops it.
     */
    private Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            L.i("=======刷新完成=======");
            srl_simple.setRefreshing(false);
        }
    };
}
