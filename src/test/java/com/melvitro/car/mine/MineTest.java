/*
 * Robolectric tests for the Mine tab, the profile editor and another user's centre, run against
 * the stub server. Users are signed in through TestServer.signIn, and TestServer.click returns the
 * intent that a tap started. The helper server() reads a user back through the web API, so changes
 * made on screen are checked against what the server stored and not only against what is
 * displayed. Started activities are built by hand from their intents with start(), and forResult
 * skips queued for-result intents that name no component.
 */
package com.melvitro.car.mine;

import static com.melvitro.car.TestServer.click;
import static com.melvitro.car.TestServer.find;
import static com.melvitro.car.TestServer.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.MainActivity;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.PostDetailActivity;
import com.melvitro.car.ui.circle.SmallVideoPlayActivity;
import com.melvitro.car.ui.display.ZoomImageShowActivity;
import com.melvitro.car.ui.mine.EditAvatarActivity;
import com.melvitro.car.ui.mine.EditUserInfoActivity;
import com.melvitro.car.ui.mine.EditUserNameActivity;
import com.melvitro.car.ui.mine.MineFragment;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.ui.mine.UserCenterActivity;
import com.melvitro.car.ui.secondhand.SelectSecondCarActivity;
import com.melvitro.car.ui.web.WebViewActivity;
import com.hanyousoft.hylibrary.util.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** The Mine tab, editing the profile, another user's centre. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Before each test, starts the stub server and clears the saved user, so every test begins
     * signed out.
     */
    @Before
    public void setUp() {
        TestServer.start();
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * Signed out, each gated entry goes to sign-up and each info entry opens a web page. After
     * sign-in and a LoginEvent, the tab shows the user's name and level and offers check-in. A
     * first check-in succeeds and a second is refused. A reopened tab shows the checked-in label
     * but an unselected image, and still refuses a repeat.
     */
    @Test
    public void mineTabGatesEntriesThenShowsTheUserAndChecksIn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.navigation_bar)).getChildAt(4).performClick();
        // Navigation bar child 4, tapped just above, opens the Mine tab.
        View mine = MineFragment.getInstance().getView();
        // The ad image turns visible once the tab's load has finished, so it serves as the ready
        // signal.
        assertTrue(TestServer.waitFor(() -> mine.findViewById(R.id.ad_img).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.txtLogin).getVisibility());
        assertEquals("0", text(mine, R.id.txt_fans_count));
        int[] gated = {R.id.btn_my_publish, R.id.btn_my_comment, R.id.btn_my_collect, R.id.btn_my_track, R.id.txt_focus,
                R.id.btn_checkin, R.id.btn_setting, R.id.btn_add_love_car, R.id.btn_buy_car, R.id.btn_sell_car, R.id.btn_show_car, R.id.avatarView};
        for (int id : gated) {
            assertEquals(SignUpActivity.class.getName(), click(main.get(), mine.findViewById(id)).getComponent().getClassName());
        }
        for (int id : new int[]{R.id.btn_push, R.id.btn_feedback, R.id.btn_privacy, R.id.btn_licence, R.id.btn_contact, R.id.btn_about}) {
            assertEquals(WebViewActivity.class.getName(), click(main.get(), mine.findViewById(id)).getComponent().getClassName());
        }
        assertEquals(WebUrl.ABOUT, click(main.get(), mine.findViewById(R.id.btn_about)).getStringExtra("URL"));
        // The ad opens a page under /app/AutoShowView/.
        assertEquals(TestServer.server.baseUrl() + "/app/AutoShowView/a2", click(main.get(), mine.findViewById(R.id.ad_img)).getStringExtra("URL"));

        LoginResultBean user = TestServer.signIn("13900000039");
        RxBus.getDefault().post(new LoginEvent());
        // The expected name is "车友" plus the last four digits of the phone number: 13900000039
        // gives "0039".
        assertTrue(TestServer.waitFor(() -> "车友0039".equals(text(mine, R.id.txtUserName)) && "签到".equals(text(mine, R.id.checkin_tv))));
        assertEquals(View.GONE, mine.findViewById(R.id.txtLogin).getVisibility());
        assertEquals("新手上路", text(mine, R.id.txtLevelName));
        assertEquals("立即实名认证", text(mine, R.id.btn_verify));
        assertEquals(WebUrl.getAuthUrl(), click(main.get(), mine.findViewById(R.id.btn_verify)).getStringExtra("URL"));
        Intent zoom = click(main.get(), mine.findViewById(R.id.avatarView));
        assertEquals(ZoomImageShowActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(List.of(user.getFullHeadImgUrl()), zoom.getStringArrayListExtra("pic_array"));
        Intent publish = click(main.get(), mine.findViewById(R.id.btn_my_publish));
        assertEquals(WebUrl.MY_PUBLISH, publish.getStringExtra("URL"));
        assertEquals(WebUrl.MY_FOLLOW, click(main.get(), mine.findViewById(R.id.txt_focus)).getStringExtra("URL"));
        assertEquals(SelectSecondCarActivity.class.getName(), click(main.get(), mine.findViewById(R.id.btn_buy_car)).getComponent().getClassName());
        mine.findViewById(R.id.btn_setting).performClick();
        // When a fragment starts an activity for result, FragmentActivity puts the fragment's
        // index in the upper 16 bits of the request code. Masking with 0xffff leaves the
        // fragment's own code, 111.
        assertEquals(111, forResult(main.get()).requestCode & 0xffff);

        mine.findViewById(R.id.btn_checkin).performClick();
        assertTrue(TestServer.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast())));
        // The first check-in selects the image; the second tap only shows a toast.
        assertTrue(mine.findViewById(R.id.img_checkin).isSelected());
        mine.findViewById(R.id.btn_checkin).performClick();
        assertEquals("您今天已签到", ShadowToast.getTextOfLatestToast());
        main.destroy();

        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) again.get().findViewById(R.id.navigation_bar)).getChildAt(4).performClick();
        View reopened = MineFragment.getInstance().getView();
        assertTrue(TestServer.waitFor(() -> "已签到".equals(text(reopened, R.id.checkin_tv))));
        // After a reopen, only the label reflects today's check-in; the image stays unselected.
        assertFalse(reopened.findViewById(R.id.img_checkin).isSelected());
        // Resetting means the wait below must see a toast caused by this tap, not one left from
        // before.
        ShadowToast.reset();
        reopened.findViewById(R.id.btn_checkin).performClick();
        assertTrue(TestServer.waitFor(() -> "您今天已签到".equals(ShadowToast.getTextOfLatestToast())));
        again.destroy();
    }

    /**
     * Edits sex, birthday and name, confirming each through the server, then signs out. The saved
     * user is cleared and the Mine tab shows the login prompt again.
     */
    @Test
    public void editProfileSexBirthdayNameThenSignOut() {
        String phone = "13900000041";
        String id = TestServer.signIn(phone).getUserId();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.navigation_bar)).getChildAt(4).performClick();
        View mine = MineFragment.getInstance().getView();
        mine.findViewById(R.id.btn_setting).performClick();
        // The settings intent builds the edit screen here and is later the request that
        // receiveResult answers.
        Intent settings = forResult(main.get()).intent;
        ActivityController<EditUserInfoActivity> edit = Robolectric.buildActivity(EditUserInfoActivity.class, settings).setup();
        EditUserInfoActivity activity = edit.get();
        assertEquals(phone, text(activity.getWindow().getDecorView(), R.id.txt_phone_num));

        activity.findViewById(R.id.ll_sex).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the sex dialog, tapped above, shows "女" and is saved on the server as sex 2.
        assertEquals("女", text(activity.getWindow().getDecorView(), R.id.txt_sex));
        assertTrue(TestServer.waitFor(() -> server(id).getSex() == 2));

        activity.findViewById(R.id.ll_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the screen shows "1990-05-06".
        picker.updateDate(1990, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestServer.waitFor(() -> "1990-05-06".equals(text(activity.getWindow().getDecorView(), R.id.txt_birthday))));
        assertTrue(TestServer.waitFor(() -> "1990-05-06".equals(server(id).getBirthday())));

        ActivityController<EditUserNameActivity> name = start(activity, activity.findViewById(R.id.ll_user_name), EditUserNameActivity.class);
        EditText field = name.get().findViewById(R.id.edit_user_name);
        assertEquals("车友0041", field.getText().toString());
        // An empty name shows a toast and keeps the name screen open; a valid name finishes it.
        field.setText("");
        name.get().findViewById(R.id.txt_ensure).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        field.setText("房车新人");
        name.get().findViewById(R.id.txt_ensure).performClick();
        assertTrue(name.get().isFinishing());
        assertTrue(TestServer.waitFor(() -> "房车新人".equals(server(id).getUserName())));
        // Pausing and resuming the edit screen, as returning from the name screen would, makes it
        // show the new name.
        edit.pause().resume();
        assertEquals("房车新人", text(activity.getWindow().getDecorView(), R.id.user_name));

        activity.findViewById(R.id.txt_sign_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the sign-out dialog, opened above, finishes the screen and clears the saved
        // user.
        assertTrue(TestServer.waitFor(activity::isFinishing));
        assertEquals(null, CurrentUserRepository.getUserBean(activity));
        // Handing the settings request a RESULT_CANCELED result is what makes the Mine tab show
        // its login prompt again.
        shadowOf(main.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.txtLogin).getVisibility());
        name.destroy();
        edit.destroy();
        main.destroy();
    }

    /**
     * Picking the second of four system avatars stores the relative path "images/avatar/sys2.png"
     * on the server and base URL + "/" + path locally. An 8×8 PNG is then written to the public
     * Pictures directory and uploaded. The file served at the new avatar URL must match that PNG
     * byte for byte.
     */
    @Test
    public void avatarFromTheSystemListOrAnOwnPhotoUploadedThroughQiNiu() throws Exception {
        String id = TestServer.signIn("13900000042").getUserId();
        ActivityController<EditUserInfoActivity> edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup();
        ActivityController<EditAvatarActivity> avatar = start(edit.get(), edit.get().findViewById(R.id.ll_avatar), EditAvatarActivity.class);
        // The first RecyclerView in the avatar screen is the grid of system avatars.
        RecyclerView grid = find(avatar.get().getWindow().getDecorView(), RecyclerView.class);
        assertTrue(TestServer.waitFor(() -> grid.getChildCount() == 4));
        grid.getChildAt(1).performClick();
        assertTrue(TestServer.waitFor(() -> avatar.get().isFinishing()));
        assertEquals("更新头像成功", ShadowToast.getTextOfLatestToast());
        assertEquals("images/avatar/sys2.png", server(id).getHeadImgUrl());
        assertEquals(TestServer.server.baseUrl() + "/images/avatar/sys2.png", CurrentUserRepository.getUserBean(edit.get()).getFullHeadImgUrl());
        avatar.destroy();

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = new File(pictures, "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<EditAvatarActivity> own = start(edit.get(), edit.get().findViewById(R.id.ll_avatar), EditAvatarActivity.class);
        own.get().findViewById(R.id.txt_upload).performClick();
        assertTrue(TestServer.waitFor(() -> own.get().isFinishing()));
        String key = server(id).getHeadImgUrl();
        assertTrue(key, key.endsWith(".png"));
        try (InputStream in = new URL(server(id).getFullHeadImgUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
        own.destroy();
        edit.destroy();
    }

    /**
     * Opens another user's centre from extras. It checks the shown info, the four post tabs
     * holding 4, 2, 1 and 1 items, a video like confirmed by the API, and follow toggling the fan
     * count by one and back. Signed out, follow goes to sign-up.
     */
    @Test
    public void anotherUsersCentreShowsInfoFollowAndFourPostTabs() {
        TestServer.signIn("13900000043");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)
                .putExtra("USER_ID", "u1").putExtra("USER_NAME", "房车老张").putExtra("USER_CARE", false)
                .putExtra("AVATAR", "").putExtra("USER_IS_VERIFIED", true).putExtra("USER_VERIFIED_INFO", "房车自驾达人");
        ActivityController<UserCenterActivity> controller = Robolectric.buildActivity(UserCenterActivity.class, intent).setup();
        UserCenterActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        assertEquals("房车老张", text(root, R.id.name));
        assertEquals("房车自驾达人", text(root, R.id.authen));
        assertEquals("关注", text(root, R.id.care));

        // The fragment manager's list is indexed in tab order here, so fragment i backs tab i.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        int[] sizes = {4, 2, 1, 1};
        for (int i = 0; i < 4; i++) {
            ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(i).performClick();
            assertEquals(i, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
            RecyclerView list = find(tabs.get(i).getView(), RecyclerView.class);
            // Copied into a local variable so the lambda can use it.
            int size = sizes[i];
            assertTrue(TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == size && list.getChildCount() > 0));
        }
        RecyclerView all = find(tabs.get(0).getView(), RecyclerView.class);
        Intent post = click(activity, all.getChildAt(0));
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        RecyclerView videos = find(tabs.get(2).getView(), RecyclerView.class);
        TextView praise = videos.getChildAt(0).findViewById(R.id.txt_praise);
        int likes = Integer.parseInt(praise.getText().toString());
        praise.performClick();
        assertTrue(TestServer.waitFor(praise::isSelected));
        assertEquals(likes + 1, Integer.parseInt(praise.getText().toString()));
        // Reads u1's video threads from the API. Exactly one must be liked and have the new count,
        // for example 3 → 4.
        assertEquals(1, MyRetrofit.getWebApi().loadUserVideoThreadList("loadUserThreadList", 1, 10, "2", "u1").toBlocking().first()
                .getData().getThreads().stream().filter(t -> t.getIsLike() == 1 && t.getPraiseNum() == likes + 1).count());
        assertEquals(SmallVideoPlayActivity.class.getName(), click(activity, videos.getChildAt(0)).getComponent().getClassName());

        // The fan count is a string, so the numbers are parsed for the +1 check. Unfollowing must
        // restore the same string.
        String fans = server("u1").getFansCount();
        activity.findViewById(R.id.care).performClick();
        assertTrue(TestServer.waitFor(() -> "已关注".equals(text(root, R.id.care))));
        assertEquals(Integer.parseInt(fans) + 1, Integer.parseInt(server("u1").getFansCount()));
        activity.findViewById(R.id.care).performClick();
        assertTrue(TestServer.waitFor(() -> "关注".equals(text(root, R.id.care))));
        assertEquals(fans, server("u1").getFansCount());

        // The saved user is cleared without any event, so the next follow tap must go to sign-up.
        CurrentUserRepository.saveUserBean(activity, null);
        assertEquals(SignUpActivity.class.getName(), click(activity, activity.findViewById(R.id.care)).getComponent().getClassName());
        controller.destroy();
    }

    /**
     * Blocks on the first emission of getUserInfo and returns the user as the server has it.
     */
    private static LoginResultBean server(String userId) {
        return MyRetrofit.getWebApi().getUserInfo("getUserInfo", userId).toBlocking().first().getData();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }


    /**
     * Robolectric records started activities but does not launch them. This taps the view, checks
     * the target class, then builds and sets up that activity from the same intent.
     */
    private static <T extends Activity> ActivityController<T> start(Activity from, View view, Class<T> type) {
        Intent next = click(from, view);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }



    /**
     * Skips queued for-result intents that name no component, returning the first one that targets
     * an activity class.
     */
    private static ShadowActivity.IntentForResult forResult(Activity activity) {
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        while (next.intent.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivityForResult();
        }
        return next;
    }
}
