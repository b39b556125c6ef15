/*
 * Connects nine clickable views in a FindFragment layout to that fragment's single onClick
 * handler, and later disconnects them. The constructor looks up each view by id under the given
 * root, keeps it in its own field and installs a listener that passes the clicked view to
 * target.onClick, so the fragment must tell the nine apart by view id. unbind must run exactly
 * once after construction; it removes the listeners and drops every reference to the fragment and
 * its views.
 */
package com.activity.fragment.findfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private FindFragment target;

  /**
   * Each of these fields holds one looked-up view only so that unbind can remove its listener
   * later; nothing else reads them.
   */
  private View shardweixinView;

  private View shardalipayView;

  private View shardsaomaView;

  private View shardmoreView;

  private View yaoqingcodeView;

  private View tuiguanjieshaoView;

  private View copybtnyaoView;

  private View guizeDailiView;

  private View guizeLiebView;

  /**
   * source must be a root that contains all nine ids. If any id is absent, findRequiredView throws
   * an IllegalStateException naming the 'onClick' method, and the views wired before it keep their
   * listeners.
   */
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shardweixin, "method 'onClick'");
    shardweixinView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shardalipay, "method 'onClick'");
    shardalipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shardsaoma, "method 'onClick'");
    shardsaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shardmore, "method 'onClick'");
    shardmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqingcode, "method 'onClick'");
    yaoqingcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuiguanjieshao, "method 'onClick'");
    tuiguanjieshaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.copybtnyao, "method 'onClick'");
    copybtnyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guize_daili, "method 'onClick'");
    guizeDailiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guize_lieb, "method 'onClick'");
    guizeLiebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and nulled before the view fields, so a repeated call fails here with a
    // clear message instead of a NullPointerException on an already cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shardweixinView.setOnClickListener(null);
    shardweixinView = null;
    shardalipayView.setOnClickListener(null);
    shardalipayView = null;
    shardsaomaView.setOnClickListener(null);
    shardsaomaView = null;
    shardmoreView.setOnClickListener(null);
    shardmoreView = null;
    yaoqingcodeView.setOnClickListener(null);
    yaoqingcodeView = null;
    tuiguanjieshaoView.setOnClickListener(null);
    tuiguanjieshaoView = null;
    copybtnyaoView.setOnClickListener(null);
    copybtnyaoView = null;
    guizeDailiView.setOnClickListener(null);
    guizeDailiView = null;
    guizeLiebView.setOnClickListener(null);
    guizeLiebView = null;
  }
}
