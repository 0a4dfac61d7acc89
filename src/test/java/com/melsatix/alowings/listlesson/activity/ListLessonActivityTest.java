/*
 * Checks the lesson list for a class in category 1 under Robolectric. The first test posts a point
 * for one part as the logged-in member and opens the first class from the home screen. It then
 * builds ListLessonActivity from the intent that click fires and reads the title, the lesson
 * count, and the first row's name and progress. The second test drives the adapter directly to
 * check how a reused holder shows its dash line.
 */
package com.melsatix.alowings.listlesson.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.melsatix.alowings.AppTestBase;
import com.melsatix.alowings.R;
import com.melsatix.alowings.constant.Const;
import com.melsatix.alowings.home.activity.MainActivity;
import com.melsatix.alowings.listlesson.adapter.ListLessonAdapter;
import com.melsatix.alowings.services.ApiUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ListLessonActivityTest extends AppTestBase {

    @Test
    public void classFromHomeTabListsItsLessonsWithTheMembersProgress() {
        // The point is posted for the id from this login, so the progress read later belongs to
        // this member.
        int memberId = logIn().getData().getUserInfo().getId();
        // One of the 11 parts of lesson 101 passed.
        ApiUtils.INSTANCE.getAPIService().postPoint("t", memberId, 1, 101, 1001, 10, "[{\"isPassed\":true}]").blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView classes = main.findViewById(R.id.rcvClass);
        // The click only records the started intent. The list activity is then built from that
        // intent, as the system would do.
        classes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        ListLessonActivity lessons = Robolectric.buildActivity(ListLessonActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lớp 1", ((TextView) lessons.findViewById(R.id.tvTitleHeader)).getText().toString());
        RecyclerView list = lessons.findViewById(R.id.rcvListLesson);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Unit 1\nHello", ((TextView) first.findViewById(R.id.tvLessonName)).getText().toString());
        // One passed part out of eleven gives 100 / 11, about 9.09 percent. The delta absorbs
        // float rounding.
        assertEquals(100f / 11, ((TextRoundCornerProgressBar) first.findViewById(R.id.progress)).getProgress(), 0.01f);
    }

    @Test
    public void lastLessonsHolderReusedForTheFirstShowsItsDashLine() {
        Bundle bundle = new Bundle();
        // Nothing logs in here; the bundle carries only category 1, so the list opens with just
        // that category.
        bundle.putInt("CATEGORY_ID", 1);
        ListLessonActivity lessons = Robolectric.buildActivity(ListLessonActivity.class,
                new Intent(context(), ListLessonActivity.class).putExtra(Const.INTENT_BUNDLE_EXTRA, bundle)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = lessons.findViewById(R.id.rcvListLesson);
        ListLessonAdapter adapter = (ListLessonAdapter) list.getAdapter();
        // Three lessons: the last is a "down" item like the first, so its holder is reused there.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(2));
        // Position 2 is bound first and position 0 second to the same holder. Binding the first
        // row must undo what the last row set on the dash line, leaving it visible at wrap-content
        // width.
        adapter.bindViewHolder(holder, 2);
        adapter.bindViewHolder(holder, 0);
        View dash = holder.itemView.findViewById(R.id.imgDashLine);
        assertEquals(View.VISIBLE, dash.getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, dash.getLayoutParams().width);
    }
}
