/*
 * Binds the third_main layout to typed references for its nine required child views, so callers
 * use final fields instead of repeated id lookups. Callers start with an inflate overload, which
 * inflates the layout and passes its root to bind, or call bind on a view already inflated from
 * that layout. bind checks each child in a fixed order and builds the instance only when all are
 * found; otherwise it throws, naming the first missing id.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenletor.label.R;

public final class ThirdMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button batchPrintMainPage;

  @NonNull
  public final TextView printerStatusDisplaySecondMainPage;

  @NonNull
  public final Button refreshButtonSecondMainPages;

  @NonNull
  public final TextView startDateTvSecondMain;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final LinearLayout titlebarSecondPage;

  @NonNull
  public final TextView usernameTvSecondMain;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final Button wifiButtonThirdMainPage;

  private ThirdMainBinding(@NonNull LinearLayout rootView, @NonNull Button batchPrintMainPage,
      @NonNull TextView printerStatusDisplaySecondMainPage,
      @NonNull Button refreshButtonSecondMainPages, @NonNull TextView startDateTvSecondMain,
      @NonNull TabLayout tablayout, @NonNull LinearLayout titlebarSecondPage,
      @NonNull TextView usernameTvSecondMain, @NonNull ViewPager viewpager,
      @NonNull Button wifiButtonThirdMainPage) {
    this.rootView = rootView;
    this.batchPrintMainPage = batchPrintMainPage;
    this.printerStatusDisplaySecondMainPage = printerStatusDisplaySecondMainPage;
    this.refreshButtonSecondMainPages = refreshButtonSecondMainPages;
    this.startDateTvSecondMain = startDateTvSecondMain;
    this.tablayout = tablayout;
    this.titlebarSecondPage = titlebarSecondPage;
    this.usernameTvSecondMain = usernameTvSecondMain;
    this.viewpager = viewpager;
    this.wifiButtonThirdMainPage = wifiButtonThirdMainPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. The inflater still uses parent to build the
    // root's layout parameters, but it returns the root itself rather than the parent, which is
    // what bind needs; the add happens separately below.
    View root = inflater.inflate(R.layout.third_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup leaves this block by the break and skips the return, so control reaches
    // the throw with id still set to the view that was not found.
    missingId: {
      id = R.id.batch_print_main_page;
      Button batchPrintMainPage = ViewBindings.findChildViewById(rootView, id);
      if (batchPrintMainPage == null) {
        break missingId;
      }

      id = R.id.printer_status_display_second_main_page;
      TextView printerStatusDisplaySecondMainPage = ViewBindings.findChildViewById(rootView, id);
      if (printerStatusDisplaySecondMainPage == null) {
        break missingId;
      }

      id = R.id.refresh_button_second_main_pages;
      Button refreshButtonSecondMainPages = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonSecondMainPages == null) {
        break missingId;
      }

      id = R.id.start_date_tv_second_main;
      TextView startDateTvSecondMain = ViewBindings.findChildViewById(rootView, id);
      if (startDateTvSecondMain == null) {
        break missingId;
      }

      // Example: if the layout lacks this view, the four lookups above succeed, id becomes
      // R.id.tablayout, the lookup returns null, and the exception message names tablayout.
      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.titlebar_second_page;
      LinearLayout titlebarSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSecondPage == null) {
        break missingId;
      }

      id = R.id.username_tv_second_main;
      TextView usernameTvSecondMain = ViewBindings.findChildViewById(rootView, id);
      if (usernameTvSecondMain == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.wifi_button_third_main_page;
      Button wifiButtonThirdMainPage = ViewBindings.findChildViewById(rootView, id);
      if (wifiButtonThirdMainPage == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root of the bound view is not a LinearLayout.
      return new ThirdMainBinding((LinearLayout) rootView, batchPrintMainPage,
          printerStatusDisplaySecondMainPage, refreshButtonSecondMainPages, startDateTvSecondMain,
          tablayout, titlebarSecondPage, usernameTvSecondMain, viewpager, wifiButtonThirdMainPage);
    }
    // Converts the numeric id to its full resource name, in the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
