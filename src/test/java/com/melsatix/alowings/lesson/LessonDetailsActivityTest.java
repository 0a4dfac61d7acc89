/*
 * Drives the lesson player under Robolectric on parts of category 1 fetched from the replacement
 * server, using the LessonTestBase helpers that idle the main looper after each step so that
 * pagers and adapters settle before each assertion. One test moves through a part's menu and its
 * question progress. Two tests log in, send a written or a recorded answer and read the toast. The
 * last opens the part list, starts the player from the intent the list fires, answers one
 * question, backs out, and checks the list's point after the list restarts.
 */
package com.melsatix.alowings.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsatix.alowings.R;
import com.melsatix.alowings.constant.Const;
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity;
import com.melsatix.alowings.lesson.activity.ListPartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LessonDetailsActivityTest extends LessonTestBase {

    @Test
    public void partOpensAndMovesThroughItsTasksAndQuestions() {
        // Part 1031 has three menu entries. Choosing the third (position 2) must turn the pager to
        // page 2, put the type-7 list on screen and set the unit title for that page.
        open(1031);
        RecyclerView menu = activity.findViewById(R.id.rcvMenu);
        assertEquals(3, menu.getAdapter().getItemCount());
        assertNotNull(view(R.id.rcvType2));
        click(row(menu, 2).findViewById(R.id.lnItemMenu));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vpContainer)).getCurrentItem());
        assertNotNull(view(R.id.rcvType7));
        assertEquals("Nhìn tranh và viết", ((TextView) activity.findViewById(R.id.tvUnit)).getText().toString());

        // Part 1002 has two questions, so the progress strip has two rows and only the current row
        // is activated. Next and previous move that mark between rows 0 and 1.
        open(1002);
        RecyclerView progress = activity.findViewById(R.id.rcvProgress);
        assertEquals(2, progress.getAdapter().getItemCount());
        assertTrue(row(progress, 0).isActivated());
        click(activity.findViewById(R.id.imgNextQuestion));
        assertTrue(row(progress, 1).isActivated());
        assertFalse(row(progress, 0).isActivated());
        click(activity.findViewById(R.id.imgPreviousQuestion));
        assertTrue(row(progress, 0).isActivated());
    }

    @Test
    public void writingIsSent() {
        // Sending needs a logged-in member. Done is pressed before Send, and the task list's
        // passed flag is checked after the toast.
        logIn();
        open(1008);
        ((EditText) view(R.id.edtAnswer)).setText("I have a small family. My father is a doctor.");
        click(R.id.btnDone);
        click(R.id.btnSend);
        assertEquals("Đã gửi bài viết", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getListTask().isPassed());
    }

    @Test
    public void recordingIsSent() throws Exception {
        logIn();
        // Recording needs the microphone permission and an installed recognizer service. The two
        // presses of the record button start and then stop recording.
        allowMicrophoneAndSpeech();
        open(1016);
        click(R.id.btnRecord);
        click(R.id.btnRecord);
        // Robolectric's recorder writes no bytes; the test puts the microphone's into its file.
        Files.write(Paths.get(activity.getListTask().getQuestions().get(0).getAudioUri()), new byte[]{0, 0, 0, 24});
        click(R.id.btnSend);
        assertEquals("Đã gửi bài nói", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getListTask().isPassed());
    }

    @Test
    public void resultIsPostedAndThePartListShowsTheNewPoint() {
        logIn();
        Bundle bundle = new Bundle();
        // This bundle matches what the lesson list gives ListPartActivity for lesson 101: its
        // parts, title, category and unit.
        bundle.putSerializable(Const.LIST_DETAIL, lessons().get(0).getDetails());
        bundle.putString(Const.TITLE_DETAILS, "Unit 1:Hello");
        bundle.putInt(Const.CATEGORY_ID, 1);
        bundle.putInt(Const.UNIT_ID, 101);
        ActivityController<ListPartActivity> parts = Robolectric.buildActivity(ListPartActivity.class,
                new Intent(context(), ListPartActivity.class).putExtra(Const.INTENT_BUNDLE_EXTRA, bundle)).setup();
        idle();
        RecyclerView list = parts.get().findViewById(R.id.rcvListPart);
        // For this member, row 1 starts at 0 of 2 points.
        assertEquals("0/2 điểm", ((TextView) row(list, 1).findViewById(R.id.tvPoint)).getText().toString());

        click(row(list, 1).findViewById(R.id.lnItemPart));
        // The click only records the intent. The part list is paused and stopped by hand so that
        // the later restart runs its return path, and the player is built from that same intent.
        Intent started = shadowOf(parts.get()).getNextStartedActivity();
        parts.pause().stop();
        activity = Robolectric.buildActivity(LessonDetailsActivity.class, started).setup().get();
        idle();
        // This picks answer 0 of question 0 and checks it, which should earn one of the two
        // points. Backing out then posts the result, shows it as a toast and finishes the player.
        pick(R.id.rcvType2, 0, 0);
        click(activity.findViewById(R.id.imgBack));
        assertEquals("Kết quả: 1/2 điểm", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Restarting and resuming the list must refresh row 1 to the posted score of 1/2.
        parts.restart().resume();
        idle();
        assertEquals("1/2 điểm", ((TextView) row(list, 1).findViewById(R.id.tvPoint)).getText().toString());
    }
}
