/*
 * Query parameter names for condition-based car search; each value matches an @Query key of
 * MyWebApi.loadConditionSearchCarResult, so changing one changes that request.
 */
package com.melvitro.car.constant;

public class SelectCarConditions {
    public  static final String  BRAND_ID="brandId";
    public  static final String  LEVEL="level";
    public  static final String  PRICE="price";
    public  static final String  DISPLACEMENT="pl";
    public  static final String  LOCALITY="gb";
    public  static final String  GEARBOX="bsx";
    public  static final String CHASSIS="dp";
}
