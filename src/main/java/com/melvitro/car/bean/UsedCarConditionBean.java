/*
 * Groups the filter options for used-car searches into four lists, for price, mileage, year and
 * level, each entry a key, a value and an int type in the nested ConditionBean. Lists are stored
 * and returned by reference and are null until set.
 */
package com.melvitro.car.bean;

import java.util.List;

public class UsedCarConditionBean {

    private List<ConditionBean> price;

    private List<ConditionBean> mileage;

    private List<ConditionBean> year;

    private List<ConditionBean> level;

    public List<ConditionBean> getPrice() {
        return price;
    }

    public void setPrice(List<ConditionBean> price) {
        this.price = price;
    }

    public List<ConditionBean> getMileage() {
        return mileage;
    }

    public void setMileage(List<ConditionBean> mileage) {
        this.mileage = mileage;
    }

    public List<ConditionBean> getYear() {
        return year;
    }

    public void setYear(List<ConditionBean> year) {
        this.year = year;
    }

    public List<ConditionBean> getLevel() {
        return level;
    }

    public void setLevel(List<ConditionBean> level) {
        this.level = level;
    }

    /**
     * Serializable without a declared serialVersionUID, so the runtime computes one from the class
     * shape; the outer class is not Serializable itself.
     */
    public static class ConditionBean implements java.io.Serializable {
        private String Key;
        private String Value;
        /**
         * Defaults to 0 when never set, and nothing here checks it against Key or Value.
         */
        private int type;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
