/*
 * Binds the wifi_connection_box layout to final fields for two Buttons and two EditTexts. inflate
 * inflates the layout and passes the root to bind. bind looks up the four views in a fixed order
 * and builds the binding only when all are present; otherwise it throws with the first missing id.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class WifiConnectionBoxBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot and cast by bind, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButtonWifiDialog;

  @NonNull
  public final Button connectionButtonWifiDialog;

  @NonNull
  public final EditText wifiEditTextWifiDialogPage;

  @NonNull
  public final EditText wifiPasswordEditTextWifiDialogPage;

  private WifiConnectionBoxBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButtonWifiDialog, @NonNull Button connectionButtonWifiDialog,
      @NonNull EditText wifiEditTextWifiDialogPage,
      @NonNull EditText wifiPasswordEditTextWifiDialogPage) {
    this.rootView = rootView;
    this.cancelButtonWifiDialog = cancelButtonWifiDialog;
    this.connectionButtonWifiDialog = connectionButtonWifiDialog;
    this.wifiEditTextWifiDialogPage = wifiEditTextWifiDialogPage;
    this.wifiPasswordEditTextWifiDialogPage = wifiPasswordEditTextWifiDialogPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiConnectionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiConnectionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root itself because attachToRoot is false, and parent only shapes the root's
    // layout parameters. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.wifi_connection_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiConnectionBoxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from any lookup skips the return and reaches the throw with id set to the view that
    // was not found.
    missingId: {
      id = R.id.cancel_button_wifi_dialog;
      Button cancelButtonWifiDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonWifiDialog == null) {
        break missingId;
      }

      id = R.id.connection_button_wifi_dialog;
      Button connectionButtonWifiDialog = ViewBindings.findChildViewById(rootView, id);
      if (connectionButtonWifiDialog == null) {
        break missingId;
      }

      id = R.id.wifi_edit_text_wifi_dialog_page;
      EditText wifiEditTextWifiDialogPage = ViewBindings.findChildViewById(rootView, id);
      if (wifiEditTextWifiDialogPage == null) {
        break missingId;
      }

      // Example: with both buttons and the first EditText found but this one absent, id is
      // R.id.wifi_password_edit_text_wifi_dialog_page when the break runs.
      id = R.id.wifi_password_edit_text_wifi_dialog_page;
      EditText wifiPasswordEditTextWifiDialogPage = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordEditTextWifiDialogPage == null) {
        break missingId;
      }

      return new WifiConnectionBoxBinding((LinearLayout) rootView, cancelButtonWifiDialog,
          connectionButtonWifiDialog, wifiEditTextWifiDialogPage, wifiPasswordEditTextWifiDialogPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, as package:id/entry, of the
    // first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
