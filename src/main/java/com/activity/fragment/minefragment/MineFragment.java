/*
 * Builds the account page of the app. It inflates the layout, binds click handlers, sets the
 * icons, then calls refreshFunc to start the data requests. It fills its views when MineFragEvent
 * and InvitationEvent messages arrive on the main thread, reading shared static state in
 * MineFragmentControl, PaySettingControl, WithdrawalControl and UserDatas. Taps pass
 * BtnEventTouch.canTouchBtn, then mostly a UserDatas.getFormal_user check, which shows a register
 * dialog when it fails. EventBus subscription only lasts from onStart to onStop, and because both
 * subscribers are sticky, registering also delivers any sticky event of those types already
 * posted.
 */
package com.activity.fragment.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.activity.Utils;
import com.activity.XinShouYingDaoActivity;
import com.activity.billdetail.BilldetailsActivity;
import com.activity.duihuan.DuiHuanJiluActivity;
import com.activity.fragment.BaseFragment;
import com.activity.fragment.hallfragment.HallFragControl;
import com.activity.invitation.InvitationEvent;
import com.activity.jifenShop.JiFenShopActivity;
import com.activity.mainActivity.HomeActivityControl;
import com.activity.mainActivity.XingWeiConctrol;
import com.activity.myshouyi.MyshouyiActivity;
import com.activity.paysetting.AliPaySetActivity;
import com.activity.paysetting.BankPaySetActivity;
import com.activity.paysetting.PaySettingControl;
import com.activity.setting.SettingActivity;
import com.activity.shouyimingxi.ShouYiMingXiActivity;
import com.activity.withdrawal.WithdrawalActivity;
import com.activity.withdrawal.WithdrawalControl;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.data.UserDatas;
import com.frpc.R;
import com.utils.BtnEventTouch;
import com.utils.L;
import com.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh reaches this class through onRefresh, and both the first creation and later
 * resumes on tab index 4 call refreshFunc.
 */
