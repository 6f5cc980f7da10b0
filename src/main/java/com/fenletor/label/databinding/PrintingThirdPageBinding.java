/*
 * Gives typed access to the views of the printing_third_page layout. Each of the two inflate
 * methods builds the view tree and passes it to bind. bind finds every required child by ID,
 * builds nested bindings for three included sub-layouts, and only then calls the private
 * constructor. So a binding exists only when all of its views were found, and its fields can be
 * used without null checks. The first view that cannot be found stops binding with an exception
 * that names its ID.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class PrintingThirdPageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to RelativeLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionPromptPrintingThirdPage;

  @NonNull
  public final LinearLayout alreadySelectedCategoryBoxThirdPage;

  @NonNull
  public final LinearLayout alreadySelectedCategoryThirdpage;

  @NonNull
  public final TextView alreadySelectedPromptPrintingThirdPage;

  @NonNull
  public final TextView canChangePeriodPrintingThirdPage;

  /**
   * Holds a nested binding rather than a plain view. bind finds the included view and hands it to
   * CicleButtonsBinding.bind, so the children of that view are reached through this object.
   */
  @NonNull
  public final CicleButtonsBinding cicleButtons;

  @NonNull
  public final TextView findNoFoodMaterialPrintingThirdPage;

  @NonNull
  public final TextView foodNamePrintingThirdPage;

  @NonNull
  public final TextView lifeCyclePrintingThirdPage;

  @NonNull
  public final ListView listviewPrintingThirdPage;

  /**
   * Built the same way as cicleButtons: the included header view is found here, and its own
   * children are bound by PrintingHeadLogoAndDescriptionBinding.bind.
   */
  @NonNull
  public final PrintingHeadLogoAndDescriptionBinding printingHeaderLogoAndDescription;

  /**
   * SearchBoxBinding.bind casts its root to LinearLayout, so the view carrying this ID must be a
   * LinearLayout.
   */
  @NonNull
  public final SearchBoxBinding searchBarPrintingThirdPage;

  @NonNull
  public final TextView timeTypePrintingThirdPage;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private PrintingThirdPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionPromptPrintingThirdPage,
      @NonNull LinearLayout alreadySelectedCategoryBoxThirdPage,
      @NonNull LinearLayout alreadySelectedCategoryThirdpage,
      @NonNull TextView alreadySelectedPromptPrintingThirdPage,
      @NonNull TextView canChangePeriodPrintingThirdPage, @NonNull CicleButtonsBinding cicleButtons,
      @NonNull TextView findNoFoodMaterialPrintingThirdPage,
      @NonNull TextView foodNamePrintingThirdPage, @NonNull TextView lifeCyclePrintingThirdPage,
      @NonNull ListView listviewPrintingThirdPage,
      @NonNull PrintingHeadLogoAndDescriptionBinding printingHeaderLogoAndDescription,
      @NonNull SearchBoxBinding searchBarPrintingThirdPage,
      @NonNull TextView timeTypePrintingThirdPage) {
    this.rootView = rootView;
    this.actionPromptPrintingThirdPage = actionPromptPrintingThirdPage;
    this.alreadySelectedCategoryBoxThirdPage = alreadySelectedCategoryBoxThirdPage;
    this.alreadySelectedCategoryThirdpage = alreadySelectedCategoryThirdpage;
    this.alreadySelectedPromptPrintingThirdPage = alreadySelectedPromptPrintingThirdPage;
    this.canChangePeriodPrintingThirdPage = canChangePeriodPrintingThirdPage;
    this.cicleButtons = cicleButtons;
    this.findNoFoodMaterialPrintingThirdPage = findNoFoodMaterialPrintingThirdPage;
    this.foodNamePrintingThirdPage = foodNamePrintingThirdPage;
    this.lifeCyclePrintingThirdPage = lifeCyclePrintingThirdPage;
    this.listviewPrintingThirdPage = listviewPrintingThirdPage;
    this.printingHeaderLogoAndDescription = printingHeaderLogoAndDescription;
    this.searchBarPrintingThirdPage = searchBarPrintingThirdPage;
    this.timeTypePrintingThirdPage = timeTypePrintingThirdPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has nothing to build layout parameters from, so the layout_
   * attributes of the XML root element are dropped until the caller adds the view somewhere.
   */
  @NonNull
  public static PrintingThirdPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout parameters during inflation. Attaching is done
   * afterwards by addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static PrintingThirdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs because it casts that root and searches under it.
    View root = inflater.inflate(R.layout.printing_third_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintingThirdPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was missing.
    int id;
    // The block can only be left normally through the return at its end, so the code after it runs
    // only on a failed lookup. Checks run top to bottom and stop at the first missing ID.
    missingId: {
      id = R.id.action_prompt_printing_third_page;
      // findChildViewById is generic, so this assignment casts the found view. A view with this ID
      // but of another type raises ClassCastException instead of reaching the null check.
      TextView actionPromptPrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (actionPromptPrintingThirdPage == null) {
        break missingId;
      }

      id = R.id.already_selected_category_box_third_page;
      LinearLayout alreadySelectedCategoryBoxThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (alreadySelectedCategoryBoxThirdPage == null) {
        break missingId;
      }

      id = R.id.already_selected_category_thirdpage;
      LinearLayout alreadySelectedCategoryThirdpage = ViewBindings.findChildViewById(rootView, id);
      if (alreadySelectedCategoryThirdpage == null) {
        break missingId;
      }

      id = R.id.already_selected_prompt_printing_third_page;
      TextView alreadySelectedPromptPrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (alreadySelectedPromptPrintingThirdPage == null) {
        break missingId;
      }

      id = R.id.can_change_period_printing_third_page;
      TextView canChangePeriodPrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (canChangePeriodPrintingThirdPage == null) {
        break missingId;
      }

      id = R.id.cicle_buttons;
      // Looked up as a plain View because its children are bound by CicleButtonsBinding.bind. That
      // call can throw its own missing-ID exception for views inside the included layout.
      View cicleButtons = ViewBindings.findChildViewById(rootView, id);
      if (cicleButtons == null) {
        break missingId;
      }
      CicleButtonsBinding binding_cicleButtons = CicleButtonsBinding.bind(cicleButtons);

      id = R.id.find_no_food_material_printing_third_page;
      TextView findNoFoodMaterialPrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (findNoFoodMaterialPrintingThirdPage == null) {
        break missingId;
      }

      id = R.id.food_name_printing_third_page;
      TextView foodNamePrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (foodNamePrintingThirdPage == null) {
        break missingId;
      }

      id = R.id.life_cycle_printing_third_page;
      TextView lifeCyclePrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (lifeCyclePrintingThirdPage == null) {
        break missingId;
      }

      id = R.id.listview_printing_third_page;
      ListView listviewPrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (listviewPrintingThirdPage == null) {
        break missingId;
      }

      id = R.id.printing_header_logo_and_description;
      // Same pattern as cicleButtons. A failure inside the nested bind reports an ID from the
      // header layout, not one from this page.
      View printingHeaderLogoAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (printingHeaderLogoAndDescription == null) {
        break missingId;
      }
      PrintingHeadLogoAndDescriptionBinding binding_printingHeaderLogoAndDescription = PrintingHeadLogoAndDescriptionBinding.bind(printingHeaderLogoAndDescription);

      id = R.id.search_bar_printing_third_page;
      View searchBarPrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (searchBarPrintingThirdPage == null) {
        break missingId;
      }
      SearchBoxBinding binding_searchBarPrintingThirdPage = SearchBoxBinding.bind(searchBarPrintingThirdPage);

      id = R.id.time_type_printing_third_page;
      TextView timeTypePrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (timeTypePrintingThirdPage == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast assumes the root passed to bind is a RelativeLayout.
      return new PrintingThirdPageBinding((RelativeLayout) rootView,
          actionPromptPrintingThirdPage, alreadySelectedCategoryBoxThirdPage,
          alreadySelectedCategoryThirdpage, alreadySelectedPromptPrintingThirdPage,
          canChangePeriodPrintingThirdPage, binding_cicleButtons, findNoFoodMaterialPrintingThirdPage,
          foodNamePrintingThirdPage, lifeCyclePrintingThirdPage, listviewPrintingThirdPage,
          binding_printingHeaderLogoAndDescription, binding_searchBarPrintingThirdPage,
          timeTypePrintingThirdPage);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry. Example: if only
    // the list view is absent, the ten checks before it pass, id holds
    // R.id.listview_printing_third_page at the break, and the message ends in
    // id/listview_printing_third_page.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here at bind time as a NullPointerException carrying the resource
    // name, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
