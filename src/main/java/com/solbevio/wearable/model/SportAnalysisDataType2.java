/*
 * Mutable holder for four text/unit pairs, a start Date and a list of SportAnalysisItemPercent
 * entries, with no logic beyond getters and setters. The Date and the list are kept by reference,
 * so a caller who mutates either after setting it sees the change through the getters. Every field
 * starts as null until its setter runs.
 */
package com.solbevio.wearable.model;

import java.util.Date;
import java.util.List;

public class SportAnalysisDataType2 {
    /**
     * Kept as the same Date instance the caller passes. Date is mutable, so copy it first if the
     * caller will reuse it.
     */
    private Date startDate;
    private String topValue;
    private String topValueUnit;
    private String topValue2;
    private String topValueUnit2;
    private String topValue3;
    private String topValueUnit3;
    private String topValue4;
    private String topValueUnit4;
    /**
     * Accessed through getmSportItemsPercent and setmSportItemsPercent, whose names keep the m
     * prefix, so bean tools that derive property names from accessors see the property under that
     * spelling.
     */
    private List<SportAnalysisItemPercent> mSportItemsPercent;

    public String getTopValue() {
        return topValue;
    }

    public void setTopValue(String topValue) {
        this.topValue = topValue;
    }

    public String getTopValueUnit() {
        return topValueUnit;
    }

    public void setTopValueUnit(String topValueUnit) {
        this.topValueUnit = topValueUnit;
    }

    public String getTopValue2() {
        return topValue2;
    }

    public void setTopValue2(String topValue2) {
        this.topValue2 = topValue2;
    }

    public String getTopValueUnit2() {
        return topValueUnit2;
    }

    public void setTopValueUnit2(String topValueUnit2) {
        this.topValueUnit2 = topValueUnit2;
    }

    public String getTopValue3() {
        return topValue3;
    }

    public void setTopValue3(String topValue3) {
        this.topValue3 = topValue3;
    }

    public String getTopValueUnit3() {
        return topValueUnit3;
    }

    public void setTopValueUnit3(String topValueUnit3) {
        this.topValueUnit3 = topValueUnit3;
    }

    public String getTopValue4() {
        return topValue4;
    }

    public void setTopValue4(String topValue4) {
        this.topValue4 = topValue4;
    }

    public String getTopValueUnit4() {
        return topValueUnit4;
    }

    public void setTopValueUnit4(String topValueUnit4) {
        this.topValueUnit4 = topValueUnit4;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public List<SportAnalysisItemPercent> getmSportItemsPercent() {
        return mSportItemsPercent;
    }

    public void setmSportItemsPercent(List<SportAnalysisItemPercent> mSportItemsPercent) {
        this.mSportItemsPercent = mSportItemsPercent;
    }
}
