/*
 * Shows one letter A–Z or number 1–10 at a time, chosen by the NUMBER and IMAGE_NAME intent
 * extras, with a read mode that flips between a front picture and a learn picture and a draw mode
 * where the child traces on DrawViewKids. The current position (globalPositionAlphabet or
 * globalPositionNumber, picked by isFromNumber) indexes both the local label arrays and the
 * DataRepository tutorial lists. Next/prev clicks and horizontal flings move it and call
 * changeImage, which rebuilds the asset paths, flips the shown face, clears the canvas and calls
 * setImages. setImages loads the bitmaps and then playBeep, whose file depends on isImageFront, so
 * that flag must be set before either runs.
 */
package com.miteren.nersurylerning.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.nersurylerning.R;
import com.miteren.nersurylerning.drawing.ColorPickerDialog1;
import com.miteren.nersurylerning.drawing.DrawViewKids;
import com.miteren.nersurylerning.repository.DataRepository;

import java.io.IOException;
import java.io.InputStream;

public class DrawHereActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener {

    Button btnDelete, eraser, fillColor, colorBtn1, colorBtn2, colorBtn3, colorBtn4, colorBtn5, pencil, pen, marker, brush;
    DrawViewKids mDrawView;
    ImageView next, prev, learnView, colorPick, sound, frontImage;
    RelativeLayout learnV, imageFront;
    TextView readBtn, writeBtn;
    String TAG_NAME;
    String drawImage;
    String learnImage;
    String learnFrontImage;
    /**
     * Player for the sound now playing; playBeep releases it before making a new one and onDestroy
     * releases the last one.
     */
    MediaPlayer m;
    private Context context;
    /**
     * Labels indexed by globalPositionAlphabet, position 0 being "A" and 25 being "Z"; they name
     * the learn sounds and front images, e.g. "A1.mp3" and "readfA.png".
     */
    public String[] alphabet = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Labels indexed by globalPositionNumber, position 0 being "1" and 9 being "10", so asset
     * names use the label, e.g. position 9 gives "10N.mp3".
     */
    public String[] number = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    /**
     * Only the counter matching isFromNumber is used after onCreate, and tutorial list get(pos)
     * calls need an entry for every index it can reach.
     */
    public int globalPositionAlphabet = 0;
    public int globalPositionNumber = 0;

    /**
     * Set once from the NUMBER extra; it picks which array, counter and tutorial list every method
     * uses.
     */
    boolean isFromNumber = false;
    /**
     * True while the read panel is shown; taps and flings only change the picture when it is true.
     */
    boolean isLearnMode = true;

    String tag = getClass().getSimpleName();
    LinearLayout writeMode, readMode;
    private GestureDetector gDetector;

