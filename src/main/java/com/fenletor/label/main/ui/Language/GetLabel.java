/*
 * Turns label keys into display text in the app's current language. The constructor settles the
 * language from default shared preferences, falling back to the device locale and saving that
 * choice, then loads every label from a JSON file with Gson. Lookups scan the loaded list for the
 * key and pick the English or Tc text; a key with no label comes back unchanged. changeLanguage
 * flips the saved language, and a GetLabel built afterwards picks up the new value.
 */
package com.fenletor.label.main.ui.Language;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.Labels.Label;
import com.fenletor.label.main.model.Labels.Labels;
import com.fenletor.label.main.utils.FileUtils;

import java.util.Locale;

public class GetLabel {
    Context context;
    /**
     * Non-null after the constructor or setLanguage has run.
     */
    private String language;
    /**
     * Null when the file could not be read, was empty or held no labels, and every lookup then
     * returns the key itself.
     */
    Labels labels;

    public GetLabel(Context context) {

        this.context = context;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        //get language
        language = sharedPreferences.getString(Config.LANGUAGE, null);

        // fall back to the device locale if no language is saved
        if (language == null) {
            Locale deviceLocale = context.getResources().getConfiguration().locale;
            // Locale.equals compares language and country exactly, so en_US and en_GB match,
            // Locale.ENGLISH matches only plain "en", and a locale such as en_AU matches none of
            // the three and gets Chinese.
            if (Locale.US.equals(deviceLocale) || Locale.ENGLISH.equals(deviceLocale) || Locale.UK.equals(deviceLocale)) {
                language = Config.ENGLISH;
            } else {
                language = Config.CHINESE;
            }

            // save language in preference
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(Config.LANGUAGE, language);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in this process already see the value.
            editor.apply();
        }

        loadLabels();
    }

    public String getLabelWithKey(String key) {
        String s = key;

        Label l = searchKey(key);

        // On a hit, any language other than English or Chinese falls back to the English text.
        if (l != null) {
            if (language.equalsIgnoreCase(Config.ENGLISH)) {
                s = l.getLabelEn();
            } else if (language.equalsIgnoreCase(Config.CHINESE)) {
                s = l.getLabelTc();
            } else {
                s = l.getLabelEn();
            }
        }
        return s;
    }

//TODO Problem, every time when search in the array
    Label searchKey(String key) {
        Label result = null;
        if (labels != null) {
            // Linear scan; the first label whose key matches ignoring case wins, so a later
            // duplicate key is never returned.
            for (Label l : labels.getLabel()) {
                if (l.getKey().equalsIgnoreCase(key)) {
                    result = l;
                    break;
                }
            }
        }
        return result;
    }

    void loadLabels() {
        FileUtils fileUtils = new FileUtils(context);
        String json = fileUtils.readLabelsJsonStringFromFile();
        Labels loadedLabels = null;
        // Gson runs only when the read reported no error and returned non-empty text.
        if (!fileUtils.isHasError() && json != null && json.length() > 0) {
            Gson gson = new Gson();
            loadedLabels = gson.fromJson(json, Labels.class);

            // check returned labels is empty or not
            if (loadedLabels != null && loadedLabels.getLabel().size() > 0) {
                labels = loadedLabels;
            } else {
                // null means there are no labels
                labels = null;
            }
        } else {
            // null means there are no labels
            labels = null;
        }
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Same fallback as the constructor, but the result is not saved to preferences.
     */
    public void setLanguage() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        //get language
        language = sharedPreferences.getString(Config.LANGUAGE, null);

        // fall back to the device locale if no language is saved
        if (language == null) {
            Locale deviceLocale = context.getResources().getConfiguration().locale;
            if (Locale.US.equals(deviceLocale) || Locale.ENGLISH.equals(deviceLocale) || Locale.UK.equals(deviceLocale)) {
                language = Config.ENGLISH;
            } else {
                language = Config.CHINESE;
            }
        }

    }

    /**
     * Reads the saved language, then setLanguage reads it again and fills the locale fallback, so
     * the value is non-null before the toggle; English becomes Chinese and anything else, Chinese
     * included, becomes English.
     */
    public void changeLanguage() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        //get language
        language = sharedPreferences.getString(Config.LANGUAGE, null);

        // set language
        setLanguage();

        // toggle the language
        if (language.equalsIgnoreCase(Config.ENGLISH)) {
            language = Config.CHINESE;
        } else {
            language = Config.ENGLISH;
        }

        // save the language
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only the preference and the field change; labels need no reload because each Label
        // carries both languages.
        editor.putString(Config.LANGUAGE, language);
        editor.apply();

    }

    public String getLabelWithKeyAndLanguage(String key, String languageKey) {
        String s = key;

        Label l = searchKey(key);

        if (l != null) {
            // languageKey must be non-null; an unrecognised value yields the English text.
            if (languageKey.equalsIgnoreCase(Config.ENGLISH)) {
                s = l.getLabelEn();
            } else if (languageKey.equalsIgnoreCase(Config.CHINESE)) {
                s = l.getLabelTc();
            } else {
                s = l.getLabelEn();
            }
        }
        return s;
    }
}
