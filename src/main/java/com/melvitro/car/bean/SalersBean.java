/*
 * Holds one salesperson's display data: user name, two picture paths, mobile number and short
 * dealer name. Each is a string with a plain getter and setter and no validation.
 */
package com.melvitro.car.bean;

public class SalersBean {
    private String UserName;
    private String FullPicturePath;
    /**
     * The underscore carries into the accessor names getFullPicture_Original and
     * setFullPicture_Original, so callers must use that spelling.
     */
    private String FullPicture_Original;
    private String MobilePhoneNumber;
    private String ShortDealerName;


    public SalersBean() {
        super();
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getFullPicturePath() {
        return FullPicturePath;
    }

    public void setFullPicturePath(String fullPicturePath) {
        FullPicturePath = fullPicturePath;
    }

    public String getFullPicture_Original() {
        return FullPicture_Original;
    }

    public void setFullPicture_Original(String fullPicture_Original) {
        FullPicture_Original = fullPicture_Original;
    }

    public String getMobilePhoneNumber() {
        return MobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        MobilePhoneNumber = mobilePhoneNumber;
    }

    public String getShortDealerName() {
        return ShortDealerName;
    }

    public void setShortDealerName(String shortDealerName) {
        ShortDealerName = shortDealerName;
    }
}
