/*
 * Runs a coloring screen: an outline picture from app assets, chosen by the IMAGE_NAME extra, is
 * loaded into a DrawViewKids canvas. Every tool, color and navigation button goes through one
 * click handler, which passes the choice on to that canvas. A second ImageView holds a finished
 * reference picture that the eye button toggles and that any touch on the canvas hides again.
 * onCreate must bind all views before initViews runs, because loading the picture writes into both
 * the canvas and the preview view.
 */
package com.miteren.nersurylerning.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.miteren.nersurylerning.R;
import com.miteren.nersurylerning.drawing.ColorPickerDialog1;
import com.miteren.nersurylerning.drawing.DrawViewKids;

import java.io.IOException;
import java.io.InputStream;

public class FillColorActivity extends BaseActivity implements View.OnClickListener {

    private Context context;

    ImageView home;
    ImageView seeImage;
    ImageView eyeImage;
    Button pencil,pen,marker,brush;

    String drawImage;

    private DrawViewKids mDrawView;
    String TAG_NAME;
    boolean isFromNumber =false;
    String tag = getClass().getSimpleName();
    /**
     * Tracks whether seeImage is shown. It starts false to match initViews, which hides the
     * preview, and both the eye button and canvas touches keep it in step with the view's
     * visibility.
     */
    Boolean isImageVisible =false;

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_fill_color );
        context=this;

        // getExtras() is dereferenced directly, so the starting Intent must carry extras.
        // IMAGE_NAME must also be present, because initViews calls toUpperCase on it and a missing
        // value throws there.
        isFromNumber = getIntent().getExtras().getBoolean("NUMBER");
        TAG_NAME = getIntent().getExtras().getString("IMAGE_NAME");


        mDrawView = (DrawViewKids) findViewById ( R.id.mDrawView );//sketch pad view has we have made...this is subclass view...
        home=(ImageView)findViewById(R.id.home);
        eyeImage=(ImageView)findViewById(R.id.eyeImage);
        seeImage=(ImageView)findViewById(R.id.seeImage);


        Button colorpick1=(Button)findViewById(R.id.colorpick1);
        Button reset=(Button)findViewById(R.id.reset);
        Button beck=(Button)findViewById(R.id.beck);
        Button eraser=(Button)findViewById(R.id.eraser);
        Button fill=(Button)findViewById(R.id.fill);


        Button colorbtn1=(Button)findViewById(R.id.color_btn1);
        Button colorbtn2=(Button)findViewById(R.id.color_btn2);
        Button colorbtn3=(Button)findViewById(R.id.color_btn3);
        Button colorbtn4=(Button)findViewById(R.id.color_btn4);
        Button colorbtn5=(Button)findViewById(R.id.color_btn5);


        pencil=(Button)findViewById(R.id.pencil);
        pen=(Button)findViewById(R.id.pen);
        marker=(Button)findViewById(R.id.marker);
        brush=(Button)findViewById(R.id.brush);

        setUpAd(context);

        home.setOnClickListener(this);
        colorpick1.setOnClickListener(this);
        reset.setOnClickListener(this);
        beck.setOnClickListener(this);

        colorbtn1.setOnClickListener(this);
        colorbtn2.setOnClickListener(this);
        colorbtn3.setOnClickListener(this);
        colorbtn4.setOnClickListener(this);
        colorbtn5.setOnClickListener(this);

        pencil.setOnClickListener(this);
        pen.setOnClickListener(this);
        marker.setOnClickListener(this);
        brush.setOnClickListener(this);

        fill.setOnClickListener(this);
        eraser.setOnClickListener(this);

        eyeImage.setOnClickListener(this);

        // Runs only after every view above is bound, since it writes into mDrawView and seeImage.
        initViews();

        // Any touch on the canvas hides the reference picture. Returning false leaves the event
        // unconsumed, so the canvas still gets it through its own touch handling and drawing
        // continues to work.
        mDrawView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                seeImage.setVisibility( View.INVISIBLE);
                isImageVisible =false;
                return false;
            }
        });



    }/*onCreate ends*/

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.pencil:
                buttonClickAnalyticMethod("Pencil");
                // The six tool buttons only switch the canvas mode; the selected color stays as it
                // was.
                brushType(DrawViewKids.DRAWING_MODE_PENCIL);
                break;
            case R.id.pen:
                buttonClickAnalyticMethod("Pen");
                brushType(DrawViewKids.DRAWING_MODE_PEN);
                break;
            case R.id.marker:
                buttonClickAnalyticMethod("marker");
                brushType(DrawViewKids.DRAWING_MODE_MARKER);
                break;
            case R.id.brush:
                buttonClickAnalyticMethod("brush");
                brushType(DrawViewKids.DRAWING_MODE_BRUSH);
                break;
            case R.id.fill:
                buttonClickAnalyticMethod("Fill");
                brushType(DrawViewKids.DRAWING_MODE_FILL);
                break;
            case R.id.eraser:
                buttonClickAnalyticMethod("eraser");
                brushType(DrawViewKids.DRAWING_MODE_ERASER);
                break;



            case R.id.colorpick1:
                buttonClickAnalyticMethod("ColorPicker");
                colorPick ();
                break;
            case R.id.reset:
                buttonClickAnalyticMethod("ResetButton");
                clearDrawing();
                break;
            case R.id.beck:
                buttonClickAnalyticMethod("BeckButton");
                FillColorActivity.this.finish();
                break;



            case R.id.home:
                buttonClickAnalyticMethod("HomeButton");
                Intent intent1 = new Intent(this, WelcomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above an existing
                // WelcomeActivity in the task instead of adding another copy on top; this screen
                // is then finished as well.
                intent1.addFlags ( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                displayInterstitial();
                FillColorActivity.this.finish();
                break;

            case R.id.eyeImage:
                buttonClickAnalyticMethod("eyeImageButton");

                // Flips the preview and the flag together, so the next tap does the opposite.
                if(isImageVisible ) {
                    seeImage.setVisibility(View.INVISIBLE);
                    isImageVisible =false;
                }else{
                    seeImage.setVisibility(View.VISIBLE);
                    isImageVisible =true;
                }
                break;

            case R.id.color_btn1:
            case R.id.color_btn2:
            case R.id.color_btn3:
            case R.id.color_btn4:
            case R.id.color_btn5:
               // The five palette buttons share one case. Each carries its color as a view tag in
               // a form Color.parseColor accepts, such as #FF0000, and an absent or unparseable
               // tag throws here.
               color (Color.parseColor(v.getTag().toString()));
                break;

        }/*switch ends*/
    }

    public void color(int color){
        mDrawView.setColor(color);
    }

    /*colorPick method will be called if user clicks on colorpick icon..*/
    void colorPick () {

        // The listener runs when the dialog reports a color and applies it to the canvas in the
        // same way the palette buttons do.
        ColorPickerDialog1.show ( this, "Dev", "OK", new ColorPickerDialog1.OnColorChangedListener () {
            @Override
            public void onColorChanged ( int color ) {
                mDrawView.setColor ( color );
            }
        } );//call the colorpick dialog ends
    }/*clickpick ends*/

    void brushType(int brushMode) {
        /*call the brushmode method and pass the type of brushmode as argument..*/
        mDrawView.setBrushMode(brushMode);
    }

    void clearDrawing () {
        mDrawView.clearCanvas ();
    }



    private void initViews () {
        seeImage.setVisibility( View.INVISIBLE);

        // Example: IMAGE_NAME "cat" gives the asset path images/fillCAT.png.
        drawImage="images/fill"+TAG_NAME.toUpperCase()+".png";
        setImage(drawImage);

    }
