/*
 * A ViewPager that also carries the current page's view in a package-visible field for other code
 * to read; it adds no behavior of its own.
 */
package com.ixlerel.dev637521.app847529;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PhotoViewPager extends ViewPager {
    /** The view that the current page is showing; cleared when another page is selected. */
    View activeView;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
