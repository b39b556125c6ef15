/*
 * Connects MyshouyiActivity's return layout to its onClick through a debouncing listener, and
 * clears that listener in unbind(). The view must exist under the source, or findRequiredView
 * throws. The reference is kept so that unbind() can detach it.
 */
package com.activity.myshouyi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class MyshouyiActivity_ViewBinding implements Unbinder {
  private MyshouyiActivity target;

  private View returnlayoutView;

  public MyshouyiActivity_ViewBinding(MyshouyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyshouyiActivity_ViewBinding(final MyshouyiActivity target, View source) {
    this.target = target;

    View view;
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
    // target being null means the binding was already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    returnlayoutView.setOnClickListener(null);
    returnlayoutView = null;
  }
}
