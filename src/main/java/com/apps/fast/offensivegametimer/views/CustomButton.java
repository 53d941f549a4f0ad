/*
 * Draws a button with a sepia background, a dark sepia border and four light-sepia corner discs
 * behind the normal button text, and forces one bundled bold font. Border width and corner radius
 * come from dimension resources, which are read again on every draw.
 */
package com.apps.fast.offensivegametimer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.apps.fast.offensivegametimer.R;

public class CustomButton extends Button {
    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float fltBorderWidth = getResources().getDimension(R.dimen.BorderWidth), fltCornerRadius = getResources().getDimension(R.dimen.ButtonCornerRadius);
        // The border stroke straddles the rectangle's edge, so the rectangle is inset by about
        // half the stroke width; for a width of 4 the near edges sit 1 pixel in and the far edges
        // 2 pixels in from the width and height.
        int lBorderNearOffset = (int)(fltBorderWidth/2.0f)-1, lBorderFarOffset = (int)(fltBorderWidth/2.0f);
        Paint paint = new Paint();

        paint.setStrokeWidth(fltBorderWidth);
        paint.setColor(getResources().getColor(R.color.Sepia));
        // The paint still has its default fill style here, so this first pass fills the background
        // before the same rectangle is outlined in dark sepia.
        canvas.drawRect(new Rect(lBorderNearOffset, lBorderNearOffset, getWidth()-lBorderFarOffset, getHeight()-lBorderFarOffset), paint);
        paint.setColor(getResources().getColor(R.color.DarkSepia));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(new Rect(lBorderNearOffset, lBorderNearOffset, getWidth()-lBorderFarOffset, getHeight()-lBorderFarOffset), paint);
        paint.setColor(getResources().getColor(R.color.LightSepia));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Each disc is centred on a view corner, so only the quarter inside the view's bounds
        // shows, covering that corner of the border.
        canvas.drawCircle(0, 0, fltCornerRadius, paint);
        canvas.drawCircle(getWidth(), 0, fltCornerRadius, paint);
        canvas.drawCircle(getWidth(), getHeight(), fltCornerRadius, paint);
        canvas.drawCircle(0, getHeight(), fltCornerRadius, paint);
        paint.setColor(getResources().getColor(R.color.DarkSepia));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(0, 0, fltCornerRadius, paint);
        canvas.drawCircle(getWidth(), 0, fltCornerRadius, paint);
        canvas.drawCircle(getWidth(), getHeight(), fltCornerRadius, paint);
        canvas.drawCircle(0, getHeight(), fltCornerRadius, paint);

        // Called last so the button's own text and drawables are painted over the custom
        // background.
        super.onDraw(canvas);
    }

    // Buttons always use the bundled bold font, whatever typeface is requested.
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "LibreBaskerville-Bold.ttf"));
    }
}
