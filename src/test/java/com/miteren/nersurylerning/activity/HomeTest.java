/*
 * Checks the home screen's settings menu, about and contact dialogs, and its share, more-apps,
 * stop-ads, exit and app links, each test starting from a fresh launch. Dialogs are found through
 * Robolectric's record of the most recently shown dialog, so each step must take the new dialog
 * right after the action that opens it. Outbound actions are checked by popping the next intent
 * the activity started. The chooseRow helper clicks rows of list dialogs and then runs queued
 * main-looper work, so a dismissal is visible before the assert.
 */
package com.miteren.nersurylerning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.miteren.nersurylerning.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's settings menu, about, contact us, share, more apps, stop ads and exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Reassigned before every test by launch, so each test works on its own welcome screen.
     */
    private WelcomeActivity home;

    @Before
    public void launch() throws Exception {
        home = AppRun.launch();
    }

    /** Taps row {@code position} of the list dialog showing now. */
    private static void chooseRow(Dialog listDialog, int position) {
        // getChildAt indexes the rows on screen, so it matches the adapter position only while the
        // first row is visible.
        ListView list = (ListView) listDialog.findViewById(R.id.dialog_list);
        list.performItemClick(list.getChildAt(position), position, position);
        // Runs the work the click posted to the main looper, so the dismissal, or the next dialog,
        // is in place before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(listDialog.isShowing());
    }

    /**
     * If nothing was started, the intent is null and getAction throws, which also fails the test;
     * otherwise it must be a view action, and its URI is returned.
     */
    private Uri nextViewed() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    @Test
    public void settingsAboutUsShowsTheVersionAndCloses() {
        AppRun.tap(home, R.id.drawer);
        // Read right after the tap, because getLatestDialog returns only the most recent dialog.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("Settings", ((TextView) menu.findViewById(R.id.dialog_title)).getText().toString());
        TextView aboutRow = (TextView) ((ListView) menu.findViewById(R.id.dialog_list)).getChildAt(0);
        assertEquals("About Us", aboutRow.getText().toString());
        chooseRow(menu, 0);

        Dialog about = ShadowDialog.getLatestDialog();
        // The same version string also appears in the feedback subject and the share text, so a
        // version change touches three tests.
        assertEquals("4.1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        assertNotNull(((ImageView) about.findViewById(R.id.alertImage)).getDrawable());
        about.findViewById(R.id.aboutUs_cross_btn).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void settingsCloseButtonClosesTheMenu() {
        AppRun.tap(home, R.id.drawer);
        Dialog menu = ShadowDialog.getLatestDialog();

        menu.findViewById(R.id.setting_cross_btn).performClick();

        assertFalse(menu.isShowing());
    }

    @Test
    public void contactUsFeedbackComposesAnEmail() {
        AppRun.tap(home, R.id.drawer);
        // Row 0 of the settings list is About Us, whose contactUS button leads to the contact
        // list.
        chooseRow(ShadowDialog.getLatestDialog(), 0);
        Dialog about = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.contactUS).performClick();
        assertFalse(about.isShowing());

        Dialog contact = ShadowDialog.getLatestDialog();
        // The contact list has four rows, and row 1 is expected to compose the feedback email.
        assertEquals(4, ((ListView) contact.findViewById(R.id.dialog_list)).getCount());
        chooseRow(contact, 1);

        Intent email = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // Only the prefix is checked, with the address and subject encoded as Uri.encode does;
        // whatever follows body= is not checked. The data string doubles as the failure message,
        // so a mismatch shows the full URI.
        assertTrue(email.getDataString(), email.getDataString().startsWith("mailto:"
                + Uri.encode("feedback@appmaker.example") + "?subject="
                + Uri.encode("User Feedback for Tiny Tracing Board 4.1.0") + "&body="));
    }

    @Test
    public void shareOpensAChooserWithTheShareText() {
        AppRun.tap(home, R.id.img_ShareApp);

        // The chooser wraps the real send intent in EXTRA_INTENT, which is unpacked below.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The message, then the quoted app name and version separated by a tab, then the link
        // message and the app link, each on its own line.
        assertEquals(home.getString(R.string.share_msg) + "\n\"Tiny Tracing Board\t4.1.0\"\n"
                        + home.getString(R.string.share_link_msg) + "\n" + home.getString(R.string.app_link),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensTheAppsPage() {
        AppRun.tap(home, R.id.img_Moreapp);

        assertEquals("http://appmaker.example/m/allapps.html", nextViewed().toString());
    }

    @Test
    public void stopAdsOkOpensTheProPageAndCancelCloses() {
        AppRun.tap(home, R.id.img_Stopadd);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Idling lets the dialog's click handling run before the started intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://appmaker.example/m/NurseryLeraningPro.html", nextViewed().toString());

        AppRun.tap(home, R.id.img_Stopadd);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Null shows that Cancel started nothing; the intent from OK was already consumed by
        // nextViewed above.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backAsksToExitNoStaysYesCloses() {
        // Back does not finish at once; it opens a confirm dialog first.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", ((TextView) exit.findViewById(R.id.txtMessage)).getText().toString());
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void appLinkLaunchesTheInstalledAppOrOpensItsPage() {
        // Registers an activity with a MAIN/LAUNCHER filter so the package manager can resolve the
        // vocabulary app as launchable. No such entry exists for the colour-book package, and its
        // link below is expected to open a web page instead.
        ComponentName vocabulary = new ComponentName("com.miteren.kidsVocabulary", "com.miteren.kidsVocabulary.Main");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(vocabulary);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(vocabulary, launcher);

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.kidsvocabulary_link).performClick();
        assertEquals(vocabulary, shadowOf(home).getNextStartedActivity().getComponent());

        // getLatestDialog still returns the exit dialog here, since the first link opened no new
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.colorbook_link).performClick();
        assertEquals("http://www.appmaker.example/m/ColorBookForKids.html", nextViewed().toString());
    }
}
