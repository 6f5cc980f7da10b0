/*
 * Shows the loading layout as a dialog that the user cannot close. onCreate sets the style and
 * blocks cancelling, onCreateView inflates the layout, and onStart clears the window background
 * once the dialog exists. onDestroyView drops the binding so the fragment holds no views while it
 * has none.
 */
package com.fenletor.label.main.ui.Loading;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenletor.label.databinding.PopupLoadingBinding;

/**
 * The loading popup that LoadingHelper adds and removes. It shows the popup_loading layout in a
 * dialog without title or frame, and the user cannot cancel it; only dismissing it closes it.
 */
public class LoadingFragment extends DialogFragment {

    private PopupLoadingBinding binding;

    public LoadingFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created, so it belongs in onCreate; theme 0 keeps the
        // default theme for this style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Blocks both the back key and taps outside the dialog, so only a dismiss call from code
        // closes it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the DialogFragment places the returned root itself.
        binding = PopupLoadingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the layout is seen: the dialog window itself is made transparent.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window exists only after the dialog is set up, which is why this runs in
                // onStart and not in onCreateView.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped to let the old views be
        // freed.
        binding = null;
    }
}
