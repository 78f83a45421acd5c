/*
 * Wraps an AlertDialog.Builder: the setters feed the builder, and show builds and displays a
 * dialog from it. The check box is created up front but becomes part of the dialog only when
 * setCheckBox is called. setHintKey must be called before the positive button is pressed for the
 * choice to be stored.
 */
package com.mm.michat.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.mm.michat.utils.SPUtil;

/**
 * A message with two buttons and an optional "don't show again" box; when the box is ticked and
 * the positive button pressed, true is stored under the hint key in the "sys_setting" settings.
 */
public class MessageDialog {

    public interface PositiveListener {
        void onPositiveClick();
    }

    public interface NegativeListener {
        void onNegativeClick();
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    private final AlertDialog.Builder builder;
    private CheckBox checkBox;
    private String hintKey;

    public MessageDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
        // The box is created even when it is never shown; isChecked then stays false and nothing
        // is stored.
        checkBox = new CheckBox(activity);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void setHintKey(String hintKey) {
        this.hintKey = hintKey;
    }

    public void setCheckBox(String text, final CheckedChangeListener listener) {
        checkBox.setText(text);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(isChecked);
            }
        });
        // setView makes the box the dialog's custom content.
        builder.setView(checkBox);
    }

    public void setPositiveButton(String text, final PositiveListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is saved before the caller's listener runs, so a listener that reads
                // the setting already sees it; the negative button never saves it.
                if (hintKey != null && checkBox.isChecked()) {
                    new SPUtil("sys_setting").put(hintKey, true);
                }
                listener.onPositiveClick();
            }
        });
    }

    public void setNegativeButton(String text, final NegativeListener listener) {
        builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onNegativeClick();
            }
        });
    }

    public void show() {
        // Each call builds a new dialog from the same builder.
        builder.show();
    }
}
