/*
 * Connects twelve views of the fragment's layout to the fragment's single onClick handler and
 * later disconnects them. The constructor looks up each view by id in source, keeps it in a field
 * and gives it a debouncing listener that hands the clicked view to target.onClick. unbind removes
 * those listeners and drops every reference. The layout must already exist when the binding is
 * built, and unbind may run only once per binding.
 */
package com.activity.fragment.minefragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

/**
 * Wires the personal page's rows to target.onClick, which tells them apart by view id. The ids of
 * the fragment's @OnClick list that have no case are not bound.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private MineFragment target;

  /**
   * Each view field is kept only so unbind can remove the listener set on it; nothing else reads
   * these fields.
   */
  private View textmingxiView;

  private View textshenheView;

  private View list_1View;

  private View list_2View;

  private View list_3View;

  private View list_4View;

  private View list_5View;

  private View list_6View;

  private View list_7View;

  private View jifenlayoutView;

  private View tixianlayoutView;

  private View layout3View;

  /**
   * source is the root view searched for the ids; target is declared final so the anonymous
   * listeners can capture it directly rather than reading the field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string goes
    // into that error, so a layout lacking any of these ids fails at bind time instead of at the
    // first click.
    view = Utils.findRequiredView(source, R.id.textmingxi, "method 'onClick'");
    textmingxiView = view;
    // ButterKnife's debouncing listener drops a click that comes before the main loop has
    // re-enabled clicks after the previous one, across all debounced views, so two fast taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textshenhe, "method 'onClick'");
    textshenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_1, "method 'onClick'");
    list_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_2, "method 'onClick'");
    list_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_3, "method 'onClick'");
    list_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_4, "method 'onClick'");
    list_4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_5, "method 'onClick'");
    list_5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_6, "method 'onClick'");
    list_6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_7, "method 'onClick'");
    list_7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifenlayout, "method 'onClick'");
    jifenlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixianlayout, "method 'onClick'");
    tixianlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "method 'onClick'");
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws rather than passing silently, because target is the only marker of a
    // cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable after unbinding.
    textmingxiView.setOnClickListener(null);
    textmingxiView = null;
    textshenheView.setOnClickListener(null);
    textshenheView = null;
    list_1View.setOnClickListener(null);
    list_1View = null;
    list_2View.setOnClickListener(null);
    list_2View = null;
    list_3View.setOnClickListener(null);
    list_3View = null;
    list_4View.setOnClickListener(null);
    list_4View = null;
    list_5View.setOnClickListener(null);
    list_5View = null;
    list_6View.setOnClickListener(null);
    list_6View = null;
    list_7View.setOnClickListener(null);
    list_7View = null;
    jifenlayoutView.setOnClickListener(null);
    jifenlayoutView = null;
    tixianlayoutView.setOnClickListener(null);
    tixianlayoutView = null;
    // Every view field set in the constructor is cleared here in the same order; a newly bound
    // view needs a matching pair of lines in both places.
    layout3View.setOnClickListener(null);
    layout3View = null;
  }
}
