/*
 * Shows a banner carousel and a pull-to-refresh list of hosted accounts, and reacts to account
 * actions that arrive as EventBus messages. onCreateView builds HallFragControl first; initView
 * then binds the views, asks the control for banner data and runs refreshFunc. The control's
 * results are read back from its public fields when an "init_banner" or "updataListEvent" message
 * arrives. The fragment is subscribed only between onStart and onStop, so any non-sticky message
 * posted outside that window is missed. Static flags on HomeActivityControl and SaoMaControl are
 * read and written here, and that state is shared with other screens.
 */
package com.activity.fragment.hallfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.activity.Utils;
import com.activity.XinShouYingDaoActivity;
import com.activity.fragment.BaseFragment;
import com.activity.fragment.saomafragment.SaoMaControl;
import com.activity.mainActivity.HomeActivityCheckSessionEvent;
import com.activity.mainActivity.HomeActivityControl;
import com.activity.mainActivity.HomeActivityEvent;
import com.activity.mainActivity.XingWeiConctrol;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.data.UserDatas;
import com.frpc.R;
import com.utils.GlideImageLoader;
import com.utils.L;
import com.utils.ProgressDialogUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own banner click listener and its own swipe refresh listener; initBanner and
 * initView register it in those roles.
 */
public class HallFragment extends BaseFragment implements OnBannerListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created by ButterKnife.bind in initView and released in onDestroyView.
     */
    private Unbinder unbinder;

    public static final String BUNDLE_TITLE = "title";

    private View mContentView;

    private ArrayList<String> list_path;
    private Banner banner;
    /**
     * Stays true until the first onResume that runs while tab index 1 is current. That resume
     * skips its refresh, because initView has already done one.
     */
    private boolean isfristopenActivity;

    private SwipeRefreshLayout srl_simple;
    /**
     * Local sample rows, filled only by testdata and read only by the item click log; the adapter
     * shows hallFragControl's account list instead.
     */
    private List<Map<String, Object>> lists = new ArrayList<Map<String, Object>>();
    private ListView listView;
    /**
     * Stays null until the first non-empty account list arrives. While it is null,
     * initHostListView creates the list instead of updating it.
     */
    private HallFragHostListAdapter adapter = null;

    private HallFragControl hallFragControl = null;
    /**
     * The no-argument Handler uses the looper of the thread that constructed the fragment; it is
     * used only to post mRefresh.
     */
    private Handler mHandler = new Handler();

    private RelativeLayout guicelayouttip;
    private RelativeLayout ondata;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = getActivity();
        mContentView = inflater.inflate(R.layout.fragment_hall_layout, container, false);

        // Must exist before initView runs, because initView asks it for the banner and list data.
        hallFragControl = new HallFragControl();
        initView();
        initimg();
        showGuideFunc();

        return mContentView;
    }



    /**
     * Stops the swipe spinner. It is posted when an "updataListEvent" message reports a reloaded
     * list.
     */
    private Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            L.i("=======\u5237\u65b0\u5b8c\u6210=======");
            srl_simple.setRefreshing(false);
        }
    };

    Runnable InitListView = new Runnable() {
        @Override
        public void run() {
            initHostListView();
        }
    };



    private void initimg(){

        ImageView imageView = mContentView.findViewById(R.id.imageView22);
        imageView.setImageResource(R.drawable.jifen_bg);

        ImageView imageView2 = mContentView.findViewById(R.id.imageView38);
        imageView2.setImageResource(R.drawable.helpbtn);



    }



    private void initView(){
        banner = mContentView.findViewById(R.id.banner);

        // Rounded corners for the banner
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline covers the whole view from its top left corner, with every corner
                // rounded to a 30 pixel radius.
                int leftMargin = 0;
                int topMargin = 0;
                Rect selfRect = new Rect(leftMargin, topMargin,
                        view.getWidth(), view.getHeight());
                outline .setRoundRect(selfRect,30);
            }
        });
        // Without clipping, the outline would only shape the shadow, and the banner images would
        // keep square corners.
        banner.setClipToOutline(true);

        // Binding here attaches the @OnClick handler to the four ids listed on onClick.
        unbinder = ButterKnife.bind(this, mContentView);
        // Starts empty; initBanner appends the paths once banner data has been loaded.
        list_path = new ArrayList<>();
        hallFragControl.getHostTaskBannerList();
        // This first refresh runs before srl_simple is looked up. isfristopenActivity, set just
        // after, keeps onResume from repeating it.
        refreshFunc();
        isfristopenActivity = true;

        srl_simple = mContentView.findViewById(R.id.srl_simple);
        srl_simple.setColorSchemeResources(R.color.common_gray);
        // Dragging down calls onRefresh, and the spinner keeps turning until mRefresh is posted.
        srl_simple.setOnRefreshListener(this);


        guicelayouttip = mContentView.findViewById(R.id.guicelayouttip);
        // Both overlays start hidden. The tip appears through the guide or a guicelayout click,
        // and the empty-state view appears through initHostListView.
        guicelayouttip.setVisibility(View.INVISIBLE);

        ondata = mContentView.findViewById(R.id.ondata);
        ondata.setVisibility(View.INVISIBLE);

        // The layout's own description text is kept when the shared string is empty.
        if(HomeActivityControl.tuoguanwenzishuoming.length() > 0){
            TextView textView_desp = mContentView.findViewById(R.id.textView_desp);
            textView_desp.setText(HomeActivityControl.tuoguanwenzishuoming);
        }

    }

    private void showGuideFunc(){
        // Runs only on first use of the app. The guide highlights guicelayout, and tapping
        // elsewhere does not dismiss it; only the laout_event view in layout_guide closes it.
        if(Utils.isfristuseapp){

            View saoma_view = mContentView.findViewById(R.id.guicelayout);

            NewbieGuide.with(this)
                    .setLabel("grid_view_guide")
                    .alwaysShow(true)
                    .addGuidePage(
                            GuidePage.newInstance()
                                    .addHighLight(saoma_view)
                                    .setEverywhereCancelable(false)
                                    .setLayoutRes(R.layout.layout_guide, R.id.laout_event)
                    )

                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                            L.i("\u70b9\u51fb\u4e8b\u4ef6\u6765\u5230\u4e86\u8fd9\u91cc\u4e86========111111111==========");
                            // Stored on the device, so later launches and logins don't show it again.
                            Utils.isfristuseapp = false;
                            mContext.getSharedPreferences(Utils.GUIDE_PREFS, Context.MODE_PRIVATE).edit().putBoolean("isfristuseapp", false).commit();

                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            L.i("\u70b9\u51fb\u4e8b\u4ef6\u6765\u5230\u4e86\u8fd9\u91cc\u4e86========2222222==========");
                            // Removing the guide leaves the same state as a guicelayout click: the
                            // tip is visible and isopenguice is true.
                            guicelayouttip.setVisibility(View.VISIBLE);
                            HomeActivityControl.isopenguice = true;

                        }
                    })
                    .build()
                    .show();

        }

    }


    @Override
    public void onRefresh() {
        // Does the same reload that a later onResume on tab 1 performs.
        refreshFunc();
        L.i("=======\u6b63\u5728\u5237\u65b0=======");
    }


    public void getHostingListFunc(){
        hallFragControl.getHostingList();
    }


    private void initBanner(){

        // Appends one path per banner entry. When the beans are null or have no entries, nothing
        // is added and the banner starts with whatever list_path already holds.
        if(hallFragControl.hallFragBannerBeans != null && hallFragControl.hallFragBannerBeans.getContent().size()>0){
            int size = hallFragControl.hallFragBannerBeans.getContent().size();
            for(int i=0; i<size; i++){
                HallFragBannerBeans.Content content =  hallFragControl.hallFragBannerBeans.getContent().get(i);
                if(list_path != null && content != null){
                    list_path.add(content.getPath());
                }

            }
        }


        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        // Each page stays 3000 ms before auto play moves on.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        // setImages must come before start, which builds the pages from list_path and begins auto
        // play.
        banner.setImages(list_path).setOnBannerListener(this).start();

    }

    @Override
    public void OnBannerClick(int position) {
        // Walks the entries until the index equals position, so a position outside 0..size-1 does
        // nothing. For example, position 2 with three entries acts on the third entry's link.
        if(hallFragControl.hallFragBannerBeans != null && hallFragControl.hallFragBannerBeans.getContent().size()>0){
            int size = hallFragControl.hallFragBannerBeans.getContent().size();
            for(int i=0; i<size; i++){
                if(position == i){
                    // The click is recorded through XingWeiConctrol before the screen changes.
                    XingWeiConctrol.XingWeiAdd(2,39,0);

                    String str = hallFragControl.hallFragBannerBeans.getContent().get(i).getLinkUrl();

                    // "1" opens the in-app beginner guide, anything else is a web link
                    if(str.length()>0 && str.equals("1")){
                        Intent intent = new Intent(mContext, XinShouYingDaoActivity.class);
                        startActivity(intent);
                    }
                    else{
                        Utils.gotoWebpage(mContext, str);
                    }

                    return;
                }
            }
        }
    }


    /**
     * Appends ten sample rows after the existing ones. With an empty list, i runs from 0 to 9,
     * giving names ending 0 to 9, weixinnum strings 53645136-1 to 53645136-10 and shouru values
     * 100.0 to 190.0.
     */
    private void testdata(){
        int weixinnum = 53645136;
        double shouru = 100.0;
        int count = lists.size();
        for (int i = count; i < count + 10; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", R.drawable.ic_launcher);
            map.put("name", "\u597d\u767d\u83dc"+i);
            map.put("weixinnum", weixinnum+"-"+(i+1));
            map.put("shouru",shouru+(i*10) );
            lists.add(map);
        }
    }


    private void initHostListView(){

        // Null beans mean there is no list data yet, so only the empty-state view is shown.
        if(hallFragControl.hallFragHostListBeans == null){
            ondata.setVisibility(View.VISIBLE);
            return;
        }

        // TuoGuanSort runs on the beans before either branch reads the host list, so both branches
        // see the same order.
        hallFragControl.TuoGuanSort();

        // The first non-empty data creates the adapter and attaches the scroll, touch and item
        // listeners. Because adapter is non-null afterwards, those listeners are attached only
        // once for each view.
        if(adapter == null){
            List<HallFragHostListBeans.Data.Account_List> account_list = hallFragControl.hallFragHostListBeans.getData() == null ? null : hallFragControl.hallFragHostListBeans.getData().getHostlist();
            if(account_list != null && account_list.size()>0){
                ondata.setVisibility(View.INVISIBLE);

                adapter = new HallFragHostListAdapter(mContext,account_list);
                listView = mContentView.findViewById(R.id.listview);
                listView.setAdapter(adapter);
                listViewScrollEvent();
                listViewItemOnClickEvent();
            }else{
                ondata.setVisibility(View.VISIBLE);
            }

        }else{
            // Later data replaces the adapter's rows in place. An empty list leaves the old rows
            // and shows the empty-state view. If getData or its host list is null, nothing
            // changes.
            if(hallFragControl.hallFragHostListBeans.getData() != null && hallFragControl.hallFragHostListBeans.getData().getHostlist() != null){
                List<HallFragHostListBeans.Data.Account_List> account_list = hallFragControl.hallFragHostListBeans.getData().getHostlist();
                if(account_list != null && account_list.size()>0){
                    adapter.chargeAllDatas(account_list);
                    adapter.notifyDataSetChanged();
                    ondata.setVisibility(View.INVISIBLE);
                }else{
                    ondata.setVisibility(View.VISIBLE);
                }


            }
        }






    }




    /**
     * Log labels indexed by the scroll state value 0, 1 or 2 that onScrollStateChanged receives.
     */
    String[] stateStr = new String[]{"\u6eda\u52a8\u505c\u6b62", "\u6b63\u5728\u6eda\u52a8\u7684\u72b6\u6001", "\u7528\u529b\u5feb\u901f\u6ed1\u52a8"};
    private void listViewScrollEvent(){
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.i("====\u5f53\u524d\u72b6\u6001====", stateStr[scrollState]);

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // getChildAt takes a child index, not an adapter position. When firstVisibleItem
                // is 0, child 0 is the first row. A null child means the list is empty, and
                // refresh is then allowed too.
                View firstView = view.getChildAt(firstVisibleItem);
                // Pull-to-refresh is only enabled while the list is scrolled to the very top
                if (firstVisibleItem == 0 && (firstView == null || firstView.getTop() == 0)) {
                    srl_simple.setEnabled(true);
                } else {
                    srl_simple.setEnabled(false);
                }

            }
        });


        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Once a finger is down, parents are asked not to intercept, so no parent
                        // takes over the list's drag. The request is withdrawn on ACTION_CANCEL.
                        listView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        listView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false lets the ListView still handle its own scrolling and item
                // clicks.
                return false;

            }
        });
    }

    private void listViewItemOnClickEvent(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the sample lists, not from the adapter. The name is therefore null
                // unless testdata filled that position, and the click is only logged.
                Object name = position < lists.size() ? lists.get(position).get("name") : null;
                Log.i("========\u70b9\u51fb\u4e8b\u4ef6\u5904\u7406=========","----"+position+"------"+name);


            }
        });
    }


    /**
     * Runs on the main thread. The message string selects the action, and datas and position are
     * used only by the cases that need them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHostAdapter(HallFragEvent HFE) {
        String magstr = HFE.getMsg();
        Log.i("==magstr====",magstr);
        HallFragHostListBeans.Data.Account_List datas = HFE.getDatas();
        int position = HFE.getPosition();

        switch (magstr) {
            case "delete":

                L.i("\u5220\u9664\u64cd\u4f5c");

                XingWeiConctrol.XingWeiAdd(2,3,0);

                // The row is not removed here; it goes when a "deletesucess" message arrives with
                // its position.
                hallFragControl.hostListDelete(datas.getCid(),position);

                break;
            case "offonline":
                L.i("\u79bb\u7ebf\u64cd\u4f5c");

                hallFragControl.hostListOffline(datas.getCid(),position);
                break;
            case "tuoguan":

                hallFragControl.getHangup(datas.getCid());
                break;
            case "updataListEvent":

                // A zero delay still posts the runnable, so the spinner stops only after this
                // handler and the list rebuild below have finished.
                mHandler.postDelayed(mRefresh, 0);

                initHostListView();
                break;
            case "login":

                L.i("\u767b\u5f55\u64cd\u4f5c");

                XingWeiConctrol.XingWeiAdd(2,2,0);

                // These static fields carry the chosen account to whatever handles
                // HomeActivityEvent(2). They are set before the sticky post so that the subscriber
                // already sees them.
                SaoMaControl.curdeviceid = datas.getDeviceid();
                SaoMaControl.curWeiXinIconUrl = datas.getAvatar();
                HomeActivityControl.frombool = true;
                SaoMaControl.ishostingauthing = false;
                EventBus.getDefault().postSticky(new HomeActivityEvent(2));
                break;
            case "deletesucess":

                L.i("\u5220\u9664\u64cd\u4f5c\u6210\u529f\u8fd4\u56de");

               // Event handlers here run on the main thread, so runOnUiThread performs the removal
               // immediately.
               mContext.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       adapter.removeByPosition(position);
                   }
               });

                break;
            case "showInentfail":

                L.i("======showBuFenAlertDialog======");

                // Closes any loading dialog before the alert is shown.
                ProgressDialogUtil.stopLoad();
                Utils.showBuFenAlertDialog(mContext);
                break;
            case "tuoguansucess":



                getHostingListFunc();
                break;
            case "init_banner":

                initBanner();
                break;
            case "Updata_listWX":

                // Skipped until the first list has created the adapter.
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }

                break;

            default:
                break;
        }


    }



    /**
     * Because this subscription is sticky, the last posted HallFragUpdataHostListEvent is
     * delivered as soon as onStart registers, even if it was posted while the fragment was
     * stopped. While that event stays posted, each registration delivers it again. Only
     * "yes_login" reloads the list.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventUpdataHostingList(HallFragUpdataHostListEvent UHLE) {
        String magstr = UHLE.getMsg();
        if(magstr.equals("yes_login")){
            getHostingListFunc();
        }

    }



    /**
     * guicelayouttip is bound to this handler but has no case, so tapping it falls to default and
     * does nothing.
     */
    @OnClick({R.id.tuoguanwill,R.id.guicelayout,R.id.queding_btn,R.id.guicelayouttip})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tuoguanwill:

                // Only formal users go on to hosting through HomeActivityEvent(0); all other users
                // get the register dialog.
                if(UserDatas.getFormal_user()){
                    EventBus.getDefault().postSticky(new HomeActivityEvent(0));
                }else{
                    HomeActivityControl.showRegisterAlerDialog(mContext);

                }




                break;
            case R.id.guicelayout:

                guicelayouttip.setVisibility(View.VISIBLE);

                HomeActivityControl.isopenguice = true;
                break;
            case R.id.queding_btn:

                guicelayouttip.setVisibility(View.INVISIBLE);


                // Clearing isopenguice and posting the "guide_saoma" check together end the tip
                // step.
                HomeActivityControl.isopenguice = false;
                EventBus.getDefault().postSticky(new HomeActivityCheckSessionEvent("guide_saoma"));
                break;

            default:
                break;
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in initView. A second unbind throws, so there must be exactly one
        // call per created view.
        unbinder.unbind();
        // The next view gets a new list, which the first data after it gives a new adapter.
        adapter = null;
    }


    @Override

    public void onResume() {
        super.onResume();
        // Acts only while tab index 1 is current. The first such resume after onCreateView just
        // clears the flag, because initView has already refreshed.
        if(HomeActivityControl.curtabindex == 1){
            XingWeiConctrol.jiluStartTime();
            if(isfristopenActivity){
                isfristopenActivity = false;
            }else {
                L.i("========\u5fae\u4fe1\u6258\u7ba1\u5217\u8868\u5237\u65b0==========");
                refreshFunc();
            }
        }

    }


    public void refreshFunc(){
        // Called by initView, onRefresh and later resumes; both requests go through
        // hallFragControl.
        hallFragControl.getWechatRevenueStatistics();
        getHostingListFunc();
    }

    @Override
    public void onStart() {
        L.i("=====onStart=======");
        super.onStart();
        // The check avoids the error EventBus raises when the same subscriber registers twice.
        // Registering here also delivers any pending sticky events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onStop() {
        L.i("=====onStoponStop=======");
        super.onStop();

        // After this, non-sticky messages are missed until the next onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records an entry through XingWeiConctrol on every pause, whatever the current tab.
        XingWeiConctrol.XingWeiAdd(1,33,0);
    }

    /**
     * The title goes into the fragment arguments under BUNDLE_TITLE, so it survives when the
     * system recreates the fragment.
     */
    public static HallFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_TITLE, title);
        HallFragment fragment = new HallFragment();
        fragment.setArguments(args);
        return fragment;
    }



}
