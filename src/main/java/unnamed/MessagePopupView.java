/*
 * Shows one banner for a new message over the foreground activity and closes it after three
 * seconds, on a tap, or when dismiss is called. Every way it closes, including having no activity
 * to show over, runs through closed(). That method stops the timer, drops the window and tells the
 * listener, so the caller learns of each close and can show the next banner.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.chat.ChatIntentManager;

/**
 * In-app banner for a new message, shown for a few seconds at the top of the activity in front.
 * With no activity in front there is nothing to show it over, and it closes at once. A tap opens
 * the chat with the sender.
 */
public class MessagePopupView {

    /** Set to turn the banners off. */
    public static boolean disabled = false;

    private static final long SHOW_MILLIS = 3000;

    public interface PopupListener {
        void onPopupClosed();
    }

    private final Application app;
    /**
     * Bound to the main looper, so the timed close runs on the UI thread whichever thread built
     * the banner.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable closer = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    private String title, details, sender, headUrl;
    private PopupListener listener;
    private PopupWindow window;
    private View content;

    public MessagePopupView(Application app, String title, String details, String sender, String headUrl) {
        this.app = app;
        this.title = title;
        this.details = details;
        this.sender = sender;
        this.headUrl = headUrl;
    }

    public void setPopupListener(PopupListener listener) {
        this.listener = listener;
    }

    public void update(String title, String details, String sender, String headUrl) {
        this.title = title;
        this.details = details;
        this.sender = sender;
        this.headUrl = headUrl;
        // Before show, the new values are only stored, and show binds them later; while the banner
        // is shown, the text is rebound and the three-second timer starts over.
        if (window != null) {
            bind();
            handler.removeCallbacks(closer);
            handler.postDelayed(closer, SHOW_MILLIS);
        }
    }

    public void show() {
        Activity activity = AppForegroundTracker.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            closed();
            return;
        }
        // Inflated with no parent, since the PopupWindow becomes the view's container.
        content = LayoutInflater.from(activity).inflate(R.layout.view_message_popup, null);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatIntentManager.navPopToChatActivity(sender);
                dismiss();
            }
        });
        // Full width and as tall as its content, placed at the top of the activity's decor view
        // below.
        window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closed();
            }
        });
        bind();
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        handler.postDelayed(closer, SHOW_MILLIS);
    }

    public void dismiss() {
        try {
            if (window != null) {
                window.dismiss();
            }
        } catch (Exception e) {
            // Calling closed() here means a failed dismiss still clears the state and still tells
            // the listener.
            closed();
        }
    }

    private void bind() {
        ((TextView) content.findViewById(R.id.tv_popup_title)).setText(title);
        ((TextView) content.findViewById(R.id.tv_popup_details)).setText(details);
        ImageView head = (ImageView) content.findViewById(R.id.iv_popup_head);
        // A missing or empty URL shows the default head. Otherwise Glide loads the URL with the
        // default as placeholder, using the application so the load is not tied to the activity's
        // lifecycle.
        if (headUrl == null || headUrl.isEmpty()) {
            head.setImageResource(R.drawable.head_default);
        } else {
            Glide.with(app).load(headUrl).placeholder(R.drawable.head_default).into(head);
        }
    }

    private void closed() {
        handler.removeCallbacks(closer);
        window = null;
        if (listener != null) {
            listener.onPopupClosed();
        }
    }
}
