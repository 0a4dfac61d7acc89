/*
 * Robolectric tests run the lesson exercise pages of LessonDetailsActivity, opening parts by id;
 * as task(1000 + type) shows, the id is 1000 plus the exercise type. Small helpers click, type,
 * drop, speak and seek through the pages, then read the score with point() and the task's passed
 * flag. drop and fillBlank call the drag listener and the clickable span directly instead of
 * making a touch gesture. Other tests bind adapters and holders by hand to check that recycled
 * rows show only their own colours and answers. A shadow recorder that fails in prepare checks
 * that a failed recording start leaves the question idle.
 */
package com.melsatix.alowings.lesson;

import android.content.ClipData;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.melsatix.alowings.R;
import com.melsatix.alowings.constant.Const;
import com.melsatix.alowings.customviews.TextClickable;
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity;
import com.melsatix.alowings.lesson.adapter.Type11Adapter;
import com.melsatix.alowings.lesson.adapter.Type18AnswerAdapter;
import com.melsatix.alowings.lesson.adapter.Type7Adapter;
import com.melsatix.alowings.lesson.adapter.Type9AnswerAdapter;
import com.melsatix.alowings.lesson.holder.Type11Holder;
import com.melsatix.alowings.lesson.holder.Type7Holder;
import com.melsatix.alowings.lesson.holder.Type9AnswerHolder;
import com.melsatix.alowings.lesson.model.Answer;
import com.melsatix.alowings.lesson.model.ListTask;
import com.melsatix.alowings.lesson.model.Question;
import com.melsatix.alowings.utils.ExoPlayerVideoHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each of the 22 exercise types done once; scoring types get one right and one wrong answer. */
public class ExerciseTypesTest extends LessonTestBase {

    private void next() {
        // The next button belongs to the activity, not to any row, so it moves the whole page on.
        click(activity.findViewById(R.id.imgNextQuestion));
    }

    /**
     * Writes text into the answer box of row q and presses that row's own check button, so only
     * question q is checked.
     */
    private void type(int listId, int q, String text) {
        View item = row(view(listId), q);
        ((EditText) item.findViewById(R.id.edtAnswer)).setText(text);
        click(item.findViewById(R.id.btnCheck));
    }

    /**
     * Walks rows from 0 until one's answer text equals text exactly; the loop has no upper bound,
     * so text must match some row.
     */
    private void tapRowWithText(RecyclerView list, String text) {
        int i = 0;
        while (!((TextView) row(list, i).findViewById(R.id.tvAnswer)).getText().toString().equals(text)) i++;
        click(row(list, i));
    }

    /**
     * Points and the passed flag are checked together; several parts below expect 1 point and
     * passed, so passing does not need every question right.
     */
    private void assertScore(int point, boolean passed) {
        assertEquals(point, point());
        assertEquals(passed, activity.getListTask().isPassed());
    }

    @Test
    public void choiceTypesScoreRightAndWrongAnswers() {
        open(1002);
        pick(R.id.rcvType2, 0, 0);
        next();
        pick(R.id.rcvType2, 1, 2);
        // One of the two answers counted, and the label shows points out of the two questions.
        assertScore(1, true);
        assertEquals("1/2 điểm", ((TextView) activity.findViewById(R.id.tvPoint)).getText().toString());

        open(1005);
        pick(R.id.rcvType5, 0, 0);
        next();
        pick(R.id.rcvType5, 1, 1);
        assertScore(1, true);

        open(1006);
        pick(R.id.rcvType6, 0, 0);
        // This part has a single pick, and a score of 1 means it counted.
        assertScore(1, true);

        open(1009);
        // Only the two asked questions get progress entries, not the two conversation lines.
        assertEquals(2, activity.getListTask().getProgressQuestions().size());
        // Each answer is picked, checked, and then btnNext moves on to the conversation's next
        // question, whose list again starts at row 0.
        click(row(view(R.id.rcvAnswers), 0));
        click(R.id.btnCheck);
        click(R.id.btnNext);
        click(row(view(R.id.rcvAnswers), 0));
        click(R.id.btnCheck);
        assertScore(1, true);

        open(1015);
        View item = row(view(R.id.rcvType15), 0);
        // The first question is answered by tapping words 0 to 3 of its word list before its own
        // check; the second gets one tap on word 4.
        for (int i = 0; i < 4; i++) click(row(item.findViewById(R.id.rcvQuestion), i).findViewById(R.id.tvQuestion));
        click(item.findViewById(R.id.btnCheck));
        next();
        item = row(view(R.id.rcvType15), 1);
        click(row(item.findViewById(R.id.rcvQuestion), 4).findViewById(R.id.tvQuestion));
        click(item.findViewById(R.id.btnCheck));
        assertScore(1, true);

        open(1018);
        // Lines are tapped in the order they should stand, and one check scores the whole order.
        for (String line : new String[]{"She is my mother.", "Who is she?", "She is beautiful!"}) {
            tapRowWithText(view(R.id.rcvAnswers), line);
        }
        click(R.id.btnCheck);
        assertScore(1, true);
    }

