/*
 * Looks up members and brands in JSON text read through FileUtils, parsing it with Gson on every
 * call and scanning linearly for the first match. Member lookups read the member file for the
 * brand code taken from default preferences at construction, while brand lookups read the single
 * brands file. On a FileUtils error the methods show an alert (optional in getBrandsDataFromLocal)
 * and return null, or -1 for ids.
 */
package com.fenletor.label.main.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.brands.Brand;
import com.fenletor.label.main.model.brands.Brands;
import com.fenletor.label.main.model.members.Member;
import com.fenletor.label.main.model.members.Members;

public class DatasUtils {
    Context context;
    FileUtils fileUtils;
    SharedPreferences pref;
    /**
     * Captured once in the constructor, so getUser and getUserId do not see a brand switch saved
     * later until a new instance is made; an unset key gives an empty code.
     */
    private final String brandCode;

    public DatasUtils(Context context) {
        this.context = context;
        fileUtils = new FileUtils(this.context);
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        brandCode = pref.getString(Config.BRAND, "");
    }

    /**
     * Returns the first member whose id equals userId, or null when the read fails, the text is
     * empty or nothing matches.
     */
    public Member getUser(long userId) {
        if (fileUtils != null) {
            String memberDataJsonString = fileUtils.readMembersJsonStringFromFile(brandCode);
            if (fileUtils.isHasError()) {
                AlertDialogUtils.showAlertDialog(context, fileUtils.getErrorMessage());
            } else {
                if (memberDataJsonString != null && memberDataJsonString.length() > 0) {
                    Members members = new Gson().fromJson(
                            memberDataJsonString, Members.class);
                    for (Member member : members.getMember()) {
                        if (userId == member.getMemberId()) {
                            return member;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Login comparison ignores case, so "Admin" finds a member stored as "admin"; the first match
     * wins, and -1 means not found or unreadable.
     */
    public long getUserId(String loginName) {
        if (fileUtils != null) {
            String memberDataJsonString = fileUtils.readMembersJsonStringFromFile(brandCode);
            if (fileUtils.isHasError()) {
                AlertDialogUtils.showAlertDialog(context, fileUtils.getErrorMessage());
            } else {
                if (memberDataJsonString != null && memberDataJsonString.length() > 0) {
                    Members members = new Gson().fromJson(
                            memberDataJsonString, Members.class);
                    for (Member member : members.getMember()) {
                        if (loginName.equalsIgnoreCase(member.getLogin())) {
                            return member.getMemberId();
                        }
                    }
                }
            }
        }
        return -1;
    }

    public Member getCurrentUser() {
        // An unset CURRENT_MEMBER key yields id -1, which getUser resolves only if a member
        // carries that id.
        return getUser(pref.getLong(Config.CURRENT_MEMBER, -1));
    }

    public Brand getCurrentBrand() {
        String brandDataJsonString = fileUtils.readBrandsJsonStringFromFile();
        if (fileUtils.isHasError()) {
            AlertDialogUtils.showAlertDialog(context, fileUtils.getErrorMessage());
        } else {
            if (brandDataJsonString != null && brandDataJsonString.length() > 0) {
                Brands brands = new Gson().fromJson(
                        brandDataJsonString, Brands.class);
                // Unlike brandCode, this preference is read fresh on each call, so the lookup
                // follows the latest selection; a null code matches nothing.
                String currentBrandCode = pref.getString(Config.BRAND, null);
                for (Brand brand : brands.getBrand()) {
                    if (currentBrandCode != null && brand.getBrandCode().trim().equalsIgnoreCase(currentBrandCode.trim())) {
                        return brand;
                    }
                }
            }
        }
        return null;
    }

    public Brand getBrandByBrandCode(String brandCode) {
        String brandDataJsonString = fileUtils.readBrandsJsonStringFromFile();
        if (fileUtils.isHasError()) {
            AlertDialogUtils.showAlertDialog(context, fileUtils.getErrorMessage());
        } else {
            if (brandDataJsonString != null && brandDataJsonString.length() > 0) {
                Brands brands = new Gson().fromJson(
                        brandDataJsonString, Brands.class);
                for (Brand brand : brands.getBrand()) {
                    // Both codes are trimmed and compared ignoring case, so " ab " matches "AB".
                    if (brandCode != null && brand.getBrandCode().trim().equalsIgnoreCase(brandCode.trim())) {
                        return brand;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The flag suppresses only the alert; a read error and an empty file both return null, so
     * callers cannot tell them apart.
     */
    public Brands getBrandsDataFromLocal(boolean showAlertDialogIfError) {
        String brandDataJsonString = fileUtils.readBrandsJsonStringFromFile();
        if (fileUtils.isHasError()) {
            if (showAlertDialogIfError) {
                AlertDialogUtils.showAlertDialog(context, fileUtils.getErrorMessage());
            }
        } else {
            if (brandDataJsonString != null && brandDataJsonString.length() > 0) {
                Brands brands = new Gson().fromJson(
                        brandDataJsonString, Brands.class);
                return brands;
            }
        }
        return null;
    }
}
