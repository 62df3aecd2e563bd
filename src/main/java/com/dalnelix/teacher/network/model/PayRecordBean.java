/*
 * Holds a list of expense entries, each with an amount, a name and a time stored as strings. No
 * parsing or totals happen here.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

public class PayRecordBean {


    /**
     * Null until setExpenseList is called. The getter returns the stored list itself, so callers
     * must check for null before iterating.
     */
    private List<ExpenseListBean> expenseList;

    public List<ExpenseListBean> getExpenseList() {
        return expenseList;
    }

    public void setExpenseList(List<ExpenseListBean> expenseList) {
        this.expenseList = expenseList;
    }

    public static class ExpenseListBean {

        /**
         * Stored as a String, so the caller must parse it before doing any arithmetic.
         * Double.parseDouble, for example, throws NumberFormatException on non-numeric text.
         */
        private String expenseMoney;
        private String expenseName;
        private String expenseTime;

        public String getExpenseMoney() {
            return expenseMoney;
        }

        public void setExpenseMoney(String expenseMoney) {
            this.expenseMoney = expenseMoney;
        }

        public String getExpenseName() {
            return expenseName;
        }

        public void setExpenseName(String expenseName) {
            this.expenseName = expenseName;
        }

        public String getExpenseTime() {
            return expenseTime;
        }

        public void setExpenseTime(String expenseTime) {
            this.expenseTime = expenseTime;
        }
    }
}
