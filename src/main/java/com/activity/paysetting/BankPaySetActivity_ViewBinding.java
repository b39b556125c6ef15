package com.activity.paysetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

/**
 * Connects the three clickable views of BankPaySetActivity to its single onClick method. Each view
 * is found in the given root and gets a DebouncingOnClickListener that forwards the clicked view,
 * so onClick tells the views apart by id. unbind removes the listeners and drops every reference.
 */
public class BankPaySetActivity_ViewBinding implements Unbinder {
  private BankPaySetActivity target;

  private View banksetbackView;

  private View bankcommitView;

  private View returnlayoutView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public BankPaySetActivity_ViewBinding(BankPaySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankPaySetActivity_ViewBinding(final BankPaySetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time when the id is missing, rather than leaving a null view.
    view = Utils.findRequiredView(source, R.id.banksetback, "method 'onClick'");
    banksetbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankcommit, "method 'onClick'");
    bankcommitView = view;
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

    banksetbackView.setOnClickListener(null);
    banksetbackView = null;
    bankcommitView.setOnClickListener(null);
    bankcommitView = null;
    returnlayoutView.setOnClickListener(null);
    returnlayoutView = null;
  }
}
