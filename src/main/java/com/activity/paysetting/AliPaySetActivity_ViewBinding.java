/*
 * Connects the three clickable views of AliPaySetActivity to its single onClick method. Each view
 * is found in the given root and gets a DebouncingOnClickListener that forwards the clicked view,
 * so onClick tells the views apart by id. unbind removes the listeners and drops every reference.
 */
package com.activity.paysetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class AliPaySetActivity_ViewBinding implements Unbinder {
  private AliPaySetActivity target;

  private View alipaybackView;

  private View alipaycommitView;

  private View returnlayoutView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public AliPaySetActivity_ViewBinding(AliPaySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliPaySetActivity_ViewBinding(final AliPaySetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time when the id is missing, rather than leaving a null view.
    view = Utils.findRequiredView(source, R.id.alipayback, "method 'onClick'");
    alipaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipaycommit, "method 'onClick'");
    alipaycommitView = view;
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
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    alipaybackView.setOnClickListener(null);
    alipaybackView = null;
    alipaycommitView.setOnClickListener(null);
    alipaycommitView = null;
    returnlayoutView.setOnClickListener(null);
    returnlayoutView = null;
  }
}
