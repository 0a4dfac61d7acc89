/*
 * Robolectric tests cover the pronunciation and robot-conversation practice screens, which listen
 * through Android's SpeechRecognizer. Before each test, a package with a service answering the
 * RecognitionService interface is installed and RECORD_AUDIO is granted, so the screens can find a
 * recognizer. The tests feed recognition results through ShadowSpeechRecognizer with hear and read
 * bound rows back with item and text. Two of the screens are opened with intents from
 * ListPracticeActivityTest.openFreeLesson for categories 16 and 17, the ids that the home test
 * expects for the two practice entries.
 */
package com.melsatix.alowings.home.activity;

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
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.alowings.AppTestBase;
import com.melsatix.alowings.R;
import com.melsatix.alowings.constant.Const;
import com.melsatix.alowings.lesson.model.Detail;
import com.melsatix.alowings.lesson.model.ListTask;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpeechPracticeTest extends AppTestBase {

    /** The Google app with its recognition service, and the microphone granted. */
    @Before
    public void installGoogleRecognizer() throws Exception {
        ShadowPackageManager pm = shadowOf(context().getPackageManager());
        PackageInfo google = new PackageInfo();
        google.packageName = "com.google.android.googlequicksearchbox";
        google.applicationInfo = new ApplicationInfo();
        google.applicationInfo.packageName = google.packageName;
        google.applicationInfo.enabled = true;
        pm.installPackage(google);
        // The component's class name is only the package name plus a suffix; what matters is the
        // intent filter for RecognitionService.SERVICE_INTERFACE, the action a query for
        // recognition services resolves against.
        ComponentName service = new ComponentName(google.packageName, google.packageName + ".Recognition");
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        // Granting on the shadow application makes the permission check pass without any runtime
        // permission dialog.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Delivers the strings, in order, as the result list of the most recently created
     * SpeechRecognizer, so the screen must have created one before this call; idling then runs the
     * UI work posted from the callback.
     */
    static void hear(String... alternatives) {
        Bundle results = new Bundle();
        // putStringArrayList needs an ArrayList, and List.of gives an immutable list of another
        // type, so the values are copied into a new one.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(alternatives)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View item(RecyclerView rcv, int position) {
        // Advances the looper clock by 500 ms so posts delayed up to then have run; unlike the
        // home test's classItem it does not scroll, so position must already be laid out or
        // itemView throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return rcv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void pronunciationRightAndWrongAreScoredAndPaged() {
        PronouncePracticeActivity practice = Robolectric.buildActivity(PronouncePracticeActivity.class,
                ListPracticeActivityTest.openFreeLesson(16)).setup().get();
        RecyclerView cards = practice.findViewById(R.id.rcvPronounce);
        RecyclerView progress = practice.findViewById(R.id.rcvProgress);

        // The mic click shows the listening text in the guide before any result arrives.
        item(cards, 0).findViewById(R.id.imgMic).performClick();
        assertEquals(practice.getString(R.string.listening), text(item(cards, 0), R.id.tvGuide));
        // The heard word matches card 0's word, so the card shows the right-answer status, echoes
        // the text and marks progress entry 0 selected.
        hear("cat");
        View cat = item(cards, 0);
        assertEquals("Yeah, Đúng rồi !", text(cat, R.id.tvStatusResult));
        assertEquals("cat", text(cat, R.id.tvResult));
        assertTrue(progress.findViewHolderForAdapterPosition(0).itemView.isSelected());

        // Moving to card 1 activates its progress entry, so activated marks the current question
        // while selected marked entry 0's right answer.
        practice.findViewById(R.id.imgNextQuestion).performClick();
        View apple = item(cards, 1);
        assertEquals("apple", text(apple, R.id.tvName));
        assertTrue(progress.findViewHolderForAdapterPosition(1).itemView.isActivated());
        apple.findViewById(R.id.imgMic).performClick();
        // A word that differs from apple gives the try-again status and puts a pronunciation hint
        // in the guide text instead of the listening text.
        hear("april");
        apple = item(cards, 1);
        assertEquals("Ố ô! Cố lên nào!", text(apple, R.id.tvStatusResult));
        assertEquals("Nhấn âm đầu /æ/.", text(apple, R.id.tvGuide));

        practice.findViewById(R.id.imgPreviousQuestion).performClick();
        // item is called here only to let the page change settle before progress entry 0 is read
        // as activated again.
        item(cards, 0);
        assertTrue(progress.findViewHolderForAdapterPosition(0).itemView.isActivated());
    }

    @Test
    public void robotConversationRunsToItsEndAndStartReturns() throws Exception {
        RobotPracticeActivity practice = Robolectric.buildActivity(RobotPracticeActivity.class,
                ListPracticeActivityTest.openFreeLesson(17)).setup().get();
        Button start = practice.findViewById(R.id.btnStart);
        RecyclerView lines = practice.findViewById(R.id.rcvRobot);

        // The button shows the end label while the conversation runs.
        start.performClick();
        assertEquals(practice.getString(R.string.end), start.getText().toString());
        // Row 0 is the machine line; once it is done, row 1, the learner's line, is added, so the
        // count is polled rather than read at once.
        waitForLines(lines, 2);
        View mine = item(lines, 1);
        mine.findViewById(R.id.imgRecord).performClick();
        hear("my name is nam");
        mine = item(lines, 1);
        assertEquals("my name is nam", text(mine, R.id.tvAnswer));

        // Next carries the conversation to four rows; the sample text in row 3 and the button back
        // on the start label show that it has run out.
        mine.findViewById(R.id.imgNext).performClick();
        waitForLines(lines, 4);
        assertEquals("Nice to meet you too.", text(item(lines, 3), R.id.tvSample));
        assertEquals(practice.getString(R.string.start), start.getText().toString());
    }

    /** Machine lines play their clip (unreachable here, so it ends at once as done) and move on. */
    static void waitForLines(RecyclerView lines, int count) throws InterruptedException {
        // Up to 300 rounds, each sleeping 20 ms of real time so off-thread work can finish and
        // then advancing the looper clock 200 ms, so about 6 s of real waiting at most. The assert
        // fails if the count stays short and also if it went past count.
        for (int i = 0; i < 300 && lines.getAdapter().getItemCount() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(count, lines.getAdapter().getItemCount());
    }

    @Test
    public void robotTaskWithoutQuestionsStartsAndEnds() {
        // One detail holding one ListTask with no questions is passed under LIST_DETAIL in the
        // bundle extra, bypassing the practice list altogether.
        Detail detail = new Detail();
        detail.setListTasks(new ArrayList<>(List.of(new ListTask())));
        Bundle bundle = new Bundle();
        bundle.putSerializable("LIST_DETAIL", new ArrayList<>(List.of(detail)));
        RobotPracticeActivity practice = Robolectric.buildActivity(RobotPracticeActivity.class,
                new Intent(context(), RobotPracticeActivity.class).putExtra(Const.INTENT_BUNDLE_EXTRA, bundle)).setup().get();
        Button start = practice.findViewById(R.id.btnStart);
        // Two clicks must toggle the label to end and back to start with no recognizer result and
        // no row needed.
        start.performClick();
        assertEquals(practice.getString(R.string.end), start.getText().toString());
        start.performClick();
        assertEquals(practice.getString(R.string.start), start.getText().toString());
    }
}
