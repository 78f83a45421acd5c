/*
 * A SeekBar fixed to the range 0 to 100 that listens to itself and forwards events to one
 * OnProgressChangedListener. Each user-driven change is reported as it happens. Releasing the
 * thumb reports the final value twice in a row, first as confirmed and then as finished. Every
 * value goes out both as an int and as the same number as a float.
 */
package com.mm.michat.common.widget.instructseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A 0-100 slider that reports changes while dragged and confirms the value when let go. */
public class BubbleSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private OnProgressChangedListener listener;

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress, float progressFloat);

        void onProgressConfirmed(int progress, float progressFloat);

        void onProgressFinished(int progress, float progressFloat);
    }

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The maximum is set before this class subscribes as its own change listener.
        setMax(100);
        setOnSeekBarChangeListener(this);
    }

    public void setProgress(float progress) {
        // Math.round(float) returns an int, so this calls SeekBar's setProgress(int), not itself.
        // For example, 42.5 becomes 43 and 42.4 becomes 42. Because the change is not user-made,
        // no callback fires.
        setProgress(Math.round(progress));
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags and taps by the user are forwarded; changes made in code are ignored here.
        if (listener != null && fromUser) {
            listener.onProgressChanged(progress, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            // Both callbacks receive the same progress value, read at release.
            listener.onProgressConfirmed(getProgress(), getProgress());
            listener.onProgressFinished(getProgress(), getProgress());
        }
    }
}
