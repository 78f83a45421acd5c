/*
 * Binds fifteen views of the hall match fragment's layout into fields of HallMatchFragment. They
 * are an ad WebView, separate man and lady layouts, a card RecyclerView, three CheckBox options
 * each paired with a price or hint TextView, and an empty-state group. No listeners are attached
 * here, so any click or check handling for these views is not set up by this class. The
 * constructor needs the layout already present in source, and unbind is called once when the views
 * are released.
 */
package com.mm.michat.home.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;

public class HallMatchFragment_ViewBinding<T extends HallMatchFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view is not of
   * the stated class, so the layout and these types must change together.
   */
  public HallMatchFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The web view is looked up by id wv_ad but stored in the field named webview.
    target.webview = finder.findRequiredViewAsType(source, R.id.wv_ad, "field 'webview'", WebView.class);
    target.llManLayout = finder.findRequiredViewAsType(source, R.id.ll_man_layout, "field 'llManLayout'", LinearLayout.class);
    target.llBottomLayout = finder.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.rvCardpanel = finder.findRequiredViewAsType(source, R.id.rv_cardpanel, "field 'rvCardpanel'", RecyclerView.class);
    target.llLadyLayout = finder.findRequiredViewAsType(source, R.id.ll_lady_layout, "field 'llLadyLayout'", LinearLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rbVideo = finder.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", CheckBox.class);
    target.tvVideoPrice = finder.findRequiredViewAsType(source, R.id.tv_videoprice, "field 'tvVideoPrice'", TextView.class);
    target.rbSound = finder.findRequiredViewAsType(source, R.id.rb_sound, "field 'rbSound'", CheckBox.class);
    target.tvSoundPrice = finder.findRequiredViewAsType(source, R.id.tv_soundprice, "field 'tvSoundPrice'", TextView.class);
    target.rbMatch = finder.findRequiredViewAsType(source, R.id.rb_match, "field 'rbMatch'", CheckBox.class);
    target.tvMatchhint = finder.findRequiredViewAsType(source, R.id.tv_matchhint, "field 'tvMatchhint'", TextView.class);
    // llEmpty is bound as a RelativeLayout, so the fragment's field must accept that type whatever
    // its prefix suggests.
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    target.ivEmpty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the fragment instance outlive its view hierarchy without
    // holding on to it.
    target.webview = null;
    target.llManLayout = null;
    target.llBottomLayout = null;
    target.rvCardpanel = null;
    target.llLadyLayout = null;
    target.title = null;
    target.rbVideo = null;
    target.tvVideoPrice = null;
    target.rbSound = null;
    target.tvSoundPrice = null;
    target.rbMatch = null;
    target.tvMatchhint = null;
    target.llEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
