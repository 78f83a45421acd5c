/*
 * Draws the two side targets of a hold-to-record voice control and turns finger positions into a
 * state that decides how recording ends. onTouchUpdate classifies each touch by its x against the
 * record button's edges, stores the state and x, and repaints. onDraw renders circles at x=150 and
 * x=mWidth-150, both at y=200. finishTouch maps the last state to preview, cancel or plain finish.
 * Call setWidth and setRecordButton before any touches arrive.
 */
package com.mm.michat.chat.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mm.michat.R;

public class RecordControllerView extends View {
  private static final String TAG="RecordControllerView";

  private static final int STATE_IDLE=0;
  private static final int STATE_DRAG_LEFT=1;
  private static final int STATE_PRESS_LEFT=2;
  private static final int STATE_DRAG_RIGHT=3;
  private static final int STATE_PRESS_RIGHT=4;

  private RecordVoiceButton recordButton;
  private RecordControllerListener listener;

  private int state;
  private float touchX;

  private Path mPath;
  private Paint paint;

  //left and right bitmap resource
  private Bitmap cancelBitmap;
  private Bitmap playBitmap;
  private Bitmap cancelPressedBitmap;
  private Bitmap playPressedBitmap;


  private int mWidth;

  /**
   * Radius of a pressed target's filled circle in pixels; it also widens the press zones, so the
   * left zone is x <= 240.
   */
  private final int circleRadius=90;

  private int buttonLeft,buttonRight,buttonTop,buttonBottom;

  //bitmap rect
  private Rect leftRect,rightRect;

  public RecordControllerView(Context context) {
    super(context);
    state=STATE_IDLE;
    init();
  }

