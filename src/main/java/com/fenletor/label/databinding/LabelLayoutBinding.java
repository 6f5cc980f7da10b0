/*
 * Wraps the label_layout layout so callers reach its seventeen required child views as typed
 * fields: fifteen text views, a LinearLayout and a FrameLayout. The layout is either inflated here
 * and passed to bind, or bound from a root inflated elsewhere. bind looks up every id in
 * alphabetical order of the id names and throws at the first one missing, so a returned instance
 * has no null field.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class LabelLayoutBinding implements ViewBinding {
  /**
   * Reached through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayLabelLayout;

  /**
   * endDateLabelLabelLayout and endDateLabelLayout are distinct views with distinct ids. The same
   * split holds for end time, food name, start date and start time, and both views of each pair
   * are required.
   */
  @NonNull
  public final TextView endDateLabelLabelLayout;

  @NonNull
  public final TextView endDateLabelLayout;

  @NonNull
  public final TextView endTimeLabelLabelLayout;

  @NonNull
  public final TextView endTimeLabelLayout;

  @NonNull
  public final TextView foodNameLabelLabelLayout;

  @NonNull
  public final TextView foodNameLabelLayout;

  /**
   * The generic lookup in bind casts to the declared type, so frame_label_layout must be a
   * LinearLayout and frame_outer_label_layout a FrameLayout, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout frameLabelLayout;

  @NonNull
  public final FrameLayout frameOuterLabelLayout;

  @NonNull
  public final TextView readyForUseLabelLayout;

  @NonNull
  public final TextView startDateLabelLabelLayout;

  @NonNull
  public final TextView startDateLabelLayout;

  /**
   * Named after its id, start_time_label_lable_layout, spelling included; it is a separate view
   * from startTimeLabelLayout.
   */
  @NonNull
  public final TextView startTimeLabelLableLayout;

  @NonNull
  public final TextView startTimeLabelLayout;

  @NonNull
  public final TextView storageCategoryLabelLayout;

  @NonNull
  public final TextView thawedLabelLayout;

  @NonNull
  public final TextView userLabelLayout;

  /**
   * Private so only bind constructs it once all lookups succeeded. Fifteen of its parameters are
   * TextView, so any two can be swapped without a compile error; the order here must match the
   * call in bind argument for argument.
   */
  private LabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dayLabelLayout,
      @NonNull TextView endDateLabelLabelLayout, @NonNull TextView endDateLabelLayout,
      @NonNull TextView endTimeLabelLabelLayout, @NonNull TextView endTimeLabelLayout,
      @NonNull TextView foodNameLabelLabelLayout, @NonNull TextView foodNameLabelLayout,
      @NonNull LinearLayout frameLabelLayout, @NonNull FrameLayout frameOuterLabelLayout,
      @NonNull TextView readyForUseLabelLayout, @NonNull TextView startDateLabelLabelLayout,
      @NonNull TextView startDateLabelLayout, @NonNull TextView startTimeLabelLableLayout,
      @NonNull TextView startTimeLabelLayout, @NonNull TextView storageCategoryLabelLayout,
      @NonNull TextView thawedLabelLayout, @NonNull TextView userLabelLayout) {
    this.rootView = rootView;
    this.dayLabelLayout = dayLabelLayout;
    this.endDateLabelLabelLayout = endDateLabelLabelLayout;
    this.endDateLabelLayout = endDateLabelLayout;
    this.endTimeLabelLabelLayout = endTimeLabelLabelLayout;
    this.endTimeLabelLayout = endTimeLabelLayout;
    this.foodNameLabelLabelLayout = foodNameLabelLabelLayout;
    this.foodNameLabelLayout = foodNameLabelLayout;
    this.frameLabelLayout = frameLabelLayout;
    this.frameOuterLabelLayout = frameOuterLabelLayout;
    this.readyForUseLabelLayout = readyForUseLabelLayout;
    this.startDateLabelLabelLayout = startDateLabelLabelLayout;
    this.startDateLabelLayout = startDateLabelLayout;
    this.startTimeLabelLableLayout = startTimeLabelLableLayout;
    this.startTimeLabelLayout = startTimeLabelLayout;
    this.storageCategoryLabelLayout = storageCategoryLabelLayout;
    this.thawedLabelLayout = thawedLabelLayout;
    this.userLabelLayout = userLabelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout parameters from outside and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the view passed to bind is the layout root; the optional
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.label_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id naming the first missing view.
    // For example, if only thawed_label_layout and user_label_layout are absent, fifteen lookups
    // succeed, the sixteenth breaks, and thawed_label_layout is reported while user_label_layout
    // is never checked.
    missingId: {
      id = R.id.day_label_layout;
      TextView dayLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLabelLayout == null) {
        break missingId;
      }

      id = R.id.end_date_label_label_layout;
      TextView endDateLabelLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabelLabelLayout == null) {
        break missingId;
      }

      id = R.id.end_date_label_layout;
      TextView endDateLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabelLayout == null) {
        break missingId;
      }

      id = R.id.end_time_label_label_layout;
      TextView endTimeLabelLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLabelLabelLayout == null) {
        break missingId;
      }

      id = R.id.end_time_label_layout;
      TextView endTimeLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLabelLayout == null) {
        break missingId;
      }

      id = R.id.food_name_label_label_layout;
      TextView foodNameLabelLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodNameLabelLabelLayout == null) {
        break missingId;
      }

      id = R.id.food_name_label_layout;
      TextView foodNameLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodNameLabelLayout == null) {
        break missingId;
      }

      id = R.id.frame_label_layout;
      LinearLayout frameLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLabelLayout == null) {
        break missingId;
      }

      id = R.id.frame_outer_label_layout;
      FrameLayout frameOuterLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameOuterLabelLayout == null) {
        break missingId;
      }

      id = R.id.ready_for_use_label_layout;
      TextView readyForUseLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyForUseLabelLayout == null) {
        break missingId;
      }

      id = R.id.start_date_label_label_layout;
      TextView startDateLabelLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabelLabelLayout == null) {
        break missingId;
      }

      id = R.id.start_date_label_layout;
      TextView startDateLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabelLayout == null) {
        break missingId;
      }

      id = R.id.start_time_label_lable_layout;
      TextView startTimeLabelLableLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLabelLableLayout == null) {
        break missingId;
      }

      id = R.id.start_time_label_layout;
      TextView startTimeLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLabelLayout == null) {
        break missingId;
      }

      id = R.id.storage_category_label_layout;
      TextView storageCategoryLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageCategoryLabelLayout == null) {
        break missingId;
      }

      id = R.id.thawed_label_layout;
      TextView thawedLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (thawedLabelLayout == null) {
        break missingId;
      }

      // Last in the sequence, so this id is reported only when every earlier view exists.
      id = R.id.user_label_layout;
      TextView userLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLabelLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LabelLayoutBinding((LinearLayout) rootView, dayLabelLayout,
          endDateLabelLabelLayout, endDateLabelLayout, endTimeLabelLabelLayout, endTimeLabelLayout,
          foodNameLabelLabelLayout, foodNameLabelLayout, frameLabelLayout, frameOuterLabelLayout,
          readyForUseLabelLayout, startDateLabelLabelLayout, startDateLabelLayout,
          startTimeLabelLableLayout, startTimeLabelLayout, storageCategoryLabelLayout,
          thawedLabelLayout, userLabelLayout);
    }
    // getResourceName converts the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
