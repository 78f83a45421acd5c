// Stand-in for PictureSelector's (ugc fork) RecordProgressView: a bar of the recorded clips, the clip being
// recorded and the minimum-duration mark, scaled to the maximum duration.
package com.luck.picture.lib.ugc.shortvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RecordProgressView extends View {
    private final List<Integer> clips = new ArrayList<Integer>();
    private final Paint paint = new Paint();
    private int maxDuration = 60000;
    private int minDuration;
    private int progress;
    private boolean lastSelected;

    public RecordProgressView(Context context) {
        super(context);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxDuration(int ms) {
        maxDuration = Math.max(1, ms);
        invalidate();
    }

    public void setMinDuration(int ms) {
        minDuration = ms;
        invalidate();
    }

    /** Milliseconds of the clip being recorded. */
    public void setProgress(int ms) {
        progress = ms;
        invalidate();
    }

    /** The clip being recorded is finished. */
    public void clipComplete() {
        clips.add(progress);
        progress = 0;
        invalidate();
    }

    public void selectLast() {
        lastSelected = !clips.isEmpty();
        invalidate();
    }

    public void deleteLast() {
        if (!clips.isEmpty()) {
            clips.remove(clips.size() - 1);
        }
        lastSelected = false;
        invalidate();
    }

    public void release() {
        clips.clear();
        progress = 0;
        lastSelected = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = (float) getWidth() / maxDuration;
        float x = 0;
        for (int i = 0; i < clips.size(); i++) {
            paint.setColor(lastSelected && i == clips.size() - 1 ? Color.RED : Color.YELLOW);
            float w = clips.get(i) * scale;
            canvas.drawRect(x, 0, x + w - 2, getHeight(), paint);
            x += w;
        }
        paint.setColor(Color.YELLOW);
        canvas.drawRect(x, 0, x + progress * scale, getHeight(), paint);
        paint.setColor(Color.WHITE);
        float min = minDuration * scale;
        canvas.drawRect(min - 1, 0, min + 1, getHeight(), paint);
    }
}
