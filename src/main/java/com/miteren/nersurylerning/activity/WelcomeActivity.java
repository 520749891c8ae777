/*
 * Serves as the app's home menu, routing each tap to a learning screen, quiz, dialog or outside
 * page. onCreate loads the layout and a font, then initviews binds nine image buttons to the
 * single onClick, which dispatches on the view id. Several taps open dialogs: the settings list,
 * contact options, about box, upgrade prompt, and an exit dialog raised by the back key. The exit
 * dialog's four promo images also route through onClick, which either launches the installed app
 * or opens its web page. State such as mContext and tf is set in onCreate and read later by these
 * dialogs, so it must run first.
 */
package com.miteren.nersurylerning.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.nersurylerning.R;
import com.miteren.nersurylerning.model.ListItemModel;
import com.miteren.nersurylerning.utils.EmailTasks;
import com.miteren.nersurylerning.widget.CustomDialog;
import com.miteren.nersurylerning.widget.SettingCustomDialog;

import java.util.ArrayList;

import settings.FlavorSettings;

public class WelcomeActivity extends Activity implements View.OnClickListener {

    /**
     * Set to this in onCreate and used as the source context for intents and for the settings list
     * dialog.
     */
    Context mContext;
    /**
     * The last four fields stay null until backButtonHandler binds them from the exit dialog, and
     * each back press rebinds them to the new dialog's views.
     */
    ImageView alphabets, numbers, fillColor, quizABC, quiz123,
            moreApp, stopAds, share, drawer, abcColoring_link,
            kidsVocabulary_link, drawingBoard_link, colorBook_link;
    /**
     * Static, so it is shared by all instances of this activity and holds whichever upgrade dialog
     * stopAd showed last.
     */
    static AlertDialog dialog;
    static AlertDialog.Builder alert;
    /**
     * Assigned in onCreate and applied to the exit dialog's two message views in
     * backButtonHandler.
     */
    Typeface tf;
    /**
     * Fades a view from full opacity to 60 percent. The Yes and No buttons of the exit dialog
     * share this one instance.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.6F);
    String tag = getClass().getSimpleName();
    /**
     * A single SettingCustomDialog is created per activity and reused each time the drawer button
     * opens the settings menu.
     */
    SettingCustomDialog mCustomDialog = new SettingCustomDialog();

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen directly; only the
        // exit dialog's Yes button finishes it.
        backButtonHandler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Loaded from the app's assets once per onCreate so every dialog reuses the same Typeface
        // object.
        tf = Typeface.createFromAsset(getAssets(), "font/showg.ttf");
        mContext = this;
        initviews();
    }

    private void initviews() {
        alphabets = (ImageView) findViewById(R.id.learnABC);
        numbers = (ImageView) findViewById(R.id.learn123);
        fillColor = (ImageView) findViewById(R.id.fillColor);
        quizABC = (ImageView) findViewById(R.id.quizABC);
        quiz123 = (ImageView) findViewById(R.id.quiz123);
        drawer = (ImageView) findViewById(R.id.drawer);
        moreApp = (ImageView) findViewById(R.id.img_Moreapp);
        stopAds = (ImageView) findViewById(R.id.img_Stopadd);
        share = (ImageView) findViewById(R.id.img_ShareApp);

        alphabets.setOnClickListener(this);
        numbers.setOnClickListener(this);
        fillColor.setOnClickListener(this);
        quizABC.setOnClickListener(this);
        quiz123.setOnClickListener(this);
        drawer.setOnClickListener(this);
        moreApp.setOnClickListener(this);
        stopAds.setOnClickListener(this);
        share.setOnClickListener(this);
        // The stop-ads button is shown only for the free flavor; any other build type removes it
        // from the layout with GONE.
        if (FlavorSettings.BUILD_TYPE != FlavorSettings.BUILD_TYPE_FREE) {
            stopAds.setVisibility(View.GONE);

        }

    }

    @Override
    public void onClick(View v) {

        // One listener handles the main buttons and the exit dialog's promo links, so every id
        // that can be clicked needs a case here.
        switch (v.getId()) {

            case R.id.learnABC:
                buttonClickAnalyticMethod("LearnABC");
                // The two learn buttons open the same DashBoardActivity and differ only in the
                // NUMBER extra, false here and true for the numbers button.
                Intent i = new Intent();
                i.setClass(mContext, DashBoardActivity.class);
                i.putExtra("NUMBER", false);
                startActivity(i);
                break;
            case R.id.learn123:
                buttonClickAnalyticMethod("Learn123");
                Intent i1 = new Intent();
                i1.putExtra("NUMBER", true);
                i1.setClass(mContext, DashBoardActivity.class);
                startActivity(i1);
                break;
            case R.id.fillColor:
                buttonClickAnalyticMethod("FillColor");
                Intent i4 = new Intent();
                i4.setClass(mContext, DashBoardActivity.class);
                // The coloring button sends a Choice extra of 1 instead of a NUMBER extra to the
                // same DashBoardActivity.
                i4.putExtra("Choice", 1);
                startActivity(i4);
                break;
            case R.id.setting_cross_btn:
                buttonClickAnalyticMethod("Settings Cross Button");
                break;
            case R.id.quizABC:
                buttonClickAnalyticMethod("QuizABC");
                Intent i2 = new Intent();
                i2.putExtra("NUMBER", false);
                // The quiz buttons mirror the learn buttons, passing NUMBER false for letters and
                // true for numbers to QuizActivity.
                i2.setClass(mContext, QuizActivity.class);
                startActivity(i2);
                break;
            case R.id.quiz123:
                buttonClickAnalyticMethod("Quiz123");
                Intent i3 = new Intent();
                i3.putExtra("NUMBER", true);
                i3.setClass(mContext, QuizActivity.class);
                startActivity(i3);
                break;
            case R.id.drawer:
                buttonClickAnalyticMethod("SettingMenu");
                openSettingMenu();
                break;

            case R.id.img_ShareApp:
                buttonClickAnalyticMethod("Share App Button");
                shareApplicationLink();
                break;

            case R.id.img_Moreapp:
                buttonClickAnalyticMethod("More App Button");
                moreApp();
                break;

            case R.id.img_Stopadd:
                buttonClickAnalyticMethod("Stop Ads Button");
                stopAd();
                break;
            // These four ids belong to the exit dialog layout, so they reach this switch only
            // after backButtonHandler registers this activity as their listener.
            case R.id.abccoloringpage_link:
                buttonClickAnalyticMethod("Abc Coloring Pages App");
                forApplicationInstallation("com.miteren.abccoloringages",
                        "abcColoringPages");
                break;
            case R.id.kidsvocabulary_link:
                buttonClickAnalyticMethod("Kids Vocabulary App");
                forApplicationInstallation("com.miteren.kidsVocabulary",
                        "KidsVocabulary");
                break;
            case R.id.drawingboard_link:
                buttonClickAnalyticMethod("Drawing Board App");
                forApplicationInstallation("com.miteren.kidsdrawingboard",
                        "KidsDrawingBoard");
                break;
            case R.id.colorbook_link:
                buttonClickAnalyticMethod("Color Book App");
                forApplicationInstallation("com.miteren.colorbookforkids",
                        "ColorBookForKids");
                break;
            default:
                break;

        }
    }

    public void backButtonHandler() {
        // A new Dialog is built on every back press, so each press inflates fresh views and
        // listeners.
        final Dialog dialog = new Dialog(this);
        final String question = this.getString(R.string.message_exit_dialog_box);
        final String head = this.getString(R.string.message_exit_dialog_box_for_more_app);
        dialog.closeOptionsMenu();
        // A transparent window background lets only the custom exit_dialog layout show, without
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.txtMessage);
        textView.setTypeface(tf);
        textView.setText(question);
        TextView textView1 = (TextView) dialog.findViewById(R.id.txtMessageApp);
        textView1.setTypeface(tf);
        textView1.setText(head);
        // Stored in fields rather than locals, though only their click listeners are used here.
        abcColoring_link = (ImageView) dialog.findViewById(R.id.abccoloringpage_link);
        kidsVocabulary_link = (ImageView) dialog.findViewById(R.id.kidsvocabulary_link);
        drawingBoard_link = (ImageView) dialog.findViewById(R.id.drawingboard_link);
        colorBook_link = (ImageView) dialog.findViewById(R.id.colorbook_link);

        kidsVocabulary_link.setOnClickListener(this);
        abcColoring_link.setOnClickListener(this);
        drawingBoard_link.setOnClickListener(this);
        colorBook_link.setOnClickListener(this);
        ImageView imgYes = (ImageView) dialog.findViewById(R.id.btn_yes);
        imgYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs before dismiss; the dialog is still closed explicitly so its window
                // goes away with the activity.
                v.startAnimation(buttonClick);
                finish();
                dialog.dismiss();
            }
        });
        ImageView imgNo = (ImageView) dialog.findViewById(R.id.btn_no);
        imgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(buttonClick);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
   }

    /**
     * Positions follow the order of the list built in openSettingMenu, so 0 opens the about box
     * and 1 the contact list. Any other position does nothing.
     */
    SettingCustomDialog.onSelectItem onSelectItemListener = new SettingCustomDialog.onSelectItem() {
        @Override
        public void returnItemPos(int position) {
            switch (position) {
                case 0:
                    aboutUS();
                    break;
                case 1:
                    contactUs();
                    break;
            }
        }
    };

    void contactUs() {
        // The order of these four items fixes the positions used by the callback below, for
        // example position 2 is the suggestion entry.
        ArrayList<ListItemModel> listItemModels = new ArrayList<>();
        listItemModels.add(new ListItemModel(getString(R.string.ask_for_help), R.drawable.sdk_askhelp_btn));
        listItemModels.add(new ListItemModel(getString(R.string.feedback), R.drawable.sdk_feedback_btn));
        listItemModels.add(new ListItemModel(getString(R.string.suggestion), R.drawable.sdk_sugession_btn));
        listItemModels.add(new ListItemModel(getString(R.string.share_your_love), R.drawable.sdk_sharelove_btn));
        CustomDialog customDialog = new CustomDialog();
        customDialog.ListDialog(WelcomeActivity.this, getString(R.string.contact_uS), listItemModels, new CustomDialog.onSelectItem() {
            @Override
            public void returnItemPos(int position) {
                switch (position) {
                    case 0:
                        // Each choice hands EmailTasks a fixed recipient and a subject line
                        // matching the chosen option.
                        EmailTasks.email(WelcomeActivity.this, "help@appmaker.example", "Need Help");
                        break;
                    case 1:
                        EmailTasks.email(WelcomeActivity.this, "feedback@appmaker.example", "User Feedback");
                        break;
                    case 2:
                        EmailTasks.email(WelcomeActivity.this, "suggestion@appmaker.example", "Suggestion");
                        break;
                    case 3:
                        EmailTasks.email(WelcomeActivity.this, "love@appmaker.example", "Sharing my Love");
                        break;
                }
            }
        });
    }

    // Analytics hook; currently records nothing.
    void buttonClickAnalyticMethod(String buttonName){
    }

    void moreApp() {
        // Opens the catalogue page through an ACTION_VIEW intent, so a browser or another handler
        // of that URL takes over.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("http://appmaker.example/m/allapps.html")));
    }

    void stopAd() {
        // The builder is kept in the static alert field, and the dialog returned by show is kept
        // in the static dialog field.
        alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.remove_ads));
        alert.setIcon(R.mipmap.ic_launcher);
        alert.setMessage(getString(R.string.title_upgrade_to_premium));
        // Only the positive button opens the premium page; the empty Cancel listener relies on
        // AlertDialog closing itself on any button press.
        alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://appmaker.example/m/NurseryLeraningPro.html"));
                startActivity(myIntent);
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        dialog = alert.show();
    }

    void openSettingMenu() {
        ArrayList<ListItemModel> listItemModels = new ArrayList<>();
        listItemModels.add(new ListItemModel(getString(R.string.about_us), R.drawable.about_us_btn));
        listItemModels.add(new ListItemModel(getString(R.string.contact_uS), R.drawable.btn_email));
        // The listener field onSelectItemListener receives the tapped position, and this activity
        // is passed as the final argument.
        mCustomDialog.ListDialog(mContext, getString(R.string.setting), listItemModels, onSelectItemListener, this);
    }

    void aboutUS() {
        final Dialog dialog = new Dialog(this);
        dialog.closeOptionsMenu();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.about_us_dialog);
        TextView version = ((TextView) dialog.findViewById(R.id.version));
        // The version text is hard-coded and matches the version string built into the share
        // message.
        version.setText("4.1.0");
        ((ImageView) dialog.findViewById(R.id.alertImage))
                .setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.aboutUs_cross_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout emailLayout = (LinearLayout) dialog.findViewById(R.id.contactUS);
        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact list is opened before this about dialog is dismissed, so the new
                // dialog appears as the old one closes.
                contactUs();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void shareApplicationLink() {
        // The text is assembled in a fixed order: share message, newline, quote, app name, tab,
        // version, quote, newline, link message, newline, app link.
        String shareBodyText = getString(R.string.share_msg)
                + "\n" + getString(R.string.share_quotes)
                + getString(R.string.app_name)
                + "\t4.1.0"
                + getString(R.string.share_quotes)
                + "\n" + getString(R.string.share_link_msg)
                + "\n" + getString(R.string.app_link);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        // Wrapping the intent in createChooser makes the system show a picker titled with the
        // share_app string instead of a saved default handler.
        startActivity(Intent.createChooser(sharingIntent, getResources()
                .getString(R.string.share_app)));
    }

    public void forApplicationInstallation(String packageName, String appLinkName) {
        // If a sibling app is found, its launcher intent is started. Otherwise a web page named
        // after appLinkName plus .html is opened, for example KidsVocabulary gives
        // KidsVocabulary.html.
        boolean appInstall = appInstalledOrNot(packageName);
        if (appInstall) {
            PackageManager manager = getPackageManager();
            Intent i = manager.getLaunchIntentForPackage(packageName);
            startActivity(i);
        } else {
            // The page name depends only on appLinkName, so each of the four callers picks its
            // page through the second argument.
            String link = "http://www.appmaker.example/m/" + appLinkName + ".html";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(link)));
        }
    }

    /**
     * Returns true only when getPackageInfo finds the package, and false when it throws
     * NameNotFoundException.
     */
    public boolean appInstalledOrNot(String packageName) {
        // GET_ACTIVITIES is only a flag for what info to fill in; the result here depends solely
        // on whether the lookup throws.
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
