/*
 * Invite tab. onCreateView inflates and binds the layout, shows the code currently held in
 * MineFragmentControl, then requests user info and promotion texts. The user-info answer stores
 * the code statically and posts a sticky InvitationEvent. onEventGetInvatationCode receives it on
 * the main thread and redraws the code view. Registration follows onStart and onStop, and
 * stickiness means a post made while the tab was stopped is delivered on the next registration.
 * Clicks share or copy the code, or show a promotion text once it has loaded.
 */
package com.activity.fragment.findfragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.activity.Utils;
import com.activity.fragment.BaseFragment;
import com.activity.fragment.minefragment.MineFragmentControl;
import com.activity.invitation.InvitationEvent;
import com.frpc.R;
import com.net.JsonCallback;
import com.net.OkHttp3Utils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Invite page, tab 3: the user's invitation code, copying and sharing it, and the promotion texts.
 */
public class FindFragment extends BaseFragment {
    public static final String BUNDLE_TITLE = "title";
    private Unbinder unbinder;
    private View mContentView;
    /**
     * Each fragment has its own instance, but the invitation code it returns is static and shared
     * with every other instance.
     */
    private MineFragmentControl minefragmentControl = new MineFragmentControl();
    //推广介绍和规则: introduction, agentRules, listRules
    private Map<String, Object> promotion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mContentView = inflater.inflate(R.layout.fragment_find_layout, container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        updataInvitationCode();
        minefragmentControl.getUserInfoHttpGet();
        getPromotion();
        return mContentView;
    }

    private void getPromotion() {
        OkHttp3Utils.doPostJson("/product/api/client/promotion", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                // Stays null until this answers, and showPromotion does nothing while it is null.
                promotion = content(map);
            }
        }, 1);
    }

    /**
     * Reads the shared code, which is an empty text before the first user-info answer in this
     * process.
     */
    private void updataInvitationCode() {
        ((TextView) mContentView.findViewById(R.id.yaoqingcode)).setText(minefragmentControl.getInvitationCode());
    }

    //邀请码事件接收
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventGetInvatationCode(InvitationEvent event) {
        // Only msg "yes" redraws, which is exactly what the user-info answer posts.
        if (event.getMsg().equals("yes")) {
            updataInvitationCode();
        }
    }

    //分享邀请文字; 指定的应用未安装时由用户选择
    private void shareInvitation(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "我的邀请码：" + minefragmentControl.getInvitationCode() + "，注册时填写，一起托管赚收益！");
        // setPackage returns the same intent, so resolveActivity checks only the named package. If
        // it is installed, the text goes there directly.
        if (packageName != null && intent.setPackage(packageName).resolveActivity(mContext.getPackageManager()) != null) {
            startActivity(intent);
            return;
        }
        // The package must be cleared first; otherwise the chooser would be limited to the package
        // that just failed to resolve.
        intent.setPackage(null);
        startActivity(Intent.createChooser(intent, "分享邀请码"));
    }

    /**
     * The key picks introduction, agentRules or listRules. A tap before the promotion answer
     * arrives shows nothing.
     */
    private void showPromotion(String title, String key) {
        if (promotion == null) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(promotion.get(key).toString())
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * One handler serves all bound views. Scan and more both use the plain chooser, and tapping
     * the code view copies like the copy button.
     */
    @OnClick({R.id.shardweixin, R.id.shardalipay, R.id.shardsaoma, R.id.shardmore, R.id.yaoqingcode,
            R.id.tuiguanjieshao, R.id.copybtnyao, R.id.guize_daili, R.id.guize_lieb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shardweixin:
                shareInvitation("com.tencent.mm");
                break;
            case R.id.shardalipay:
                shareInvitation("com.eg.android.AlipayGphone");
                break;
            case R.id.shardsaoma:
            case R.id.shardmore:
                shareInvitation(null);
                break;
            case R.id.yaoqingcode:
            case R.id.copybtnyao:
                Utils.copy_lable(minefragmentControl.getInvitationCode(), mContext);
                break;
            case R.id.tuiguanjieshao:
                showPromotion("推广介绍", "introduction");
                break;
            case R.id.guize_daili:
                showPromotion("代理规则", "agentRules");
                break;
            case R.id.guize_lieb:
                showPromotion("列表规则", "listRules");
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check prevents a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings go with the view, because the fragment object can outlive its view.
        unbinder.unbind();
    }

    /**
     * The title travels in the arguments bundle under BUNDLE_TITLE, so it survives when the
     * framework recreates the fragment with its no-argument constructor.
     */
    public static FindFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_TITLE, title);
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
