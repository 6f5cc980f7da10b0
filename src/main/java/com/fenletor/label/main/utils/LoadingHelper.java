/*
 * Keeps one process-wide loading overlay. show adds a LoadingFragment to the activity given to
 * init, and dismiss removes it after a fade-and-grow animation; init must come before show, since
 * show reads the stored activity. The loadingFragment and isDismissing fields carry state between
 * calls: while a fragment is held, show does nothing, and while isDismissing is true, dismiss does
 * nothing. The overlay stays visible for at least 500 ms from show, then animates for another 500
 * ms before removal.
 */
package com.fenletor.label.main.utils;

import android.animation.Animator;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenletor.label.main.ui.Loading.LoadingFragment;

import java.util.Calendar;

public class LoadingHelper {

    /**
     * volatile makes the fully built instance visible to threads that skip the lock.
     */
    private static volatile LoadingHelper instance;
    private FragmentActivity activity;
    private LoadingFragment loadingFragment;
    private boolean isDismissing = false;
    /**
     * Set when the fragment is added; dismiss measures the minimum display time from it.
     */
    private Calendar shownTime;

    private LoadingHelper() {
    }

    // Double-Checked Locking Solution
    public static LoadingHelper getInstance() {
        if (instance == null) {
            synchronized (LoadingHelper.class) {
                if (instance == null) {
                    instance = new LoadingHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The activity is kept until another init replaces it.
     */
    public void init(FragmentActivity activity) {
        this.activity = activity;
    }

    public void show() {
        if (loadingFragment == null) {
            loadingFragment = new LoadingFragment();
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(loadingFragment, "loading");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // Committed at once, so the view exists for a dismiss that follows straight after.
            transaction.commitNowAllowingStateLoss();
            shownTime = Calendar.getInstance();
        }
    }

    public void dismiss() {
        // 驗證是否有view或者是在dismiss的時候再次執行
        if(loadingFragment!=null && loadingFragment.getView()!=null && !isDismissing){
            isDismissing = true;
            //判斷是否開始loading已至少0.5s/500ms
            long showTimeInEpoch = shownTime.getTimeInMillis();
            long currentTimeInEpoch = Calendar.getInstance().getTimeInMillis();
            long diffTime = currentTimeInEpoch - showTimeInEpoch;
            // Example: a dismiss 200 ms after show posts the animation to start 300 ms later; a
            // dismiss after 700 ms starts it at once.
            if (diffTime < 500) {
                loadingFragment.getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissWithAnimation();
                    }
                }, (500 - diffTime));
            } else {
                dismissWithAnimation();
            }
        }
    }

    private void dismissWithAnimation(){
        // Fades to transparent while scaling to 1.5 times over 500 ms; the fragment is dismissed
        // only when the animation ends.
        loadingFragment.getView().animate()
                .alpha(0)
                .scaleX(1.5f)
                .scaleY(1.5f)
                .setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Clearing loadingFragment and isDismissing here is what lets a later show
                        // add a new overlay.
                        if (loadingFragment != null){
                            loadingFragment.dismissAllowingStateLoss();
                            loadingFragment = null;
                            isDismissing = false;
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        // A cancelled animation keeps the fragment, so a later dismiss can start
                        // the animation again.
                        isDismissing = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }
}
