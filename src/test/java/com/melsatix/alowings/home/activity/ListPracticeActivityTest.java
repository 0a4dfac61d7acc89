/*
 * Checks the practice list against the test server that AppTestBase starts. practiceList opens
 * ListPracticeActivity as the home screen does, passing the category id inside a bundle, and idles
 * until the rows are bound. lesson reads one row's view by adapter position, and openFreeLesson
 * clicks row 0 and returns the intent it started, for reuse by other tests. The test checks that a
 * locked row shows the support dialog instead of starting a screen, and that a free row opens
 * pronunciation practice.
 */
package com.melsatix.alowings.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.alowings.AppTestBase;
import com.melsatix.alowings.R;
import com.melsatix.alowings.constant.Const;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ListPracticeActivityTest extends AppTestBase {

    /** The practice list of a category, as the home screen opens it. */
    static ListPracticeActivity practiceList(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_ID", categoryId);
        Intent intent = new Intent(context(), ListPracticeActivity.class).putExtra(Const.INTENT_BUNDLE_EXTRA, bundle);
        ListPracticeActivity practice = Robolectric.buildActivity(ListPracticeActivity.class, intent).setup().get();
        // The base class pauses the main looper, so work posted during setup runs only at this
        // idle, before any row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return practice;
    }

    static View lesson(ListPracticeActivity practice, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen can be read this way.
        return ((RecyclerView) practice.findViewById(R.id.rcvListPronounce)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a free lesson of the category and returns the practice screen's intent. */
    static Intent openFreeLesson(int categoryId) {
        ListPracticeActivity practice = practiceList(categoryId);
        lesson(practice, 0).performClick();
        return shadowOf(practice).getNextStartedActivity();
    }

    @Test
    public void lockedLessonShowsTheSupportContactAndFreeLessonOpens() {
        // Logging in stores the member's own lock list, which isLock then uses. Rows 0 and 2 of
        // category 16 are expected to be free and locked under the server's data.
        logIn();
        ListPracticeActivity practice = practiceList(16);
        View locked = lesson(practice, 2);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.imgLock).getVisibility());
        locked.performClick();
        // A locked row starts no screen; it only shows the dialog.
        assertNull(shadowOf(practice).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(practice.getString(R.string.contact_to_support),
                ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());

        View free = lesson(practice, 0);
        assertEquals(View.GONE, free.findViewById(R.id.imgLock).getVisibility());
        free.performClick();
        Intent intent = shadowOf(practice).getNextStartedActivity();
        assertEquals(PronouncePracticeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Âm /æ/", intent.getBundleExtra(Const.INTENT_BUNDLE_EXTRA).getString("TITLE_DETAILS"));
    }
}
