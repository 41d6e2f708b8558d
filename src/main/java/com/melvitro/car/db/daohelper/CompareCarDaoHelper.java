/*
 * Declares an empty class that has no fields, no methods and no state.
 */
package com.melvitro.car.db.daohelper;

public class CompareCarDaoHelper {
}
