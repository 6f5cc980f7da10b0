/*
 * Holds shared string constants: file and directory names, key names, list action words, language
 * codes and fragment tags.
 */
package com.fenletor.label.main.core;

/**
 * Every field is public static but not final. An assignment anywhere changes the value for all
 * later readers, and the compiler cannot inline these values as constants.
 */
public class Config {
    public static String modePrefix                         = "goLabel";
    public static String KEY                                = "ExampleAppKey";
    public static String LOCAL_LOGS_DIR                     = "log";
    public static String APP_DIR                            = "APP_DIR";
    /**
     * Unlike LOCAL_LOGS_DIR and the other names, this one starts with a slash, so code joining it
     * to a parent path must not add another separator.
     */
    public static String APP_LOCAL_DIR                      = "/goLabel";

    public static String FAVOURITE_LIST_ACTION_NEW = "new";
    public static String FAVOURITE_LIST_ACTION_UPDATE = "update";
    public static String FAVOURITE_LIST_ACTION_DELETE = "delete";
    public static String LOCAL_TEMPORARY_BITMAP_PRINT_JOB_DIR = "print_job_dir";
    public static String TSC_PRINTER_TARGET = "printerTarget";

    public static String LARGE_BRAND_LOGO_FILENAME = "large_brand_logo_file";
    public static String SMALL_BRAND_LOGO_FILE_NAME = "small_brand_logo_file";
    public static String DATAS_FILE_NAME = "datas.json";
    public static String BRANDS_FILE_NAME = "brands.json";
    public static String LABEL_FILENAME = "labels.json";
    public static String MEMBERS_FILE_NAME = "members.json";

    /**
     * ENGLISH and CHINESE hold the short codes en and tc, which match the _en and _tc suffixes of
     * the name keys in the model classes.
     */
    public static String LANGUAGE = "language";
    public static String ENGLISH = "en";
    public static String CHINESE = "tc";

    public static String LOGIN = "login";
    public static String USER_NAME = "username";
    public static String USER_PASSWORD = "user_password";

    //SharedPreference - Brand Info
    public static String BRAND = "brand";
    public static String BRAND_SHOP_ID = "brand_shop_id";
    public static String BRAND_SHOP_CODE = "brand_shop_code";
    public static String BRAND_SHOP_NAME_TC = "brand_shop_name_tc";
    public static String BRAND_SHOP_NAME_EN = "brand_shop_name_en";
    public static String BRAND_SHOP_ADDRESS_TC = "brand_shop_address_tc";
    public static String BRAND_SHOP_ADDRESS_EN = "brand_shop_address_en";
    public static String PRINTER_LOCATION = "printer_location";

    // SharedPreference - Member
    public static String CURRENT_MEMBER = "current_member";

    public static String NOT_FIRST_TIME_OPEN_APP = "NOT_FIRST_TIME_OPEN_APP";
    public static String PRINTER_NAME = "printer_name";

    public static String BRANDS_JSON_STRING = "BRANDS_JSON_STRING";
    public static String MEMBERS_JSON_STRING = "MEMBERS_JSON_STRING";

    public static String DATAS_JSON_STRING = "DATAS_JSON_STRING";


    //Fragments TAG
    public static String ASK_BRAND_FRAGMENT_TAG = "Ask_Brand_Fragment";
    public static String LOGIN_FRAGMENT_TAG = "Login_Fragment";
    public static String HOME_FRAGMENT_TAG = "Home_Fragment";
}
