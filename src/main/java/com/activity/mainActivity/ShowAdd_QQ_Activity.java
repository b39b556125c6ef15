/*
 * Shows a QQ group card: a title, a name, the group number and a QR image, all read from
 * MineFragmentControl.kefuQQData, plus a checkbox and confirm and cancel buttons. initView must
 * run before initData, because initData sets the visibility of the checkbox that initView looks
 * up. Confirm posts a sticky HomeActivityCheckSessionEvent whose tag depends on the checkbox, then
 * posts HomeActivityEvent(0), updates static flags in Utils and HomeActivityControl, and leaves
 * through getBackUpActivity. Cancel does the same steps without the session event.
 */
package com.activity.mainActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.activity.Utils;
import com.activity.base.BaseActivity;
import com.activity.fragment.minefragment.MineFragmentControl;
import com.bumptech.glide.Glide;
import com.frpc.R;
import com.utils.BtnEventTouch;
import com.utils.L;

import org.greenrobot.eventbus.EventBus;

public class ShowAdd_QQ_Activity extends BaseActivity {

    private CheckBox checkBox_btn = null;
    /**
     * Tracks the checkbox state; only the confirm branch reads it.
     */
    private boolean isreadyCheck = false;

    public ShowAdd_QQ_Activity(){
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_showadd_qq;
    }

    @Override
    protected void initView() {

        checkBox_btn = findViewById(R.id.checkBox_btn);
        checkBox_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked){
                    isreadyCheck = true;
                }else {
                    isreadyCheck = false;
                }

                // Sets the value the box already holds, so CompoundButton sees no change and does
                // not call this listener again.
                checkBox_btn.setChecked(isreadyCheck);

            }
        });

    }

    @Override
    protected void initData() {

        ImageView imageView39 = findViewById(R.id.imageView39);
        imageView39.setImageResource(R.drawable.showqqbg);

        TextView textTitle = findViewById(R.id.textTitle);
        TextView qq_qun_name = findViewById(R.id.qq_qun_name);
        TextView qq_qun_num = findViewById(R.id.qq_qun_num);

        // describe needs at least two comma-separated parts. For example, "Title,Group" gives the
        // title "Title" and the name "Group". A value without a comma throws
        // ArrayIndexOutOfBoundsException at ss[1].
        String describe =  MineFragmentControl.kefuQQData.get("describe").toString();
        String[] ss = describe.split(",");
        textTitle.setText(ss[0]);
        qq_qun_name.setText(ss[1]);

        // Only the text before the first comma of qAddress is shown. For example, "123,456"
        // displays 123.
        qq_qun_num.setText("群号："+ MineFragmentControl.kefuQQData.get("qAddress").toString().split(",")[0]);

        String url_str =  MineFragmentControl.kefuQQData.get("pictureUrl").toString();

        ImageView qqerweima = findViewById(R.id.qqerweima);
        Glide.with(this).load(url_str).into(qqerweima);

        // INVISIBLE hides the box but keeps its layout space. The flag is set to true after either
        // button is pressed, so the box appears on the next opening.
        if (!HomeActivityControl.isShowQQCheckBtn){
            checkBox_btn.setVisibility(View.INVISIBLE);
        }else {
            checkBox_btn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.quedingmabtn, R.id.quxiaobtn})
    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.quedingmabtn:
            {
                 // canTouchBtn is keyed by the button id as a string; when it returns false, the
                 // click is ignored.
                 if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.quedingmabtn))){
                    L.i("==========按钮 不可点击==========");
                    return;
                }

                // A checked box sends the "showadd_qq_notsever" tag and an unchecked one sends
                // "showadd_qq"; subscribers tell the two choices apart by this tag.
                if (isreadyCheck){
                    EventBus.getDefault().postSticky(new HomeActivityCheckSessionEvent("showadd_qq_notsever"));
                }else {
                    EventBus.getDefault().postSticky(new HomeActivityCheckSessionEvent("showadd_qq"));
                }

                Utils.isfristShowAddQQ = false;
                EventBus.getDefault().postSticky(new HomeActivityEvent(0));
                HomeActivityControl.isShowQQCheckBtn = true;
                HomeActivityControl.isShowQQ_isopen = false;
                getBackUpActivity();

            }
            break;

            case R.id.quxiaobtn:
            {
                 if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.quxiaobtn))){
                    L.i("==========按钮 不可点击==========");
                    return;
                }

                Utils.isfristShowAddQQ = false;
                HomeActivityControl.isShowQQ_isopen = false;
                getBackUpActivity();
                // Here the navigation happens before the post, the reverse of the confirm branch.
                // Because the event is sticky, EventBus keeps it for subscribers that register
                // later.
                EventBus.getDefault().postSticky(new HomeActivityEvent(0));

                HomeActivityControl.isShowQQCheckBtn = true;

            }
            break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
