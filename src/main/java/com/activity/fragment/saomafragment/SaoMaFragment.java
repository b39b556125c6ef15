/*
 * Shows the hosting page's label and avatar, and sends the hosting request when its button is
 * tapped. Whether it acts on the hall's chosen account depends on two shared statics: frombool,
 * which the home sets when a hosting tab is shown, and SaoMaControl.curdeviceid. updataView must
 * be rerun whenever either of them changes.
 */
package com.activity.fragment.saomafragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.fragment.BaseFragment;
import com.activity.mainActivity.HomeActivityControl;
import com.bumptech.glide.Glide;
import com.frpc.R;

/**
 * Hosting page, tabs 0 and 2: hosts a new account, or re-logs the account the hall chose.
 */
public class SaoMaFragment extends BaseFragment implements View.OnClickListener {
    public static final String BUNDLE_TITLE = "title";
    private View mContentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is set before updataView, which hands it to Glide for the avatar.
        mContext = getActivity();
        mContentView = inflater.inflate(R.layout.fragment_saoma_layout, container, false);
        mContentView.findViewById(R.id.saoma_btn).setOnClickListener(this);
        updataView();
        return mContentView;
    }

    /**
     * True only when tab 2 is showing and the hall has picked a device; on tab 0, or with no
     * device picked, the page falls back to a new account.
     */
    private boolean isChosenAccount() {
        return HomeActivityControl.frombool && SaoMaControl.curdeviceid != null;
    }

    public void updataView() {
        TextView text = mContentView.findViewById(R.id.saoma_text);
        ImageView icon = mContentView.findViewById(R.id.saoma_icon);
        if (isChosenAccount()) {
            text.setText("重新登录账号：" + SaoMaControl.curdeviceid);
            Glide.with(mContext).load(SaoMaControl.curWeiXinIconUrl).into(icon);
        } else {
            text.setText("托管新账号");
            icon.setImageResource(R.drawable.morentoux);
        }
    }

    @Override
    public void onClick(View view) {
        // While a request is pending, extra taps are dropped, so the server gets one hosting
        // request at a time.
        if (SaoMaControl.ishostingauthing) {
            return;
        }
        SaoMaControl.hostDevice(isChosenAccount() ? SaoMaControl.curdeviceid : "");
    }

    public static SaoMaFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_TITLE, title);
        SaoMaFragment fragment = new SaoMaFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
