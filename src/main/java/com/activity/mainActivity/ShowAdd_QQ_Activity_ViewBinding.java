/*
 * Binds the confirm and cancel buttons of ShowAdd_QQ_Activity to its onClick through debouncing
 * listeners, and releases them in unbind(). Each button is looked up with findRequiredView, which
 * throws if the id is missing from the layout. The references are kept so that unbind() can clear
 * both listeners.
 */
package com.activity.mainActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class ShowAdd_QQ_Activity_ViewBinding implements Unbinder {
  private ShowAdd_QQ_Activity target;

  private View quedingmabtnView;

  private View quxiaobtnView;

  public ShowAdd_QQ_Activity_ViewBinding(ShowAdd_QQ_Activity target) {
    // Searches from the decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShowAdd_QQ_Activity_ViewBinding(final ShowAdd_QQ_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.quedingmabtn, "method 'onClick'");
    quedingmabtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiaobtn, "method 'onClick'");
    quxiaobtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target works as the bound flag, so a second unbind throws instead of dereferencing the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    quedingmabtnView.setOnClickListener(null);
    quedingmabtnView = null;
    quxiaobtnView.setOnClickListener(null);
    quxiaobtnView = null;
  }
}
