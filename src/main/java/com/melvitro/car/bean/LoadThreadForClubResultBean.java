/*
 * The Clubs field here holds ThreadForClubBean items, the club threads, not ClubBean entries.
 */
package com.melvitro.car.bean;

import java.util.List;

public class LoadThreadForClubResultBean {
    private List<ThreadForClubBean> Clubs;

    public List<ThreadForClubBean> getClubs() {
        return Clubs;
    }
}
