/*
 * Builds a small dialog entirely in code. builder() must run first, because it creates the Dialog
 * and the title, message and button-row views that every setter, show() and dismiss() use. Setters
 * return this so calls can be chained. Each button setter adds one button to the row in call
 * order. A button's click dismisses the dialog before the caller's listener runs, and that
 * listener may be null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog with a title, a message and up to two buttons; each button closes it, then acts. */
public class AlertTipDialog {
    private Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private LinearLayout buttons;

    public AlertTipDialog(Context context) {
        this.context = context;
    }

    /**
     * Until this runs all view fields are null, so any setter, show or dismiss called earlier
     * throws NullPointerException; calling it again replaces the previous dialog.
     */
    public AlertTipDialog builder() {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, not dp.
        root.setPadding(40, 30, 40, 20);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        messageView = new TextView(context);
        buttons = new LinearLayout(context);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        dialog.setContentView(root);
        return this;
    }

    public AlertTipDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public AlertTipDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public AlertTipDialog setPositiveButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
        return this;
    }

    /**
     * Identical to setPositiveButton: the two differ only in name, and buttons appear in the order
     * they were added.
     */
    public AlertTipDialog setNegativeButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
        return this;
    }

    private void addButton(String text, final View.OnClickListener listener) {
        Button b = new Button(context);
        b.setText(text);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog still closes when the listener is null or
                // throws.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        // Width 0 with weight 1 splits the row equally, so two buttons each take half.
        buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
