/*
 * Wraps one search key, set at construction and returned unchanged by the getter.
 */
package com.melvitro.car.db.entity;

/**
 * One stored search key.
 */
public class SearchHistoryEntity {
    private final String searchKey;

    public SearchHistoryEntity(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchKey() {
        return searchKey;
    }
}
