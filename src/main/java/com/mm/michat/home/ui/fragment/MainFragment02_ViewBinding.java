/*
 * Binds a SwitchMultiButton and an EasyRecyclerView into a MainFragment02, with no listeners
 * attached. unbind clears both fields and refuses a second call.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.SwitchMultiButton;
import com.mm.michat.R;

public class MainFragment02_ViewBinding<T extends MainFragment02> implements Unbinder {
  protected T target;

  public MainFragment02_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // This SwitchMultiButton is the framework package's class, not the common widget class that
    // MainFragment binds under the same id name.
    target.switchMultiButton = finder.findRequiredViewAsType(source, R.id.switchMultiButton, "field 'switchMultiButton'", SwitchMultiButton.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchMultiButton = null;
    target.recyclerView = null;

    this.target = null;
  }
}
