package com.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frpc.R;

public class LoginActivity_my_ViewBinding implements Unbinder {
  private LoginActivity_my target;

  private View view2131296389;

  private View view2131297174;

  private View view2131297173;

  private View view2131296535;

  private View view2131297268;

  public LoginActivity_my_ViewBinding(LoginActivity_my target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_my_ViewBinding(final LoginActivity_my target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_loginactivity_login, "method 'onClick'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginactivity_register_old, "method 'onClick'");
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginactivity_register, "method 'onClick'");
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpasword, "method 'onClick'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_login, "method 'onClick'");
    view2131297268 = view;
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

    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
  }
}
