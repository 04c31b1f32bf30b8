/*
 * Checks that RFProgressDialog.show builds a dialog whose theme hides the title and whose only
 * content is a progress bar. It also checks that the dialog takes the given title and cancelable
 * flag, and that the show and cancel listeners fire in that order. The message argument is not
 * checked. The one-argument show gives a dialog that cannot be cancelled.
 */
package com.seltadex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.TypedArray;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RFProgressDialogTest {

    @Test
    public void showsASpinnerInTheNewDialogTheme() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        List<String> heard = new ArrayList<>();

        RFProgressDialog dialog = RFProgressDialog.show(activity, "Loading", "ignored", true,
                d -> heard.add("cancel"), d -> heard.add("show"));

        assertTrue(dialog.isShowing());
        // Reads windowNoTitle from the dialog's own theme, so a theme without it fails the next
        // check.
        TypedArray theme = dialog.getContext().obtainStyledAttributes(new int[] { android.R.attr.windowNoTitle });
        assertTrue(theme.getBoolean(0, false));
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // Exactly one child: the spinner, with no message view beside it.
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof ProgressBar);
        assertEquals("Loading", shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.cancel();
        // Runs any queued callback on the main looper before the listener order is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show", "cancel"), heard);

        assertFalse(shadowOf(RFProgressDialog.show(activity)).isCancelable());
    }
}
