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
  private View view2131296556;

  private View view2131296555;

  private View view2131296857;

  private View view2131297170;

  private View view2131297086;

  private View view2131297275;

  private View view2131297274;

  private View view2131297213;

  private View view2131297214;

  /**
   * source must be a root that contains all nine ids. If any id is absent, findRequiredView throws
   * an IllegalStateException naming the 'onClick' method, and the views wired before it keep their
   * listeners.
   */
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shardweixin, "method 'onClick'");
    view2131296556 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shardalipay, "method 'onClick'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shardsaoma, "method 'onClick'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shardmore, "method 'onClick'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqingcode, "method 'onClick'");
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuiguanjieshao, "method 'onClick'");
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copybtnyao, "method 'onClick'");
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guize_daili, "method 'onClick'");
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guize_lieb, "method 'onClick'");
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and nulled before the view fields, so a repeated call fails here with a
    // clear message instead of a NullPointerException on an already cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
  }
}
