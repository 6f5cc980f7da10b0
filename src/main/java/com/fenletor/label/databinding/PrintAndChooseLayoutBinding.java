/*
 * Inflates or binds the print_and_choose_layout tree and holds typed references to its
 * LinearLayout root and eight children: two buttons, four radio buttons and two text views. The
 * one-argument inflate delegates with a null parent, and the three-argument inflate inflates and
 * optionally attaches. Both end in bind, the only caller of the private constructor. bind resolves
 * every child before building the object, so an instance either has all eight references set or is
 * never created.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class PrintAndChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from the lookup of its
   * matching R.id in bind.
   */
  @NonNull
  public final Button cancelPrintAndChooseLayout;

  @NonNull
  public final AppCompatRadioButton chineseRadioButtonPrintAndChooseLayout;

  @NonNull
  public final AppCompatRadioButton englishRadioButtonPrintAndChooseLayout;

  @NonNull
  public final AppCompatRadioButton noPrintAndChooseLayout;

  @NonNull
  public final Button okPrintAndChooseLayout;

  @NonNull
  public final TextView printInChineseOrEnglishPrintAndChooseLayout;

  @NonNull
  public final TextView printYearOrNotLabelTvPrintAndChooseLayout;

  @NonNull
  public final AppCompatRadioButton yesPrintAndChooseLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null.
   */
  private PrintAndChooseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelPrintAndChooseLayout,
      @NonNull AppCompatRadioButton chineseRadioButtonPrintAndChooseLayout,
      @NonNull AppCompatRadioButton englishRadioButtonPrintAndChooseLayout,
      @NonNull AppCompatRadioButton noPrintAndChooseLayout, @NonNull Button okPrintAndChooseLayout,
      @NonNull TextView printInChineseOrEnglishPrintAndChooseLayout,
      @NonNull TextView printYearOrNotLabelTvPrintAndChooseLayout,
      @NonNull AppCompatRadioButton yesPrintAndChooseLayout) {
    this.rootView = rootView;
    this.cancelPrintAndChooseLayout = cancelPrintAndChooseLayout;
    this.chineseRadioButtonPrintAndChooseLayout = chineseRadioButtonPrintAndChooseLayout;
    this.englishRadioButtonPrintAndChooseLayout = englishRadioButtonPrintAndChooseLayout;
    this.noPrintAndChooseLayout = noPrintAndChooseLayout;
    this.okPrintAndChooseLayout = okPrintAndChooseLayout;
    this.printInChineseOrEnglishPrintAndChooseLayout = printInChineseOrEnglishPrintAndChooseLayout;
    this.printYearOrNotLabelTvPrintAndChooseLayout = printYearOrNotLabelTvPrintAndChooseLayout;
    this.yesPrintAndChooseLayout = yesPrintAndChooseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintAndChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the layout's root element yield no layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintAndChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation. Attaching is done
    // separately, so a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.print_and_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast. It throws NullPointerException naming the first missing id, or ClassCastException
   * if the root or a found child has a different type than its field.
   */
  @NonNull
  public static PrintAndChooseLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancel_print_and_choose_layout;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view
      // with this id but another type throws instead of giving null.
      Button cancelPrintAndChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelPrintAndChooseLayout == null) {
        break missingId;
      }

      id = R.id.chinese_radio_button_print_and_choose_layout;
      AppCompatRadioButton chineseRadioButtonPrintAndChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chineseRadioButtonPrintAndChooseLayout == null) {
        break missingId;
      }

      id = R.id.english_radio_button_print_and_choose_layout;
      AppCompatRadioButton englishRadioButtonPrintAndChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (englishRadioButtonPrintAndChooseLayout == null) {
        break missingId;
      }

      id = R.id.no_print_and_choose_layout;
      AppCompatRadioButton noPrintAndChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPrintAndChooseLayout == null) {
        break missingId;
      }

      id = R.id.ok_print_and_choose_layout;
      Button okPrintAndChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (okPrintAndChooseLayout == null) {
        break missingId;
      }

      id = R.id.print_in_chinese_or_english_print_and_choose_layout;
      TextView printInChineseOrEnglishPrintAndChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (printInChineseOrEnglishPrintAndChooseLayout == null) {
        break missingId;
      }

      id = R.id.print_year_or_not_label_tv_print_and_choose_layout;
      TextView printYearOrNotLabelTvPrintAndChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (printYearOrNotLabelTvPrintAndChooseLayout == null) {
        break missingId;
      }

      id = R.id.yes_print_and_choose_layout;
      AppCompatRadioButton yesPrintAndChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (yesPrintAndChooseLayout == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a missing child is reported
      // before a wrong root type.
      return new PrintAndChooseLayoutBinding((LinearLayout) rootView, cancelPrintAndChooseLayout,
          chineseRadioButtonPrintAndChooseLayout, englishRadioButtonPrintAndChooseLayout,
          noPrintAndChooseLayout, okPrintAndChooseLayout,
          printInChineseOrEnglishPrintAndChooseLayout, printYearOrNotLabelTvPrintAndChooseLayout,
          yesPrintAndChooseLayout);
    }
    // id still holds the value set just before the failed lookup. For example, if the cancel
    // button is found but the Chinese radio button is not, the message names
    // chinese_radio_button_print_and_choose_layout in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
