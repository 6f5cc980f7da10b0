/*
 * Binds the search_box layout, which holds an image button, an edit text and a label. inflate
 * builds the view tree and bind looks up the three views by ID. A binding is returned only if all
 * three exist; otherwise bind throws with the resource name of the missing view.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class SearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchButtonOfSearchBox;

  @NonNull
  public final EditText searchEditTextSearchBox;

  @NonNull
  public final TextView searchLabelSearchBox;

  /**
   * Private. Only bind calls it, after each view has been checked for null.
   */
  private SearchBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchButtonOfSearchBox, @NonNull EditText searchEditTextSearchBox,
      @NonNull TextView searchLabelSearchBox) {
    this.rootView = rootView;
    this.searchButtonOfSearchBox = searchButtonOfSearchBox;
    this.searchEditTextSearchBox = searchEditTextSearchBox;
    this.searchLabelSearchBox = searchLabelSearchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the view returned is the layout root that bind
    // expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBoxBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below can tell which of the three lookups
    // failed. Lookups run in field order and stop at the first miss.
    int id;
    missingId: {
      id = R.id.search_button_of_search_box;
      ImageView searchButtonOfSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonOfSearchBox == null) {
        break missingId;
      }

      id = R.id.search_edit_text_search_box;
      EditText searchEditTextSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchEditTextSearchBox == null) {
        break missingId;
      }

      id = R.id.search_label_search_box;
      TextView searchLabelSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchLabelSearchBox == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. PrintingThirdPageBinding depends on
      // this when it binds its search bar through this method.
      return new SearchBoxBinding((LinearLayout) rootView, searchButtonOfSearchBox,
          searchEditTextSearchBox, searchLabelSearchBox);
    }
    // Example: if the button and edit text are found but the label is not, id holds
    // R.id.search_label_search_box, and the message ends in id/search_label_search_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
