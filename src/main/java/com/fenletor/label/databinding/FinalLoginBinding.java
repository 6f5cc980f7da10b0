/*
 * Wraps the four widgets of the login layout in one object whose root is a RelativeLayout; inflate
 * builds the tree, and bind looks up each child by id and fails on the first one that is absent.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class FinalLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loginButtonLoginPage;

  @NonNull
  public final ImageView logoIvLoginPage;

  @NonNull
  public final EditText passwordEdittextLoginPage;

  @NonNull
  public final EditText userNameEdittextLoginPage;

  /**
   * Private; instances come only from bind, once all four lookups have succeeded.
   */
  private FinalLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loginButtonLoginPage, @NonNull ImageView logoIvLoginPage,
      @NonNull EditText passwordEdittextLoginPage, @NonNull EditText userNameEdittextLoginPage) {
    this.rootView = rootView;
    this.loginButtonLoginPage = loginButtonLoginPage;
    this.logoIvLoginPage = logoIvLoginPage;
    this.passwordEdittextLoginPage = passwordEdittextLoginPage;
    this.userNameEdittextLoginPage = userNameEdittextLoginPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own top view is returned; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.final_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is written before each lookup, so if the password field is missing, id is left as
      // R.id.password_edittext_login_page when the block is left.
      id = R.id.login_button_login_page;
      // Declared as a RelativeLayout, so the view with this id must be one, or assignment throws
      // ClassCastException.
      RelativeLayout loginButtonLoginPage = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLoginPage == null) {
        break missingId;
      }

      id = R.id.logo_iv_login_page;
      ImageView logoIvLoginPage = ViewBindings.findChildViewById(rootView, id);
      if (logoIvLoginPage == null) {
        break missingId;
      }

      id = R.id.password_edittext_login_page;
      EditText passwordEdittextLoginPage = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittextLoginPage == null) {
        break missingId;
      }

      id = R.id.user_name_edittext_login_page;
      EditText userNameEdittextLoginPage = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdittextLoginPage == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout, matching the type of getRoot.
      return new FinalLoginBinding((RelativeLayout) rootView, loginButtonLoginPage, logoIvLoginPage,
          passwordEdittextLoginPage, userNameEdittextLoginPage);
    }
    // Reached only by a break; the exception names just the first missing view, and no partial
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
