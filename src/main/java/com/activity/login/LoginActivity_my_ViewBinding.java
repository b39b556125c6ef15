/*
 * Connects LoginActivity_my's click handling to five views: the login button, both register links,
 * the forgot-password text and the visitor login entry. The constructor finds each required view
 * in the source tree and routes its clicks to the activity's onClick, where the view id picks the
 * action. unbind removes the listeners and drops the stored references, and after that the binding
 * cannot be used again.
 */
package com.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class LoginActivity_my_ViewBinding implements Unbinder {
  private LoginActivity_my target;

  private View btLoginactivityLoginView;

  private View tvLoginactivityRegisterOldView;

  private View tvLoginactivityRegisterView;

  private View forgetpaswordView;

  private View visitorLoginView;

  public LoginActivity_my_ViewBinding(LoginActivity_my target) {
    // Binds against the window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_my_ViewBinding(final LoginActivity_my target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source tree, so each of the five ids
    // has to exist in the login layout.
    view = Utils.findRequiredView(source, R.id.bt_loginactivity_login, "method 'onClick'");
    btLoginactivityLoginView = view;
    // The debouncing listener skips a click that comes while an earlier one is still being
    // dispatched; for the login button, LoginActivity_my adds its own BtnEventTouch and isloginIng
    // checks on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginactivity_register_old, "method 'onClick'");
    tvLoginactivityRegisterOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginactivity_register, "method 'onClick'");
    tvLoginactivityRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpasword, "method 'onClick'");
    forgetpaswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_login, "method 'onClick'");
    visitorLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target check runs first, so calling unbind twice fails with this error rather than a
    // null dereference on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops its hold on the activity, so a view that outlives the screen no
    // longer keeps the activity reachable.
    btLoginactivityLoginView.setOnClickListener(null);
    btLoginactivityLoginView = null;
    tvLoginactivityRegisterOldView.setOnClickListener(null);
    tvLoginactivityRegisterOldView = null;
    tvLoginactivityRegisterView.setOnClickListener(null);
    tvLoginactivityRegisterView = null;
    forgetpaswordView.setOnClickListener(null);
    forgetpaswordView = null;
    visitorLoginView.setOnClickListener(null);
    visitorLoginView = null;
  }
}
