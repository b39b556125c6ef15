package com.activity.duihuan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class DuiHuanJiluActivity_ViewBinding implements Unbinder {

    private DuiHuanJiluActivity target;

    private View viewSource;
    private View viewSource_1;
    private View viewSource_2;
    private View viewSource_3;
    private View viewSource_4;


    /**
     * Uses the window's decor view as the root, so all ids are looked up across the whole activity
     * layout.
     */
    public DuiHuanJiluActivity_ViewBinding(DuiHuanJiluActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DuiHuanJiluActivity_ViewBinding(final DuiHuanJiluActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws if the id is absent. The description string names the failing
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.duihuanback, "method 'onClick'");
        viewSource = view;
        // DebouncingOnClickListener ignores a click that follows another before the next main-loop
        // pass, across every such listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.returnlayout, "method 'onClick'");
        viewSource_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tipslayout, "method 'onClick'");
        viewSource_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
         view = Utils.findRequiredView(source, R.id.copy_btn, "method 'onClick'");
        viewSource_3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_btnkahao, "method 'onClick'");
        viewSource_4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        // A second unbind throws. The target is cleared before the listeners are detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource_1.setOnClickListener(null);
        viewSource_1 = null;
        viewSource_2.setOnClickListener(null);
        viewSource_2 = null;
        viewSource_3.setOnClickListener(null);
        viewSource_3 = null;
        viewSource_4.setOnClickListener(null);
        viewSource_4 = null;
    }
}
