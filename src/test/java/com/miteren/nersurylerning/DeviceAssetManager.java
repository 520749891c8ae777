package com.miteren.nersurylerning;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Host set-up: makes Robolectric resolve getIdentifier("@drawable/x", null, pkg) as a device
 * does, which drops the leading '@' (Robolectric's port keeps it and finds nothing).
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class DeviceAssetManager extends ShadowArscAssetManager14 {

    @Implementation
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
        String resourceName = name.startsWith("@") ? name.substring(1) : name;
        return ShadowArscAssetManager14.nativeGetResourceIdentifier(ptr, resourceName, defType, defPackage);
    }
}
