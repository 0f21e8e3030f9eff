/*
 * A ViewPager whose paging gestures can be switched off: while swipeable is false it neither
 * intercepts nor consumes touches, which leaves page changes to code. It starts swipeable.
 */
package com.teldeto.allsocial.fastsave;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

    public boolean swipeable;


    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.swipeable = true;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // The && short-circuits, so the pager's own gesture logic never sees the event while
            // swiping is disabled. An exception from that logic is logged and counts as not
            // intercepting.
            return (this.swipeable) && super.onInterceptTouchEvent(event);
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.swipeable) {
            return super.onTouchEvent(ev);
        }

        return false;
    }

    public void setSwipeable(boolean enabled) {
        this.swipeable = enabled;
    }

}
