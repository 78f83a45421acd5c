/*
 * Wires four views of the MiChatActivity layout into the activity's fields and clears them again.
 * The constructor looks up each id in source through the Finder, which fails if a view is missing
 * or has the wrong type. unbind nulls the same fields and drops the target, so it works only once
 * per binding.
 */
package com.mm.michat.chat.ui.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.chat.ui.emoticons.QqEmoticonsKeyBoard;
import com.mm.michat.chat.ui.widget.MessageListView;
import com.mm.michat.chat.ui.widget.VoiceSendingView;

public class MiChatActivity_ViewBinding<T extends MiChatActivity> implements Unbinder {
  protected T target;

  public MiChatActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.msg_listview = finder.findRequiredViewAsType(source, R.id.msg_listview, "field 'msg_listview'", MessageListView.class);
    target.ekBar = finder.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", QqEmoticonsKeyBoard.class);
    target.ll_loading_more = finder.findRequiredViewAsType(source, R.id.ll_loading_more, "field 'll_loading_more'", LinearLayout.class);
    target.voiceSendingView = finder.findRequiredViewAsType(source, R.id.voiceSendingView, "field 'voiceSendingView'", VoiceSendingView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msg_listview = null;
    target.ekBar = null;
    target.ll_loading_more = null;
    target.voiceSendingView = null;

    this.target = null;
  }
}
