// Stand-in for AndroidPicker's cn.qqtheme.framework.widget.WheelView: the divider settings and a
// view that draws the divider lines around its middle row.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private DividerConfig dividerConfig = new DividerConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static class DividerConfig {
        protected int color = 0xFF83CDE6;
        protected float ratio = 0.1f;

        /** Line colour. */
        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        /** Share of the width left blank at each end, 0 to 1. */
        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config == null ? new DividerConfig() : config;
        invalidate();
    }

    /**
     * Draws only the two divider lines and no item text, unlike AndroidPicker's WheelView, which
     * also draws its rows of items.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = getHeight() / (float) VISIBLE_ROWS;
        float inset = getWidth() * Math.min(Math.max(dividerConfig.ratio, 0f), 1f) / 2;
        paint.setColor(dividerConfig.color);
        paint.setStrokeWidth(1);
        float top = row * (VISIBLE_ROWS / 2);
        canvas.drawLine(inset, top, getWidth() - inset, top, paint);
        canvas.drawLine(inset, top + row, getWidth() - inset, top + row, paint);
    }
}
