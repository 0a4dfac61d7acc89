/*
 * Exercises the profile screen, and the screens it opens, under Robolectric for a member who logs
 * in before each test. The test class subscribes to EventBus and records every String event, so
 * tests can check that the avatar upload and logout post their events. Helpers find views through
 * an activity's decor view or a fragment's view. They give lists a fixed measure and layout so
 * their rows exist, and they idle the main looper after each click so posted work runs. The last
 * test queues IO work on a TestScheduler to check that work finishing after destroy raises no
 * RxJava error.
 */
package com.melsatix.alowings.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.alowings.AppTestBase;
import com.melsatix.alowings.R;
import com.melsatix.alowings.home.model.Login;
import com.melsatix.alowings.home.model.UserInfo;
import com.melsatix.alowings.profile.activity.ChangePasswordActivity;
import com.melsatix.alowings.profile.activity.ChangeUserInfoActivity;
import com.melsatix.alowings.profile.activity.ProfileActivity;
import com.melsatix.alowings.profile.fragment.AchievementsFragment;
import com.melsatix.alowings.profile.fragment.NewsFragment;
import com.melsatix.alowings.profile.fragment.NotPurchasedCourseFragment;
import com.melsatix.alowings.profile.fragment.PurchasedCourseFragment;
import com.melsatix.alowings.profile.fragment.TipsFragment;
import com.melsatix.alowings.services.ApiUtils;
import com.melsatix.alowings.utils.SharePrefUtil;
import com.melsatix.alowings.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileActivityTest extends AppTestBase {
    /**
     * Holds the String events received through EventBus, in arrival order. onEvent fills it while
     * this instance is registered.
     */
    private final List<String> events = new ArrayList<>();
    private UserInfo user;
    private ActivityController<ProfileActivity> controller;
    private ProfileActivity profile;

    /**
     * Receives every String posted on the default EventBus between the register call in
     * openProfile and the unregister call in close.
     */
    @Subscribe
    public void onEvent(String name) {
        events.add(name);
    }

    /**
     * The class registers before logging in and building the profile, so events posted during
     * setup are seen too. The controller is kept so that tests can pause, restart or destroy the
     * activity.
     */
    @Before
    public void openProfile() {
        EventBus.getDefault().register(this);
        Login login = logIn();
        user = login.getData().getUserInfo();
        controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        profile = controller.get();
        idle();
    }

    /**
     * Unregistering keeps later tests' events out of this instance. The activity is then taken
     * through pause, stop and destroy.
     */
    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
    }

    @Test
    public void showsUserInfoAndBothCourseTabs() {
        assertEquals("Nguyễn Văn Test", text(profile, R.id.tvFullName));
        assertEquals("Nguyễn Văn Test", text(profile, R.id.tvName));
        assertEquals(user.getPhoneNumber(), text(profile, R.id.tvPhoneNumber));
        // The member has bought nothing, so the purchased tab is empty. After its click, the
        // not-purchased tab lists three courses.
        assertEquals(0, list(fragment(PurchasedCourseFragment.class), R.id.rcvCourse).getAdapter().getItemCount());

        click(profile, R.id.lnNotPurchased);
        RecyclerView notPurchased = list(fragment(NotPurchasedCourseFragment.class), R.id.rcvCourse);
        assertEquals(3, notPurchased.getAdapter().getItemCount());
        assertEquals("Tiếng Anh chuẩn quốc tế lớp 2", row(notPurchased, 0, R.id.tvCourse));
    }

    @Test
    public void showsAchievementsPerCategory() {
        click(profile, R.id.lnAchievements);
        View v = fragment(AchievementsFragment.class).getView();
        // The rank must be a positive whole number with no leading zero.
        assertTrue(text(v, R.id.tvRank).matches("[1-9][0-9]*"));
        int[] categories = {R.id.lnInternational, R.id.lnEducation, R.id.lnSupplementary};
        String[] first = {"Lớp 1", "Lớp 3", "Từ vựng theo chủ đề"};
        int[] counts = {2, 2, 4};
        // Each category button opens the detail panel with its own list. The expected count and
        // first name for index i come from the arrays above, and tvBack closes the panel before
        // the next category.
        for (int i = 0; i < 3; i++) {
            click(v, categories[i]);
            assertEquals(View.VISIBLE, v.findViewById(R.id.lnAchievementsDetail).getVisibility());
            RecyclerView rcv = list(v, R.id.rcvAchievements);
            assertEquals(counts[i], rcv.getAdapter().getItemCount());
            assertEquals(first[i], row(rcv, 0, R.id.tvCourse));
            click(v, R.id.tvBack);
        }
    }

    @Test
    public void showsNewsListAndDetails() {
        click(profile, R.id.lnNews);
        View v = fragment(NewsFragment.class).getView();
        assertDetails(v, list(v, R.id.rcvNews), "Khai giảng khóa học hè");
    }

    @Test
    public void showsTipsListAndDetails() {
        click(profile, R.id.lnTips);
        View v = fragment(TipsFragment.class).getView();
        assertDetails(v, list(v, R.id.rcvTips), "Học từ vựng mỗi ngày");
    }

    @Test
    public void changesPasswordAfterRefusingWrongOldOne() {
        // The change screen is built from the intent the profile fired. A wrong old password must
        // show the error toast and keep the screen open.
        click(profile, R.id.tvChangePassword);
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        type(change, R.id.edtOldPassword, "000000");
        type(change, R.id.edtNewPassword, "654321");
        type(change, R.id.edtReNewPassword, "654321");
        click(change, R.id.btnChange);
        assertEquals("Mật khẩu cũ không đúng", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        type(change, R.id.edtOldPassword, "123456");
        click(change, R.id.btnChange);
        assertTrue(change.isFinishing());
        // The server is checked by logging in with the MD5 of the new password, and a status of 1
        // is expected.
        String md5 = Util.INSTANCE.md5("654321");
        assertEquals(1, (int) ApiUtils.INSTANCE.getAPIService()
                .login("t", user.getPhoneNumber(), md5).blockingFirst().getStatus());
    }

    @Test
    public void changesUserInfoAfterRefusingBadEmail() {
        click(profile, R.id.tvEditName);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // The profile is paused and stopped as if the edit screen covered it, so the restart and
        // resume later can show the new name.
        controller.pause().stop();
        Activity change = Robolectric.buildActivity(ChangeUserInfoActivity.class, intent).setup().get();
        type(change, R.id.edtFullName, "Trần Thị Bình");
        // This email has no @ sign. It must be refused with the email_error toast, and the screen
        // must stay open.
        type(change, R.id.edtEmail, "binh.example.com");
        type(change, R.id.edtAddress, "Hà Nội");
        click(change, R.id.btnUpdate);
        assertEquals(change.getString(R.string.email_error), ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        type(change, R.id.edtEmail, "binh@example.com");
        click(change, R.id.raMale);
        click(change, R.id.btnUpdate);
        assertTrue(change.isFinishing());
        controller.restart().resume();
        idle();
        assertEquals("Trần Thị Bình", text(profile, R.id.tvFullName));
        assertEquals("Trần Thị Bình", text(profile, R.id.tvName));
        // Choosing raMale stores gender 1 in the saved user info.
        assertEquals(1, (int) new SharePrefUtil(context()).getUserInfo().getGender());

        // Switching back from the saved "Nam" to "Nữ" is saved too.
        click(profile, R.id.tvEditName);
        change = Robolectric.buildActivity(ChangeUserInfoActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // Choosing raFemale must store gender 0, even though gender 1 is already saved.
        click(change, R.id.raFemale);
        click(change, R.id.btnUpdate);
        assertTrue(change.isFinishing());
        assertEquals(0, (int) new SharePrefUtil(context()).getUserInfo().getGender());
    }

    @Test
    public void uploadsPickedAvatar() {
        click(profile, R.id.imgAvatar);
        // Clicking the avatar starts an ACTION_GET_CONTENT request for a result. The test
        // registers three bytes for a content URI and returns that URI as the result, after which
        // UPDATE_AVATAR must have been posted.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://gallery/avatar.jpg");
        shadowOf(profile.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        idle();
        assertTrue(events.contains("UPDATE_AVATAR"));
    }

    @Test
    public void logsOut() {
        // Logout must clear the logged flag and the saved user info, post UPDATE_LOGGED and finish
        // the profile.
        click(profile, R.id.lnLogout);
        SharePrefUtil pref = new SharePrefUtil(context());
        assertFalse(pref.isLogged());
        assertNull(pref.getUserInfo());
        assertTrue(events.contains("UPDATE_LOGGED"));
        assertTrue(profile.isFinishing());
    }

    /**
     * News and tips share this check: two rows, with the given title first. Clicking the first row
     * must show the details panel and load HTML containing that title into the WebView.
     */
    private void assertDetails(View v, RecyclerView rcv, String title) {
        assertEquals(2, rcv.getAdapter().getItemCount());
        assertEquals(title, row(rcv, 0, R.id.tvTitle));
        rcv.getChildAt(0).performClick();
        idle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.lnDetails).getVisibility());
        WebView web = v.findViewById(R.id.wvNewsTips);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(title));
    }

    /**
     * Returns the first attached fragment of the given class in the profile's fragment manager,
     * and fails the test if there is none.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static RecyclerView list(Fragment f, int id) {
        return list(f.getView(), id);
    }

    /**
     * An exact 1080 by 1920 measure and layout makes the RecyclerView create and place its rows,
     * so getChildAt can find them.
     */
    private static RecyclerView list(View v, int id) {
        RecyclerView rcv = v.findViewById(id);
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 1920);
        return rcv;
    }

    /**
     * This reads by child index, which matches the adapter position only while the list is laid
     * out from its first row.
     */
    private static String row(RecyclerView rcv, int position, int id) {
        return text(rcv.getChildAt(position), id);
    }

    /**
     * Runs the tasks on the main looper that are due now, without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searching the whole window finds ids in both the activity layout and any attached fragment.
     */
    private static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Text is read from the decor view, the same root that click searches.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void leavingWhileAchievementsOrNewsLoadCrashesNothing() {
        // IO work is queued on a TestScheduler and runs only at triggerActions, after the activity
        // is destroyed. Any error RxJava sends to its global handler is collected, and that list
        // must stay empty.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            click(profile, R.id.lnAchievements);
            click(profile, R.id.lnNews);
            // Opening a news row adds its own work to what is still pending when the activity is
            // destroyed.
            list(fragment(NewsFragment.class), R.id.rcvNews).getChildAt(0).performClick();
            controller.pause().stop().destroy();
            io.triggerActions();
            idle();
            assertEquals(List.of(), errors);
        } finally {
            // A new profile is built because close will pause, stop and destroy the controller
            // again.
            RxJavaPlugins.setErrorHandler(null);
            controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        }
    }
}
