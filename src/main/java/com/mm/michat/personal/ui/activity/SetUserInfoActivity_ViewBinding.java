/*
 * Binds thirty-seven views of a SetUserInfoActivity to its fields by resource id, and later
 * releases them. The constructor resolves each id through the given Finder against the source
 * object and writes the result straight into the target's fields, so none of those fields can be
 * private. unbind must run at most once after construction: it clears every field the constructor
 * set and then drops its own reference to the target, which turns any later call into an
 * exception.
 */
package com.mm.michat.personal.ui.activity;

import android.support.v7.widget.AppCompatSeekBar;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.SuperTextView;
import com.mm.framework.widget.SwitchButton;
import com.mm.michat.R;
import com.mm.michat.home.ui.widget.RoundImageView;

public class SetUserInfoActivity_ViewBinding<T extends SetUserInfoActivity> implements Unbinder {
  /**
   * Kept only so unbind can reach the same activity; it becomes null once unbind has run, and that
   * null is what the guard in unbind checks.
   */
  protected T target;

  /**
   * Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
   * source or the view is not of the stated class, so a layout missing any one of these views
   * fails here rather than later through a null field.
   */
  public SetUserInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string only feeds the error message; the id and the class argument decide which
    // view is found and how it is cast.
    target.ibHowtomakemoney = finder.findRequiredViewAsType(source, R.id.ib_howtomakemoney, "field 'ibHowtomakemoney'", ImageButton.class);
    // ivHeadpho and ivCheckheadpho share the class RoundImageView, so only their ids keep them
    // apart; swapping the two ids would still pass the type check.
    target.ivHeadpho = finder.findRequiredViewAsType(source, R.id.iv_headpho, "field 'ivHeadpho'", RoundImageView.class);
    target.tvReference = finder.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
    target.ivCheckheadpho = finder.findRequiredViewAsType(source, R.id.iv_checkheadpho, "field 'ivCheckheadpho'", RoundImageView.class);
    // The field name has an stv_ prefix but the id does not, so a rename on either side must keep
    // this pairing; the sound price view two lines down follows the same pattern.
    target.stv_videopricecid = finder.findRequiredViewAsType(source, R.id.videopricecid, "field 'stv_videopricecid'", SuperTextView.class);
    target.sbVideopricecid = finder.findRequiredViewAsType(source, R.id.sb_videopricecid, "field 'sbVideopricecid'", SwitchButton.class);
    target.stv_soundpricecid = finder.findRequiredViewAsType(source, R.id.soundpricecid, "field 'stv_soundpricecid'", SuperTextView.class);
    target.sbSoundpricecid = finder.findRequiredViewAsType(source, R.id.sb_soundpricecid, "field 'sbSoundpricecid'", SwitchButton.class);
    target.stvbindweixin = finder.findRequiredViewAsType(source, R.id.stv_bindweixin, "field 'stvbindweixin'", SuperTextView.class);
    target.stvbindqq = finder.findRequiredViewAsType(source, R.id.stv_bindqq, "field 'stvbindqq'", SuperTextView.class);
    target.divider01 = finder.findRequiredViewAsType(source, R.id.divider01, "field 'divider01'", ImageView.class);
    target.stvNickname = finder.findRequiredViewAsType(source, R.id.stv_nickname, "field 'stvNickname'", SuperTextView.class);
    target.stvBirthday = finder.findRequiredViewAsType(source, R.id.stv_birthday, "field 'stvBirthday'", SuperTextView.class);
    target.stvArea = finder.findRequiredViewAsType(source, R.id.stv_area, "field 'stvArea'", SuperTextView.class);
    target.stvHeight = finder.findRequiredViewAsType(source, R.id.stv_height, "field 'stvHeight'", SuperTextView.class);
    target.stvWc = finder.findRequiredViewAsType(source, R.id.stv_wc, "field 'stvWc'", SuperTextView.class);
    target.stvWork = finder.findRequiredViewAsType(source, R.id.stv_work, "field 'stvWork'", SuperTextView.class);
    target.stvMemotext = finder.findRequiredViewAsType(source, R.id.stv_memotext, "field 'stvMemotext'", SuperTextView.class);
    target.addheadpho = finder.findRequiredViewAsType(source, R.id.addheadpho, "field 'addheadpho'", ImageButton.class);
    target.addcheckheadpho = finder.findRequiredViewAsType(source, R.id.addcheckheadpho, "field 'addcheckheadpho'", ImageButton.class);
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.layoutCheck = finder.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", RelativeLayout.class);
    target.layoutPrice = finder.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    target.layoutMakemoney = finder.findRequiredViewAsType(source, R.id.layout_makemoney, "field 'layoutMakemoney'", RelativeLayout.class);
    // The layouts for no memo voice and has memo voice are both bound here; the constructor does
    // not choose between them, so any showing or hiding is left to the activity.
    target.layoutNomemovoice = finder.findRequiredViewAsType(source, R.id.layout_nomemovoice, "field 'layoutNomemovoice'", RelativeLayout.class);
    target.ibTranscribe = finder.findRequiredViewAsType(source, R.id.ib_transcribe, "field 'ibTranscribe'", ImageButton.class);
    target.layoutHasmemovoice = finder.findRequiredViewAsType(source, R.id.layout_hasmemovoice, "field 'layoutHasmemovoice'", RelativeLayout.class);
    target.tvMemotime = finder.findRequiredViewAsType(source, R.id.tv_memotime, "field 'tvMemotime'", TextView.class);
    target.seekbarTime = finder.findRequiredViewAsType(source, R.id.seekbar_time, "field 'seekbarTime'", AppCompatSeekBar.class);
    target.ibPlay = finder.findRequiredViewAsType(source, R.id.ib_play, "field 'ibPlay'", ImageButton.class);
    target.ibReplace = finder.findRequiredViewAsType(source, R.id.ib_replace, "field 'ibReplace'", ImageButton.class);
    target.stvInterest = finder.findRequiredViewAsType(source, R.id.stv_interest, "field 'stvInterest'", SuperTextView.class);
    target.sbCanxxoo = finder.findRequiredViewAsType(source, R.id.sb_canxxoo, "field 'sbCanxxoo'", SwitchButton.class);
    target.rbMarried = finder.findRequiredViewAsType(source, R.id.rb_married, "field 'rbMarried'", RadioButton.class);
    target.rbSpinsterhood = finder.findRequiredViewAsType(source, R.id.rb_spinsterhood, "field 'rbSpinsterhood'", RadioButton.class);
    target.rbDivorced = finder.findRequiredViewAsType(source, R.id.rb_divorced, "field 'rbDivorced'", RadioButton.class);
    // The order of these lookups does not matter, because each one only reads from source and
    // writes its own field.
    target.rgMarried = finder.findRequiredViewAsType(source, R.id.rg_married, "field 'rgMarried'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the null check and all the clearing below act on one
    // value.
    T target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the target's references to the view hierarchy; a field added to the
    // constructor needs a matching line in this list, or it keeps its view after unbind.
    target.ibHowtomakemoney = null;
    target.ivHeadpho = null;
    target.tvReference = null;
    target.ivCheckheadpho = null;
    target.stv_videopricecid = null;
    target.sbVideopricecid = null;
    target.stv_soundpricecid = null;
    target.sbSoundpricecid = null;
    target.stvbindweixin = null;
    target.stvbindqq = null;
    target.divider01 = null;
    target.stvNickname = null;
    target.stvBirthday = null;
    target.stvArea = null;
    target.stvHeight = null;
    target.stvWc = null;
    target.stvWork = null;
    target.stvMemotext = null;
    target.addheadpho = null;
    target.addcheckheadpho = null;
    target.linearLayout = null;
    target.layoutCheck = null;
    target.layoutPrice = null;
    target.layoutMakemoney = null;
    target.layoutNomemovoice = null;
    target.ibTranscribe = null;
    target.layoutHasmemovoice = null;
    target.tvMemotime = null;
    target.seekbarTime = null;
    target.ibPlay = null;
    target.ibReplace = null;
    target.stvInterest = null;
    target.sbCanxxoo = null;
    target.rbMarried = null;
    target.rbSpinsterhood = null;
    target.rbDivorced = null;
    target.rgMarried = null;

    // Cleared last, after the fields, so that the next unbind call meets the guard above.
    this.target = null;
  }
}
