/*
 * Binds a PhotoView, a ProgressBar and an ImageView of a SingleHeadPhoPreviewActivity by id,
 * throwing if any is missing or of another class, and clears all three fields in unbind.
 */
package com.mm.michat.personal.ui.activity;

import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;

import uk.co.senab.photoview.PhotoView;

public class SingleHeadPhoPreviewActivity_ViewBinding<T extends SingleHeadPhoPreviewActivity> implements Unbinder {
  protected T target;

  public SingleHeadPhoPreviewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pv = finder.findRequiredViewAsType(source, R.id.pv, "field 'pv'", PhotoView.class);
    target.pb = finder.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.ivTopback = finder.findRequiredViewAsType(source, R.id.iv_topback, "field 'ivTopback'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pv = null;
    target.pb = null;
    target.ivTopback = null;

    this.target = null;
  }
}
