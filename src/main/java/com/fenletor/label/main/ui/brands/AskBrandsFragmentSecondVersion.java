/*
 * Runs the screen where a user picks a brand and one of its shops, then signs in with that shop's
 * password. It also refreshes all downloadable data. Choosing a brand row calls delegate(String),
 * which rebuilds the shop spinner; choosing a shop writes its code, id, names and addresses to
 * default SharedPreferences, where the submit handler reads them back. A full refresh runs
 * downloadAll, which checks the app version, then download, which fetches brands and logos and
 * fires the members, food-material and label downloads. Each of those reports back through
 * delegate(boolean), which tallies results in total, counter and failCounter until every expected
 * callback has arrived.
 */
package com.fenletor.label.main.ui.brands;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.brands.Brand;
import com.fenletor.label.main.model.brands.BrandShop;
import com.fenletor.label.main.model.brands.Brands;
import com.fenletor.label.main.model.members.Members;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.SetLabelFragment;
import com.fenletor.label.main.ui.brands.Interfaces.AfterAction;
import com.fenletor.label.main.ui.brands.Interfaces.AfterActionWithStatus;
import com.fenletor.label.main.ui.brands.Interfaces.GetMemberDataAndGotoLoginPage;
import com.fenletor.label.main.ui.brands.adapter.SelectBrandAdapter;
import com.fenletor.label.main.ui.brands.adapter.SelectShopAdapter;
import com.fenletor.label.main.ui.brands.model.BrandItemForSelection;
import com.fenletor.label.main.ui.brands.model.Shop;
import com.fenletor.label.main.ui.home.HomeFragment;
import com.fenletor.label.main.ui.interfaces.ExtraButtonCallI;
import com.fenletor.label.main.utils.ActivityUtils;
import com.fenletor.label.main.utils.AlertDialogUtils;
import com.fenletor.label.main.utils.DatasUtils;
import com.fenletor.label.main.utils.DownloadUtils;
import com.fenletor.label.main.utils.FavouriteUtils;
import com.fenletor.label.main.utils.FileUtils;
import com.fenletor.label.main.utils.NewEncryptMethod;
import com.fenletor.label.main.utils.UpdateApp;
import com.fenletor.label.main.utils.Utils;
import com.fenletor.label.main.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for two flows. Brand rows from SelectBrandAdapter report the picked
 * code through delegate(String), and download helpers report each finished download through
 * delegate(boolean).
 */
public class AskBrandsFragmentSecondVersion extends SetLabelFragment implements GetMemberDataAndGotoLoginPage, AfterActionWithStatus {
  private Button downloadBrandsButton;
  private Button membersDownloadButton;
  private Button foodMaterialsDownloadButton;
  /**
   * Code of the brand picked in the list, set only by delegate(String). It stays null until a
   * brand is chosen, and the submit handler refuses to log in while it is null.
   */
  private String brandCode;
  /**
   * Encrypted password of the shop picked in the spinner; the submit handler decrypts it with
   * Config.KEY and compares it to the typed password.
   */
  private String shopPassword;
  private Button showBrandsForSelection;
  private Spinner shopSpinner;
  private TextView promptOfSelectBrand;
  private RadioButton firstRadioButton;
  private RadioButton secondRadioButton;
  private ListView selectBrandListView;
  private Brands brands;
  private DownloadUtils downloadUtils;
  private List<BrandItemForSelection> brandItemForSelectionList;
  /**
   * Backing list of the shop spinner. The adapter made in onCreateView holds this same instance,
   * so loadShopSpinner edits it in place rather than replacing it.
   */
  private List<Shop> brandShopList;
  private View brandAddressSelectionBox;
  /**
   * Shared reader whose error flag and message persist between calls, which is why callers reset
   * them before a read and check isHasError after it.
   */
  private FileUtils fileUtils;
  private String brandShopCode;
  /**
   * Starts at 0, the same id written to preferences when the shop selection is cleared.
   */
  private Long brandShopId = 0L;
  private String brandShopAddressTc;
  private String brandShopAddressEn;
  private String brandShopNameEn;
  private String brandShopNameTc;
  private TextView summitPrompt;
  private TextView passwordPrompt;
  private TextView usernamePrompt;
  private TextView shopAddressPrompt;
  private ProgressBar progressBar;
  private FrameLayout loadingOverLayLayout;
  private SelectShopAdapter selectShopAdapter;

