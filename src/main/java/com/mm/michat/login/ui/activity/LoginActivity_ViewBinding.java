/*
 * Butter Knife view binding for the login activity. The constructor assigns six required views
 * from `source` to `target` fields: two `DrawableCenterButton`s, a `RoundButton`, two
 * `RelativeLayout`s and a `TextView`. No click listeners are attached here. `unbind` nulls the
 * same six fields and clears the target, so it can run only once per binding.
 */
package com.mm.michat.login.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.home.ui.widget.DrawableCenterButton;

public class LoginActivity_ViewBinding<T extends com.mm.michat.login.ui.activity.LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses the id and the expected class together, so renaming an id or changing a
   * view's type in the layout makes construction throw rather than leave a field null.
   */
  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.dcbWeixinlogin = finder.findRequiredViewAsType(source, R.id.dcb_weixinlogin, "field 'dcbWeixinlogin'", DrawableCenterButton.class);
    target.dcbQqlogin = finder.findRequiredViewAsType(source, R.id.dcb_qqlogin, "field 'dcbQqlogin'", DrawableCenterButton.class);
    target.rbQuciklogin = finder.findRequiredViewAsType(source, R.id.rb_quciklogin, "field 'rbQuciklogin'", RoundButton.class);
    target.layoutUseagreement = finder.findRequiredViewAsType(source, R.id.layout_useagreement, "field 'layoutUseagreement'", RelativeLayout.class);
    target.activityLogin = finder.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", RelativeLayout.class);
    target.tvUseagreement2 = finder.findRequiredViewAsType(source, R.id.tv_useagreement2, "field 'tvUseagreement2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means `unbind` already ran; the exception reports the second call instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dcbWeixinlogin = null;
    target.dcbQqlogin = null;
    target.rbQuciklogin = null;
    target.layoutUseagreement = null;
    target.activityLogin = null;
    target.tvUseagreement2 = null;

    this.target = null;
  }
}
