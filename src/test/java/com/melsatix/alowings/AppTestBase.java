package com.melsatix.alowings;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.melsatix.alowings.home.model.Login;
import com.melsatix.alowings.home.model.Register;
import com.melsatix.alowings.services.ApiService;
import com.melsatix.alowings.services.ApiUtils;
import com.melsatix.alowings.utils.SharePrefUtil;
import com.melsatix.alowings.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

/**
 * Base of the app's tests: the replacement server from stubs/ runs on a free loopback port for the
 * whole JVM and the app's base-URL setting points at it; Rx work runs in place so a click's server
 * round trip has ended when the click returns.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    private static int users;

    @BeforeClass
    public static void startServer() {
        if (System.getProperty("alowings.baseUrl") == null) {
            System.setProperty("alowings.baseUrl", "http://127.0.0.1:" + StubServer.start(0).port() + "/");
        }
    }

    @Before
    public void runRxInPlace() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        EventBus.getDefault().removeAllStickyEvents();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers a new member on the server and stores the login as the login screen does. */
    protected static Login logIn() {
        String phone = "09" + System.nanoTime() % 100000000L + (users++);
        ApiService api = ApiUtils.INSTANCE.getAPIService();
        Register register = api.register("t", "", "Nguyễn Văn Test", phone, "", phone, "123456").blockingFirst();
        if (register.getStatus() != 1) throw new AssertionError(register.getMessage());
        Login login = api.login("t", phone, Util.INSTANCE.md5("123456")).blockingFirst();
        SharePrefUtil pref = new SharePrefUtil(context());
        pref.saveUserInfo(login.getData().getUserInfo());
        pref.setLogged(true);
        pref.saveListDataLock("LIST_DATA_LOCK", login.getData().getListDataLock());
        return login;
    }
}
