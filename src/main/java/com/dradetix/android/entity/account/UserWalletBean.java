/*
 * Holds a user's wallet figures: balance, frozen amount, total income and total expenses as
 * doubles, plus creation and update times kept as strings. Each field is read and written only
 * through plain getters and setters that do no checking or rounding, so values come back exactly
 * as set. Implementing Serializable lets the whole object be written out by Java serialization.
 */
package com.dradetix.android.entity.account;

import java.io.Serializable;

/**
 * 钱包对象
 */
public class UserWalletBean implements Serializable {
    /**
     * 钱包余额
     */
    private double balance;
    // 账单创建时间
    private String created_at;
    /**
     * 金额冻结
     */
    private double frozen_balance;
    /**
     * 总支出
     */
    private double total_expenses;
    /**
     * 总收入
     */
    private double total_income;

    /**
     * Last update time, kept as text like created_at; nothing here parses or compares it.
     */
    private String updated_at;

    public double getBalance() {
        return balance;
    }

    public String getCreated_at() {
        return created_at;
    }

    public double getFrozen_balance() {
        return frozen_balance;
    }

    public double getTotal_expenses() {
        return total_expenses;
    }

    public double getTotal_income() {
        return total_income;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFrozen_balance(double frozen_balance) {
        this.frozen_balance = frozen_balance;
    }

    public void setTotal_expenses(double total_expenses) {
        this.total_expenses = total_expenses;
    }

    public void setTotal_income(double total_income) {
        this.total_income = total_income;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
