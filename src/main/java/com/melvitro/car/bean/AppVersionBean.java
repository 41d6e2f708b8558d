/*
 * Version data with getters only: the force flag, the Description text shown to the user and the
 * Download address, all filled without setters.
 */
package com.melvitro.car.bean;

/**
 * ForceUpgrade 1 makes the upgrade dialog non-cancelable; Download is the apk URL.
 */
public class AppVersionBean {
    private int ForceUpgrade;
    private String Description;
    private String Download;

    public int getForceUpgrade() {
        return ForceUpgrade;
    }

    public String getDescription() {
        return Description;
    }

    public String getDownload() {
        return Download;
    }
}
