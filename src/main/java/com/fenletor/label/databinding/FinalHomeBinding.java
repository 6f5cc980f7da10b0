/*
 * Collects the widgets of the home layout into one object, giving nineteen typed fields plus the
 * LinearLayout root. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks up each child by id in a fixed order, and the private constructor only runs once all
 * of them were found. When a lookup fails, bind throws with the name of that id and returns no
 * partial binding, so every field of an existing instance refers to a live view in the same tree.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class FinalHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot hands it out as a LinearLayout so callers can add it to a
   * window or container without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadySelectedLocationHomePage;

  /**
   * Declared as a LinearLayout even though its name says button; the only rule bind keeps is that
   * the view with this id is a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout buttonEmptyLabelPrintHomePage;

  @NonNull
  public final TextView enquiryPromptHomePage;

  @NonNull
  public final LinearLayout favouriteButtonHomePage;

  @NonNull
  public final TextView favouriteListPromptHomePage;

  @NonNull
  public final TextView labelAlreadySelectedHomePage;

  @NonNull
  public final ImageView logoHomePage;

  @NonNull
  public final TextView printingPromptHomePage;

  @NonNull
  public final LinearLayout queryButtonHomePage;

  @NonNull
  public final LinearLayout reLoginButtonHomePage;

  @NonNull
  public final TextView reLoginPromptHomePage;

  @NonNull
  public final TextView reSelectBrandPromptHomePage;

  @NonNull
  public final LinearLayout reselectBrandButtonHomePage;

  @NonNull
  public final LinearLayout selectFoodAndPrintHomePage;

  /**
   * Declared as plain View, so any widget type carrying this id satisfies the lookup; it is the
   * one field here that cannot fail with a ClassCastException.
   */
  @NonNull
  public final View separatorAlignment;

  /**
   * The only child declared as a Button, so the view with this id must be a Button or a subclass
   * of it.
   */
  @NonNull
  public final Button syncFoodMaterialHomePage;

  @NonNull
  public final TextView textviewEmptyLabelPrintHomePage;

  @NonNull
  public final LinearLayout uploadPrintLogButton;

  @NonNull
  public final TextView uploadPrintLogPromptHomePage;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored unchanged and
   * are not checked again.
   */
  private FinalHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadySelectedLocationHomePage,
      @NonNull LinearLayout buttonEmptyLabelPrintHomePage,
      @NonNull TextView enquiryPromptHomePage, @NonNull LinearLayout favouriteButtonHomePage,
      @NonNull TextView favouriteListPromptHomePage,
      @NonNull TextView labelAlreadySelectedHomePage, @NonNull ImageView logoHomePage,
      @NonNull TextView printingPromptHomePage, @NonNull LinearLayout queryButtonHomePage,
      @NonNull LinearLayout reLoginButtonHomePage, @NonNull TextView reLoginPromptHomePage,
      @NonNull TextView reSelectBrandPromptHomePage,
      @NonNull LinearLayout reselectBrandButtonHomePage,
      @NonNull LinearLayout selectFoodAndPrintHomePage, @NonNull View separatorAlignment,
      @NonNull Button syncFoodMaterialHomePage,
      @NonNull TextView textviewEmptyLabelPrintHomePage, @NonNull LinearLayout uploadPrintLogButton,
      @NonNull TextView uploadPrintLogPromptHomePage) {
    this.rootView = rootView;
    this.alreadySelectedLocationHomePage = alreadySelectedLocationHomePage;
    this.buttonEmptyLabelPrintHomePage = buttonEmptyLabelPrintHomePage;
    this.enquiryPromptHomePage = enquiryPromptHomePage;
    this.favouriteButtonHomePage = favouriteButtonHomePage;
    this.favouriteListPromptHomePage = favouriteListPromptHomePage;
    this.labelAlreadySelectedHomePage = labelAlreadySelectedHomePage;
    this.logoHomePage = logoHomePage;
    this.printingPromptHomePage = printingPromptHomePage;
    this.queryButtonHomePage = queryButtonHomePage;
    this.reLoginButtonHomePage = reLoginButtonHomePage;
    this.reLoginPromptHomePage = reLoginPromptHomePage;
    this.reSelectBrandPromptHomePage = reSelectBrandPromptHomePage;
    this.reselectBrandButtonHomePage = reselectBrandButtonHomePage;
    this.selectFoodAndPrintHomePage = selectFoodAndPrintHomePage;
    this.separatorAlignment = separatorAlignment;
    this.syncFoodMaterialHomePage = syncFoodMaterialHomePage;
    this.textviewEmptyLabelPrintHomePage = textviewEmptyLabelPrintHomePage;
    this.uploadPrintLogButton = uploadPrintLogButton;
    this.uploadPrintLogPromptHomePage = uploadPrintLogPromptHomePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without parent layout
    // parameters; the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's top
    // view and not the parent; attaching is done separately just below.
    View root = inflater.inflate(R.layout.final_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and null gives a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups start from the root itself, so they work the same whether or not the root has
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FinalHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup writes id first, so a break leaves id set to the view that was not found; for
      // example, if the logo is missing, id ends as R.id.logo_home_page after the six lookups
      // before it succeeded, and the remaining twelve are never tried.
      id = R.id.already_selected_location_home_page;
      // The generic lookup result is cast to the local's type on assignment, so a view of the
      // wrong type under this id throws ClassCastException instead of reaching the null check.
      TextView alreadySelectedLocationHomePage = ViewBindings.findChildViewById(rootView, id);
      if (alreadySelectedLocationHomePage == null) {
        break missingId;
      }

      id = R.id.button_empty_label_print_home_page;
      LinearLayout buttonEmptyLabelPrintHomePage = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmptyLabelPrintHomePage == null) {
        break missingId;
      }

      id = R.id.enquiry_prompt_home_page;
      TextView enquiryPromptHomePage = ViewBindings.findChildViewById(rootView, id);
      if (enquiryPromptHomePage == null) {
        break missingId;
      }

      id = R.id.favourite_button_home_page;
      LinearLayout favouriteButtonHomePage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButtonHomePage == null) {
        break missingId;
      }

      id = R.id.favourite_list_prompt_home_page;
      TextView favouriteListPromptHomePage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteListPromptHomePage == null) {
        break missingId;
      }

      id = R.id.label_already_selected_home_page;
      TextView labelAlreadySelectedHomePage = ViewBindings.findChildViewById(rootView, id);
      if (labelAlreadySelectedHomePage == null) {
        break missingId;
      }

      id = R.id.logo_home_page;
      ImageView logoHomePage = ViewBindings.findChildViewById(rootView, id);
      if (logoHomePage == null) {
        break missingId;
      }

      id = R.id.printing_prompt_home_page;
      TextView printingPromptHomePage = ViewBindings.findChildViewById(rootView, id);
      if (printingPromptHomePage == null) {
        break missingId;
      }

      id = R.id.query_button_home_page;
      LinearLayout queryButtonHomePage = ViewBindings.findChildViewById(rootView, id);
      if (queryButtonHomePage == null) {
        break missingId;
      }

      id = R.id.re_login_button_home_page;
      LinearLayout reLoginButtonHomePage = ViewBindings.findChildViewById(rootView, id);
      if (reLoginButtonHomePage == null) {
        break missingId;
      }

      id = R.id.re_login_prompt_home_page;
      TextView reLoginPromptHomePage = ViewBindings.findChildViewById(rootView, id);
      if (reLoginPromptHomePage == null) {
        break missingId;
      }

      id = R.id.re_select_brand_prompt_home_page;
      TextView reSelectBrandPromptHomePage = ViewBindings.findChildViewById(rootView, id);
      if (reSelectBrandPromptHomePage == null) {
        break missingId;
      }

      id = R.id.reselect_brand_button_home_page;
      LinearLayout reselectBrandButtonHomePage = ViewBindings.findChildViewById(rootView, id);
      if (reselectBrandButtonHomePage == null) {
        break missingId;
      }

      id = R.id.select_food_and_print_home_page;
      LinearLayout selectFoodAndPrintHomePage = ViewBindings.findChildViewById(rootView, id);
      if (selectFoodAndPrintHomePage == null) {
        break missingId;
      }

      id = R.id.separator_alignment;
      // Assigning to View involves no narrowing cast, so only a missing view can stop this step.
      View separatorAlignment = ViewBindings.findChildViewById(rootView, id);
      if (separatorAlignment == null) {
        break missingId;
      }

      id = R.id.sync_food_material_home_page;
      Button syncFoodMaterialHomePage = ViewBindings.findChildViewById(rootView, id);
      if (syncFoodMaterialHomePage == null) {
        break missingId;
      }

      id = R.id.textview_empty_label_print_home_page;
      TextView textviewEmptyLabelPrintHomePage = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyLabelPrintHomePage == null) {
        break missingId;
      }

      id = R.id.upload_print_log_button;
      LinearLayout uploadPrintLogButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadPrintLogButton == null) {
        break missingId;
      }

      id = R.id.upload_print_log_prompt_home_page;
      TextView uploadPrintLogPromptHomePage = ViewBindings.findChildViewById(rootView, id);
      if (uploadPrintLogPromptHomePage == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast requires the layout's
      // top view to be a LinearLayout.
      return new FinalHomeBinding((LinearLayout) rootView, alreadySelectedLocationHomePage,
          buttonEmptyLabelPrintHomePage, enquiryPromptHomePage, favouriteButtonHomePage,
          favouriteListPromptHomePage, labelAlreadySelectedHomePage, logoHomePage,
          printingPromptHomePage, queryButtonHomePage, reLoginButtonHomePage,
          reLoginPromptHomePage, reSelectBrandPromptHomePage, reselectBrandButtonHomePage,
          selectFoodAndPrintHomePage, separatorAlignment, syncFoodMaterialHomePage,
          textviewEmptyLabelPrintHomePage, uploadPrintLogButton, uploadPrintLogPromptHomePage);
    }
    // Reached only by a break; getResourceName gives the id's readable package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order, so after adding that view a
    // second run can report another one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
