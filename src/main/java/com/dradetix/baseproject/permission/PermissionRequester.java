/*
 * Wraps the runtime permission dialog in an RxJava Observable. request() checks the current grants
 * and, if any is missing, stores an AsyncSubject under a fresh request code and asks the system.
 * The activity must forward its onRequestPermissionsResult call here. That call finds the subject
 * by its code, folds the grant results into one Boolean and completes it. The pending map is the
 * only state the two halves share.
 */
package com.dradetix.baseproject.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Asks the user for runtime permissions through the activity and reports the answer as an
 * Observable. The activity passes its onRequestPermissionsResult here.
 */
public class PermissionRequester {
    /**
     * Request codes count up from here, one for each request that reaches the system dialog.
     */
    private static final int FIRST_REQUEST_CODE = 4100;

    private final Activity activity;
    /**
     * Maps each request code still waiting for an answer to the subject its subscriber holds; an
     * entry leaves when its answer arrives.
     */
    private final SparseArray<AsyncSubject<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * The request is made on subscription.
     *
     * @return emits true once when every permission is granted, false when any is denied
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (isGranted(permissions)) {
                return Observable.just(true);
            }
            // Each subscription that needs the dialog takes its own code, so two requests in
            // flight never share a subject.
            int requestCode = nextRequestCode++;
            AsyncSubject<Boolean> result = AsyncSubject.create();
            pending.put(requestCode, result);
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return result;
        });
    }

    /**
     * With no permissions given the loop never runs and the answer is true, so request() with no
     * arguments emits true without showing a dialog.
     */
    public boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AsyncSubject<Boolean> result = pending.get(requestCode);
        // Codes not in the map belong to other requests and are left alone.
        if (result == null) {
            return;
        }
        pending.remove(requestCode);
        // An interrupted request comes back with no results and counts as denied.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            // Example: results {GRANTED, DENIED} go true, then false, so one denial makes the
            // whole answer false.
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        result.onNext(granted);
        result.onComplete();
    }
}