  public RecordControllerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    state=STATE_IDLE;
    init();
  }

  private void init(){
    mPath=new Path();
    paint=new Paint();
    cancelBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.michat_recordvoice_cancel_record);
    playBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.michat_recordvoice_preview_play);
    cancelPressedBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.michat_recordvoice_cancel_record_pres);
    playPressedBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.michat_recordvoice_preview_play_pres);
  }

  public void setWidth(int width){
    this.mWidth=width;
    Log.e(TAG,"mWidth: "+mWidth);
    // Each rect is a square of half-side 25√2 ≈ 35.4 px, which fits inside a radius-50 circle; the
    // left one spans x 119..190 and y 164..235, and the right one is centred on mWidth-150.
    leftRect=new Rect((int)(155-25*Math.sqrt(2)),(int)(200-25*Math.sqrt(2)),(int)(155+25d*Math.sqrt(2)),(int)(200+25d*Math.sqrt(2)));
    rightRect=new Rect((int)(mWidth-150-25d*Math.sqrt(2)),(int)(200-25*Math.sqrt(2)),(int)(mWidth-150+25d*Math.sqrt(2)),(int)(200+25d*Math.sqrt(2)));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float radiusCalc;
    // The paint is reused across frames: the drag states set no style and the press states set no
    // color, so each keeps whatever the previous branch left.
    switch (state){
      case STATE_IDLE:
        paint.setColor(Color.rgb(211, 211, 211));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        canvas.drawCircle(150,200,60,paint);
        canvas.drawCircle(mWidth-150,200,60,paint);
        paint.setColor(Color.GRAY);
        canvas.drawBitmap(playBitmap,null,leftRect,paint);
        canvas.drawBitmap(cancelBitmap,null,rightRect,paint);
        break;
      case STATE_DRAG_LEFT:
        if(touchX<150+circleRadius)
          radiusCalc=circleRadius;
        else {
          // Grows the left circle from 60 at touchX = buttonLeft toward 100 at touchX = 250; with
          // buttonLeft = 450 and touchX = 350 it gives 60 + 40·100/200 = 80.
          radiusCalc = 60+40*(buttonLeft - touchX) / (buttonLeft - 250f);
        }
        paint.setColor(Color.rgb(211, 211, 211));
        canvas.drawCircle(150,200,radiusCalc,paint);
        canvas.drawCircle(mWidth-150,200,60,paint);
        paint.setColor(Color.GRAY);
        canvas.drawBitmap(playBitmap,null,leftRect,paint);
        canvas.drawBitmap(cancelBitmap,null,rightRect,paint);
        break;
      case STATE_PRESS_LEFT:
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(150,200,circleRadius,paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawBitmap(playPressedBitmap,null,leftRect,paint);
        canvas.drawCircle(mWidth-150,200,60,paint);
        canvas.drawBitmap(cancelBitmap,null,rightRect,paint);
        break;
      case STATE_DRAG_RIGHT:
        // Grows from 60 at the button's right edge toward 100 at the view's right edge; with
        // mWidth = 1080, buttonRight = 630 and touchX = 855 it gives 60 + 40·225/450 = 80.
        radiusCalc = 60+40*(touchX-buttonRight) / (mWidth-buttonRight);
        paint.setColor(Color.rgb(211, 211, 211));
        canvas.drawCircle(150,200,60,paint);
        canvas.drawCircle(mWidth-150,200,radiusCalc,paint);
        paint.setColor(Color.GRAY);
        canvas.drawBitmap(playBitmap,null,leftRect,paint);
        canvas.drawBitmap(cancelBitmap,null,rightRect,paint);
        break;
      case STATE_PRESS_RIGHT:
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mWidth-150,200,circleRadius,paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(150,200,60,paint);
        canvas.drawBitmap(playBitmap,null,leftRect,paint);
        canvas.drawBitmap(cancelPressedBitmap,null,rightRect,paint);
        break;
    }
  }

  public void notifyRecordStart(){
    if(listener!=null)
      listener.onStart();
  }

  public void onTouchUpdate(float x,float y){
    touchX=x;
    // Left press zone: x within 240 and y + buttonTop between 110 and 290, the vertical span of a
    // radius-90 circle centred at y=200.
    if(x<=150+circleRadius&&y>=200-buttonTop-90&&y<=290-buttonTop){
      // The zone callbacks fire on every update while the touch is inside a zone, not only when it
      // enters.
      state=STATE_PRESS_LEFT;
      if(listener!=null)
        listener.onEnterLeftZone();
    }
    else if(x>290&&x<buttonLeft){
      state=STATE_DRAG_LEFT;
      if(listener!=null)
        listener.onTouchMoved();
    }
    else if(buttonLeft<x&&x<buttonRight){
      state=STATE_IDLE;
      if(listener!=null)
        listener.onTouchMoved();
    }
    else if(x>buttonRight&&x<(mWidth-150-circleRadius)){
      state=STATE_DRAG_RIGHT;
      if(listener!=null)
        listener.onTouchMoved();
    }
    else if(x>=(mWidth-150-circleRadius)&&y>200-buttonTop-circleRadius&&y<290-buttonTop){
      state=STATE_PRESS_RIGHT;
      if(listener!=null)
        listener.onEnterRightZone();
    }
    // Reached for every touch; a touch that matches no branch, such as x exactly equal to
    // buttonLeft or between 241 and 290, keeps the previous state.
    postInvalidate();
  }

  public void setRecordButton(RecordVoiceButton button){
    // Caches the button's layout edges, so the button must already be laid out, and later moves
    // are not seen until this is called again.
    buttonLeft=button.getLeft();
    buttonRight=button.getRight();
    buttonTop=button.getTop();
    buttonBottom=button.getBottom();
    this.recordButton=button;
  }

  public void finishTouch(){
    // Left press confirms a preview, right press cancels, and any other state ends the recording
    // normally; all three need recordButton set.
    switch (state){
      case STATE_PRESS_LEFT:
        recordButton.finishRecord(true);
        if(listener!=null)
          listener.onPreviewConfirmed();
        break;
      case STATE_PRESS_RIGHT:
        recordButton.cancelRecord();
        if(listener!=null)
          listener.onRecordEnd();
        break;
      default:
        recordButton.finishRecord(false);
        if(listener!=null)
          listener.onRecordEnd();
        break;
    }
    state=STATE_IDLE;
    postInvalidate();
  }

  public void resetState(){
    state=STATE_IDLE;
    postInvalidate();
  }

  public void setOnControllerListener(RecordControllerListener listener){
    this.listener=listener;
  }

  /**
   * Callbacks raised by this view; each is skipped when no listener is set.
   */
  public interface RecordControllerListener{
    void onStart();
    void onTouchMoved();
    void onEnterLeftZone();
    void onEnterRightZone();
    void onRecordEnd();
    void onPreviewConfirmed();
  }
}
