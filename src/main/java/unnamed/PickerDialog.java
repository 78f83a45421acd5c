/*
 * Builds a dialog in code: a submit text that only dismisses, a one-pixel line, and a wheel that
 * takes the remaining height. Its setters restyle these parts or the dialog's window.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

/** A wheel picker in a dialog: a top line, a submit text and the wheel, styled by PickerStyles. */
public class PickerDialog extends Dialog {
    private final LinearLayout layout;
    private final View topLine;
    private final TextView submit;
    private final WheelView wheel;
    /**
     * Black and gray hold until the setters change them; setSubmitPressedColor reads submitColor,
     * so a colour set before it is kept as the unpressed colour.
     */
    private int submitColor = Color.BLACK;
    private int submitPressedColor = Color.GRAY;
    int labelColor = Color.BLACK;
    int textColor = Color.BLACK;

    public PickerDialog(Context context) {
        super(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        topLine = new View(context);
        submit = new TextView(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        wheel = new WheelView(context);
        layout.addView(submit);
        layout.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Height 0 with weight 1 gives the wheel whatever height the submit text and line leave.
        layout.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        wheel.setDividerConfig(config);
    }

    /** Colours of the wheel's labels and items, for the rows a caller puts in. */
    public void setLabelColor(int color) {
        labelColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setSubmitColor(int color) {
        // A plain colour replaces any pressed state list, so call setSubmitPressedColor after this
        // to keep both colours.
        submitColor = color;
        submit.setTextColor(submitColor);
    }

    public void setSubmitPressedColor(int color) {
        submitPressedColor = color;
        // States are matched in order: pressed first, then the empty set, which matches any state.
        // With submitColor black and gray for pressed, a press shows gray and otherwise black.
        submit.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{submitPressedColor, submitColor}));
    }

    public void setLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setPadding(int padding) {
        layout.setPadding(padding, padding, padding, padding);
    }

    public void setSize(int width, int height) {
        getWindow().setLayout(width, height);
    }
}
