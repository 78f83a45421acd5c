/*
 * Binds the chat keyboard's input views into a QqEmoticonsKeyBoard and routes clicks on seven of
 * them to its handler methods. For each clickable view, the constructor keeps the found View in a
 * private field as well as casting it into the target's field. That lets unbind remove the
 * listener from the exact view it was set on. unbind clears the target's fields first, then
 * detaches each listener, then drops the target; after that, clicks no longer reach the keyboard.
 */
package com.mm.michat.chat.ui.emoticons;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsEditText;
import com.mm.michat.chat.ui.keyboard.widget.FuncLayout;

public class QqEmoticonsKeyBoard_ViewBinding<T extends QqEmoticonsKeyBoard> implements Unbinder {
  protected T target;

  /**
   * Each of these private View fields keeps one clickable view found in the constructor; unbind
   * reads all seven to detach listeners.
   */
  private View view2131625167;

  private View view2131625198;

  private View view2131625199;

  private View view2131625200;

  private View view2131625175;

  private View view2131625201;

  private View view2131625202;

  /**
   * target is final because the anonymous listeners below capture it and call its methods on each
   * click.
   */
  public QqEmoticonsKeyBoard_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etChat = finder.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EmoticonsEditText.class);
    target.btnSend = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.btnTalk = finder.findRequiredViewAsType(source, R.id.btn_talk, "field 'btnTalk'", Button.class);
    // findRequiredView alone gives a plain View to attach the listener to; castView then checks
    // that it is a Button before it is stored in btnVoice.
    view = finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'btn_voice'");
    target.btnVoice = finder.castView(view, R.id.btn_voice, "field 'btnVoice'", Button.class);
    view2131625167 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so a fast double tap runs btn_voice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_voice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_emoticon, "field 'btnEmoticon' and method 'btn_emoticon'");
    target.btnEmoticon = finder.castView(view, R.id.btn_emoticon, "field 'btnEmoticon'", Button.class);
    view2131625198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_emoticon();
      }
    });
    // Clicks on btn_plus call the target's btn_plug method.
    view = finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'btn_plug'");
    target.btnPlus = finder.castView(view, R.id.btn_plus, "field 'btnPlus'", Button.class);
    view2131625199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_plug();
      }
    });
    // From here the clickable views are cast to ImageView rather than Button, so the layout must
    // declare them as ImageView or a subclass.
    view = finder.findRequiredView(source, R.id.btn_sendgifts, "field 'btn_sendgifts' and method 'btn_sendgifts'");
    target.btn_sendgifts = finder.castView(view, R.id.btn_sendgifts, "field 'btn_sendgifts'", ImageView.class);
    view2131625200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_sendgifts();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_image, "field 'btnImage' and method 'btn_image'");
    target.btnImage = finder.castView(view, R.id.btn_image, "field 'btnImage'", ImageView.class);
    view2131625175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_image();
      }
    });
    // Clicks on btn_call_video go to the target's btn_camera method.
    view = finder.findRequiredView(source, R.id.btn_call_video, "field 'btnCallVideo' and method 'btn_camera'");
    target.btnCallVideo = finder.castView(view, R.id.btn_call_video, "field 'btnCallVideo'", ImageView.class);
    view2131625201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_camera();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_audio, "field 'btn_call_audio' and method 'btn_call_audio'");
    target.btn_call_audio = finder.castView(view, R.id.btn_call_audio, "field 'btn_call_audio'", ImageView.class);
    view2131625202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_call_audio();
      }
    });
    // lyKvml has no click handler, so it needs no private field for unbind.
    target.lyKvml = finder.findRequiredViewAsType(source, R.id.ly_kvml, "field 'lyKvml'", FuncLayout.class);
  }

  /**
   * Calling unbind twice throws IllegalStateException, since the first call leaves target null.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etChat = null;
    target.btnSend = null;
    target.btnTalk = null;
    target.btnVoice = null;
    target.btnEmoticon = null;
    target.btnPlus = null;
    target.btn_sendgifts = null;
    target.btnImage = null;
    target.btnCallVideo = null;
    target.btn_call_audio = null;
    target.lyKvml = null;

    // Clearing each listener cuts the link from the view back to target through the anonymous
    // listener, which would otherwise keep the keyboard reachable for as long as the views live.
    view2131625167.setOnClickListener(null);
    view2131625167 = null;
    view2131625198.setOnClickListener(null);
    view2131625198 = null;
    view2131625199.setOnClickListener(null);
    view2131625199 = null;
    view2131625200.setOnClickListener(null);
    view2131625200 = null;
    view2131625175.setOnClickListener(null);
    view2131625175 = null;
    view2131625201.setOnClickListener(null);
    view2131625201 = null;
    view2131625202.setOnClickListener(null);
    view2131625202 = null;

    this.target = null;
  }
}
