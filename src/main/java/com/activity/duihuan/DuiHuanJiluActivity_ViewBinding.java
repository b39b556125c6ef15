/*
 * Binds the activity's five clickable views to its onClick method. The constructor finds each view
 * by id in the given source, keeps a reference to it and sets a debouncing listener that forwards
 * the clicked view to target.onClick. The switch on the view id in DuiHuanJiluActivity then
 * decides what happens. unbind clears the target, removes each listener and drops each view
 * reference, and a second call throws IllegalStateException.
 */
package com.activity.duihuan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class DuiHuanJiluActivity_ViewBinding implements Unbinder {

    private DuiHuanJiluActivity target;

    /**
     * Kept so unbind can remove the listeners set on them.
     */
    private View duihuanbackView;
    private View returnlayoutView;
    private View tipslayoutView;
    private View copyBtnView;
    private View copyBtnkahaoView;


    /**
     * Uses the window's decor view as the search root, so every id must be somewhere in the
     * activity's layout.
     */
    public DuiHuanJiluActivity_ViewBinding(DuiHuanJiluActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DuiHuanJiluActivity_ViewBinding(final DuiHuanJiluActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws when the id is not found in the source, and the description
        // names the method being bound.
        view = Utils.findRequiredView(source, R.id.duihuanback, "method 'onClick'");
        duihuanbackView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.returnlayout, "method 'onClick'");
        returnlayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tipslayout, "method 'onClick'");
        tipslayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
         view = Utils.findRequiredView(source, R.id.copy_btn, "method 'onClick'");
        copyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_btnkahao, "method 'onClick'");
        copyBtnkahaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        duihuanbackView.setOnClickListener(null);
        duihuanbackView = null;
        returnlayoutView.setOnClickListener(null);
        returnlayoutView = null;
        tipslayoutView.setOnClickListener(null);
        tipslayoutView = null;
        copyBtnView.setOnClickListener(null);
        copyBtnView = null;
        copyBtnkahaoView.setOnClickListener(null);
        copyBtnkahaoView = null;
    }
}
