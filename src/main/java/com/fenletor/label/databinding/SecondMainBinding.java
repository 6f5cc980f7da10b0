/*
 * Gives typed access to the views of the second_main layout: a title bar with text fields, two
 * buttons, and a tab layout paired with a view pager. inflate creates the tree and passes it to
 * bind. bind checks eight IDs in a fixed order and either returns a binding whose fields are all
 * non-null or throws naming the first ID it could not find. The root handed to bind must be a
 * LinearLayout.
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

public final class SecondMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to this type, so any other root type fails
   * with ClassCastException.
   */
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

  /**
   * A Material components TabLayout. The typed assignment in bind requires the view with this ID
   * to be that class or a subclass.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final LinearLayout titlebarSecondPage;

  @NonNull
  public final TextView usernameTvSecondMain;

  /**
   * An androidx ViewPager, found by ID like the other views. Nothing in this class connects it to
   * tablayout; that is left to the caller.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only path to an instance, and every argument has passed its null
   * check.
   */
  private SecondMainBinding(@NonNull LinearLayout rootView, @NonNull Button batchPrintMainPage,
      @NonNull TextView printerStatusDisplaySecondMainPage,
      @NonNull Button refreshButtonSecondMainPages, @NonNull TextView startDateTvSecondMain,
      @NonNull TabLayout tablayout, @NonNull LinearLayout titlebarSecondPage,
      @NonNull TextView usernameTvSecondMain, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.batchPrintMainPage = batchPrintMainPage;
    this.printerStatusDisplaySecondMainPage = printerStatusDisplaySecondMainPage;
    this.refreshButtonSecondMainPages = refreshButtonSecondMainPages;
    this.startDateTvSecondMain = startDateTvSecondMain;
    this.tablayout = tablayout;
    this.titlebarSecondPage = titlebarSecondPage;
    this.usernameTvSecondMain = usernameTvSecondMain;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the layout_ attributes of the XML root are not applied until the view is
   * added somewhere.
   */
  @NonNull
  public static SecondMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static SecondMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, which is what bind
    // searches from and casts.
    View root = inflater.inflate(R.layout.second_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondMainBinding bind(@NonNull View rootView) {
    // Outside the labeled block so its last value is still available to build the error message
    // after a break.
    int id;
    // Any failed lookup breaks to the throw below. Only a run in which all eight lookups succeed
    // reaches the return.
    missingId: {
      id = R.id.batch_print_main_page;
      // The generic lookup casts to the declared type, so a view with this ID that is not a Button
      // throws ClassCastException instead of returning null.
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

      // All eight views were found. The cast assumes the root given to bind is a LinearLayout.
      return new SecondMainBinding((LinearLayout) rootView, batchPrintMainPage,
          printerStatusDisplaySecondMainPage, refreshButtonSecondMainPages, startDateTvSecondMain,
          tablayout, titlebarSecondPage, usernameTvSecondMain, viewpager);
    }
    // Example: if every view but the view pager is present, the first seven checks pass, id holds
    // R.id.viewpager at the break, and the message ends in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
