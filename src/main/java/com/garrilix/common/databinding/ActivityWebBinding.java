package com.garrilix.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.network.Reloadable;
import com.garrilix.common.webview.JLWebView;

/**
 * View references for activity_web (the status-bar strip holding the title bar, the web view, its
 * progress bar) plus the page's three variables.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final JLWebView jlWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Whether the activity hides its title; the activity styles the bar itself, so no view is bound.
   */
  @Bindable
  protected Boolean mHideTitleBar;

  /**
   * Called when the error text is tapped.
   */
  @Bindable
  protected Reloadable mReloadable;

  /**
   * The load error shown over the page; empty hides the error text.
   */
  @Bindable
  protected String mTitle;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, IncludeTitleBarBinding includeTitleBar, JLWebView jlWebView,
      ProgressBar progressBar, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.includeTitleBar = includeTitleBar;
    this.jlWebView = jlWebView;
    this.progressBar = progressBar;
    this.webContainer = webContainer;
  }

  public abstract void setHideTitleBar(@Nullable Boolean hideTitleBar);

  @Nullable
  public Boolean getHideTitleBar() {
    return mHideTitleBar;
  }

  public abstract void setReloadable(@Nullable Reloadable reloadable);

  @Nullable
  public Reloadable getReloadable() {
    return mReloadable;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
