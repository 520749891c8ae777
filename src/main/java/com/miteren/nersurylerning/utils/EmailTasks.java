/*
 * Opens a mail app with a prefilled message by building a mailto URI and starting an ACTION_SENDTO
 * activity. The overloads that write their own text first call getAppInfo, which stores app and
 * device details in static fields. createSubjectText and createBodyText then read those fields, so
 * they must run after getAppInfo or they show the defaults. The four-argument overload passes its
 * text straight to compose.
 */
package com.miteren.nersurylerning.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

public class EmailTasks {

    public static void email(Context context, String to, String subject, String body) {
        compose(context, to, subject, body);
    }

    public static void email(Context context, String to, String topic) {
        getAppInfo(context);
        String subject = createSubjectText(topic);
        String body = createBodyText(topic);
        compose(context, to, subject, body);
    }

    public static void email(Context context, String to) {
        getAppInfo(context);
        String subject = createSubjectText();
        String body = createBodyText();
        compose(context, to, subject, body);
    }

    public static void email(Context context) {
        getAppInfo(context);
        String to = "feedback@vendor.example";
        String subject = createSubjectText();
        String body = createBodyText();
        compose(context, to, subject, body);
    }

    private static void compose(Context context, String to, String subject, String body) {
        final String PREFIX_MAILTO = "mailto:";
        // Uri.encode percent-escapes each part, so spaces, & or ? in the text cannot break the
        // query; e.g. a subject of A&B becomes A%26B.
        StringBuilder uri = new StringBuilder(PREFIX_MAILTO + Uri.encode(to));

        if (subject != null) {
            uri.append("?subject=").append(Uri.encode(subject));
            // The body is added only when there is a subject, because it is joined with & after
            // the ?subject= part.
            if (body != null) {
                uri.append("&body=").append(Uri.encode(body));
            }
        }

        String params = uri.toString();
        Intent intent=new Intent(Intent.ACTION_SENDTO, Uri.parse(params));
        // startActivity throws ActivityNotFoundException when no installed app handles mailto, and
        // nothing here catches it.
        context.startActivity(intent);
    }

    /**
     * These static fields are shared by every call and keep whatever getAppInfo last stored.
     */
    static String versionNumber = "unknown";
    static String appName = "unknown";
    static Drawable icon;
    static String myDeviceModel = "";
    static String myDeviceBrand = "";
    static String myDeviceOs = "";
    static String myDevice = "";

    static void getAppInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo pInfo = packageManager.getPackageInfo(packageName, 0);
            // On NameNotFoundException the catch leaves any field not yet set at its previous
            // value.
            versionNumber = pInfo.versionName;
            icon = packageManager.getApplicationIcon(packageName);
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
            if (null == appName){
                appName = "unknown";
            }

            // The Build values are read only after the package lookups succeed, so a failed lookup
            // leaves them at their previous or empty values.
            myDeviceModel = Build.MODEL;
            myDeviceOs = Build.VERSION.RELEASE;
            myDevice = Build.DEVICE;
            myDeviceBrand = Build.BRAND;
        } catch (PackageManager.NameNotFoundException e) { }
    }

    static String createBodyText() {
        String s = "User Feedback for :" + "\n";
        s += "App Name : " + appName + "\n";
        s += "App Version No : " + versionNumber + "\n";
        s += "Device : " + myDevice + "\n";
        s += "Device Model : " + myDeviceModel + "\n";
        s += "OS Version : " + myDeviceOs + "\n";
        s += "Device Brand : " + myDeviceBrand + "\n";
        return s;
    }

    static String createBodyText(String topic) {
        // Same layout as createBodyText() but headed by the given topic.
        String s = topic + " for :" + "\n";
        s += "App Name : " + appName + "\n";
        s += "App Version No : " + versionNumber + "\n";
        s += "Device : " + myDevice + "\n";
        s += "Device Model : " + myDeviceModel + "\n";
        s += "OS Version : " + myDeviceOs + "\n";
        s += "Device Brand : " + myDeviceBrand + "\n";
        return s;
    }

    static String createSubjectText() {
        return "User Feedback for " + appName + " " + versionNumber;
    }

    static String createSubjectText(String topic) {
        // e.g. topic "Bug Report", app "Demo" and version "1.2" give "Bug Report for Demo 1.2".
        return topic + " for " + appName + " " + versionNumber;
    }
}
