/*
 * Gives typed access to the one view of the extra_button_dialog layout, reached through inflate or
 * through bind on an already inflated root; bind throws, naming the id, if that view is absent.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class ExtraButtonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadAllButtonInMenu;

  private ExtraButtonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadAllButtonInMenu) {
    this.rootView = rootView;
    this.downloadAllButtonInMenu = downloadAllButtonInMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the layout's own root comes back and parent only supplies layout
    // params. A true flag adds it to parent by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.extra_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraButtonDialogBinding bind(@NonNull View rootView) {
    // On a missing view, jumps out with its id to the error below.
    int id;
    missingId: {
      id = R.id.download_all_button_in_menu;
      TextView downloadAllButtonInMenu = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllButtonInMenu == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ExtraButtonDialogBinding((LinearLayout) rootView, downloadAllButtonInMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
