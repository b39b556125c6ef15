package com.activity.jifenShop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class JiFenShopActivity_ViewBinding implements Unbinder {
  private JiFenShopActivity target;

  private View view2131296672;

  private View view2131296494;

  private View view2131296877;

  public JiFenShopActivity_ViewBinding(JiFenShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiFenShopActivity_ViewBinding(final JiFenShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jifenshopback, "method 'onClick'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihuanjilu, "method 'onClick'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnlayout, "method 'onClick'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
  }
}