    /**
     * True while the front picture panel is shown; playBeep picks the tutorial sound when true and
     * the item's own sound when false.
     */
    Boolean isImageFront = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.draw00view);
        context = this;
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/Roboto-Light.ttf");

        // getExtras() is read without a null check, so the starting intent must carry extras; a
        // missing NUMBER reads as false.
        isFromNumber = getIntent().getExtras().getBoolean("NUMBER");

        TAG_NAME = getIntent().getExtras().getString("IMAGE_NAME");

        mDrawView = (DrawViewKids) findViewById(R.id.mDrawView);

        next = (ImageView) findViewById(R.id.next);
        prev = (ImageView) findViewById(R.id.prev);
        ImageView home = (ImageView) findViewById(R.id.home);
        btnDelete = (Button) findViewById(R.id.reset);
        eraser = (Button) findViewById(R.id.eraser);

        fillColor = (Button) findViewById(R.id.fillColor);
        colorPick = (ImageView) findViewById(R.id.colorpick1);

        readBtn = (TextView) findViewById(R.id.learnBtn);
        writeBtn = (TextView) findViewById(R.id.drawBtn);
        writeMode = (LinearLayout) findViewById(R.id.drawLinear);
        readMode = (LinearLayout) findViewById(R.id.readLinear);
        learnView = (ImageView) findViewById(R.id.learn);

        Button beck = (Button) findViewById(R.id.beck);
        colorBtn1 = (Button) findViewById(R.id.color_btn1);
        colorBtn2 = (Button) findViewById(R.id.color_btn2);
        colorBtn3 = (Button) findViewById(R.id.color_btn3);
        colorBtn4 = (Button) findViewById(R.id.color_btn4);
        colorBtn5 = (Button) findViewById(R.id.color_btn5);
        pencil = (Button) findViewById(R.id.pencil);
        pen = (Button) findViewById(R.id.pen);
        marker = (Button) findViewById(R.id.marker);
        brush = (Button) findViewById(R.id.brush);
        imageFront = (RelativeLayout) findViewById(R.id.imageFront);
        learnV = (RelativeLayout) findViewById(R.id.learnV);

        sound = (ImageView) findViewById(R.id.sound);

        frontImage = (ImageView) findViewById(R.id.frontImage);

        readBtn.setTypeface(tf);
        writeBtn.setTypeface(tf);

        // Both lookups run; a name not found leaves that counter at 0, so "C" sets the alphabet
        // counter to 2 and leaves the number counter at 0.
        readAlphabet();
        readNumber();

        // Runs after setContentView because setUpAd looks up the banner view in this layout.
        setUpAd(context);


        next.setOnClickListener(this);
        prev.setOnClickListener(this);
        home.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        colorPick.setOnClickListener(this);
        readBtn.setOnClickListener(this);
        writeBtn.setOnClickListener(this);
        beck.setOnClickListener(this);
        colorBtn1.setOnClickListener(this);
        colorBtn2.setOnClickListener(this);
        colorBtn3.setOnClickListener(this);
        colorBtn4.setOnClickListener(this);
        colorBtn5.setOnClickListener(this);
        brush.setOnClickListener(this);
        pencil.setOnClickListener(this);
        pen.setOnClickListener(this);
        marker.setOnClickListener(this);
        imageFront.setOnClickListener(this);
        learnV.setOnClickListener(this);
        sound.setOnClickListener(this);
        eraser.setOnClickListener(this);
        fillColor.setOnClickListener(this);


        // The listeners return true so the view keeps receiving the gesture after ACTION_DOWN,
        // which the detector needs to see taps and flings; gDetector is assigned below, before any
        // touch can be delivered after onCreate returns.
        imageFront.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gDetector.onTouchEvent(event);
                return true;
            }
        });
        learnView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gDetector.onTouchEvent(event);
                return true;
            }
        });
        // The activity is its own listener, so single taps and flings reach onSingleTapUp and
        // onFling.
        gDetector = new GestureDetector(this);

        // Must follow readAlphabet and readNumber, which set the position whose images it loads;
        // the marker is the starting brush.
        initViews();
        mDrawView.setBrushMode(DrawViewKids.DRAWING_MODE_MARKER);


    }

    /**
     * Swipe thresholds in pixels and pixels per second, compared with the raw horizontal fling
     * distance and velocity.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;


    /**
     * Its result only feeds what gDetector.onTouchEvent returns; the view touch listeners above
     * return true regardless.
     */
    public boolean onDown(MotionEvent e) {
        return false;
    }

    public boolean onSingleTapUp(MotionEvent e) {
        // Each tap in read mode flips between the front and learn pictures, and both branches
        // below do the same; the flag flips before playBeep, so a tap from the front of "A" plays
        // "sound/A1.mp3" and a tap back plays the tutorial sound.
        if (isLearnMode == true) {

            if (isFromNumber == false) {
                if (isImageFront) {
                    learnView.setVisibility(View.VISIBLE);
                    imageFront.setVisibility(View.INVISIBLE);
                    isImageFront = false;
                    playBeep();
                } else {
                    learnView.setVisibility(View.INVISIBLE);
                    imageFront.setVisibility(View.VISIBLE);
                    isImageFront = true;
                    playBeep();
                }

            } else {
                if (isImageFront) {
                    learnView.setVisibility(View.VISIBLE);
                    imageFront.setVisibility(View.INVISIBLE);
                    isImageFront = false;
                    playBeep();
                } else {
                    learnView.setVisibility(View.INVISIBLE);
                    imageFront.setVisibility(View.VISIBLE);
                    isImageFront = true;
                    playBeep();
                }
            }
        }

        return false;
    }

    public void onLongPress(MotionEvent e) {

    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    public void onShowPress(MotionEvent e) {

    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // A leftward swipe (start x minus end x above 120 px, speed above 200 px/s) moves forward
        // and a rightward one moves back, both only in read mode; isImageFront is cleared first so
        // changeImage flips it and shows the front picture.
        if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

            isImageFront = false;

            if (isLearnMode == true) {
                if (isFromNumber) {
                    // The counter stops at the last index, 9 for numbers and 25 for letters, so a
                    // forward swipe on "10" or "Z" reloads the same item.
                    if (globalPositionNumber != 9) {
                        globalPositionNumber = globalPositionNumber + 1;

                    }

                } else {
                    if (globalPositionAlphabet != 25) {
                        globalPositionAlphabet = globalPositionAlphabet + 1;
                    }
                }
                if (isFromNumber) {
                    if (globalPositionNumber > 0) {
                        changeImage(globalPositionNumber);
                    }
                } else {
                    if (globalPositionAlphabet > 0) {
                        changeImage(globalPositionAlphabet);
                    }
                }
                return false;
            }

        } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

            isImageFront = false;
            if (isLearnMode) {
                if (isFromNumber) {
                    // The counter stops at 0, so a backward swipe on the first item reloads it.
                    if (globalPositionNumber != 0) {
                        globalPositionNumber = globalPositionNumber - 1;
                    }
                } else {
                    if (globalPositionAlphabet != 0) {
                        globalPositionAlphabet = globalPositionAlphabet - 1;
                    }
                }
                if (isFromNumber) {
                    if (globalPositionNumber < 10) {
                        changeImage(globalPositionNumber);
                    }
                } else {
                    if (globalPositionAlphabet < 25) {
                        changeImage(globalPositionAlphabet);
                    }
                }
                // Handled read-mode flings return false; flings in draw mode or under the
                // thresholds return true.
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Touches that no view consumes also go to the detector.
        return gDetector.onTouchEvent(me);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset:
                mDrawView.clearCanvas();
                break;
            case R.id.colorpick1:
                colorPick();
                break;
            case R.id.color_btn1:
                // Each color button's tag must hold a string Color.parseColor accepts, such as
                // "#RRGGBB"; the parsed value becomes the drawing color.
                color(Color.parseColor(v.getTag().toString()));
                break;
            case R.id.color_btn2:
                color(Color.parseColor(v.getTag().toString()));
                break;
            case R.id.color_btn3:
                color(Color.parseColor(v.getTag().toString()));
                break;
            case R.id.color_btn4:
                color(Color.parseColor(v.getTag().toString()));
                break;
            case R.id.color_btn5:
                color(Color.parseColor(v.getTag().toString()));
                break;
            // Each tool button picks its DrawViewKids drawing mode.
            case R.id.pencil:
                brushType(DrawViewKids.DRAWING_MODE_PENCIL);
                break;
            case R.id.pen:
                brushType(DrawViewKids.DRAWING_MODE_PEN);
                break;
            case R.id.marker:
                brushType(DrawViewKids.DRAWING_MODE_MARKER);
                break;
            case R.id.brush:
                brushType(DrawViewKids.DRAWING_MODE_BRUSH);
                break;
            case R.id.learnBtn:
                learnMode();
                break;
            case R.id.drawBtn:
                drawMode();
                break;
            case R.id.next:
                // Cleared so changeImage flips it back to true and the new item opens on its front
                // picture.
                isImageFront = false;
                nextButton();
                break;
            case R.id.prev:
                isImageFront = false;
                prevButton();
                break;
            case R.id.home:

                // CLEAR_TOP returns to a running WelcomeActivity and closes the activities above
                // it; the interstitial is shown before this screen finishes.
                Intent intent = new Intent(this, WelcomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                displayInterstitial();
                finish();

                break;


            case R.id.beck:
                // Closes this screen without the interstitial that home and the system back key
                // show.
                finish();

                break;

            case R.id.imageFront:

                // Clicking the front picture always opens the learn picture; both branches are the
                // same and, unlike a tap, it does not toggle back.
                if (isFromNumber == false) {
                    learnView.setVisibility(View.VISIBLE);
                    imageFront.setVisibility(View.INVISIBLE);
                    playBeep();
                    isImageFront = false;

                } else {
                    learnView.setVisibility(View.VISIBLE);
                    imageFront.setVisibility(View.INVISIBLE);
                    playBeep();
                    isImageFront = false;

                }
                break;
            case R.id.sound:
                playBeep();
                break;
            case R.id.fillColor:
                // Fill and eraser are DrawViewKids modes like the pens, so brushType selects them
                // too.
                brushType(DrawViewKids.DRAWING_MODE_FILL);
                break;
            case R.id.eraser:
                brushType(DrawViewKids.DRAWING_MODE_ERASER);
                break;

            default:
                break;
        }
    }

    /**
     * Shows the read controls, hides the draw controls and marks the read label red.
     */
    void learnMode() {
        writeBtn.setTextColor(Color.WHITE);
        readBtn.setTextColor(Color.RED);
        writeMode.setVisibility(View.INVISIBLE);
        readMode.setVisibility(View.VISIBLE);
        isLearnMode = true;
    }

    /**
     * GONE rather than INVISIBLE lets the read panel give up its layout space while drawing;
     * isLearnMode false stops taps and flings from changing items.
     */
    void drawMode() {
        readBtn.setTextColor(Color.WHITE);
        writeBtn.setTextColor(Color.RED);
        writeMode.setVisibility(View.VISIBLE);
        readMode.setVisibility(View.GONE);
        isLearnMode = false;
    }

    /**
     * Linear search: with duplicate labels the last match wins, and no match keeps the current
     * value, 0 at start.
     */
    void readAlphabet() {
        for (int i = 0; i < alphabet.length; i++) {
            if (alphabet[i].equals(TAG_NAME)) {
                globalPositionAlphabet = i;
            }
        }
    }

    void readNumber() {
        for (int i = 0; i < number.length; i++) {
            if (number[i].equals(TAG_NAME)) {
                globalPositionNumber = i;
            }
        }
    }

    /**
     * Moves one step forward and, only when the new index is in range (0–9 for numbers, 0–25 for
     * letters), updates TAG_NAME and loads the item; setButton hides next at the end.
     */
    void nextButton() {
        if (isFromNumber) {
            globalPositionNumber++;
        } else {
            globalPositionAlphabet++;
        }

        if (isFromNumber) {
            if (globalPositionNumber < 10) {
                TAG_NAME = number[globalPositionNumber];

                changeImage(globalPositionNumber);
            }
        } else {
            if (globalPositionAlphabet < 26) {
                TAG_NAME = alphabet[globalPositionAlphabet];
                changeImage(globalPositionAlphabet);
            }
        }
    }

    /**
     * Mirrors nextButton: the item loads only when the decremented index is 0 or more.
     */
    void prevButton() {
        if (isFromNumber) {
            globalPositionNumber--;
        } else {
            globalPositionAlphabet--;
        }
        if (isFromNumber) {
            if (globalPositionNumber > -1) {
                TAG_NAME = number[globalPositionNumber];
                changeImage(globalPositionNumber);
            }
        } else {
            if (globalPositionAlphabet > -1) {
                TAG_NAME = alphabet[globalPositionAlphabet];
                changeImage(globalPositionAlphabet);
            }
        }
    }

    public void color(int color) {
        mDrawView.setColor(color);
    }

    /**
     * Opens the color picker dialog; the chosen color goes straight to the drawing view.
     */
    void colorPick() {
        ColorPickerDialog1.show(DrawHereActivity.this, "Dev", "OK", new ColorPickerDialog1.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                mDrawView.setColor(color);
            }
        });
    }

    void brushType(int mode) {
        mDrawView.setBrushMode(mode);
    }

    /**
     * Called by changeImage before the new bitmaps are set, so the drawing view is reset between
     * items.
     */
    void clearView() {
        mDrawView.resetView();
    }

    // play the sound of the current item
    public void playBeep() {
        // Front picture showing: the sound named by the tutorial list entry; learn picture
        // showing: a name built from the label, e.g. number position 2 gives "sound/3N.mp3" and
        // letter position 1 gives "sound/B1.mp3".
        String strSound = "";
        if (isFromNumber) {
            if (isImageFront) {
                strSound = "sound/" + DataRepository.getNumberTuotorial().getTuotorialDataList().get(globalPositionNumber).getSound();
            } else {
                strSound = "sound/" + number[globalPositionNumber] + "N.mp3";
            }
        } else {
            if (isImageFront) {
                strSound = "sound/" + DataRepository.getAbcTuotorial().getTuotorialDataList().get(globalPositionAlphabet).getSound();
            } else {
                strSound = "sound/" + alphabet[globalPositionAlphabet] + "1.mp3";
            }
        }

        // openFd needs the asset stored uncompressed in the APK; any failure, such as a missing
        // file, is printed and no sound plays.
        try {
            // The previous player is stopped if still playing, and released before a new one is
            // created.
            if (m != null) {
                if (m.isPlaying()) {
                    m.stop();
                }
                m.release();
                m = null;
            }
            m = new MediaPlayer();
            AssetFileDescriptor descriptor = context.getAssets().openFd(strSound);
            // Offset and length locate the file inside the APK, so the descriptor can be closed
            // once setDataSource holds it.
            m.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            // prepare blocks until the file is ready, so start can follow at once.
            m.prepare();
            m.setVolume(1f, 1f);
            m.setLooping(false);
            m.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // set prev/next buttons visible/invisible
    public void setButton(int no) {
        // Hides prev at index 0 and next at the last index (9 for numbers, 25 for letters), and
        // shows both for any index in between.
        if (isFromNumber) {
            if (no == 0) {
                prev.setVisibility(View.INVISIBLE);
            } else if (no == 9) {
                next.setVisibility(View.INVISIBLE);
            } else {
                next.setVisibility(View.VISIBLE);
                prev.setVisibility(View.VISIBLE);
            }
        } else {
            if (no == 0) {
                prev.setVisibility(View.INVISIBLE);
            } else if (no == 25) {
                next.setVisibility(View.INVISIBLE);
            } else {
                next.setVisibility(View.VISIBLE);
                prev.setVisibility(View.VISIBLE);
            }
        }
    }

    // set images of draw and learn if change the button
    public void changeImage(int pos) {


        // Callers clear isImageFront first, so the else branch shows the front picture and sets
        // the flag true, which makes setImages play the tutorial sound.
        if (isFromNumber) {

            learnImage = "images/" + DataRepository.getNumberTuotorial().getTuotorialDataList().get(pos).getReadImage();

            drawImage = "images/" + DataRepository.getNumberTuotorial().getTuotorialDataList().get(pos).getDrawImage();

            // The front picture name comes from the label, e.g. number position 4 gives
            // "images/readf5.png".
            learnFrontImage = "images/" + "readf" + number[pos] + ".png";

            setButton(globalPositionNumber);

            if (isImageFront) {
                learnView.setVisibility(View.VISIBLE);
                // GONE here versus INVISIBLE elsewhere; either way only one of the two panels is
                // shown.
                imageFront.setVisibility(View.GONE);
                isImageFront = false;

            } else {
                learnView.setVisibility(View.GONE);
                imageFront.setVisibility(View.VISIBLE);
                isImageFront = true;


            }

        } else {

            learnImage = "images/" + DataRepository.getAbcTuotorial().getTuotorialDataList().get(pos).getReadImage();

            drawImage = "images/" + DataRepository.getAbcTuotorial().getTuotorialDataList().get(pos).getDrawImage();

            learnFrontImage = "images/" + "readf" + alphabet[pos] + ".png";

            setButton(globalPositionAlphabet);

            if (isImageFront) {
                learnView.setVisibility(View.VISIBLE);
                imageFront.setVisibility(View.GONE);
                isImageFront = false;

            } else {
                learnView.setVisibility(View.GONE);
                imageFront.setVisibility(View.VISIBLE);
                isImageFront = true;


            }

        }

        // Clears the drawing before the new item's bitmaps and sound are loaded.
        clearView();
        setImages();

    }

    // set image of draw and learn view
    private void initViews() {

        // Starts in read mode with the draw controls hidden, the read label red and the learn
        // picture hidden, so the front picture shows, matching isImageFront's initial true.
        writeMode.setVisibility(View.INVISIBLE);
        readBtn.setTextColor(Color.RED);


        if (isFromNumber) {

            learnView.setVisibility(View.INVISIBLE);

            learnImage = "images/" + DataRepository.getNumberTuotorial().getTuotorialDataList().get(globalPositionNumber).getReadImage();

            drawImage = "images/" + DataRepository.getNumberTuotorial().getTuotorialDataList().get(globalPositionNumber).getDrawImage();

            learnFrontImage = "images/" + "readf" + number[globalPositionNumber] + ".png";

            setButton(globalPositionNumber);
        } else {

            learnView.setVisibility(View.INVISIBLE);

            learnImage = "images/" + DataRepository.getAbcTuotorial().getTuotorialDataList().get(globalPositionAlphabet).getReadImage();

            drawImage = "images/" + DataRepository.getAbcTuotorial().getTuotorialDataList().get(globalPositionAlphabet).getDrawImage();

            learnFrontImage = "images/" + "readf" + alphabet[globalPositionAlphabet] + ".png";

            setButton(globalPositionAlphabet);
        }

        // setImages ends with playBeep, so the item's tutorial sound plays when the screen opens.
        setImages();
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the last player so its native resources are freed when the screen closes.
        if (m != null) {
            m.release();
            m = null;
        }
        super.onDestroy();
    }

    void setImages() {
        // All three loads share one try, so a failed open skips the loads after it and those
        // bitmaps stay null when passed to the views.
        Bitmap drawImageBmp = null, learnImageBmp = null, backgroundImageBmp = null;
        try {
            InputStream stream = getAssets().open(learnImage);
            learnImageBmp = BitmapFactory.decodeStream(stream);
            stream.close();
            stream = getAssets().open(drawImage);
            drawImageBmp = BitmapFactory.decodeStream(stream);
            stream.close();
            stream = getAssets().open(learnFrontImage);
            backgroundImageBmp = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The same draw bitmap is given as both the foreground and background of DrawViewKids.
        mDrawView.setForeGroundBitmap(drawImageBmp);
        mDrawView.setBackGroundBitmap(drawImageBmp);
        learnView.setImageBitmap(learnImageBmp);
        frontImage.setImageBitmap(backgroundImageBmp);

        // Playing after the images are set means each item change is heard as well as seen.
        playBeep();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; the interstitial is then shown if it has loaded and
        // Settings allows it.
        super.onBackPressed();
        displayInterstitial();

    }
}
