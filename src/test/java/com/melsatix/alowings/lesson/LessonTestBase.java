package com.melsatix.alowings.lesson;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.alowings.AppTestBase;
import com.melsatix.alowings.R;
import com.melsatix.alowings.base.BaseFragment;
import com.melsatix.alowings.constant.Const;
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity;
import com.melsatix.alowings.lesson.model.Detail;
import com.melsatix.alowings.listlesson.model.ListLessonData;
import com.melsatix.alowings.services.ApiUtils;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens a part of category 1 ("Lớp 1") from the replacement server in the lesson player, on a
 * screen tall enough that every row of a page is laid out.
 */
@Config(qualifiers = "w400dp-h2000dp")
public abstract class LessonTestBase extends AppTestBase {
    protected LessonDetailsActivity activity;

    protected static ArrayList<ListLessonData> lessons() {
        return ApiUtils.INSTANCE.getAPIService().getListLessonByCategory("t", 1).blockingFirst().getData();
    }

    protected static Detail detail(int detailId) {
        for (ListLessonData lesson : lessons()) {
            for (Detail d : lesson.getDetails()) {
                if (d.getId() == detailId) return d;
            }
        }
        throw new AssertionError("no part " + detailId);
    }

    /** The bundle ListPartActivity gives the player for part detailId of lesson detailId / 10. */
    protected LessonDetailsActivity open(int detailId) {
        Detail d = detail(detailId);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Const.LIST_TASK, d.getListTasks());
        bundle.putString(Const.TITLE_DETAILS, d.getName());
        bundle.putInt(Const.CATEGORY_ID, 1);
        bundle.putInt(Const.UNIT_ID, detailId / 10);
        bundle.putInt(Const.DETAIL_ID, detailId);
        Intent intent = new Intent(context(), LessonDetailsActivity.class).putExtra(Const.INTENT_BUNDLE_EXTRA, bundle);
        activity = Robolectric.buildActivity(LessonDetailsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The view of the page on screen. */
    protected View page() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && f.isResumed()) return f.requireView();
        }
        throw new AssertionError("no page on screen");
    }

    protected <T extends View> T view(int id) {
        return page().findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Row position of a list; list is a RecyclerView id on the page, or the RecyclerView itself. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Picks the given answers of question q in a paged list and checks them. */
    protected void pick(int listId, int q, int... answers) {
        View item = row(view(listId), q);
        for (int a : answers) click(row(item.findViewById(R.id.rcvAnswers), a));
        click(item.findViewById(R.id.btnCheck));
    }

    /** The microphone is granted and a speech recognizer app is installed and enabled. */
    protected static void allowMicrophoneAndSpeech() {
        Application app = (Application) context();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PackageInfo google = new PackageInfo();
        google.packageName = "com.google.android.googlequicksearchbox";
        google.applicationInfo = new ApplicationInfo();
        google.applicationInfo.packageName = google.packageName;
        google.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(google);
        ComponentName recognizer = new ComponentName(google.packageName, google.packageName + ".Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    /** Lets real time pass (players, timers) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    protected int point() {
        return activity.getListTask().getPoint();
    }
}
