/*
 * Shows the login form for the brand stored in preferences and checks a user name and password
 * against that brand's members JSON file, which is read through FileUtils and parsed with Gson.
 * Each member's stored password is decrypted with Config.KEY and compared with the typed one. On a
 * match, the login flag, member id, user name and password go into the default SharedPreferences,
 * and HomeFragment replaces this fragment in R.id.contentFrame. When the fragment is created
 * through newInstance(true), the same check runs at once with the saved credentials. The fragment
 * also sets the host activity's header and the large brand logo, so its activity is expected to be
 * MainActivityForFinal.
 */
package com.fenletor.label.main.ui.login;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.members.Member;
import com.fenletor.label.main.model.members.Members;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.home.HomeFragment;
import com.fenletor.label.main.utils.ActivityUtils;
import com.fenletor.label.main.utils.AlertDialogUtils;
import com.fenletor.label.main.utils.DatasUtils;
import com.fenletor.label.main.utils.FileUtils;
import com.fenletor.label.main.utils.NewEncryptMethod;

public class LoginFragment extends Fragment{
    private EditText username;
    private EditText password;
    private ImageView logoImageView;
    /**
     * Brand code read from preferences in onCreateView; both login paths use it to pick the
     * members file, so it is set before autoLogin runs.
     */
    private String brandCode;
    /**
     * Set by newInstance before the fragment is shown; onCreateView reads it once to decide
     * whether to try the saved credentials.
     */
    private boolean isAutoLogin;

    /**
     * Only this factory sets the flag; a plain constructor leaves it false, so no auto login
     * happens.
     */
    public static LoginFragment newInstance(boolean isAutoLogin) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setAutoLogin(isAutoLogin);
        return loginFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.final_login, null);
        username = rootView.findViewById(R.id.user_name_edittext_login_page);
        password =  rootView.findViewById(R.id.password_edittext_login_page);
        logoImageView = rootView.findViewById(R.id.logo_iv_login_page);
        // Missing keys read as empty strings, so with no saved user an auto login looks for a
        // member whose login equals the empty string.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        brandCode = sharedPreferences.getString(Config.BRAND, "");
        final String currentUserName = sharedPreferences.getString(Config.USER_NAME, "");
        final String currentUserPassword = sharedPreferences.getString(Config.USER_PASSWORD, "");
        // Auto login runs before the click listener and header setup below, and on success it
        // commits the switch to HomeFragment while this view is still being built.
        if(isAutoLogin) {
            autoLogin(currentUserName, currentUserPassword);
        }
        rootView.findViewById(R.id.login_button_login_page).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so leading or trailing spaces typed into the password
                // never take part in the comparison.
                final String userName = username.getText().toString().trim();
                final String userPassword = password.getText().toString().trim();
                FileUtils fileUtils = new FileUtils(getContext());
                String membersJson = fileUtils.readMembersJsonStringFromFile(brandCode);
                // A read failure is reported with FileUtils' own message, and the JSON is then not
                // parsed at all.
                if(fileUtils.isHasError()) {
                    AlertDialogUtils.showAlertDialog(getContext(), fileUtils.getErrorMessage());
                } else {
                    Gson gson = new Gson();
                    // Gson returns null for empty JSON input, which leads to the members-empty
                    // message below.
                    Members members = gson.fromJson(membersJson, Members.class);
                    if(members != null) {
                        // Stays true only when no member's login equals the typed name; a known
                        // name with a bad password gets its message inside the loop instead.
                        boolean canNotFind = true;
                        for(Member mem: members.getMember()) {
                            if(mem.getLogin().equals(userName)) {
                                canNotFind = false;
                                String decryptedPassword = null;
                                try {
                                    // Any decryption exception leaves decryptedPassword null, and
                                    // equals on null is false, so an undecryptable stored password
                                    // reads as a wrong password.
                                    decryptedPassword = new NewEncryptMethod().decrypt(mem.getPassword(), Config.KEY);
                                } catch (Exception ignored){}
                                if(userPassword.equals(decryptedPassword)) {
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                                    editor.putString(Config.LOGIN, "logined");
                                    // The member id is cut to int and then widened to long by
                                    // putLong, so what is stored is the int value of the id.
                                    editor.putLong(Config.CURRENT_MEMBER, mem.getMemberId().intValue());
                                    editor.putString(Config.USER_NAME, userName.trim());
                                    editor.putString(Config.USER_PASSWORD, userPassword);
                                    editor.apply();
                                    ((MainActivityForFinal)getActivity()).setHeaderLoginUserName();
                                    // The header name is refreshed from the preferences written
                                    // just above, and then HomeFragment replaces this fragment
                                    // with the change put on the back stack under an empty name.
                                    ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(), new HomeFragment(), R.id.contentFrame, "", Config.HOME_FRAGMENT_TAG);
                				} else {
                                    AlertDialogUtils.showAlertDialog(getContext(), "Username or Password is wrong!");
                                }
                                // The first member whose login matches decides the result, so
                                // later members with the same login are never checked.
                                break;
                            }
                        }
                        if(canNotFind) {
                            AlertDialogUtils.showAlertDialog(getContext(), "Username or Password is wrong!");
                        }
                    } else {
                        AlertDialogUtils.showAlertDialog(getContext(), "Members data is empty, please reinstall the app please!");
                    }
                }
            }
        });
        ((MainActivityForFinal)getActivity()).setHeaderTodayDate();
        FileUtils fileUtils = new FileUtils(getContext());
        // The logo comes from DatasUtils' current brand, not from the brandCode field read
        // earlier.
        Bitmap brandLogo = fileUtils.getLargeBrandLogo(new DatasUtils(getContext()).getCurrentBrand().getBrandCode());
        logoImageView.setImageBitmap(brandLogo);
		((MainActivityForFinal)getActivity()).setHeaderImageView(true);
        ((MainActivityForFinal)getActivity()).hideExtraButton();
        return rootView;
    }

    /**
     * Runs the same check as the button handler, but with the saved credentials and without
     * trimming the password; only a file error produces a message, and a mismatch leaves the login
     * form shown.
     */
    void autoLogin(String username, String password) {
        FileUtils fileUtils = new FileUtils(getContext());
        String membersJson = fileUtils.readMembersJsonStringFromFile(brandCode);
        if(fileUtils.isHasError()) {
            AlertDialogUtils.showAlertDialog(getContext(), fileUtils.getErrorMessage());
        } else {
            Gson gson = new Gson();
            Members members = gson.fromJson(membersJson, Members.class);
            if(members != null) {
                for(Member mem: members.getMember()) {
                    if(mem.getLogin().equals(username)) {
                        String decryptedPassword = null;
                        try {
                            decryptedPassword = new NewEncryptMethod().decrypt(mem.getPassword(), Config.KEY);
                        } catch (Exception ignored){}
                        if(password.equals(decryptedPassword)) {
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                            editor.putString(Config.LOGIN, "logined");
                            editor.putLong(Config.CURRENT_MEMBER, mem.getMemberId().intValue());
                            editor.putString(Config.USER_NAME, username.trim());
                            editor.putString(Config.USER_PASSWORD, password);
                            editor.apply();
                            ((MainActivityForFinal)getActivity()).setHeaderLoginUserName();
                            ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(), new HomeFragment(), R.id.contentFrame, "", Config.HOME_FRAGMENT_TAG);
                        }
                    }
                }
            }
        }
    }

    public boolean isAutoLogin() {
        return isAutoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        isAutoLogin = autoLogin;
    }
}
