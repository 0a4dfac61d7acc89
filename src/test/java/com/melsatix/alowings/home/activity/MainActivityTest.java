/*
 * Robolectric tests drive the home screen. Each test builds MainActivity, lets the main looper
 * settle, and reads the class lists that its tab fragments show. It then follows clicks into the
 * activities started from home: the communication list, the practice lists and the activation-code
 * screen. Each of these is built from the intent that the previous screen recorded as started. The
 * static helpers home, classList, classItem and classes serve all the tests, and every test starts
 * from a fresh home activity.
 */
package com.melsatix.alowings.home.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.alowings.AppTestBase;
import com.melsatix.alowings.R;
import com.melsatix.alowings.constant.Const;
import com.melsatix.alowings.home.fragment.InternationalStandardsFragment;
import com.melsatix.alowings.home.fragment.SupplementaryFragment;
import com.melsatix.alowings.listlesson.activity.ListLessonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /**
     * setup takes the activity through create, start and resume, and draining the main looper
     * afterwards runs anything posted during startup before any view is read.
     */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The class names a home tab's list shows. */
    static List<String> classes(MainActivity main, Class<?> tab) {
        // Labels are read row by row through classItem rather than from adapter data, so each row
        // is scrolled to and bound first; a row with no holder would throw on itemView.
        RecyclerView rcv = classList(main, tab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rcv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) classItem(rcv, i).findViewById(R.id.tvClass)).getText().toString());
        }
        return names;
    }

    static View classItem(RecyclerView rcv, int position) {
        // Scrolling and then idling lays the row out, so findViewHolderForAdapterPosition returns
        // a holder; an off-screen position would give null and the itemView access would throw.
        rcv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rcv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the first attached fragment of the given class; get() throws NoSuchElementException if
     * none is attached, and requireView throws IllegalStateException if that fragment has no view
     * yet.
     */
    static RecyclerView classList(MainActivity main, Class<?> tab) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(tab::isInstance).findFirst().get().requireView().findViewById(R.id.rcvClass);
    }

    @Test
    public void tabsListTheClassesOfTheirType() {
        // The first tab is shown without any click, so its list can be read straight away.
        MainActivity main = home();
        assertEquals(List.of("Lớp 1", "Lớp 2"), classes(main, InternationalStandardsFragment.class));
        // One click must swap the selected state of both headers and also move the pager, to index
        // 2, the third page.
        main.findViewById(R.id.lnSupplementary).performClick();
        assertTrue(main.findViewById(R.id.lnSupplementary).isSelected());
        assertFalse(main.findViewById(R.id.lnInternationalStandards).isSelected());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vpClass)).getCurrentItem());
        // Top-level classes only, in sortOrder; the sub-categories of 7 are not listed.
        assertEquals(List.of("Từ vựng theo chủ đề", "Ngữ pháp cơ bản", "Giao tiếp tổng quát"),
                classes(main, SupplementaryFragment.class));
    }

    @Test
    public void classWithSubCategoriesOpensGeneralCommunication() {
        MainActivity main = home();
        main.findViewById(R.id.lnSupplementary).performClick();
        // Position 2 is the last supplementary class in the previous test's list; clicking it
        // starts CommunicationActivity instead of a lesson list.
        classItem(classList(main, SupplementaryFragment.class), 2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CommunicationActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records the started intent, so the screen is built from that same
        // intent to check what it carries.
        CommunicationActivity communication = Robolectric.buildActivity(CommunicationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Giao tiếp tổng quát", ((TextView) communication.findViewById(R.id.tvTitleHeader)).getText().toString());
        RecyclerView rcv = communication.findViewById(R.id.rcvGeneral);
        assertEquals(2, rcv.getAdapter().getItemCount());
        View first = classItem(rcv, 0);
        assertEquals("Chào hỏi", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        // The first entry starts ListLessonActivity with its category id inside the bundle stored
        // under Const.INTENT_BUNDLE_EXTRA, expected here to be 8.
        first.performClick();
        Intent lessons = shadowOf(communication).getNextStartedActivity();
        assertEquals(ListLessonActivity.class.getName(), lessons.getComponent().getClassName());
        assertEquals(8, lessons.getBundleExtra(Const.INTENT_BUNDLE_EXTRA).getInt("CATEGORY_ID"));
    }

    @Test
    public void practiceEntriesOpenTheirPracticeLists() {
        MainActivity main = home();
        // Each row holds the view to click, the category id expected in the intent, the title
        // string resource and the row count the practice list must show.
        int[][] entries = {{R.id.frPronouncePractice, 16, R.string.pronouncing_practice, 4},
                {R.id.frTakingWithRobot, 17, R.string.practice_with_robot, 2}};
        for (int[] entry : entries) {
            main.findViewById(entry[0]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each click's intent is read
            // before the next entry is clicked.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(entry[1], intent.getBundleExtra(Const.INTENT_BUNDLE_EXTRA).getInt("CATEGORY_ID"));
            ListPracticeActivity practice = Robolectric.buildActivity(ListPracticeActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(main.getString(entry[2]), ((TextView) practice.findViewById(R.id.tvTitleHeader)).getText().toString());
            assertEquals(entry[3], ((RecyclerView) practice.findViewById(R.id.rcvListPronounce)).getAdapter().getItemCount());
        }
    }

    @Test
    public void activationCodeScreenRefusesEmptyAndServerRefusedCodes() {
        // logIn from the base class runs before the home activity is built, so the screen starts
        // logged in.
        logIn();
        MainActivity main = home();
        main.findViewById(R.id.imgCod).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActiveCodeActivity code = Robolectric.buildActivity(ActiveCodeActivity.class, intent).setup().get();

        // With the input left empty, the click must show the empty_error toast at once, without
        // idling.
        code.findViewById(R.id.btnActive).performClick();
        assertEquals(code.getString(R.string.empty_error), ShadowToast.getTextOfLatestToast());

        ((EditText) code.findViewById(R.id.edtInputCode)).setText("ABCD-1234");
        code.findViewById(R.id.btnActive).performClick();
        // A non-empty code is refused asynchronously; idling lets the reply arrive before the
        // latest toast is read, and the code screen must stay open afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mã kích hoạt không hợp lệ hoặc đã được sử dụng", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isFinishing());
    }
}