  /**
   * Builds the file and download helpers once per fragment instance, before onCreateView and
   * before any button that uses them can be clicked.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fileUtils = new FileUtils(getContext());
    downloadUtils = new DownloadUtils(getActivity());
  }


  /**
   * Re-checks local data on every return to the screen. It may show the brand list at once or
   * start a full download when no brand data is stored.
   */
  @Override
  public void onResume() {
    super.onResume();
    verifyFilesAndLoadListView();
    ((MainActivityForFinal) getActivity()).setHeaderImageView(false);
  }


  /**
   * Turns the stored brands JSON into unchecked list rows, each with a brand code and large logo
   * URL. It returns null when the read fails or the file is empty. The shared reader's error state
   * is cleared first so a failure left by an earlier read does not hide a good one now.
   */
  List<BrandItemForSelection> getSelectBrandItems() {
    fileUtils.setErrorMessage("");
    fileUtils.setHasError(false);
    String brandsJsonString = fileUtils.readBrandsJsonStringFromFile();
    // A null return here reaches loadListView, which passes it straight to the adapter.
    if (fileUtils.isHasError() || brandsJsonString == null || brandsJsonString.length() <= 0)
      return null;
    Brands brands = new Gson().fromJson(brandsJsonString, Brands.class);
    List<BrandItemForSelection> brandItemForSelectionList = new ArrayList<>();
    for (Brand brand : brands.getBrand()) {
      BrandItemForSelection brandItemForSelection = new BrandItemForSelection();
      brandItemForSelection.setChecked(false);
      brandItemForSelection.setBrandCode(brand.getBrandCode());
      brandItemForSelection.setLogoUrl(brand.getBrandLogoLarge());
      brandItemForSelectionList.add(brandItemForSelection);
    }
    return brandItemForSelectionList;
  }

