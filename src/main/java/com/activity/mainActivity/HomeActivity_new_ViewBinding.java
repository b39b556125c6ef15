/*
 * Connects the five tab views of HomeActivity_new to its onClick handler and later detaches them.
 * The two-argument constructor finds each view by id under the source view, keeps a reference to
 * it, and gives it a DebouncingOnClickListener that passes the clicked view to target.onClick.
 * unbind() undoes this: it clears each listener and drops the references. Call unbind only once
 * per binding, because a second call throws.
 */
package com.activity.mainActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class HomeActivity_new_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the binding as cleared.
   */
  private HomeActivity_new target;

  private View llTabOneView;

  private View llTabTwoView;

  private View llTabThreeView;

  private View llTabFourView;

  private View llTabFiveView;

  public HomeActivity_new_ViewBinding(HomeActivity_new target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_new_ViewBinding(final HomeActivity_new target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, so a layout without ll_tab_one
    // fails here instead of later.
    view = Utils.findRequiredView(source, R.id.ll_tab_one, "method 'onClick'");
    llTabOneView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one's
    // frame has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_two, "method 'onClick'");
    llTabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_three, "method 'onClick'");
    llTabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_four, "method 'onClick'");
    llTabFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_five, "method 'onClick'");
    llTabFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Stops a double unbind, which would otherwise call setOnClickListener on references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's link to the anonymous listener, which captures
    // target.
    llTabOneView.setOnClickListener(null);
    llTabOneView = null;
    llTabTwoView.setOnClickListener(null);
    llTabTwoView = null;
    llTabThreeView.setOnClickListener(null);
    llTabThreeView = null;
    llTabFourView.setOnClickListener(null);
    llTabFourView = null;
    llTabFiveView.setOnClickListener(null);
    llTabFiveView = null;
  }
}
