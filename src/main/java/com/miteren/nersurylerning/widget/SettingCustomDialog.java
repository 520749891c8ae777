package com.miteren.nersurylerning.widget;

import android.content.Context;
import android.view.View;

import com.miteren.nersurylerning.model.ListItemModel;

import java.util.ArrayList;

/**
 * The settings menu: a CustomDialog whose close button also hands its click to the caller.
 */
public class SettingCustomDialog extends CustomDialog {

    @Override
    public void ListDialog(Context context, String title, ArrayList<ListItemModel> listItemModels,
                           onSelectItem listener, View.OnClickListener closeListener) {
        super.ListDialog(context, title, listItemModels, listener, closeListener);
    }
}