  /**
   * Wires every control on the screen and resets the download tallies. It also prefills the user
   * name after an earlier successful login and registers the header extra button. setLabel runs
   * last, because it needs the prompt views and the shop adapter assigned above.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.final_ask_brand_second_version, null);
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    EditText userNameEt = fragmentView.findViewById(R.id.user_name_edittext_ask_brand_page);
    EditText passwordEt = fragmentView.findViewById(R.id.password_edittext_ask_brands_page);
    summitPrompt = fragmentView.findViewById(R.id.summit_prompt_ask_brands_page);
    passwordPrompt = fragmentView.findViewById(R.id.password_prompt_ask_brands_page);
    usernamePrompt = fragmentView.findViewById(R.id.username_prompt_ask_brands_page);
    shopAddressPrompt = fragmentView.findViewById(R.id.shop_address_prompt_ask_brands_page);
    brandAddressSelectionBox = fragmentView.findViewById(R.id.shop_selection_box);
    shopSpinner = fragmentView.findViewById(R.id.spinner_ask_brand_page);
    progressBar = fragmentView.findViewById(R.id.progressBar_loading);
    loadingOverLayLayout = fragmentView.findViewById(R.id.viewGroup_loading_overlay);
    // An empty list goes to the adapter first; loadShopSpinner fills it later once a brand is
    // known.
    brandShopList = new ArrayList<>();
    selectShopAdapter = new SelectShopAdapter(getContext(), brandShopList);
    shopSpinner.setAdapter(selectShopAdapter);
    // Each selection is written to SharedPreferences right away, so the chosen shop survives
    // leaving the screen and is reloaded by loadShopSpinner.
    shopSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The bounds check covers a position outside the current list, for example a list emptied
        // by loadShopSpinner while a selection event is pending.
        if (brandShopList != null && brandShopList.size() > 0 && brandShopList.size() > position) {
          // shop
          brandShopCode = brandShopList.get(position).getShopCode();
          shopPassword = brandShopList.get(position).getShopPassword();
          // address
          if (brandShopList.get(position).getBrandShop() != null) {
            brandShopAddressEn = brandShopList.get(position).getBrandShop().getShopAddressEn();
            brandShopAddressTc = brandShopList.get(position).getBrandShop().getShopAddressTc();
            brandShopNameEn = brandShopList.get(position).getBrandShop().getShopNameEn();
            brandShopNameTc = brandShopList.get(position).getBrandShop().getShopNameTc();
            brandShopId = brandShopList.get(position).getBrandShop().getShopId();

          }
          // The current field values are written, including a null code from the prompt row. The
          // submit check then treats that as no shop chosen.
          editor.putString(Config.BRAND_SHOP_CODE, brandShopCode);
          editor.putLong(Config.BRAND_SHOP_ID, brandShopId);
          editor.putString(Config.BRAND_SHOP_ADDRESS_EN, brandShopAddressEn);
          editor.putString(Config.BRAND_SHOP_ADDRESS_TC, brandShopAddressTc);
          editor.putString(Config.BRAND_SHOP_NAME_EN, brandShopNameEn);
          editor.putString(Config.BRAND_SHOP_NAME_TC, brandShopNameTc);
          editor.apply();
        } else if (brandShopList != null && position == 0) {
          brandShopId = 0L;
          brandShopCode = null;
          brandShopAddressTc = null;
          brandShopAddressEn = null;
          editor.putString(Config.BRAND_SHOP_CODE, null);
          editor.putString(Config.BRAND_SHOP_ADDRESS_EN, null);
          editor.putString(Config.BRAND_SHOP_ADDRESS_TC, null);
          editor.putString(Config.BRAND_SHOP_NAME_EN, null);
          editor.putString(Config.BRAND_SHOP_NAME_TC, null);
          editor.putLong(Config.BRAND_SHOP_ID, brandShopId);
          editor.apply();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    selectBrandListView = fragmentView.findViewById(R.id.listview_ask_brand_page);
    downloadBrandsButton = fragmentView.findViewById(R.id.download_brands_ask_brands_page);
    promptOfSelectBrand = fragmentView.findViewById(R.id.prompt_of_select_brand);
    promptOfSelectBrand.setVisibility(View.INVISIBLE);

    // Tallies read by delegate(boolean); they start at zero for every new view.
    total = 0;
    counter = 0;
    failCounter = 0;
    String username = sharedPreferences.getString(Config.USER_NAME, "");
    String loginStatus = sharedPreferences.getString(Config.LOGIN, null);
    // "logined" is the same value the submit handler stores after a successful login.
    if (loginStatus != null && loginStatus.equalsIgnoreCase("logined")) {
      userNameEt.setText(username);
    }

    fragmentView.findViewById(R.id.submit_button_ask_brands_page).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {


        // Both addresses must be non-null as well as the code. A shop only picked through the
        // prompt row, or never picked, fails here with the generic login-fail prompt.
        if ((brandShopCode == null || brandShopAddressTc == null || brandShopAddressEn == null)) {
          AlertDialogUtils.showAlertDialog(getContext(), new GetLabel(getContext()).getLabelWithKey("AskBrand.LoginFail.Prompt"));
        } else {

          String passwordInputed = passwordEt.getText().toString().trim();
          // Uses its own FileUtils rather than the shared field. If brandCode is still null, this
          // read runs before the brand check further down.
          FileUtils fileUtils = new FileUtils(getContext());
          String membersJsonString = fileUtils.readMembersJsonStringFromFile(brandCode);
          if (fileUtils.isHasError()) {
            return;
          }
          // The members file is read only to prove it exists and to take its first member. The
          // password itself comes from the selected shop, not from this file.
          Members members = new Gson().fromJson(membersJsonString, Members.class);
          if (members != null) {
            String passwordInPhone = null;
            // A decrypt failure is swallowed and leaves passwordInPhone null. equals then returns
            // false, and the user sees the login-fail prompt.
            try {
              passwordInPhone = new NewEncryptMethod().decrypt(shopPassword, Config.KEY);
            } catch (Exception e) {
            }

            if (passwordInputed.equals(passwordInPhone)) {
              // This check comes after the password match, so a correct shop password with no
              // brand chosen shows the select-brand prompt instead.
              if (brandCode == null) {
                AlertDialogUtils.showAlertDialog(getContext(), new GetLabel(getContext()).getLabelWithKey("AskBrand.PleaseSelectBrand"));
              } else {
                // Login state, member id, login name and typed password are saved before the
                // header refresh and the switch to HomeFragment, which read the saved state.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putString(Config.LOGIN, "logined");
                // The members file must hold at least one member, because only the first entry is
                // used.
                editor.putLong(Config.CURRENT_MEMBER, members.getMember().get(0).getMemberId().intValue());
                editor.putString(Config.USER_NAME, members.getMember().get(0).getLogin().trim());
                editor.putString(Config.USER_PASSWORD, passwordInputed);
                editor.apply();
                ((MainActivityForFinal) getActivity()).setHeaderLoginUserName();
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(), new HomeFragment(), R.id.contentFrame, "", Config.HOME_FRAGMENT_TAG);
              }
            } else {
              AlertDialogUtils.showAlertDialog(getContext(), new GetLabel(getContext()).getLabelWithKey("AskBrand.LoginFail.Prompt"));
            }
          } else {
            AlertDialogUtils.showAlertDialog(getContext(), new GetLabel(getContext()).getLabelWithKey("AskBrand.LoginFail.Prompt"));
          }

        }


      }
    });
    membersDownloadButton = fragmentView.findViewById(R.id.download_members_for_all_brands_ask_brands_page);
    foodMaterialsDownloadButton = fragmentView.findViewById(R.id.download_food_material_for_all_brands_ask_brands_page);
    // Hidden, but its listener is still set. If made visible, it would start the same full refresh
    // as the extra-button dialog, and only while online.
    downloadBrandsButton.setVisibility(View.GONE);
    downloadBrandsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (Utils.isOnline(getActivity())) {
          downloadAll();
        }
      }
    });
    // Starts one member download per stored brand, each reporting to delegate(boolean). The
    // overlay stays up until delegate sees every expected callback. A missing brands file counts
    // as one failure.
    membersDownloadButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadingOverLayLayout.setVisibility(View.VISIBLE);
        // Clears the shared reader's error state so an earlier failed read does not abort this
        // one.
        fileUtils.setHasError(false);
        fileUtils.setErrorMessage("");
        String brandsJsonString = fileUtils.readBrandsJsonStringFromFile();
        if (fileUtils.isHasError()) {
          AlertDialogUtils.showAlertDialog(getContext(), "No Brands data, can not process");
          delegate(false);
        } else {
          Brands brands = new Gson().fromJson(brandsJsonString, Brands.class);
          DownloadUtils downloadUtils = new DownloadUtils(getActivity());

          // No result is awaited here; each download completes on its own and adds one callback to
          // the tally.
          for (Brand brand : brands.getBrand()) {
            downloadUtils.downloadMemberData(brand.getBrandCode(), AskBrandsFragmentSecondVersion.this, false);
          }
        }


      }

    });
    // Same pattern as the members button, but it fetches up-to-date food materials for each brand.
    // Each download likewise adds one callback.
    foodMaterialsDownloadButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadingOverLayLayout.setVisibility(View.VISIBLE);

        String brandsJsonString = fileUtils.readBrandsJsonStringFromFile();
        if (fileUtils.isHasError()) {
          AlertDialogUtils.showAlertDialog(getContext(), "No Brands data, can not process");
          delegate(false);
        } else {
          Brands brands = new Gson().fromJson(brandsJsonString, Brands.class);
          DownloadUtils downloadUtils = new DownloadUtils(getActivity());

          for (Brand brand : brands.getBrand()) {
            downloadUtils.downloadUpToDateFoodMaterialData(brand.getBrandCode(), AskBrandsFragmentSecondVersion.this, false);
          }

        }
      }

    });
    showBrandsForSelection = fragmentView.findViewById(R.id.load_list_view_ask_brand_page);
    showBrandsForSelection.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadListView();
      }
    });
    ((MainActivityForFinal) getActivity()).setExtraButtonCallI(new ExtraButtonCallI() {
      @Override
      public void run(ImageView imageView) {
        showDownloadAllDialog();
      }
    });
    ((MainActivityForFinal) getActivity()).showExtraButton();
    ((MainActivityForFinal) getActivity()).showLanguageButton();

    // Sets the localized texts; it also hides or reloads the shop box depending on whether a brand
    // is already chosen.
    setLabel();

    return fragmentView;
  }

  /**
   * Asks before installing a newer APK. The install task starts only on OK, and Cancel just closes
   * the dialog.
   */
  void showConfirmDownloadAndInstallApkDialog(final String apkLink) {
    GetLabel getLabel = new GetLabel(getContext());
    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
    dialog.setMessage(getLabel.getLabelWithKey("version.download_and_install_message"));
    dialog.setPositiveButton(getLabel.getLabelWithKey("ok"), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        new UpdateApp(getActivity(), apkLink).execute(null, null, null);
      }
    });
    dialog.setNegativeButton(getLabel.getLabelWithKey("cancel"), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

      }
    });
    dialog.create().show();
  }

  /**
   * Starts a full refresh by resetting the success and failure tallies and showing the overlay,
   * then asking the server for the app version. It does not reset total. A newer version stops the
   * refresh and offers the install. An up-to-date result or a failed check both continue to
   * download().
   */
  void downloadAll() {
    try {
      counter = 0;
      failCounter = 0;
      loadingOverLayLayout.setVisibility(View.VISIBLE);
      // Each outcome hides the overlay first; the member and food buttons clicked later in
      // download() show it again.
      final VersionUtils versionUtils = new VersionUtils(new VersionUtils.CheckVersionDelegate() {
        @Override
        public void downloadNewApk(String apkLink) {
          loadingOverLayLayout.setVisibility(View.GONE);
          showConfirmDownloadAndInstallApkDialog(apkLink);
        }

        @Override
        public void versionIsUpToDate() {
          loadingOverLayLayout.setVisibility(View.GONE);
          download();
        }

        @Override
        public void error() {
          loadingOverLayLayout.setVisibility(View.GONE);
          download();
        }
      });

      versionUtils.getVersionInServerAndCompare();


    } catch (Exception e) {
      Logger.d("downloadAll " + e);
    }

  }

  /**
   * Downloads the brand list first, then the brand logos on a worker thread. After that it clicks
   * the members and food buttons and downloads labels on the UI thread. Only those later steps
   * report to delegate(boolean); a failed brand download reports a single failure.
   */
  void download() {
    downloadUtils.downloadBrands(new AfterActionWithStatus() {
      @Override
      public void delegate(boolean success) {
        if (success) {
          // Re-reads the file just saved by downloadBrands so the logos and per-brand downloads
          // use the fresh list.
          final String brandsJsonString = fileUtils.readBrandsJsonStringFromFile();
          if (fileUtils.isHasError()) {
            AlertDialogUtils.showAlertDialog(getContext(), "No Brands data, can not process");
            AskBrandsFragmentSecondVersion.this.delegate(false);
          } else {
            final Brands brands = new Gson().fromJson(brandsJsonString, Brands.class);
            // Logo downloads run off the main thread; the completion callback therefore hops back
            // with runOnUiThread before touching views.
            Thread thread = new Thread(new Runnable() {
              @Override
              public void run() {
                downloadUtils.downloadSmallAndLargeBrandLogo(brands, AskBrandsFragmentSecondVersion.this, new AfterAction() {
                  @Override
                  public void delegateWithSuccessful() {
                    // The user may have left the screen while the logos were downloading, or
                    // before this runs on the UI thread.
                    Activity activity = getActivity();
                    if (activity == null) {
                      return;
                    }
                    activity.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        if (getActivity() == null) {
                          return;
                        }
                        // performClick reuses the button handlers, so each brand gets a members
                        // download and a food-material download. With 3 brands that makes 6
                        // callbacks, plus the label download.
                        membersDownloadButton.performClick();
                        foodMaterialsDownloadButton.performClick();
                        downloadLabels();
                      }
                    });

                  }
                });

              }
            });
            thread.start();
          }

        } else {
          // Counts the failed brand download as one failure in the shared tally.
          AskBrandsFragmentSecondVersion.this.delegate(false);
        }
      }
    });

  }

  /**
   * Shows the brand prompt and builds a fresh adapter from the stored brands file each time. The
   * adapter gets this fragment, so a tapped brand comes back through delegate(String).
   */
  void loadListView() {
    promptOfSelectBrand.setVisibility(View.VISIBLE);
    brandItemForSelectionList = getSelectBrandItems();
    SelectBrandAdapter selectBrandAdapter = new SelectBrandAdapter(getContext(), brandItemForSelectionList, this);
    selectBrandListView.setAdapter(selectBrandAdapter);
  }

  /**
   * Rebuilds the spinner for the current brand with a prompt row at index 0, followed by that
   * brand's shops. The list shows English or the other language depending on the current label
   * language. It then reloads the last saved shop fields from preferences.
   */
  void loadShopSpinner() {
    GetLabel getLabel = new GetLabel(getContext());
    Brand brand = new DatasUtils(getContext()).getCurrentBrand();

    // The list is cleared even when no current brand exists, which leaves the spinner empty.
    if (brandShopList == null) {
      brandShopList = new ArrayList<>();
    }
    brandShopList.clear();
    if (brand != null) {
      // The prompt row has no shop code and no BrandShop, which the selection listener and the
      // submit check rely on to mean no shop chosen.
      Shop promptShop = new Shop();
      promptShop.setShopAddress(getLabel.getLabelWithKey("AskBrand.PleaseSelectShop"));
      promptShop.setShopCode(null);
      brandShopList.add(promptShop);

      // Every row keeps its BrandShop, so the listener can save both language variants of name and
      // address whatever language is shown.
      List<Shop> shopList = new ArrayList<>();
      //Assign label
      if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
        for (BrandShop shop : brand.getBrandShops()) {
          Shop shopItem = new Shop();
          shopItem.setBrandShop(shop);
          shopItem.setShopCode(shop.getShopCode());
          shopItem.setShopPassword(shop.getShopPassword());
          shopItem.setShopName(shop.getShopNameEn());
          shopItem.setShopAddress(shop.getShopAddressEn());
          shopList.add(shopItem);
        }

      } else {
        for (BrandShop shop : brand.getBrandShops()) {
          Shop shopItem = new Shop();
          shopItem.setBrandShop(shop);
          shopItem.setShopCode(shop.getShopCode());
          shopItem.setShopPassword(shop.getShopPassword());
          shopItem.setShopName(shop.getShopNameTc());
          shopItem.setShopAddress(shop.getShopAddressTc());
          shopList.add(shopItem);
        }
      }

      brandShopList.addAll(shopList);
    }
    selectShopAdapter.notifyDataSetChanged();

    // Restores the last saved shop so the submit check can pass without a new selection.
    // shopPassword is not restored here.
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    brandShopCode = sharedPreferences.getString(Config.BRAND_SHOP_CODE, null);
    brandShopAddressTc = sharedPreferences.getString(Config.BRAND_SHOP_ADDRESS_TC, null);
    brandShopAddressEn = sharedPreferences.getString(Config.BRAND_SHOP_ADDRESS_EN, null);
    brandShopNameEn = sharedPreferences.getString(Config.BRAND_SHOP_NAME_EN, null);
    brandShopNameTc = sharedPreferences.getString(Config.BRAND_SHOP_NAME_TC, null);

    // Points the spinner back at the prompt row after the rebuild.
    shopSpinner.setSelection(0);
    brandAddressSelectionBox.setVisibility(View.VISIBLE);
  }

  /**
   * Called by the brand list when a brand is tapped. It saves the code to preferences and the
   * field, then rebuilds the shop spinner for that brand.
   */
  @Override
  public void delegate(String brandCode) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(Config.BRAND, brandCode);
    this.brandCode = brandCode;
    editor.apply();
    loadShopSpinner();
  }

  /**
   * total counts every callback received; counter counts successes.
   */
  private int total;
  private int counter;
  private ProgressDialog dialog;

  /**
   * Failed callbacks; a non-zero value lets the incomplete branch end the wait once every expected
   * callback has arrived.
   */
  int failCounter = 0;

  /**
   * Receives one result per download callback, tallies it, and decides when the whole refresh has
   * ended. synchronized keeps the counter updates from racing when results arrive from several
   * threads. For each brand, favourite lists are deleted and rebuilt only when all callbacks
   * succeeded.
   */
  @Override
  public synchronized void delegate(boolean success) {
    // A download that ends after the user left the screen has nothing to update.
    if (getContext() == null) {
      return;
    }
    GetLabel getLabel = new GetLabel(getContext());
    // The expected count is taken from the brands now stored locally, so it follows the freshly
    // downloaded list.
    Brands brands = new DatasUtils(getContext()).getBrandsDataFromLocal(false);
    if (brands != null) {
      int brandsCount = brands.getBrand().size();
      // brand list and labels, plus members and food materials per brand
      int expectedCallbacks = 2 + brandsCount * 2;

      // With 3 brands, 8 callbacks are expected. Eight successes take the success branch; 7
      // successes and 1 failure take the incomplete branch on the eighth result.
      total++;
      if (success) {
        counter++;
      } else {
        failCounter++;
      }
      if (expectedCallbacks == counter) {
        FavouriteUtils favouriteUtils = new FavouriteUtils(getActivity());
        for (Brand b : brands.getBrand()) {
          // Existing favourite lists for each brand are deleted before new ones are built from the
          // fresh data.
          favouriteUtils.deleteForAList(favouriteUtils.getAllFavouriteListForBrandCode(b.getBrandCode()));
          favouriteUtils.createFavouriteListAndFoodItemsAndTime(b.getBrandCode());
        }


        if (getActivity() != null) {
          ((MainActivityForFinal) getActivity()).refreshLabel();
        }
        loadingOverLayLayout.setVisibility(View.GONE);
        AlertDialogUtils.showAlertDialog(getContext(), getLabel.getLabelWithKey("AskBrand.DownloadSuccessfully"));
        loadListView();
      } else if (failCounter > 0 && expectedCallbacks == counter + failCounter) {
        loadingOverLayLayout.setVisibility(View.GONE);
        AlertDialogUtils.showAlertDialog(getContext(), getLabel.getLabelWithKey("AskBrand.download_incomplete"));
        loadListView();

      }
    } else {
      // With no local brands, no expected count can be computed. Every callback then only shows
      // the incomplete alert.
      AlertDialogUtils.showAlertDialog(getContext(), getLabel.getLabelWithKey("AskBrand.download_incomplete"));
    }
  }

  /**
   * Reads each brand's food-data file and members file, counting two reads per brand, and shows
   * the brand list when the count is twice the brand count. With no local brands it starts a full
   * download, but only while online.
   */
  void verifyFilesAndLoadListView() {
    DatasUtils datasUtils = new DatasUtils(getContext());
    Brands brands = datasUtils.getBrandsDataFromLocal(false);
    int readCount = 0;
    if (brands != null) {
      for (Brand brand : brands.getBrand()) {
        FileUtils fileUtils = new FileUtils(getContext());
        String food = fileUtils.readDatasJsonStringFromFile(brand.getBrandCode());
        readCount++;

        String members = fileUtils.readMembersJsonStringFromFile(brand.getBrandCode());
        readCount++;

      }
      // readCount rises after every read whatever the result, so for 4 brands it reaches 8 and the
      // list is always shown.
      if (brands.getBrand().size() * 2 == readCount) {
        loadListView();
      }
    } else {

      if (Utils.isOnline(getActivity())) {
        downloadAll();
      }

    }
  }

  /**
   * Asks once more before a full refresh; only OK calls downloadAll.
   */
  private void showComfirmDownloadAllDialog() {
    GetLabel getLabel = new GetLabel(getContext());
    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
    dialog.setPositiveButton(getLabel.getLabelWithKey("ok"), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        downloadAll();
      }
    });
    dialog.setNegativeButton(getLabel.getLabelWithKey("cancel"), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    dialog.setMessage(getLabel.getLabelWithKey("AskBrand.DownloadAllPrompt"));
    dialog.create().show();
  }

  /**
   * Opens the small menu behind the header extra button. Its single entry leads to the
   * download-all confirmation, but only while online; offline, the tap leaves the menu open.
   */
  void showDownloadAllDialog() {
    GetLabel getLabel = new GetLabel(getContext());
    final Dialog dialog = new Dialog(getContext());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.extra_button_dialog);
    TextView downloadAllButton = dialog.findViewById(R.id.download_all_button_in_menu);
    downloadAllButton.setText(getLabel.getLabelWithKey("AskBrand.DownloadAllLatestData"));
    downloadAllButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        if (Utils.isOnline(getActivity())) {
          dialog.dismiss();
          showComfirmDownloadAllDialog();
        }
      }
    });

    dialog.setCancelable(true);
    dialog.show();
  }

  /**
   * Label download reports to this fragment, adding one callback to the expected total counted in
   * delegate(boolean).
   */
  void downloadLabels() {
    new DownloadUtils(getActivity()).downloadLabels(this);

  }

  /**
   * Applies the current language to the prompts. When a brand is already chosen it rebuilds the
   * shop spinner so shop names follow the language; otherwise the shop box stays hidden.
   */
  @Override
  public void setLabel() {
    GetLabel getLabel = new GetLabel(getContext());
    promptOfSelectBrand.setText(getLabel.getLabelWithKey("AskBrand.PleaseSelectBrand"));
    shopAddressPrompt.setText(getLabel.getLabelWithKey("AskBrand.ShopAddress") + " ");
    usernamePrompt.setText(getLabel.getLabelWithKey("AskBrand.LoginName"));
    passwordPrompt.setText(getLabel.getLabelWithKey("AskBrand.Password"));

    summitPrompt.setText(getLabel.getLabelWithKey("AskBrand.Submit"));

    if (brandCode != null) {
      loadShopSpinner();
    } else {
      brandAddressSelectionBox.setVisibility(View.GONE);
    }
    selectShopAdapter.notifyDataSetChanged();

  }


  /**
   * Hides the language button that onCreateView showed for this screen.
   */
  @Override
  public void onPause() {
    super.onPause();
    ((MainActivityForFinal) getActivity()).hideLanguageButton();
  }
}
