package uc.tech.fbvddl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A theme page's layout, scaled as the pager swipes.
 */
public class ThemeLinearLayout extends LinearLayout {
    public ThemeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both axes get the same factor so the page keeps its proportions; 1 is natural size.
     */
    public void setScaleBoth(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
