/*
 * Text view that replaces any requested typeface with a bundled serif face chosen by style, or
 * shows a decorative font picked by an integer XML attribute. The constructors read that attribute
 * after base construction. The special font is set through the base setter, so the overridden
 * setters here do not replace it with the serif face.
 */
package com.apps.fast.offensivegametimer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.apps.fast.offensivegametimer.R;

public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // 0 or absent means no special font. It is applied after super so it replaces the typeface
        // set during base construction.
        int lSpecialFont = ta.getInteger(R.styleable.CustomTextView_specialFont, 0);
        if (lSpecialFont != 0)
            SetSpecialFont(lSpecialFont);
        ta.recycle();
    }

    /**
     * Reads the special font attribute the same way as the two-argument constructor; the
     * one-argument constructor has no attributes and so never applies a special font.
     */
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        int lSpecialFont = ta.getInteger(R.styleable.CustomTextView_specialFont, 0);
        if (lSpecialFont != 0)
            SetSpecialFont(lSpecialFont);
        ta.recycle();
    }

    // Applies one of the bundled decorative fonts selected by the view's special font attribute.
    private void SetSpecialFont(int lID)
    {
        // Values 4 and 5 load the same font; any other value leaves the current typeface as it is.
        switch (lID)
        {
            case 1:
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "LibreBaskerville-Bold.ttf"));
                break;
            case 2:
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "CircusOrnate.ttf"));
                break;
            case 3:
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "OldGateLaneNF.ttf"));
                break;
            case 4:
            case 5:
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "VictorianInitialsOne.ttf"));
                break;
        }
    }
    @Override
    public void setTypeface(Typeface tf, int style) {
        // The passed typeface is ignored and only the style picks the file; any other style, such
        // as bold italic, leaves the current typeface unchanged.
        switch (style)
        {
            case Typeface.NORMAL:
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "LibreBaskerville-Regular.ttf"));
                break;
            case Typeface.BOLD:
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "LibreBaskerville-Bold.ttf"));
                break;
            case Typeface.ITALIC:
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "LibreBaskerville-Italic.ttf"));
                break;
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        // Ignores the argument and loads the regular face, so plain setTypeface calls cannot undo
        // the serif look.
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "LibreBaskerville-Regular.ttf"));
    }



}
