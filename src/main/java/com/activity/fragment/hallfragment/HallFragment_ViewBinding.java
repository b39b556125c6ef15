/*
 * Connects four views of a HallFragment layout (guicelayout, guicelayouttip, queding_btn and
 * tuoguanwill) to the fragment's single onClick method, and disconnects them on unbind. The
 * fragment binds in initView and unbinds in onDestroyView, so each binding lasts as long as one
 * fragment view.
 */
package com.activity.fragment.hallfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class HallFragment_ViewBinding implements Unbinder {
  private HallFragment target;

  private View guicelayoutView;

  private View guicelayouttipView;

  private View quedingBtnView;

  private View tuoguanwillView;

  /**
   * All four ids must exist under source, or findRequiredView throws. Every listener forwards to
   * the same onClick, which switches on the view id.
   */
  public HallFragment_ViewBinding(final HallFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.guicelayout, "method 'onClick'");
    guicelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guicelayouttip, "method 'onClick'");
    guicelayouttipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.queding_btn, "method 'onClick'");
    quedingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuoguanwill, "method 'onClick'");
    tuoguanwillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    guicelayoutView.setOnClickListener(null);
    guicelayoutView = null;
    guicelayouttipView.setOnClickListener(null);
    guicelayouttipView = null;
    quedingBtnView.setOnClickListener(null);
    quedingBtnView = null;
    tuoguanwillView.setOnClickListener(null);
    tuoguanwillView = null;
  }
}
