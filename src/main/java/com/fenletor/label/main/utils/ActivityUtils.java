/*
 * Static helpers that run a single FragmentManager transaction to put a SetLabelFragment into a
 * container view, either adding it or replacing what is already there. A null manager or fragment
 * fails fast through Guava's Preconditions, which throw NullPointerException before any
 * transaction starts.
 */
package com.fenletor.label.main.utils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.Preconditions;
import com.fenletor.label.main.ui.SetLabelFragment;

import java.lang.ref.WeakReference;

public class ActivityUtils {

	public static WeakReference<SetLabelFragment> weakReferenceForFragment;

	public static void addFragmentToActivity(FragmentManager fragmentManager, SetLabelFragment fragment, int frameId) {
		addFragmentToActivity(fragmentManager, fragment, frameId, "");
	}

	public static void addFragmentToActivity(FragmentManager fragmentManager, SetLabelFragment fragment, int frameId, String tag) {
		Preconditions.checkNotNull(fragmentManager);
		Preconditions.checkNotNull(fragment);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// An add is not put on the back stack, so Back does not undo it.
		transaction.add(frameId, fragment, tag);
		transaction.commit();
	}

	public static void changeFragmentTo(FragmentManager fragmentManager, SetLabelFragment fragment, int frameId) {
		changeFragmentTo(fragmentManager, fragment, frameId, null, "");
	}

	public static void changeFragmentTo(FragmentManager fragmentManager, SetLabelFragment fragment, int frameId, String name) {
		changeFragmentTo(fragmentManager, fragment, frameId, name, "");
	}

	public static void changeFragmentTo(FragmentManager fragmentManager, SetLabelFragment fragment, int frameId, String name, String tag) {
		Preconditions.checkNotNull(fragmentManager);
		Preconditions.checkNotNull(fragment);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.replace(frameId, fragment, tag);
		// The replaced fragment goes on the back stack under name, so Back restores it; the
		// shorter overloads pass null as the name and an empty tag.
		transaction.addToBackStack(name);
		transaction.commit();
	}
}
