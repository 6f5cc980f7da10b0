/*
 * Wraps the final_printing layout as typed fields for its page controls and three nested bindings.
 * inflate builds the tree and passes its root to bind, which walks the required ids in a fixed
 * order and breaks out to a single throw at the first absent one. For each included section, bind
 * finds the included root view and hands it to that section's own bind. Those fields therefore
 * expose a binding object whose views sit inside this same tree, rather than a plain View.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenletor.label.R;

public final class FinalPrintingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a view; the section's views are reached through it, and its root
   * is the view found under cicle_buttons_in_printing_page.
   */
  @NonNull
  public final CicleButtonsBinding cicleButtonsInPrintingPage;

  @NonNull
  public final FrameLayout pageOneButtonPrintingPage;

  @NonNull
  public final FrameLayout pageTwoButtonPrintingPage;

  @NonNull
  public final ViewPager printingPageViewpager;

  @NonNull
  public final PrintingHeadLogoAndDescriptionBinding printingTitleInlcudePrintingPage;

  @NonNull
  public final RadioButton radioButtonPageOnePrintingPage;

  @NonNull
  public final RadioButton radioButtonPageTwoPrintingPage;

  @NonNull
  public final SearchBoxBinding searchBoxPrintingPage;

  @NonNull
  public final FrameLayout submitButtonPrintingPage;

  private FinalPrintingBinding(@NonNull RelativeLayout rootView,
      @NonNull CicleButtonsBinding cicleButtonsInPrintingPage,
      @NonNull FrameLayout pageOneButtonPrintingPage,
      @NonNull FrameLayout pageTwoButtonPrintingPage, @NonNull ViewPager printingPageViewpager,
      @NonNull PrintingHeadLogoAndDescriptionBinding printingTitleInlcudePrintingPage,
      @NonNull RadioButton radioButtonPageOnePrintingPage,
      @NonNull RadioButton radioButtonPageTwoPrintingPage,
      @NonNull SearchBoxBinding searchBoxPrintingPage,
      @NonNull FrameLayout submitButtonPrintingPage) {
    this.rootView = rootView;
    this.cicleButtonsInPrintingPage = cicleButtonsInPrintingPage;
    this.pageOneButtonPrintingPage = pageOneButtonPrintingPage;
    this.pageTwoButtonPrintingPage = pageTwoButtonPrintingPage;
    this.printingPageViewpager = printingPageViewpager;
    this.printingTitleInlcudePrintingPage = printingTitleInlcudePrintingPage;
    this.radioButtonPageOnePrintingPage = radioButtonPageOnePrintingPage;
    this.radioButtonPageTwoPrintingPage = radioButtonPageTwoPrintingPage;
    this.searchBoxPrintingPage = searchBoxPrintingPage;
    this.submitButtonPrintingPage = submitButtonPrintingPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalPrintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalPrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent, while attachToParent decides separately whether addView runs; parent must be
    // non-null when that flag is true.
    View root = inflater.inflate(R.layout.final_printing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalPrintingBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.cicle_buttons_in_printing_page;
      View cicleButtonsInPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (cicleButtonsInPrintingPage == null) {
        break missingId;
      }
      // The included root is handed to the nested binding's bind before the next lookup, so that
      // binding is built in the same pass and the constructor receives it in place of the raw
      // view.
      CicleButtonsBinding binding_cicleButtonsInPrintingPage = CicleButtonsBinding.bind(cicleButtonsInPrintingPage);

      id = R.id.page_one_button_printing_page;
      FrameLayout pageOneButtonPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (pageOneButtonPrintingPage == null) {
        break missingId;
      }

      id = R.id.page_two_button_printing_page;
      FrameLayout pageTwoButtonPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (pageTwoButtonPrintingPage == null) {
        break missingId;
      }

      id = R.id.printing_page_viewpager;
      // ViewPager comes from androidx.viewpager; a view with this id but another class fails the
      // implicit cast here with ClassCastException.
      ViewPager printingPageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (printingPageViewpager == null) {
        break missingId;
      }

      id = R.id.printing_title_inlcude_printing_page;
      View printingTitleInlcudePrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (printingTitleInlcudePrintingPage == null) {
        break missingId;
      }
      // Same step for the title section: the found view is wrapped by
      // PrintingHeadLogoAndDescriptionBinding.bind.
      PrintingHeadLogoAndDescriptionBinding binding_printingTitleInlcudePrintingPage = PrintingHeadLogoAndDescriptionBinding.bind(printingTitleInlcudePrintingPage);

      id = R.id.radio_button_page_one_printing_page;
      RadioButton radioButtonPageOnePrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPageOnePrintingPage == null) {
        break missingId;
      }

      id = R.id.radio_button_page_two_printing_page;
      RadioButton radioButtonPageTwoPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPageTwoPrintingPage == null) {
        break missingId;
      }

      id = R.id.search_box_printing_page;
      View searchBoxPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxPrintingPage == null) {
        break missingId;
      }
      // Third nested binding; SearchBoxBinding.bind receives the root of the found search box.
      SearchBoxBinding binding_searchBoxPrintingPage = SearchBoxBinding.bind(searchBoxPrintingPage);

      id = R.id.submit_button_printing_page;
      FrameLayout submitButtonPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonPrintingPage == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; calling bind on a root of any class other
      // than RelativeLayout throws ClassCastException at this cast.
      return new FinalPrintingBinding((RelativeLayout) rootView, binding_cicleButtonsInPrintingPage,
          pageOneButtonPrintingPage, pageTwoButtonPrintingPage, printingPageViewpager,
          binding_printingTitleInlcudePrintingPage, radioButtonPageOnePrintingPage,
          radioButtonPageTwoPrintingPage, binding_searchBoxPrintingPage, submitButtonPrintingPage);
    }
    // Example: if the first four lookups succeed but printing_title_inlcude_printing_page is
    // absent, id still holds that id at the break, and getResourceName turns it into the
    // package:id/printing_title_inlcude_printing_page name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
