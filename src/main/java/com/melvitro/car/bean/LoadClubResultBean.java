/*
 * Wraps a Clubs list of ClubBean items, read through getClubs.
 */
package com.melvitro.car.bean;

import java.util.List;

public class LoadClubResultBean {
    private List<ClubBean> Clubs;

    public List<ClubBean> getClubs() {
        return Clubs;
    }
}
