/*
 * Holds one selectable brand as a code, a logo address and a chosen flag. All three are plain
 * fields with no checks.
 */
package com.fenletor.label.main.ui.brands.model;

/**
 * One brand choice of the brand selection list. The logo shown is the locally saved large logo
 * of brandCode; logoUrl keeps the address it was downloaded from.
 */
public class BrandItemForSelection {

    private String brandCode;
    private String logoUrl;
    /**
     * Starts false; the list's owner has to clear it on the other brands, as nothing here does.
     */
    private boolean checked;

    public BrandItemForSelection() {
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
