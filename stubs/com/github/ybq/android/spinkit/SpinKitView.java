// Stand-in for the SpinKit library's SpinKitView, which no package registry serves here.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A loading spinner: an indeterminate ProgressBar with the framework's default progress style.
 * The layouts use no SpinKit attributes, so none are read.
 */
public class SpinKitView extends ProgressBar {

  public SpinKitView(Context context) {
    this(context, null);
  }

  public SpinKitView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.progressBarStyle);
  }

  public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setIndeterminate(true);
  }
}