    private void fillBlank(int blank, int option) {
        TextView passage = view(R.id.tvQuestion);
        ((Spanned) passage.getText()).getSpans(0, passage.length(), ClickableSpan.class)[blank].onClick(passage);
        idle();
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rcvListAnswer), option).findViewById(R.id.tvAnswer));
    }

    @Test
    public void typedTypesScoreRightAndWrongAnswers() {
        open(1007);
        type(R.id.rcvType7, 0, "blue");
        next();
        type(R.id.rcvType7, 1, "three");
        assertScore(1, true);

        open(1011);
        type(R.id.rcvType11, 0, "teacher");
        next();
        type(R.id.rcvType11, 1, "eleven");
        assertScore(1, true);

        open(1012);
        fillBlank(0, 0);
        fillBlank(1, 2);
        click(R.id.btnCheck);
        assertScore(1, true);
        // Menu row 1 switches to the part's second task, which is filled and checked on its own.
        click(row(activity.findViewById(R.id.rcvMenu), 1).findViewById(R.id.lnItemMenu));
        fillBlank(0, 0);
        fillBlank(1, 1);
        click(R.id.btnCheck);
        assertScore(1, true);
    }

    /** Drops the answer of question q whose B side is bName on row of column A, as a drag would. */
    private void drop(int q, int row, String bName) {
        List<Answer> answers = activity.getListTask().getQuestions().get(q).getAnswers();
        // Finds the answer by its B-side name; there is no bound, so bName must be among the
        // question's answers.
        int pos = 0;
        while (!answers.get(pos).getCorrectName().equals(bName)) pos++;
        // The payload travels as an Intent inside ClipData, carrying the answer and its 1-based
        // position: pos 0 is sent as POS 1.
        Intent data = new Intent().putExtra("DATA", answers.get(pos)).putExtra("POS", pos + 1);
        // DragEvent has no public constructor, so one is built by reflection and its action and
        // clip data fields are set directly.
        DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(event, "mAction", DragEvent.ACTION_DROP);
        ReflectionHelpers.setField(event, "mClipData", ClipData.newIntent("", data));
        View target = row(view(R.id.rcvMatchingA), row);
        // The row's drag listener is read from the View's private listener info and called as the
        // framework would call it on a drop.
        Object listeners = ReflectionHelpers.callInstanceMethod(target, "getListenerInfo");
        ReflectionHelpers.<View.OnDragListener>getField(listeners, "mOnDragListener").onDrag(target, event);
        idle();
    }

    /** Moves the video to a second and waits for the page's ticker to show what is there. */
    private void seekVideo(int second, BooleanSupplier shown) throws InterruptedException {
        // Seconds are turned into milliseconds as a long, so 4 seeks to 4000; the player is the
        // one ExoPlayerVideoHandler.instance holds for the page.
        ExoPlayerVideoHandler.instance.getPlayer().seekTo(second * 1000L);
        waitFor(shown);
    }

    private BooleanSupplier showing(int textId, String text) {
        // The view is looked up again on each call, so the condition sees text the page sets
        // later.
        return () -> ((TextView) view(textId)).getText().toString().equals(text);
    }

    @Test
    public void matchingTypesScoreRightAndWrongPairs() throws Exception {
        open(1017);
        // Two pairs are dropped and only one must score.
        drop(0, 0, "mẹ");
        drop(0, 2, "bố");
        click(R.id.btnCheck);
        assertEquals(1, point());

        open(1019);
        // Column A of part 1019 shows its rows only once the video reaches them, so the test seeks
        // to 4 s and waits for two rows.
        seekVideo(4, () -> ((RecyclerView) view(R.id.rcvMatchingA)).getAdapter().getItemCount() == 2);
        drop(0, 0, "ông");
        click(R.id.btnCheck);
        assertEquals(1, point());
        assertEquals(4, activity.getListTask().getTotalPoint());
    }

    private void speak(String... heard) {
        // Like hear in the speech practice test, this feeds heard to the newest SpeechRecognizer,
        // which a mic or record click must have created first.
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(heard)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        idle();
    }

    @Test
    public void spokenTypesScoreRightAndWrongSpeech() throws Exception {
        allowMicrophoneAndSpeech();
        open(1003);
        click(row(view(R.id.rcvType3), 0).findViewById(R.id.imgMic));
        speak("hello");
        next();
        click(row(view(R.id.rcvType3), 1).findViewById(R.id.imgMic));
        speak("bye");
        assertScore(1, true);

        open(1010);
        // Start plays the first line, and row 1 appears only after it is done, so the row count is
        // awaited.
        click(R.id.btnStart);
        RecyclerView lines = view(R.id.rcvType10);
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        click(row(lines, 1).findViewById(R.id.imgRecord));
        speak("I'm fine, thank you");
        click(row(lines, 1).findViewById(R.id.imgNext));
        // Next adds two more rows; row 3 is the learner's second line.
        waitFor(() -> lines.getAdapter().getItemCount() == 4);
        click(row(lines, 3).findViewById(R.id.imgRecord));
        speak("hello");
        assertScore(1, true);
    }

    @Test
    public void unscoredTypesPassWhenDone() throws Exception {
        open(1001);
        assertNotNull(view(R.id.videoView));
        // Part 1001 is a video with no questions, so its progress bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rcvProgress).getVisibility());

        open(1004);
        next();
        // Parts 1004 and 1013 pass with 0 points once every page has been stepped through.
        assertScore(0, true);

        open(1013);
        next();
        next();
        assertScore(0, true);

        allowMicrophoneAndSpeech();
        open(1014);
        seekVideo(3, showing(R.id.tvSub, "Hello, everyone!"));
        // Record is clicked twice on each subtitle line, after seeking to that line's time.
        click(R.id.imgRecord);
        click(R.id.imgRecord);
        click(R.id.imgNext);
        seekVideo(8, showing(R.id.tvSub, "This is my family."));
        click(R.id.imgRecord);
        click(R.id.imgRecord);
        // One file per line: the second line's recording does not overwrite the first's.
        List<Question> lines = activity.getListTask().getQuestions();
        assertNotNull(lines.get(0).getAudioUri());
        assertNotEquals(lines.get(0).getAudioUri(), lines.get(1).getAudioUri());

        open(1020);
        // Parts 1020 and 1021 ask questions at times in the video and still pass with 0 points
        // after a checked answer.
        seekVideo(3, showing(R.id.tvQuestion, "Who is the man?"));
        click(row(view(R.id.rcvAnswers), 0));
        click(R.id.btnCheck);
        click(R.id.btnNext);
        seekVideo(9, showing(R.id.tvQuestion, "How old is she?"));
        click(row(view(R.id.rcvAnswers), 1));
        click(R.id.btnCheck);
        assertScore(0, true);

        open(1021);
        seekVideo(3, showing(R.id.tvQuestion, "Which is her house?"));
        click(row(view(R.id.rcvAnswers), 1));
        click(R.id.btnCheck);
        assertScore(0, true);

        open(1022);
        // Each of the two rows records by clicking its mic twice, and every question must end with
        // an audio uri.
        for (int q = 0; q < 2; q++) {
            if (q > 0) next();
            View mic = row(view(R.id.rcvType22), q).findViewById(R.id.imgMic);
            click(mic);
            click(mic);
        }
        assertScore(0, true);
        for (Question q : activity.getListTask().getQuestions()) assertNotNull(q.getAudioUri());
    }

    private static int color(int id) {
        // Resolves a colour resource to the int that cards report, so the two compare directly.
        return ContextCompat.getColor(context(), id);
    }

    /** Binds the card that shows row from to row to, as a recycled card is, and returns it. */
    private static MaterialCardView rebind(RecyclerView list, int from, int to, int cardId) {
        // row is called first so that position from is laid out and has a holder.
        row(list, from);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(from);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, to);
        return holder.itemView.findViewById(cardId);
    }

    private static RecyclerView blankOptions(TextView passage, int blank) {
        ((Spanned) passage.getText()).getSpans(0, passage.length(), ClickableSpan.class)[blank].onClick(passage);
        idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.rcvListAnswer);
    }

    @Test
    public void recycledCardsShowOnlyTheirOwnRowColours() throws Exception {
        // Each case marks row 0 by a pick, fill, tap or check and rebinds its holder to an
        // unmarked row; the colours read back must be the unmarked ones.
        open(1002);
        pick(R.id.rcvType2, 0, 0);
        assertEquals(color(R.color.color_normal), rebind(row(view(R.id.rcvType2), 0).findViewById(R.id.rcvAnswers), 0, 1, R.id.mcvAnswer).getCardBackgroundColor().getDefaultColor());
        open(1005);
        pick(R.id.rcvType5, 0, 0);
        RecyclerView type5 = row(view(R.id.rcvType5), 0).findViewById(R.id.rcvAnswers);
        RecyclerView.ViewHolder holder = type5.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) type5.getAdapter()).bindViewHolder(holder, 1);
        assertEquals(0xFF202020, ((TextView) holder.itemView.findViewById(R.id.tvAnswer)).getCurrentTextColor());
        open(1006);
        pick(R.id.rcvType6, 0, 0);
        assertEquals(color(R.color.color_stroke_normal_2), rebind(row(view(R.id.rcvType6), 0).findViewById(R.id.rcvAnswers), 0, 1, R.id.mcvAnswer).getStrokeColor());

        open(1012);
        fillBlank(0, 0);
        assertEquals(color(R.color.color_normal), rebind(blankOptions(view(R.id.tvQuestion), 0), 0, 1, R.id.mcvAnswer).getCardBackgroundColor().getDefaultColor());
        click(row(activity.findViewById(R.id.rcvMenu), 1).findViewById(R.id.lnItemMenu));
        fillBlank(0, 0);
        assertEquals(color(R.color.color_normal), rebind(blankOptions(view(R.id.tvQuestion), 0), 0, 1, R.id.mcvAnswer).getCardBackgroundColor().getDefaultColor());

        open(1015);
        View item = row(view(R.id.rcvType15), 0);
        for (int i = 0; i < 4; i++) click(row(item.findViewById(R.id.rcvQuestion), i).findViewById(R.id.tvQuestion));
        click(item.findViewById(R.id.btnCheck));
        // After the check, rebinding word row 0 to row 4 must show the plain stroke.
        assertEquals(color(R.color.color_stroke_normal), rebind(item.findViewById(R.id.rcvQuestion), 0, 4, R.id.mcvQuestion).getStrokeColor());

        open(1020);
        seekVideo(3, showing(R.id.tvQuestion, "Who is the man?"));
        click(row(view(R.id.rcvAnswers), 0));
        click(R.id.btnCheck);
        MaterialCardView card = rebind(view(R.id.rcvAnswers), 0, 1, R.id.mcvAnswer);
        assertEquals(color(R.color.color_normal), card.getCardBackgroundColor().getDefaultColor());
        assertEquals(color(R.color.color_stroke_normal), card.getStrokeColor());

        open(1021);
        seekVideo(3, showing(R.id.tvQuestion, "Which is her house?"));
        click(row(view(R.id.rcvAnswers), 1));
        click(R.id.btnCheck);
        // Here the marked row is 1 and its holder is rebound to row 0.
        assertEquals(color(R.color.color_stroke_normal_2), rebind(view(R.id.rcvAnswers), 1, 0, R.id.mcvAnswer).getStrokeColor());
    }

    @Test
    public void type15QuestionWithFewerAnswersThanItsRowIsAnswered() {
        open(1015);
        Question second = activity.getListTask().getQuestions().get(1);
        // subList(1, size).clear() drops every answer but the first from the live list, so the row
        // was laid out for more answers than remain.
        second.getAnswers().subList(1, second.getAnswers().size()).clear();
        RecyclerView rows = view(R.id.rcvType15);
        rows.getAdapter().notifyDataSetChanged();
        next();
        View item = row(rows, 1);
        click(row(item.findViewById(R.id.rcvQuestion), 0).findViewById(R.id.tvQuestion));
        // One tap and a check must still mark the shortened question checked and score it.
        click(item.findViewById(R.id.btnCheck));
        assertEquals(true, second.isChecked());
        assertEquals(1, point());
    }

    @Test
    public void type18AgainClearsEveryRightLineAndResultMode() {
        open(1018);
        RecyclerView lines = view(R.id.rcvAnswers);
        // An answer list taken out of result mode takes taps again.
        ((Type18AnswerAdapter) lines.getAdapter()).checkResult();
        ((Type18AnswerAdapter) lines.getAdapter()).doAgain();
        idle();
        for (String line : new String[]{"Who is she?", "She is my mother.", "She is beautiful!"}) tapRowWithText(lines, line);
        // btnAgain must clear the first order, so only the second order is scored.
        click(R.id.btnAgain);
        for (String line : new String[]{"She is beautiful!", "She is my mother.", "Who is she?"}) tapRowWithText(lines, line);
        click(R.id.btnCheck);
        // Only "She is my mother." stands in its place on the second try.
        assertScore(1, true);
    }

    @Test
    public void type19RebindAfterCheckAddsNoPoint() throws Exception {
        open(1019);
        seekVideo(4, () -> ((RecyclerView) view(R.id.rcvMatchingA)).getAdapter().getItemCount() == 2);
        drop(0, 0, "ông");
        click(R.id.btnCheck);
        ((RecyclerView) view(R.id.rcvMatchingA)).getAdapter().notifyDataSetChanged();
        idle();
        assertEquals(1, point());
    }

    @Test
    public void blankWithoutNumberShowsWrongInResults() {
        open(1012);
        TextClickable passage = new TextClickable(activity, Robolectric.buildAttributeSet().build());
        passage.setText("This is my ___.");
        // Start 11 and end 14 cover the three underscores of "This is my ___.", one blank at
        // position 0 still holding its placeholder.
        passage.setStartEnd(new ArrayList<>(Arrays.asList(11)), new ArrayList<>(Arrays.asList(14)));
        passage.setListPosition(new ArrayList<>(Arrays.asList(0)));
        passage.setAnswers(activity.getListTask().getQuestions().get(0).getAnswers());
        passage.setListAnswer(new ArrayList<>(Arrays.asList("___")), false);
        passage.setResults();
        // The placeholder is not a real answer, so results must colour it red, and its options
        // dialog must still open.
        ForegroundColorSpan shown = ((Spanned) passage.getText()).getSpans(0, passage.length(), ForegroundColorSpan.class)[0];
        assertEquals(color(R.color.red), shown.getForegroundColor());
        assertNotNull(row(blankOptions(passage, 0), 0));
    }

    private static Question typed(String userAnswer, boolean checked) {
        // A bare question with only the typed answer and the checked flag set.
        Question q = new Question();
        q.setUserAnswer(userAnswer);
        q.setChecked(checked);
        return q;
    }

    @Test
    public void typedRowsKeepTheirOwnAnswerWhenRecycled() {
        open(1007);
        List<Question> qs = Arrays.asList(typed("cat", false), typed("dog", true), typed("", false));
        Type7Adapter a7 = new Type7Adapter(activity, qs);
        Type7Holder h7 = a7.onCreateViewHolder(new FrameLayout(activity), 0);
        // One holder bound in turn to rows 0, 1 and 2 stands in for a recycled row, so text typed
        // afterwards belongs to row 2.
        for (int p = 0; p < 3; p++) a7.onBindViewHolder(h7, p);
        h7.getEdtAnswer().setText("cow");
        // After moving to question 0, row 0 keeps its own answer, and the box stays editable with
        // a key listener and touch focus even though row 1 was checked.
        a7.changeQuestion(0);
        assertEquals("cat", qs.get(0).getUserAnswer());
        assertEquals("cow", qs.get(2).getUserAnswer());
        assertNotNull(h7.getEdtAnswer().getKeyListener());
        assertTrue(h7.getEdtAnswer().isFocusableInTouchMode());

        qs = Arrays.asList(typed("cat", false), typed("dog", true), typed("", false));
        Type11Adapter a11 = new Type11Adapter(activity, qs);
        Type11Holder h11 = a11.onCreateViewHolder(new FrameLayout(activity), 0);
        for (int p = 0; p < 3; p++) a11.onBindViewHolder(h11, p);
        a11.changeQuestion(0);
        assertEquals("cat", qs.get(0).getUserAnswer());
        assertNotNull(h11.getEdtAnswer().getKeyListener());
        assertTrue(h11.getEdtAnswer().isFocusableInTouchMode());
    }

    @Test
    public void checkWithNullAnswerListLeavesQuestionOpen() {
        for (int part : new int[]{1002, 1005}) {
            open(part);
            // With every answer list set to null, check on row 0 must not throw and must leave
            // every question unchecked.
            for (Question q : activity.getListTask().getQuestions()) q.setAnswers(null);
            click(row(view(part == 1002 ? R.id.rcvType2 : R.id.rcvType5), 0).findViewById(R.id.btnCheck));
            for (Question q : activity.getListTask().getQuestions()) assertFalse(q.isChecked());
        }
    }

    @Test
    public void dialogueAnswerRecycledInResultShowsNeutralColours() {
        open(1009);
        Answer chosen = new Answer(), other = new Answer();
        // Both answers share trueOrFalse 0 and only the first is marked answered; after
        // checkAnswer puts the adapter in result mode, rebinding to the other must give neutral
        // colours.
        chosen.setTrueOrFalse(0);
        chosen.setAnswered(true);
        other.setTrueOrFalse(0);
        Type9AnswerAdapter adapter = new Type9AnswerAdapter(activity, new ArrayList<>(Arrays.asList(chosen, other)));
        Type9AnswerHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.checkAnswer();
        adapter.onBindViewHolder(holder, 1);
        assertEquals(ContextCompat.getColor(activity, R.color.black), holder.getTvAnswer().getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.color_stroke_normal_3),
                holder.getMcvAnswer().getCardBackgroundColor().getDefaultColor());
    }

    private static ListTask task(int detailId) {
        // First task of the detail with that id; openTasks serializes it into the intent.
        return detail(detailId).getListTasks().get(0);
    }

    /** Opens the given tasks as the pages of one part and keeps the player's controller. */
    private ActivityController<LessonDetailsActivity> openTasks(ListTask... tasks) {
        Bundle bundle = new Bundle();
        // The tasks become the pages in the given order, with category id 1 fixed.
        bundle.putSerializable(Const.LIST_TASK, new ArrayList<>(Arrays.asList(tasks)));
        bundle.putInt(Const.CATEGORY_ID, 1);
        Intent intent = new Intent(context(), LessonDetailsActivity.class).putExtra(Const.INTENT_BUNDLE_EXTRA, bundle);
        // The controller is returned so tests can pause and resume this same activity.
        ActivityController<LessonDetailsActivity> controller = Robolectric.buildActivity(LessonDetailsActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return controller;
    }

    @Test
    public void pagedTypesPauseWithNoQuestions() {
        // Each paged type is opened with an empty list and, except 15, with null; the test passes
        // if opening, pausing and resuming throw nothing.
        for (int type : new int[]{3, 4, 5, 6, 10, 11, 15, 22}) {
            // Type 15 needs its question list to be shown at all; the others take a missing one.
            for (ArrayList<Question> questions : type == 15 ? Arrays.asList(new ArrayList<Question>()) : Arrays.asList(new ArrayList<Question>(), null)) {
                ListTask task = task(1000 + type);
                task.setQuestions(questions);
                openTasks(task).pause().resume().pause();
            }
        }
    }

    /** Picks a task in the menu; Robolectric draws no frames, so the pager's scroll is ended as a frame would. */
    private void menu(int position) {
        click(row(activity.findViewById(R.id.rcvMenu), position).findViewById(R.id.lnItemMenu));
        View pager = activity.findViewById(R.id.vpContainer);
        // A fixed three rounds of computeScroll and idle let the pager's scroller finish the jump.
        for (int i = 0; i < 3; i++) {
            pager.computeScroll();
            idle();
        }
    }

    @Test
    public void videoTypesPlayAgainAfterPagingBack() throws Exception {
        for (int type : new int[]{1, 14, 19, 20, 21}) {
            // Each video type is the first of three pages; on the second pass the menu jumps to
            // page 2 and back, and the new page must again have a player and react to seeking.
            openTasks(task(1000 + type), task(1004), task(1002));
            for (int pass = 0; pass < 2; pass++) {
                // Two pages on, the first page's view is destroyed; coming back makes a new one.
                if (pass > 0) {
                    menu(2);
                    menu(0);
                }
                assertNotNull(((PlayerView) view(R.id.videoView)).getPlayer());
                if (type == 19) seekVideo(4, () -> ((RecyclerView) view(R.id.rcvMatchingA)).getAdapter().getItemCount() == 2);
                if (type == 14) seekVideo(3, showing(R.id.tvSub, "Hello, everyone!"));
                if (type == 20) seekVideo(3, showing(R.id.tvQuestion, "Who is the man?"));
                if (type == 21) seekVideo(3, showing(R.id.tvQuestion, "Which is her house?"));
            }
        }
    }

    @Test
    public void checkedConversationKeepsNextAfterPause() {
        ActivityController<LessonDetailsActivity> controller = openTasks(task(1009));
        click(row(view(R.id.rcvAnswers), 0));
        click(R.id.btnCheck);
        // Pause and resume after a check must keep next enabled and the conversation at its two
        // rows.
        controller.pause().resume();
        idle();
        assertTrue(view(R.id.btnNext).isEnabled());
        assertEquals(2, ((RecyclerView) view(R.id.rcvConversation)).getAdapter().getItemCount());
    }

    /** A microphone another app holds: the recorder fails to prepare. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        /**
         * Only prepare is replaced; the other recorder calls keep the shadow's behaviour.
         */
        @Implementation
        @Override
        protected void prepare() {
            throw new IllegalStateException("microphone busy");
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void recordingThatFailsToStartLeavesTheLineIdle() throws Exception {
        allowMicrophoneAndSpeech();
        open(1014);
        seekVideo(3, showing(R.id.tvSub, "Hello, everyone!"));
        click(R.id.imgRecord);
        assertFalse(activity.getListTask().getQuestions().get(0).isRecording());

        open(1022);
        click(row(view(R.id.rcvType22), 0).findViewById(R.id.imgMic));
        assertFalse(activity.getListTask().getQuestions().get(0).isRecording());
    }
}
