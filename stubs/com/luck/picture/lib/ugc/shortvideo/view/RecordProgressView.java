// Stand-in for the PictureSelector fork's RecordProgressView: a bar of the recorded clips over the
// maximum duration, with a minimum mark; the last clip can be selected and deleted.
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
    private final Paint paint = new Paint();
    private final List<Integer> clips = new ArrayList<Integer>();
    private int maxDuration = 1;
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
    }

    public void setMinDuration(int ms) {
        minDuration = ms;
    }

    /** Length of the running clip in ms. */
    public void setProgress(int ms) {
        progress = ms;
        lastSelected = false;
        invalidate();
    }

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
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float perMs = getWidth() / (float) maxDuration;
        float x = 0;
        for (int i = 0; i < clips.size(); i++) {
            paint.setColor(lastSelected && i == clips.size() - 1 ? Color.RED : Color.YELLOW);
            canvas.drawRect(x, 0, x + clips.get(i) * perMs - 2, getHeight(), paint);
            x += clips.get(i) * perMs;
        }
        paint.setColor(Color.YELLOW);
        canvas.drawRect(x, 0, x + progress * perMs, getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(minDuration * perMs, 0, minDuration * perMs + 2, getHeight(), paint);
    }
}