public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Instance used for the invitation code, user info and points calls; the other
     * MineFragmentControl calls here are static.
     */
    MineFragmentControl minefragmentControl=new MineFragmentControl();
    /**
     * Arguments key written by newInstance.
     */
    public static final String BUNDLE_TITLE = "title";
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView.
     */
    private Unbinder unbinder;
    //用户头像控件
    private ImageView headImg;
    //背景头像
    private ImageView headBackImg;

    /**
     * Looked up in initView; updataKefuInfo rewrites its text.
     */
    private TextView kefuText;

    //--是否第一次 走onRsume函数
    private boolean  isfristopenActivity;

    //---下拉刷新控件及刷新完成的回调
    private SwipeRefreshLayout srl_simple;
    /**
     * Created with the fragment, so mRefresh is posted to the thread that constructed it.
     */
    private Handler mHandler = new Handler();
    /**
     * Ends the pull-to-refresh spinner; it is posted when a "yes" MineFragEvent arrives, so the
     * spinner stays until user info comes back.
     */
    private Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            L.i("=======刷新完成=======");
            srl_simple.setRefreshing(false);
        }
    };

    //mContentView 用来生成 控制界面id的
    private  View mContentView;

    //生成引导层用来标记引导层的序号的
    private  int flag_int=1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before initView because the version name lookup and every Intent in this class use
        // mContext.
        mContext = getActivity();
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(R.layout.fragment_mine_layout, container, false);
        initView();
        return mContentView;
    }

    private void initView(){
        // Must run after inflation, since ButterKnife wires the @OnClick ids against mContentView.
        unbinder= ButterKnife.bind(this,mContentView);
        headBackImg=mContentView.findViewById(R.id.h_back);  //背景表头图
        headImg=mContentView.findViewById(R.id.h_head);
        headImg.setImageResource(R.drawable.morentoux);
        TextView vtext=mContentView.findViewById(R.id.version_text);
        vtext.setText("(版本号:"+ Utils.getVersionName(mContext)+")");
        initImg();  // 设置图标路径

        // Requests start on creation; their results come back through the event handlers, not as
        // return values.
        refreshFunc(); // 网络初始化数据

        // Makes the first onResume skip its refresh, because refreshFunc has just run here.
        isfristopenActivity=true;
        //----初始化下拉刷新控制器
        srl_simple=mContentView.findViewById(R.id.srl_simple);
        srl_simple.setColorSchemeResources(R.color.common_gray);
        // A pull-down gesture then calls onRefresh on this fragment.
        srl_simple.setOnRefreshListener(this);

        kefuText=mContentView.findViewById(R.id.lianxikefu);// 联系客服
    }

    @Override
    public void onRefresh() {
        // The spinner keeps turning until a "yes" MineFragEvent posts mRefresh; nothing here stops
        // it.
        refreshFunc();
        L.i("=======正在刷新=======");
    }
    //------初始化图标路径
    private  void initImg(){
        // All icons are assigned in code after inflation; the list_ rows themselves get their
        // clicks from the @OnClick binding.
        ImageView imageViewtop=mContentView.findViewById(R.id.imageViewtop);
        imageViewtop.setImageResource(R.drawable.persongound);

        ImageView imageView7=mContentView.findViewById(R.id.imageView7);//提现
        imageView7.setImageResource(R.drawable.tixianicon);
        ImageView imageView13=mContentView.findViewById(R.id.imageView13);
        imageView13.setImageResource(R.drawable.touwucheicon);
        ImageView kefubtn=mContentView.findViewById(R.id.kefubtn); //设置
        kefubtn.setImageResource(R.drawable.personsetimg);

        //-----图标
        ImageView imageView8=mContentView.findViewById(R.id.imageView8);
        imageView8.setImageResource(R.drawable.tixian_bankicon);

        ImageView imageView9=mContentView.findViewById(R.id.imageView9);
        imageView9.setImageResource(R.drawable.alipayicon);

        ImageView imageView10=mContentView.findViewById(R.id.imageView10);
        imageView10.setImageResource(R.drawable.duihuanicon);

        ImageView imageView12=mContentView.findViewById(R.id.imageView12);
        imageView12.setImageResource(R.drawable.personsetimg);

        ImageView imageView18=mContentView.findViewById(R.id.imageView18);
        imageView18.setImageResource(R.drawable.jinrishouiyi);

        ImageView imageView19=mContentView.findViewById(R.id.imageView19);
        imageView19.setImageResource(R.drawable.entericon);
        ImageView imageView20=mContentView.findViewById(R.id.imageView20);
        imageView20.setImageResource(R.drawable.entericon);
        ImageView imageView21=mContentView.findViewById(R.id.imageView21);
        imageView21.setImageResource(R.drawable.entericon);
        ImageView imageView2=mContentView.findViewById(R.id.imageView2);
        imageView2.setImageResource(R.drawable.entericon);
        ImageView imageView25=mContentView.findViewById(R.id.imageView25);
        imageView25.setImageResource(R.drawable.entericon);

        //----提现记录相关图标
        ImageView imageView33=mContentView.findViewById(R.id.imageView33);
        imageView33.setImageResource(R.drawable.tixianjiluticon);
        ImageView imageView35=mContentView.findViewById(R.id.imageView35);
        imageView35.setImageResource(R.drawable.entericon);
        ImageView imageView37=mContentView.findViewById(R.id.imageView37);
        imageView37.setImageResource(R.drawable.entericon);

        //----设置介面的四个图标
        ImageView imageView15=mContentView.findViewById(R.id.imageView15);
        imageView15.setImageResource(R.drawable.kefuicon);
        ImageView imageView17=mContentView.findViewById(R.id.imageView17);
        imageView17.setImageResource(R.drawable.kefuicon);
        ImageView imageView30=mContentView.findViewById(R.id.imageView30);
        imageView30.setImageResource(R.drawable.kefuicon);
        ImageView imageView28=mContentView.findViewById(R.id.imageView28);
        imageView28.setImageResource(R.drawable.entericon);
    }

    //---------客服信息更新界面
    public void updataKefuInfo(){
        // A status of 1 shows the first comma-separated part of qAddress, e.g. "111,222" gives
        // "QQ交流群:111"; a null map or any other status restores the default label.
        if(MineFragmentControl.kefuQQData!=null && Integer.parseInt(MineFragmentControl.kefuQQData.get("status").toString())==1){
            String[] ss=MineFragmentControl.kefuQQData.get("qAddress").toString().split(",");
            kefuText.setText("QQ交流群:"+ss[0]);
        }else{
            kefuText.setText("联系客服");
        }
    }

    //个人信息事件接收
    @Subscribe(threadMode= ThreadMode.MAIN,sticky=true)
    public void onEventGetUserInfo(MineFragEvent event) {
        // Only messages with a case below have an effect.
        String msg=event.getMsg();
        Log.i("==onEventGeFrpStatus====", msg);
        // Unknown messages are ignored. Each guide shows once for the event that asks for it.
        switch (msg){
            case "yes":
                // A zero delay still queues the Runnable, so the spinner stops after this handler
                // returns rather than inside it.
                mHandler.postDelayed(mRefresh, 0);
                updataUserInfo();
                break;
            case "points_yes":
                updataCurjifen();
                break;
            case "tuiguangshouyi_yes":
                updataInvationDatas();
                break;
            case "guide_bangding":
                L.i("=======guide_bangding========");
                // Removing the sticky event keeps the next onStart registration from delivering it
                // again and reopening the guide.
                EventBus.getDefault().removeStickyEvent(event);
                showGuide_func_bangding();
                break;
            case "guide_tixian":
                L.i("=======guide_tixian========");
                EventBus.getDefault().removeStickyEvent(event);
                show_guide_tixian();
                break;
            case  "updataKefuText":
                updataKefuInfo();
                break;
        }
    }

    //---------生成引导层
    private void showGuide_func_bangding(){
        // Defaults to the bank card row; only bankSwitch 1 with alipaySwitch 0 switches to the
        // Alipay row, layout and button, and sets flag_int to 2.
        View showGuide_view=mContentView.findViewById(R.id.list_1);//设置引导线对应位置
        int  layout_view_id=R.layout.layout_guide_bangdin;          //引导层的布局
        int temp_click_id= R.id.laout_event_bankpay; //设置点击事件的id
        if(MineFragmentControl.bankSwitch==1 && MineFragmentControl.alipaySwitch==0){
            showGuide_view=mContentView.findViewById(R.id.list_2);
            layout_view_id=R.layout.layout_guide_bangdin_alipay;
            temp_click_id=R.id.laout_event_alipay;
            flag_int=2;//支付宝
        }
        // The guide highlights the chosen row and cannot be dismissed by tapping elsewhere, so the
        // button with temp_click_id is the way out.
        NewbieGuide.with(this)//传入fragment
                .setLabel("grid_view_guide_bangd")//设置引导页标示(可选)
                .alwaysShow(true)//是否每次需要弹出引导层(可选)
                .addGuidePage(GuidePage.newInstance()//添加页
                        .addHighLight(showGuide_view)//添加要高亮的view
                        .setEverywhereCancelable(false)//引导层消失，是否可点击(可选)
                        .setLayoutRes(layout_view_id, temp_click_id))//引导页布局，点击跳转按钮id
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        L.i("点击事件来到了这里了========111111111==========");
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Closing the guide opens the same screen and records the same action as
                        // tapping the highlighted row, but without the BtnEventTouch or
                        // formal-user checks.
                        L.i("点击事件来到了这里了========2222222==========");
                        if(flag_int==1){
                            XingWeiConctrol.XingWeiAdd(2,15,0);
                            Intent intent=new Intent(mContext, BankPaySetActivity.class);
                            startActivity(intent);
                        }else if(flag_int==2){
                            XingWeiConctrol.XingWeiAdd(2,18,0);
                            Intent intent=new Intent(mContext,AliPaySetActivity.class);
                            startActivity(intent);
                        }
                    }
                }).build()//创建GuidePage
                .show();//显示引导页
    }

    //---------生成引导层
    public  void show_guide_tixian(){
        // Highlights the withdrawal row with the withdrawal guide layout and its button.
        View showGuide_view=mContentView.findViewById(R.id.tixianlayout);          //设置引导线对应位置
        int  layout_view_id=R.layout.layout_guide_tixian;          //引导层的布局
        int temp_click_id= R.id.laout_event_tixian; //设置点击事件的id
        NewbieGuide.with(this)//传入fragment
                .setLabel("grid_view_guide_tixian")//设置引导页标示(可选)
                .alwaysShow(true)//是否每次需要弹出引导层(可选)
                .addGuidePage(GuidePage.newInstance()//添加页
                        .addHighLight(showGuide_view)//添加要高亮的view
                        .setEverywhereCancelable(false)//引导层消失，是否可点击(可选)
                        .setLayoutRes(layout_view_id, temp_click_id))//引导页布局，点击跳转按钮id
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        L.i("点击事件来到了这里了========111111111==========");
                    }
                    @Override
                    public void onRemoved(Controller controller) {
                        L.i("点击事件来到了这里了========2222222==========");
                      // Closing this guide runs the same checks and navigation as tapping the
                      // withdrawal row, minus the BtnEventTouch gate.
                      tixianBtnFunc(); //提现点击方法
                    }
                }).build()//创建GuidePage
                .show();//显示引导页

    }



    /**
     * Formats the current local time with a new formatter on each call, as year-month-day followed
     * by 24-hour hour and minute.
     */
    public  String TimeToInvitation(){//-----获取当前的时间
        Date curDate=new Date();
        SimpleDateFormat sfs= new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sfs.format(curDate).toString();
    }

    //邀请码事件接收
    @Subscribe(threadMode= ThreadMode.MAIN,sticky=true)
    public void onEventGetInvatationCode(InvitationEvent event) {
        // Only "yes" updates the view; the code shown comes from
        // minefragmentControl.getInvitationCode at that moment.
        String magstr=event.getMsg();
        Log.i("==magstr====",magstr);
        if(magstr.equals("yes")){
            String inviationCode=minefragmentControl.getInvitationCode();  //-----------获取邀请码
            TextView text=mContentView.findViewById(R.id.textinvitacode);         //邀请码
            text.setText(inviationCode);
        }
    }

    //---更新个人信息
    private void updataUserInfo(){
        // A null or empty avatar string falls back to 1; a non-empty one must parse as an integer.
        Utils.getHeadImgIntBy(UserDatas.getAvatar()!=null && UserDatas.getAvatar().length()>0?Integer.parseInt(UserDatas.getAvatar()):1); //获取头像的路径 默认为1
        headImg.setImageResource(R.drawable.morentoux);//-----目前没有头像  就使用默认
        // User name and id come from UserDatas as filled by the user info request started in
        // refreshFunc.
        L.i("==根据http请求返回的数据更新个人信息=="+UserDatas.getName()+String.valueOf(UserDatas.getId()));
        TextView text1=mContentView.findViewById(R.id.user_name);         //用户名
        text1.setText(UserDatas.getName());
        TextView text2=mContentView.findViewById(R.id.user_val);          //用户id
        text2.setText("id:"+String.valueOf(UserDatas.getId()));
    }
    //-----当前积分
    private void updataCurjifen(){
        TextView text=mContentView.findViewById(R.id.user_val2);          //当前积分
        // Points are read from UserDatas after the points request has reported back.
        text.setText("积分："+String.valueOf(UserDatas.getPoints()));

    }

    //--------------------今日收益更新
    private void updataInvationDatas(){
        // Skips the update while the map is null or empty; hostTaskMoney is shown exactly as its
        // toString gives it.
        if(MineFragmentControl.invationData!=null && MineFragmentControl.invationData.size()>0){
            TextView text2=mContentView.findViewById(R.id.todayincone); //今日收益
            text2.setText(MineFragmentControl.invationData.get("hostTaskMoney").toString());
        }
    }

    /**
     * ButterKnife routes taps on each view whose id is in this list to onClick; the switch picks
     * the branch by v.getId(), and an id with no case does nothing.
     */
    @OnClick({2131296714, 2131296715, 2131296716, 2131296717, 2131296718, 2131296682, 2131297140, 2131296667,
            2131297112, 2131297113, 2131297143, 2131296671, 2131296719, 2131296694, 2131296720})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.textmingxi:
                Log.i("=======点击事件到 textmingxi==","====");
                startActivity(new Intent(mContext, ShouYiMingXiActivity.class));
                break;
            // This row only logs the tap.
            case R.id.textshenhe:
                Log.i("=======点击事件到 textshenhe==","====");
                break;
            case R.id.list_1:       //----------银行卡
                Log.i("=======点击事件到 list_1==","===");
                // Each row is gated by BtnEventTouch keyed on its own id as a string; when
                // refused, the tap is only logged.
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.list_1))) {
                    L.i("==========按钮 不可点击==========");
                    break;
                }
                // Guests get the register dialog instead of the bank card screen; the action is
                // recorded only for formal users.
                if (UserDatas.getFormal_user()) {
                    XingWeiConctrol.XingWeiAdd(2,15,0);

                    Intent intent = new Intent(mContext, BankPaySetActivity.class);
                    startActivity(intent);
                } else {
                    HomeActivityControl.showRegisterAlerDialog(mContext);
                }
                break;
            case R.id.list_2:              ///----------------- 支付宝
                Log.i("=======点击事件到 list_2==","====");
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.list_2))) {
                    L.i("==========按钮 不可点击==========");
                    break;
                }
                if (UserDatas.getFormal_user()) {
                    XingWeiConctrol.XingWeiAdd(2,18,0);

                    Intent intent1 = new Intent(mContext, AliPaySetActivity.class);
                    startActivity(intent1);
                } else {
                    HomeActivityControl.showRegisterAlerDialog(mContext);
                }
                break;
            case R.id.list_3:     //-------------------兑换记录界面
                Log.i("=======点击事件到 list_3==","====");
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.list_3))) {
                    L.i("==========按钮 不可点击==========");
                    break;
                }
                if (UserDatas.getFormal_user()) {
                    XingWeiConctrol.XingWeiAdd(2,21,0);
                    startActivity(new Intent(mContext, DuiHuanJiluActivity.class));
                } else {
                    HomeActivityControl.showRegisterAlerDialog(mContext);
                }
                break;
            case R.id.list_4:       //-------------交易明细
                Log.i("=======点击事件到 list_4==","====");
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.list_4))) {
                    L.i("==========按钮 不可点击==========");
                    break;
                }
                if (UserDatas.getFormal_user()) {
                    XingWeiConctrol.XingWeiAdd(2,19,0);
                    Intent intent2=new Intent(mContext, BilldetailsActivity.class);
                    startActivity(intent2);
                } else {
                    HomeActivityControl.showRegisterAlerDialog(mContext);
                }

                break;
            case R.id.list_5:              ////-------------系统设置界面
                Log.i("=======点击事件到 list_5==","====");
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.list_5))) {
                    L.i("==========按钮 不可点击==========");
                    break;
                }
                // Unlike the other rows, the action is recorded before the formal-user check, so
                // guest taps are recorded too.
                XingWeiConctrol.XingWeiAdd(2,57,0);

                if (UserDatas.getFormal_user()) {
                    Intent intent3=new Intent(mContext, SettingActivity.class);
                    startActivity(intent3);
                } else {
                    HomeActivityControl.showRegisterAlerDialog(mContext);
                }
                break;
            case R.id.list_6:
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.list_6))) {
                    L.i("==========按钮 不可点击==========");
                    break;
                }
                // Any nonzero status opens QQ with the whole qAddress string, while updataKefuInfo
                // needs status 1 and shows only the first part; a null map or status 0 opens the
                // web customer service page.
                if(MineFragmentControl.kefuQQData!=null && Integer.parseInt(MineFragmentControl.kefuQQData.get("status").toString())!=0){
                    Utils.openTencentQQ(mContext,MineFragmentControl.kefuQQData.get("qAddress").toString()); //点击事件
                }else{
                    XingWeiConctrol.XingWeiAdd(2,25,0);
                    Intent  intent4=new Intent(mContext,KeFuWebViewActivity.class);
                    startActivity(intent4);
                }
                break;
            case R.id.list_7:             //新手引导界面
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.list_7))) {
                    L.i("==========按钮 不可点击==========");
                    break;
                }
                // The newbie guide screen opens for guests and formal users alike.
                XingWeiConctrol.XingWeiAdd(2,61,0);
                Intent  intent5=new Intent(mContext,XinShouYingDaoActivity.class);
                startActivity(intent5);
                break;
            case R.id.jifenlayout:        //----积分相关界面
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.jifenlayout))) {
                    L.i("==========按钮 不可点击==========");
                    break;
                }
                Log.i("=======点击事件到 jifen_btn==","====");
                if (!UserDatas.getFormal_user()) {
                    HomeActivityControl.showRegisterAlerDialog(mContext);
                } else {
                    // When integralWithdraw is 1 the points shop stays closed and a toast shows
                    // the exchange maintenance text from the withdrawal config, or "维护中" when the
                    // config or its text is null or empty.
                    if(MineFragmentControl.integralWithdraw==1){
                        String TSInfo =WithdrawalControl.withdrawalConfig_Beans!=null  &&   WithdrawalControl.withdrawalConfig_Beans.getContent().getExchangeMaintenanceInfo()!=null && WithdrawalControl.withdrawalConfig_Beans.getContent().getExchangeMaintenanceInfo().length()>0?WithdrawalControl.withdrawalConfig_Beans.getContent().getExchangeMaintenanceInfo():"维护中";
                        ToastUtil.showToast_Thread(TSInfo);
                    }else{
                        XingWeiConctrol.XingWeiAdd(2,12,0);
                        Intent jifen_intent = new Intent(mContext, JiFenShopActivity.class);
                        startActivity(jifen_intent);
                    }

                }
                break;
            case R.id.tixianlayout:  //---------提现界面
                Log.i("=======点击事件到 tixian_btrn==","====");
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.tixianlayout))) {
                    L.i("==========按钮 不可点击==========");
                    break;
                }
                tixianBtnFunc();
                break;
            case R.id.layout3:              //收益界面
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.layout3))) {
                    L.i("==========按钮 不可点击==========");
                    break;
                }
                if (UserDatas.getFormal_user()) {
                    XingWeiConctrol.XingWeiAdd(2,14,0);
                    Intent myshouyi_intent = new Intent(mContext, MyshouyiActivity.class);
                    startActivity(myshouyi_intent);
                } else {
                    HomeActivityControl.showRegisterAlerDialog(mContext);
                }
                break;
        }
    }
   //提现按钮事件
    public   void tixianBtnFunc(){
        // Shared by the withdrawal row tap and the withdrawal guide's dismissal.
        if (!UserDatas.getFormal_user()) {
            HomeActivityControl.showRegisterAlerDialog(mContext);
        } else {
            // channelWithdraw 1 blocks withdrawal the same way integralWithdraw blocks the points
            // shop, using the withdrawal maintenance text instead.
            if(MineFragmentControl.channelWithdraw==1){
                String TSInfo=WithdrawalControl. withdrawalConfig_Beans!=null  &&   WithdrawalControl.withdrawalConfig_Beans.getContent().getWithdrawalMaintenanceInfo()!=null && WithdrawalControl.withdrawalConfig_Beans.getContent().getWithdrawalMaintenanceInfo().length()>0?WithdrawalControl.withdrawalConfig_Beans.getContent().getWithdrawalMaintenanceInfo():"维护中";
                ToastUtil.showToast_Thread(TSInfo);
            }else{
                // Both keys must be present in a loaded map, because their string lengths decide the
                // branches below. A map not loaded yet asks for a binding.
                int accountlenth=PaySettingControl.cardoralipay==null?0:PaySettingControl.cardoralipay.get("accountBank").toString().length();
                int alipaylength=PaySettingControl.cardoralipay==null?0:PaySettingControl.cardoralipay.get("alipayName").toString().length();
                // The three branches cover every case: no map, both lengths zero, or at least one
                // non-empty field; e.g. accountBank "" and alipayName "abc" give lengths 0 and 3,
                // so the withdrawal screen opens.
                if(PaySettingControl.cardoralipay==null){
                    ToastUtil.showToast_Thread("请绑定银行卡或者支付宝");
                }else if(PaySettingControl.cardoralipay!=null && ( accountlenth<=0 && alipaylength<=0 )){
                    ToastUtil.showToast_Thread("请绑定银行卡或者支付宝");
                }else if(PaySettingControl.cardoralipay!=null && (accountlenth>0 || alipaylength>0)){
                    XingWeiConctrol.XingWeiAdd(2,59,0);
                    Intent withdrawal_intent = new Intent(mContext, WithdrawalActivity.class);
                    startActivity(withdrawal_intent);
                }

            }

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Work is done only while curtabindex is 4; other resumes of this fragment do nothing
        // beyond the super call.
        if(HomeActivityControl.curtabindex==4){
            L.i("======MineFragment====onResume===");
            // The start time is recorded even on the first resume, before the early return.
            XingWeiConctrol.jiluStartTime();
            if(isfristopenActivity){
                isfristopenActivity=false;
                return;
            }
            refreshFunc();
        }
    }
   //----刷新函数
   public  void refreshFunc(){
       WithdrawalControl.withdrawalConfiguration(); //获取提现、兑换的配置
       MineFragmentControl.getTodaySRevenue();// 请求今日收益
       minefragmentControl.getUserInfoHttpGet();// ------------------获取个人信息
       minefragmentControl.getUserPoints(); // --------------------获取个人积分
       PaySettingControl.getBankCardOrAlipay();//获取银行卡或者支付宝信息
       MineFragmentControl.whetherWithdrawalIsOpen(); // -------------获取是否提现或者绑定支付
       MineFragmentControl.getCustomerUrl(); //获取客服连接
       HomeActivityControl.whetherTheUserHasEnabledHosting();  //----------是否开启了挂机
      // The withdrawal prompt runs only for formal users while Utils.isnotshowTis is true.
      if(UserDatas.getFormal_user() && Utils.isnotshowTis){
          //  新手的提示
          HomeActivityControl.promptWithdrawal_control();
      }
       HallFragControl.videoCopyConfigurationList(); //获取视频库的信息
    }

    @Override
    public void onPause() {
        super.onPause();
        // -------记录行为
        XingWeiConctrol.XingWeiAdd(1,36,0);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in initView so the old views are not kept.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        L.i("=====onStart=======");
        super.onStart();
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        L.i("=====onStoponStop=======");
        super.onStop();
        // After unregistering, events posted while stopped are missed, except sticky ones, which
        // arrive on the next onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Stores the title under BUNDLE_TITLE in the arguments, which survive fragment re-creation.
     */
    public static MineFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
