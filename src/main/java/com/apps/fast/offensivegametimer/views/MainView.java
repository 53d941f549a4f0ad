/*
 * Paints a sepia background behind this layout's children: a circle near the top and a bordered
 * rectangle below it, joined into one shape, plus light-sepia corner pieces. Children are laid out
 * as in any linear layout; this class only adds the drawing.
 */
package com.apps.fast.offensivegametimer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.apps.fast.offensivegametimer.R;

public class MainView extends LinearLayout {
    public MainView(Context context) {
        super(context);
        // A layout skips onDraw by default, so without this the custom background would never be
        // painted.
        setWillNotDraw(false);
    }

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle's top edge and the circle's centre sit one fifth of the way down; for a
        // height of 1000 and a border of 4 that is 200, so the circle of radius 196 spans from 4
        // to 396.
        float fltTop = getHeight()/5f, fltBorderWidth = getResources().getDimension(R.dimen.BorderWidth), fltCornerRadius = getResources().getDimension(R.dimen.MainCornerRadius);
        int lBorderNearOffset = (int)(fltBorderWidth/2.0f)-1, lBorderFarOffset = (int)(fltBorderWidth/2.0f);
        Paint paint = new Paint();

        paint.setStrokeWidth(fltBorderWidth);
        paint.setColor(getResources().getColor(R.color.Sepia));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(getWidth()/2, fltTop, fltTop-fltBorderWidth, paint);
        paint.setColor(getResources().getColor(R.color.DarkSepia));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(getWidth()/2, fltTop, fltTop-fltBorderWidth, paint);

        paint.setColor(getResources().getColor(R.color.Sepia));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(new RectF(lBorderNearOffset, lBorderNearOffset+fltTop, getWidth()-lBorderFarOffset, getHeight()-lBorderFarOffset), paint);
        paint.setColor(getResources().getColor(R.color.DarkSepia));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(new RectF(lBorderNearOffset, lBorderNearOffset+fltTop, getWidth()-lBorderFarOffset, getHeight()-lBorderFarOffset), paint);

        paint.setColor(getResources().getColor(R.color.Sepia));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // This fill, one border width smaller than the outlined circle, paints over the
        // rectangle's top border where it crosses the circle, so the circle and rectangle read as
        // one outlined shape.
        canvas.drawCircle(getWidth()/2, fltTop, fltTop-2f*fltBorderWidth, paint);

        paint.setColor(getResources().getColor(R.color.LightSepia));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The top discs are centred on the rectangle's top corners rather than the view's, since
        // the strip above the rectangle is not part of the panel.
        canvas.drawCircle(0, fltTop, fltCornerRadius, paint);
        canvas.drawCircle(getWidth(), fltTop, fltCornerRadius, paint);
        canvas.drawCircle(getWidth(), getHeight(), fltCornerRadius, paint);
        canvas.drawCircle(0, getHeight(), fltCornerRadius, paint);
        paint.setColor(getResources().getColor(R.color.DarkSepia));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(0, fltTop, fltCornerRadius, paint);
        canvas.drawCircle(getWidth(), fltTop, fltCornerRadius, paint);
        canvas.drawCircle(getWidth(), getHeight(), fltCornerRadius, paint);
        canvas.drawCircle(0, getHeight(), fltCornerRadius, paint);
        paint.setColor(getResources().getColor(R.color.LightSepia));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // These blocks cover most of the parts of the two top discs that rise above the rectangle,
        // from the disc top to one border width above the rectangle's edge, squaring them off.
        canvas.drawRect(new RectF(lBorderNearOffset, fltTop-fltCornerRadius, fltCornerRadius, fltTop-fltBorderWidth), paint);
        canvas.drawRect(new RectF(getWidth()-lBorderFarOffset-fltCornerRadius, fltTop-fltCornerRadius, getWidth()-lBorderFarOffset, fltTop-fltBorderWidth), paint);
    }
}
