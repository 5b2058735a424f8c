/*
 * Holds one bank-account choice for a form: account, bank and country ids, holder details, an IBAN
 * with a pattern string, and the bank options as combo-box items. It is a plain mutable bean that
 * callers fill through setters and read back through getters. Because it is Serializable, it can
 * be passed around as one object. The ids start at 0, and every other field starts non-null.
 */
package com.belrator.android.network.model;

import app.ui.callback.BaseComboBoxItem;

import java.io.Serializable;
import java.util.ArrayList;

public final class SelectBank implements Serializable {
    private int bankAccountId;
    private String bankName;
    private String customerName;
    private String iban;
    private String fatherName;
    private String taxNumber;
    private int bankCountryId;
    private int bankId;
    /**
     * The options the user picks from. getBankList returns this same list, so changes made through
     * it alter the bean.
     */
    private ArrayList<BaseComboBoxItem> bankList;
    private String accountNumber;
    private String bankCode;
    /**
     * Kept as text only; nothing in this class matches iban against it.
     */
    private String ibanRegex;

    /**
     * Starts every String at "" and the list empty, so the getters return non-null until a setter
     * is given null. The int ids stay 0, and a caller cannot tell 0 apart from an id that was
     * never set.
     */
    public SelectBank() {
        bankName = "";
        customerName = "";
        iban = "";
        fatherName = "";
        taxNumber = "";
        bankList = new ArrayList<>();
        accountNumber = "";
        bankCode = "";
        ibanRegex = "";
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final String getIban() {
        return this.iban;
    }

    public final void setIban(String iban) {
        this.iban = iban;
    }

    public final String getFatherName() {
        return this.fatherName;
    }

    public final void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public final String getTaxNumber() {
        return this.taxNumber;
    }

    public final void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public final ArrayList<BaseComboBoxItem> getBankList() {
        return this.bankList;
    }

    /**
     * Replaces the reference rather than copying the entries, so from then on the caller's list is
     * shared with the bean.
     */
    public final void setBankList(ArrayList<BaseComboBoxItem> bankList) {
        this.bankList = bankList;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final String getBankCode() {
        return this.bankCode;
    }

    public final void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public final int getBankId() {
        return this.bankId;
    }

    public final void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public final int getBankAccountId() {
        return this.bankAccountId;
    }

    public final void setBankAccountId(int bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public final int getBankCountryId() {
        return this.bankCountryId;
    }

    public final void setBankCountryId(int bankCountryId) {
        this.bankCountryId = bankCountryId;
    }

    public final String getIbanRegex() {
        return this.ibanRegex;
    }

    public final void setIbanRegex(String ibanRegex) {
        this.ibanRegex = ibanRegex;
    }
}
