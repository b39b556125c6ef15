/*
 * Connects the points-shop activity's click handling to its back icon, exchange-record entry and
 * return layout. The constructor finds each view in the source tree and routes its clicks to
 * JiFenShopActivity.onClick, and unbind detaches them again.
 */
package com.activity.jifenShop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class JiFenShopActivity_ViewBinding implements Unbinder {
  private JiFenShopActivity target;

  private View jifenshopbackView;

  private View duihuanjiluView;

  private View returnlayoutView;

  public JiFenShopActivity_ViewBinding(JiFenShopActivity target) {
    // The one-argument form binds against the whole window, so the views must already be inflated
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public JiFenShopActivity_ViewBinding(final JiFenShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, so every bound id has to
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.jifenshopback, "method 'onClick'");
    jifenshopbackView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, on top of the activity's own throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihuanjilu, "method 'onClick'");
    duihuanjiluView = view;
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
    // This check runs first, so a second unbind throws this error instead of a null dereference on
    // the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    jifenshopbackView.setOnClickListener(null);
    jifenshopbackView = null;
    duihuanjiluView.setOnClickListener(null);
    duihuanjiluView = null;
    returnlayoutView.setOnClickListener(null);
    returnlayoutView = null;
  }
}
