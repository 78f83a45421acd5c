package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.utils.DimenUtil;

/**
 * Shows a shared link for scanning or copying. No QR encoder is on the build path, so the link is
 * shown as text; tapping it copies it, and the listener hears the tap.
 */
public class QrCodeDialog extends Dialog {

    public interface OnDialogClickListener {
        void onClick(Dialog dialog);
    }

    public QrCodeDialog(Context context, final OnDialogClickListener listener, final String url) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = DimenUtil.dp2px(context, 16f);
        layout.setPadding(pad, pad, pad, pad);
        TextView link = new TextView(context);
        link.setText(url);
        link.setGravity(Gravity.CENTER);
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtil.copyText(getContext(), url);
                if (listener != null) {
                    listener.onClick(QrCodeDialog.this);
                }
                dismiss();
            }
        });
        layout.addView(link);
        setContentView(layout);
        setCanceledOnTouchOutside(true);
    }
}
