// Stand-in for the XXPermissions library (com.hjq.permissions), written for this project:
// a headless androidx Fragment that asks the system for the missing permissions (the runtime
// dialog, or the "modify system settings" page for WRITE_SETTINGS), reports the answer to the
// OnPermissionCallback and removes itself.
package com.hjq.permissions;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1025;

    private List<String> permissions;
    private OnPermissionCallback callback;
    private final List<String> granted = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();
    private boolean never;

    static void start(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> runtime = new ArrayList<>();
        // Only WRITE_SETTINGS is sent to its settings page in this stub; other special permissions
        // that the library opens a dedicated settings page for, such as overlay or all-files
        // access, would go to requestPermissions here as if they were runtime ones.
        for (String p : permissions) {
            if (XXPermissions.isGranted(requireContext(), p)) granted.add(p);
            else if (!Manifest.permission.WRITE_SETTINGS.equals(p)) runtime.add(p);
        }
        if (!runtime.isEmpty()) requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
        else askWriteSettingsOrFinish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        if (requestCode != REQUEST_CODE || callback == null) return;
        for (int i = 0; i < names.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(names[i]);
            } else {
                denied.add(names[i]);
                if (!shouldShowRequestPermissionRationale(names[i])) never = true;
            }
        }
        // A cancelled request delivers empty arrays: count what was not answered as denied.
        for (String p : permissions) {
            if (!granted.contains(p) && !denied.contains(p) && !Manifest.permission.WRITE_SETTINGS.equals(p)) {
                denied.add(p);
            }
        }
        askWriteSettingsOrFinish();
    }

    private void askWriteSettingsOrFinish() {
        if (permissions.contains(Manifest.permission.WRITE_SETTINGS)
                && !granted.contains(Manifest.permission.WRITE_SETTINGS)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + requireContext().getPackageName()));
            try {
                startActivityForResult(intent, REQUEST_CODE);
                return;
            } catch (ActivityNotFoundException e) {
                denied.add(Manifest.permission.WRITE_SETTINGS);
            }
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) return;
        if (XXPermissions.isGranted(requireContext(), Manifest.permission.WRITE_SETTINGS)) {
            granted.add(Manifest.permission.WRITE_SETTINGS);
        } else {
            denied.add(Manifest.permission.WRITE_SETTINGS);
        }
        finish();
    }

    private void finish() {
        OnPermissionCallback cb = callback;
        callback = null;
        remove();
        if (denied.isEmpty()) {
            cb.onGranted(new ArrayList<>(granted), true);
            return;
        }
        if (!granted.isEmpty()) cb.onGranted(new ArrayList<>(granted), false);
        cb.onDenied(new ArrayList<>(denied), never);
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