/**
 * Loads the outline from assets and gives the same Bitmap to the canvas as both foreground and
 * background, then looks up the reference drawable by name. If opening the asset fails, the error
 * is only printed and decoding goes ahead with a null stream.
 */
void setImage(String sampleImage){
    InputStream inputStream = null;
    try {
        inputStream = getAssets().open(sampleImage);
    } catch (IOException e) {
        e.printStackTrace();
    }
    final Bitmap sampleBitmap = BitmapFactory.decodeStream(inputStream);
    try {
        if (inputStream != null) {
            inputStream.close();
        }
    } catch (IOException e) {
        e.printStackTrace();
    }

    mDrawView.setForeGroundBitmap(sampleBitmap);
    mDrawView.setBackGroundBitmap(sampleBitmap);

    // The drawable name uses the lowercased tag, so "cat" gives fillcat. getIdentifier resolves it
    // at run time and returns 0 when no drawable has that name, and getDrawable then throws
    // Resources.NotFoundException.
    String image="@drawable/fill"+TAG_NAME.toLowerCase();
    int imageResourceId1 = getResources().getIdentifier(image, null, getPackageName());
    Drawable dr = getResources().getDrawable(imageResourceId1);
    seeImage.setImageDrawable(dr);

}

    /**
     * The body is empty, so the button names passed in from onClick are not recorded anywhere.
     */
    void buttonClickAnalyticMethod(String  buttonName) {
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}/*FillColor Activity class ends*/
