/*
 * Wraps the final_main layout so callers reach its twelve child views as typed, non-null fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds every required child by id, stops at the first one that is absent and
 * throws, or otherwise passes them all to the private constructor. getRoot then returns the top
 * LinearLayout, so every field points into that same tree.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class FinalMainBinding implements ViewBinding {
  /**
   * Top view of the layout, kept with its LinearLayout type; bind casts the root it receives, so a
   * root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCalibratePaperMainPage;

  @NonNull
  public final TextView changeLanguageMainPage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView extraButtonToolbarItem;

  @NonNull
  public final ImageView headerLogoMainPage;

  @NonNull
  public final TextView noPrinterConnectedTv;

  @NonNull
  public final LinearLayout noPrinterConnnectedMainPag;

  @NonNull
  public final Button reconnectionForPrinterMainPage;

  @NonNull
  public final Button restartForPrinterMainPage;

  @NonNull
  public final TextView todayHeaderView;

  @NonNull
  public final TextView userAlreadyLoginedInHeaderView;

  @NonNull
  public final TextView versionStringInHeaderView;

  /**
   * Private so that bind is the only way in; by the time it runs, bind has checked each child
   * argument for null.
   */
  private FinalMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCalibratePaperMainPage, @NonNull TextView changeLanguageMainPage,
      @NonNull FrameLayout contentFrame, @NonNull ImageView extraButtonToolbarItem,
      @NonNull ImageView headerLogoMainPage, @NonNull TextView noPrinterConnectedTv,
      @NonNull LinearLayout noPrinterConnnectedMainPag,
      @NonNull Button reconnectionForPrinterMainPage, @NonNull Button restartForPrinterMainPage,
      @NonNull TextView todayHeaderView, @NonNull TextView userAlreadyLoginedInHeaderView,
      @NonNull TextView versionStringInHeaderView) {
    this.rootView = rootView;
    this.buttonCalibratePaperMainPage = buttonCalibratePaperMainPage;
    this.changeLanguageMainPage = changeLanguageMainPage;
    this.contentFrame = contentFrame;
    this.extraButtonToolbarItem = extraButtonToolbarItem;
    this.headerLogoMainPage = headerLogoMainPage;
    this.noPrinterConnectedTv = noPrinterConnectedTv;
    this.noPrinterConnnectedMainPag = noPrinterConnnectedMainPag;
    this.reconnectionForPrinterMainPage = reconnectionForPrinterMainPage;
    this.restartForPrinterMainPage = restartForPrinterMainPage;
    this.todayHeaderView = todayHeaderView;
    this.userAlreadyLoginedInHeaderView = userAlreadyLoginedInHeaderView;
    this.versionStringInHeaderView = versionStringInHeaderView;
  }

  /**
   * Returns the narrower LinearLayout type instead of View, so callers can use LinearLayout
   * methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so the XML layout_width
    // and layout_height of the root are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it; attaching is left to
    // the explicit addView below, so the inflater returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.final_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.button_calibrate_paper_main_page;
      // findChildViewById searches the views under rootView; its generic result is cast to Button
      // at this assignment, so a view with this id but another class throws ClassCastException
      // instead of breaking out.
      Button buttonCalibratePaperMainPage = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalibratePaperMainPage == null) {
        break missingId;
      }

      id = R.id.change_language_main_page;
      TextView changeLanguageMainPage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageMainPage == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.extra_button_toolbar_item;
      ImageView extraButtonToolbarItem = ViewBindings.findChildViewById(rootView, id);
      if (extraButtonToolbarItem == null) {
        break missingId;
      }

      id = R.id.header_logo_main_page;
      ImageView headerLogoMainPage = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoMainPage == null) {
        break missingId;
      }

      id = R.id.no_printer_connected_tv;
      TextView noPrinterConnectedTv = ViewBindings.findChildViewById(rootView, id);
      if (noPrinterConnectedTv == null) {
        break missingId;
      }

      id = R.id.no_printer_connnected_main_pag;
      LinearLayout noPrinterConnnectedMainPag = ViewBindings.findChildViewById(rootView, id);
      if (noPrinterConnnectedMainPag == null) {
        break missingId;
      }

      id = R.id.reconnection_for_printer_main_page;
      Button reconnectionForPrinterMainPage = ViewBindings.findChildViewById(rootView, id);
      if (reconnectionForPrinterMainPage == null) {
        break missingId;
      }

      id = R.id.restart_for_printer_main_page;
      Button restartForPrinterMainPage = ViewBindings.findChildViewById(rootView, id);
      if (restartForPrinterMainPage == null) {
        break missingId;
      }

      id = R.id.today_header_view;
      TextView todayHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (todayHeaderView == null) {
        break missingId;
      }

      id = R.id.user_already_logined_in_header_view;
      TextView userAlreadyLoginedInHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (userAlreadyLoginedInHeaderView == null) {
        break missingId;
      }

      id = R.id.version_string_in_header_view;
      TextView versionStringInHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (versionStringInHeaderView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new FinalMainBinding((LinearLayout) rootView, buttonCalibratePaperMainPage,
          changeLanguageMainPage, contentFrame, extraButtonToolbarItem, headerLogoMainPage,
          noPrinterConnectedTv, noPrinterConnnectedMainPag, reconnectionForPrinterMainPage,
          restartForPrinterMainPage, todayHeaderView, userAlreadyLoginedInHeaderView,
          versionStringInHeaderView);
    }
    // Example: if the first two lookups succeed but no view has the id contentFrame, the break
    // leaves id = R.id.contentFrame and the message ends in its package:id/contentFrame resource
    // name; only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
