/*
 * Looks up the six gift-count screen views by id in the given source and stores them in the
 * activity's fields. unbind nulls the same fields and then drops the activity reference. Each
 * lookup throws if the id is missing or the view has another type. The quoted text only names the
 * field in that error.
 */
package com.mm.michat.home.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SquareImageView;
import com.mm.michat.R;
import com.mm.michat.home.ui.widget.DropEditText;

public class ChooseGiftCountActivity_ViewBinding<T extends ChooseGiftCountActivity> implements Unbinder {
  protected T target;

  public ChooseGiftCountActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ibClose = finder.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.sivGiftpic = finder.findRequiredViewAsType(source, R.id.siv_giftpic, "field 'sivGiftpic'", SquareImageView.class);
    target.tvGiftname = finder.findRequiredViewAsType(source, R.id.tv_giftname, "field 'tvGiftname'", TextView.class);
    target.tvGifthint = finder.findRequiredViewAsType(source, R.id.tv_gifthint, "field 'tvGifthint'", TextView.class);
    target.dropEdit = finder.findRequiredViewAsType(source, R.id.drop_edit, "field 'dropEdit'", DropEditText.class);
    target.rbCommitsend = finder.findRequiredViewAsType(source, R.id.rb_commitsend, "field 'rbCommitsend'", RoundButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, as target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibClose = null;
    target.sivGiftpic = null;
    target.tvGiftname = null;
    target.tvGifthint = null;
    target.dropEdit = null;
    target.rbCommitsend = null;

    // After this the binding holds no reference to the activity.
    this.target = null;
  }
}
