// Stand-in for the XXPermissions library (com.hjq.permissions), written for this project:
// checks permissions with the platform and, for missing ones, asks the system through a
// headless PermissionFragment, reporting the answer to an OnPermissionCallback.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... names) {
        for (String p : names) {
            if (!permissions.contains(p)) permissions.add(p);
        }
        return this;
    }

    /**
     * No check is made here that the requested permissions are declared in the manifest, unlike
     * the library, which checks this in debug mode and throws.
     */
    public void request(OnPermissionCallback callback) {
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment.start(activity, new ArrayList<>(permissions), callback);
    }

    public static boolean isGranted(Context context, String... names) {
        for (String p : names) {
            if (!isGranted(context, p)) return false;
        }
        return true;
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the app's details page in the system settings, where the user can grant permissions. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        if (context == null) return;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
