/*
 * Shows a dialog of twelve color buttons from a layout and passes the tapped button's color to a
 * listener, then closes. show stores the listener and the built dialog in static fields, and the
 * shared click handler reads those fields when a button is tapped. Only one picker is live at a
 * time, and each call to show replaces the previous listener and dialog.
 */
package com.miteren.nersurylerning.drawing;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.miteren.nersurylerning.R;

public class ColorPickerDialog1 {
	
	static AlertDialog dialog;
	static String tag = "ColorPickerDialog1";
	static AlertDialog.Builder alert;
	private static OnColorChangedListener mListener;

	public static void show(Activity context, String msg, String title, OnColorChangedListener listener)
	{
		mListener = listener;
		
		View.OnClickListener onClickListener = new View.OnClickListener() {
			
			// The listener is called before the dialog is dismissed. parseColor throws
			// IllegalArgumentException for a tag it can't read, and a null tag fails on toString,
			// so each button needs a valid color string.
			@Override
			public void onClick(View v) {
				// Each color button carries its color string as the view tag
				int _tempColor = Color.parseColor(v.getTag().toString());
				mListener.onColorChanged(_tempColor);
				dialog.dismiss();
			}
		};
		final Button _mainButton4;
		View view=null;
		try {

			LayoutInflater li = context.getLayoutInflater();
			view = li.inflate(R.layout.sdk_color_picker_dialog1, null);


			Button _mainButton1 = (Button) view.findViewById(R.id.sdk_color_btn1);
			Button _mainButton2 = (Button) view.findViewById(R.id.sdk_color_btn2);
			Button _mainButton3 = (Button) view.findViewById(R.id.sdk_color_btn3);
			_mainButton4 = (Button) view.findViewById(R.id.sdk_color_btn4);
			Button _mainButton5 = (Button) view.findViewById(R.id.sdk_color_btn5);
			Button _mainButton6 = (Button) view.findViewById(R.id.sdk_color_btn6);
			Button _mainButton7 = (Button) view.findViewById(R.id.sdk_color_btn7);
			Button _mainButton8 = (Button) view.findViewById(R.id.sdk_color_btn8);
			Button _mainButton9 = (Button) view.findViewById(R.id.sdk_color_btn9);
			Button _mainButton10 = (Button) view.findViewById(R.id.sdk_color_btn10);
			Button _mainButton11 = (Button) view.findViewById(R.id.sdk_color_btn11);
			Button _mainButton12 = (Button) view.findViewById(R.id.sdk_color_btn12);





			_mainButton1.setOnClickListener(onClickListener);
			_mainButton2.setOnClickListener(onClickListener);
			_mainButton3.setOnClickListener(onClickListener);
			_mainButton4.setOnClickListener(onClickListener);
			_mainButton5.setOnClickListener(onClickListener);
			_mainButton6.setOnClickListener(onClickListener);
			_mainButton7.setOnClickListener(onClickListener);
			_mainButton8.setOnClickListener(onClickListener);
			_mainButton9.setOnClickListener(onClickListener);
			_mainButton10.setOnClickListener(onClickListener);
			_mainButton11.setOnClickListener(onClickListener);
			_mainButton12.setOnClickListener(onClickListener);
		} catch (InflateException e) {
			   // If the layout fails to inflate, the dialog shows an empty View instead, so no
			   // color can be chosen and the listener is never called.
			   view = new View(context);

			    Button button;
			    button = new Button(context);
			    button.setOnClickListener(onClickListener);
			}
    	
    	
    	alert = new AlertDialog.Builder(context);
		
		alert.setView(view);
		
		// show builds and displays the dialog; the returned instance is the one onClick dismisses.
		dialog = alert.show();
	}


	/**
	 * Receives the chosen color as the packed ARGB int returned by Color.parseColor.
	 */
	public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
