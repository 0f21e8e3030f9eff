package com.teldeto.allsocial.fastsave.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager the downloads, status and search screens declare in their layouts. Callers use
 * only what ViewPager has.
 */
public class SmartViewPager extends ViewPager {

  public SmartViewPager(Context context) {
    super(context);
  }

  public SmartViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
