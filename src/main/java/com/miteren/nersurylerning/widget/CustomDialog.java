/*
 * Builds a Dialog without a title from the list_dialog layout. It fills the dialog's ListView
 * through an ArrayAdapter whose rows show each model's name with its icon on the left, then wires
 * the row clicks and the close button. The public three-argument ListDialog passes a null close
 * listener to the protected five-argument one, which SettingCustomDialog makes public. Each call
 * creates a new Dialog, so nothing is shared between calls.
 */
package com.miteren.nersurylerning.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.miteren.nersurylerning.R;
import com.miteren.nersurylerning.model.ListItemModel;

import java.util.ArrayList;

/**
 * A dialog with a title and one row per item (its icon and text). Tapping a row closes the
 * dialog and reports the row's position; the close button only closes it.
 */
public class CustomDialog {

    /**
     * Callback for a chosen row; position indexes the list that was passed to ListDialog.
     */
    public interface onSelectItem {
        void returnItemPos(int position);
    }

    public void ListDialog(Context context, String title, ArrayList<ListItemModel> listItemModels, onSelectItem listener) {
        ListDialog(context, title, listItemModels, listener, null);
    }

    /**
     * closeListener, when given, also hears the close button's click.
     */
    protected void ListDialog(Context context, String title, final ArrayList<ListItemModel> listItemModels,
                              final onSelectItem listener, final View.OnClickListener closeListener) {
        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so these two
        // calls keep this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.list_dialog);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);

        ListView listView = (ListView) dialog.findViewById(R.id.dialog_list);
        listView.setAdapter(new ArrayAdapter<ListItemModel>(context, R.layout.list_dialog_item, listItemModels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast needs list_dialog_item's root to be a TextView. The default text that
                // super.getView sets is overwritten on the next line with mItemName.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(listItemModels.get(position).mItemName);
                // mIconName is used as a drawable resource id for the left side; the zeros mean no
                // drawable on the other sides.
                row.setCompoundDrawablesWithIntrinsicBounds(listItemModels.get(position).mIconName, 0, 0, 0);
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs, so the listener always sees it
                // closed.
                dialog.dismiss();
                listener.returnItemPos(position);
            }
        });

        dialog.findViewById(R.id.setting_cross_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The three-argument form passes null, so the close button then only dismisses the
                // dialog.
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });
        dialog.show();
    }
}
