// Stand-in for RxPermissions com.tbruyelle.rxpermissions2.RxPermissions: asks for permissions through a
// headless child fragment of the given Fragment (requestPermissions / onRequestPermissionsResult) and
// answers on the main thread.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * One Permission for all of them: granted when all are granted; shouldShowRequestPermissionRationale
     * when some denied one may still be asked again. Already granted ones are not asked for.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            if (missing.isEmpty()) return Observable.just(new Permission(TextUtils.join(", ", permissions), true, false));
            FragmentManager fm = fragment.getChildFragmentManager();
            RequestFragment request = (RequestFragment) fm.findFragmentByTag(TAG);
            if (request == null) {
                request = new RequestFragment();
                fm.beginTransaction().add(request, TAG).commitNow();
            }
            request.answer = PublishSubject.create();
            request.requestPermissions(missing.toArray(new String[0]), 42);
            return request.answer;
        });
    }

    public static class RequestFragment extends Fragment {
        PublishSubject<Permission> answer;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = permissions.length > 0, rationale = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            answer.onNext(new Permission(TextUtils.join(", ", permissions), granted, rationale));
            answer.onComplete();
        }
    }
}
