/*
 * Reads the NUMBER and Choice extras, takes the matching tutorial from DataRepository and copies
 * each entry's title into titles, which backs the grid's adapter. The click handler looks the
 * title up again by grid position, so titles and the adapter must keep the same order.
 */
package com.miteren.nersurylerning.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.miteren.nersurylerning.R;
import com.miteren.nersurylerning.model.Tuotorial;
import com.miteren.nersurylerning.model.TuotorialData;
import com.miteren.nersurylerning.repository.DataRepository;

import java.util.ArrayList;

/**
 * Grid of the letters (NUMBER false or absent) or numbers (NUMBER true) of the tutorial. A tap
 * opens the tracing screen, or the colouring screen when Choice is 1.
 */
public class DashBoardActivity extends Activity {

    boolean isFromNumber = false;
    int choice;
    /**
     * Grid position equals the index in this list, which the click handler relies on.
     */
    ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        isFromNumber = getIntent().getBooleanExtra("NUMBER", false);
        choice = getIntent().getIntExtra("Choice", 0);

        // If the repository returns null here, the loop below throws.
        Tuotorial tuotorial = isFromNumber ? DataRepository.getNumberTuotorial() : DataRepository.getAbcTuotorial();
        for (TuotorialData data : tuotorial.getTuotorialDataList()) {
            titles.add(data.getTitle());
        }

        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Any Choice other than 1, including the default 0 when the extra is absent, opens
                // the tracing screen.
                intent.setClass(DashBoardActivity.this, choice == 1 ? FillColorActivity.class : DrawHereActivity.class);
                intent.putExtra("NUMBER", isFromNumber);
                // The tapped title is sent as IMAGE_NAME, so the title text is the key the opened
                // screen receives.
                intent.putExtra("IMAGE_NAME", titles.get(position));
                startActivity(intent);
            }
        });
    }
}
