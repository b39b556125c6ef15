/*
 * Connects the return layout in ShouYiMingXiActivity to its onClick method through a debouncing
 * listener, and removes that link in unbind.
 */
package com.activity.shouyimingxi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class ShouYiMingXiActivity_ViewBinding implements Unbinder {
  private ShouYiMingXiActivity target;

  private View returnlayoutView;

  @UiThread
  public ShouYiMingXiActivity_ViewBinding(ShouYiMingXiActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched for the
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouYiMingXiActivity_ViewBinding(final ShouYiMingXiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.returnlayout, "method 'onClick'");
    returnlayoutView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice is an error, and setting target to null is what marks the binding as
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's reference back to the activity.
    returnlayoutView.setOnClickListener(null);
    returnlayoutView = null;
  }
}
