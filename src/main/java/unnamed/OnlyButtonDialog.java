/*
 * Builds a non-cancelable dialog in code, a vertical column of title, message and one button. It
 * leaves closing to the listener, which receives the dialog on each press.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog with a title, a message and one button whose listener decides what follows. */
public class OnlyButtonDialog extends Dialog {
    private TextView titleView;
    private TextView messageView;

    public interface OnButtonClickListener {
        void onClick(Dialog dialog);
    }

    public OnlyButtonDialog(Context context, int style, String message, final OnButtonClickListener listener) {
        super(context, style);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 30, 40, 20);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        messageView = new TextView(context);
        messageView.setText(message);
        Button button = new Button(context);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does not dismiss the dialog and the back key cannot either, so the
                // listener must call dismiss itself; the listener must be non-null.
                listener.onClick(OnlyButtonDialog.this);
            }
        });
        root.addView(titleView);
        root.addView(messageView);
        root.addView(button);
        setContentView(root);
        setCancelable(false);
    }

    /**
     * Takes a String, so it overloads Dialog.setTitle and writes into the title row rather than
     * the window title; it returns this for chaining.
     */
    public OnlyButtonDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public OnlyButtonDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }
}
