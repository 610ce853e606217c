/*
 * Holds three message strings and two lists, one of currencies and one of money-transfer
 * providers, as plain fields with getters and setters.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class SavePricingResultModel {

    String financialTooltip;
    String moneyTransferMessage;
    String bankTransferMessage;
    ArrayList<CurrencyModel> currencyList;
    /**
     * Both list getters return the stored lists themselves. Every field stays null until set, so a
     * missing list reads back as null.
     */
    ArrayList<MoneyProvidersModel> moneyTrasferProviders;

    public ArrayList<CurrencyModel> getCurrencyList() {
        return currencyList;
    }

    public void setCurrencyList(ArrayList<CurrencyModel> currencyList) {
        this.currencyList = currencyList;
    }

    public ArrayList<MoneyProvidersModel> getMoneyTrasferProviders() {
        return moneyTrasferProviders;
    }

    public void setMoneyTrasferProviders(ArrayList<MoneyProvidersModel> moneyTrasferProviders) {
        this.moneyTrasferProviders = moneyTrasferProviders;
    }

    public String getBankTransferMessage() {
        return bankTransferMessage;
    }

    public void setBankTransferMessage(String bankTransferMessage) {
        this.bankTransferMessage = bankTransferMessage;
    }

    public String getMoneyTransferMessage() {
        return moneyTransferMessage;
    }

    public void setMoneyTransferMessage(String moneyTransferMessage) {
        this.moneyTransferMessage = moneyTransferMessage;
    }

    public String getFinancialTooltip() {
        return financialTooltip;
    }

    public void setFinancialTooltip(String financialTooltip) {
        this.financialTooltip = financialTooltip;
    }
}
