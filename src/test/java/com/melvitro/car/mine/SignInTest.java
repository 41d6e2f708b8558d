/*
 * Drives sign-in by phone number and SMS code through Robolectric activities backed by TestServer,
 * whose lastCode lookup supplies the code the server issued. Every test starts the server and
 * clears the stored user first, so each one begins signed out. tearDown resets RxJavaHooks because
 * the countdown test swaps the computation scheduler for a TestScheduler. The start helper clicks
 * a view, waits for the intent the source activity fires and builds the target activity from it,
 * so one screen's output becomes the next screen's input. The type helper fills the code box one
 * character at a time.
 */
package com.melvitro.car.mine;

import static com.melvitro.car.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitro.car.MainActivity;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.mine.InputCodeActivity;
import com.melvitro.car.ui.mine.MineFragment;
import com.melvitro.car.ui.mine.SignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Sign in with phone and SMS code through SignUpActivity and InputCodeActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        TestServer.start();
        // Saving null as the user bean leaves the app signed out. The first test relies on this
        // when it expects the login text to be visible, and the third when it expects no user
        // after a wrong code.
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void tearDown() {
        // Undoes the computation-scheduler override installed by the countdown test, so the paused
        // TestScheduler does not stay installed for later tests.
        RxJavaHooks.reset();
    }

    @Test
    public void signInFromMineTabRefreshesIt() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.navigation_bar)).getChildAt(4).performClick();
        View mine = MineFragment.getInstance().getView();
        TextView login = mine.findViewById(R.id.txtLogin);
        assertEquals(View.VISIBLE, login.getVisibility());
        ActivityController<SignUpActivity> signUp = start(main.get(), login, SignUpActivity.class);

        ((EditText) signUp.get().findViewById(R.id.edit_phone)).setText("13900000040");
        // The agreement is ticked before sending, because sending without it only shows a toast,
        // as the next test checks.
        signUp.get().findViewById(R.id.checkbox_agreement).performClick();
        ActivityController<InputCodeActivity> input = start(signUp.get(), signUp.get().findViewById(R.id.btn_send_code), InputCodeActivity.class);
        // The code screen masks the middle four digits, so 13900000040 shows as 139****0040.
        assertEquals("139****0040", ((TextView) input.get().findViewById(R.id.txt_phone_num)).getText().toString());

        // Typing the code the server issued for this number makes the entry correct.
        type(input.get(), TestServer.server.lastCode("13900000040"));
        // A successful entry must close both the code screen and the sign-up screen beneath it.
        assertTrue(TestServer.waitFor(() -> input.get().isFinishing() && signUp.get().isFinishing()));
        assertEquals("13900000040", CurrentUserRepository.getUserBean(input.get()).getPhoneNumber());
        // The mine tab refreshes asynchronously, so the user name is polled. It is expected to be
        // 车友 followed by the phone's last four digits, 0040 here.
        assertTrue(TestServer.waitFor(() -> "车友0040".contentEquals(((TextView) mine.findViewById(R.id.txtUserName)).getText())));
        assertEquals(View.GONE, login.getVisibility());
        assertEquals("签到", ((TextView) mine.findViewById(R.id.checkin_tv)).getText().toString());
        input.destroy();
        signUp.destroy();
        main.destroy();
    }

    @Test
    public void sendCodeNeedsTheAgreementAndAValidPhone() {
        ActivityController<SignUpActivity> signUp = Robolectric.buildActivity(SignUpActivity.class).setup();
        SignUpActivity activity = signUp.get();
        View tick = activity.findViewById(R.id.checkbox_agreement);
        View send = activity.findViewById(R.id.btn_send_code);
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13900000041");
        // With a valid number but the agreement unticked, the click is refused with a toast.
        send.performClick();
        assertEquals("请先阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        // Two clicks turn the tick on and off again, proving it toggles. A third click leaves it
        // on for the checks below.
        tick.performClick();
        tick.performClick();
        assertFalse(tick.isSelected());
        tick.performClick();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("");
        send.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("2390000004");
        send.performClick();
        assertTrue(TestServer.waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(TestServer.server.lastCode("2390000004"));
        // Each policy link starts a page whose URL extra matches the corresponding WebUrl value.
        activity.findViewById(R.id.txt_user_policy).performClick();
        assertEquals(WebUrl.getLicenceUrl(), shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));
        activity.findViewById(R.id.txt_privacy_policy).performClick();
        assertEquals(WebUrl.getPolicyUrl(), shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));
        signUp.destroy();
    }

    @Test
    public void wrongCodeIsRefusedAndANewCodeCanBeAskedAfterTheWait() {
        TestScheduler clock = new TestScheduler();
        // Hooking in a TestScheduler as the computation scheduler lets the test step the resend
        // countdown by hand.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        String phone = "13900000042";
        // The first code is requested straight through the web API, blocking until the call
        // returns, so the server holds a code before the screen opens.
        MyRetrofit.getWebApi().sendCode("SMSCode", phone).toBlocking().first();
        String first = TestServer.server.lastCode(phone);
        ActivityController<InputCodeActivity> input = Robolectric.buildActivity(InputCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InputCodeActivity.class).putExtra("PHONE", phone)).setup();
        InputCodeActivity activity = input.get();
        TextView again = activity.findViewById(R.id.btn_send_again);

        // Whichever of 0000 and 1111 differs from the issued code is typed, so the entry is always
        // wrong.
        type(activity, first.equals("0000") ? "1111" : "0000");
        assertTrue(TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        assertNull(CurrentUserRepository.getUserBean(activity));

        // The first one-second tick brings the label to 重新获取(60) with the button disabled.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        TestServer.waitFor(() -> again.getText().toString().equals("重新获取(60)"));
        assertFalse(again.isEnabled());
        // Fifty-nine more ticks count the label down from 60 to 1. Each tick is followed by
        // draining the main looper so the label update posted there runs.
        for (int i = 0; i < 59; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals("重新获取(1)", again.getText().toString());
        assertFalse(again.isEnabled());
        // The sixty-first tick ends the countdown: the button is enabled again and shows the bare
        // label.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(TestServer.waitFor(again::isEnabled));
        assertEquals("重新获取", again.getText().toString());
        again.performClick();
        // Resending restarts the countdown. The clock is advanced inside the poll so the scheduled
        // work keeps running until the button is disabled again.
        assertTrue(TestServer.waitFor(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return !again.isEnabled();
        }));

        // The newest code for the number is accepted, which closes the screen and stores the user.
        type(activity, TestServer.server.lastCode(phone));
        assertTrue(TestServer.waitFor(activity::isFinishing));
        assertEquals(phone, CurrentUserRepository.getUserBean(activity).getPhoneNumber());
        input.destroy();
    }

    /**
     * Clears the box, then appends one character at a time, so the view's text listeners see each
     * digit arrive separately, as with typing.
     */
    private static void type(Activity activity, String code) {
        EditText edit = find(activity.findViewById(R.id.verificationcodeview));
        edit.setText("");
        for (char c : code.toCharArray()) {
            edit.append(String.valueOf(c));
        }
    }

    /**
     * Depth-first search that returns the view itself if it is an EditText, otherwise the first
     * EditText among its descendants, or null if there is none. A view that is not a group ends
     * the loop at once.
     */
    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Clicks a view, waits until the source activity has started an intent, checks that the intent
     * targets the wanted class, and builds that activity from the same intent so its extras carry
     * over. The one-element array lets the lambda hand back the intent it found.
     */
    private static <T extends Activity> ActivityController<T> start(Activity from, View click, Class<T> type) {
        click.performClick();
        Intent[] next = new Intent[1];
        assertTrue(TestServer.waitFor(() -> (next[0] = started(from)) != null));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup();
    }

}
