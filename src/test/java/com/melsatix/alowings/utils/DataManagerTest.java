/*
 * Checks, through the pronunciation practice list of category 16, how the lock lists and lesson
 * cache stored by SharePrefUtil decide what that screen shows. Each read builds a new
 * ListPracticeActivity and looks at one row, so it sees the preferences as they are at that
 * moment. One test switches between lock lists through the login state. The other checks that
 * cached lessons are used until the stored version for the category changes.
 */
package com.melsatix.alowings.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.alowings.AppTestBase;
import com.melsatix.alowings.R;
import com.melsatix.alowings.constant.Const;
import com.melsatix.alowings.home.activity.ListPracticeActivity;
import com.melsatix.alowings.home.model.IsReviewData;
import com.melsatix.alowings.listlesson.model.ListLessonData;
import com.melsatix.alowings.services.ApiUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DataManagerTest extends AppTestBase {

    /** A lesson of the pronunciation practice list (category 16), as the home screen opens it. */
    private static View pronounceLesson(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_ID", 16);
        Intent intent = new Intent(context(), ListPracticeActivity.class).putExtra(Const.INTENT_BUNDLE_EXTRA, bundle);
        // A new activity is built on every call, so each read reflects the current preferences
        // instead of an earlier screen.
        ListPracticeActivity practice = Robolectric.buildActivity(ListPracticeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) practice.findViewById(R.id.rcvListPronounce)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lock icon of the third lesson, which is not free. */
    private static int lockOfPaidLesson() {
        // The row at position 2 is the paid lesson, and a VISIBLE icon there means it is locked.
        return pronounceLesson(2).findViewById(R.id.imgLock).getVisibility();
    }

    private static String firstLessonName() {
        return ((TextView) pronounceLesson(0).findViewById(R.id.tvLessonName)).getText().toString();
    }

    @Test
    public void lockListInForceFollowsTheLoginState() {
        SharePrefUtil pref = new SharePrefUtil(context());
        // As the splash screen stores the server's lock list while logged out.
        List<String> serverLocks = ApiUtils.INSTANCE.getAPIService().isReview(0).blockingFirst().getData().getListDataLock();
        // The default and logged-out lists both hold the server's list. While logged out, the paid
        // lesson shows its lock.
        pref.saveListDataLock("LIST_DATA_LOCK_DEFAULT", serverLocks);
        pref.saveListDataLock("LIST_DATA_LOCK_WHEN_NOT_LOGIN", serverLocks);
        // A member whose own list no longer holds category 16.
        pref.saveListDataLock("LIST_DATA_LOCK", Arrays.asList("2", "17"));

        assertEquals(View.VISIBLE, lockOfPaidLesson());
        // Once the member is logged in, the member's own list applies. Because it lacks 16, the
        // lesson is unlocked.
        pref.setLogged(true);
        assertEquals(View.GONE, lockOfPaidLesson());
        // With the member's list removed from the same preferences file while still logged in, the
        // lock shows again.
        context().getSharedPreferences("AloWingsSharedPreferences", Context.MODE_PRIVATE)
                .edit().remove("LIST_DATA_LOCK").commit();
        assertEquals(View.VISIBLE, lockOfPaidLesson());
    }

    @Test
    public void lessonsComeFromTheCacheWhileTheCategoryVersionIsUnchanged() {
        SharePrefUtil pref = new SharePrefUtil(context());
        IsReviewData settings = ApiUtils.INSTANCE.getAPIService().isReview(0).blockingFirst().getData();
        // This stores the category versions from the server. The first read then shows the
        // server's name for the first lesson.
        pref.saveListData(settings.getListData());
        assertEquals("Âm /æ/", firstLessonName());

        List<ListLessonData> cached = pref.getListLesson("16");
        // Renaming the lesson inside the cache and reading again shows the cached name, so no new
        // fetch happens while the version stays the same.
        cached.get(0).setName("Bài đã lưu");
        pref.saveListLesson("16", cached);
        assertEquals("Bài đã lưu", firstLessonName());

        // A changed version entry for 16 makes the next read skip the cache and show the server's
        // name again.
        pref.saveListData(Collections.singletonList("16=newer"));
        assertEquals("Âm /æ/", firstLessonName());
    }
}
