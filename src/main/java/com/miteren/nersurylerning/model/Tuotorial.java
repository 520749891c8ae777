package com.miteren.nersurylerning.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one tutorial topic: its entries in display order.
 */
public class Tuotorial {
    @SerializedName("tuotorialData")
    private List<TuotorialData> tuotorialDataList;

    public List<TuotorialData> getTuotorialDataList() {
        return tuotorialDataList;
    }
}
