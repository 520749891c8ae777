/*
 * Pairs a name with an Integer; the constructor fills only mItemName and mIconName.
 */
package com.miteren.nersurylerning.model;

public class ListItemModel {

    String itemName;
    int iconName;

    public String mItemName;
    public Integer mIconName;



    public ListItemModel(String itemName, Integer iconName) {
        this.mItemName = itemName;
        this.mIconName = iconName;
    }
}
