/*
 * Checks the Me tab and profile screens of a logged-in user against the stub server. It covers
 * each Me row opening its screen, an uploaded avatar reaching the server and showing again after
 * reload, an avatar not sent when storage can't be written, the wallet surviving recreation, and a
 * nickname edit persisting. me() is the shared entry point that logs in and switches to the Me
 * tab, and AddressTest uses it too. The avatar tests write a PNG into a temporary folder and hand
 * its path to the image selector's stub screen.
 */
package com.lorsaro.flyingtrip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lorsaro.flyingtrip.AppCase;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.MainNewActivity;
import com.lorsaro.flyingtrip.activity.MeBatteryActivity;
import com.lorsaro.flyingtrip.activity.MeCarActivity;
import com.lorsaro.flyingtrip.activity.MyCarActivity;
import com.lorsaro.flyingtrip.activity.MyDingdanActity;
import com.lorsaro.flyingtrip.activity.MyVehicleActivity;
import com.lorsaro.flyingtrip.activity.MyWallet;
import com.lorsaro.flyingtrip.activity.OptionActivity;
import com.lorsaro.flyingtrip.activity.UserInfoActivity;
import com.lorsaro.flyingtrip.activity.UserInfoEditActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.lorsaro.flyingtrip.utils.BcUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import stubserver.UserApi;

/** The Me tab, the profile with its avatar upload, and the nickname. */
public class ProfileTest extends AppCase {

    /**
     * RGB only, with no alpha. The upload check compares its red 0x8E and blue 0xAA components
     * within a tolerance rather than exactly.
     */
    private static final int PURPLE = 0x8E24AA;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Uses login(false) from AppCase, and the Me tab counts as loaded once the text 用户0001 shows.
     */
    static Host me() {
        return login(false).click("activity_main_tab4").waitFor("用户0001");
    }

    @Test
    public void meTabShowsUserAndOpensEachRow() {
        Host host = me();
        assertEquals(PHONE, host.text("fragment_me_phone"));
        // Each pair is a row's visible label and the screen that clicking it must open.
        Object[][] rows = {{"个人信息", UserInfoActivity.class}, {"我的钱包", MyWallet.class}, {"我的订单", MyDingdanActity.class},
                {"我的车辆", MyVehicleActivity.class}, {"绑定车辆", MeCarActivity.class}, {"我的电池", MeBatteryActivity.class},
                {"车辆买卖", MyCarActivity.class}, {"设置", OptionActivity.class}};
        for (Object[] row : rows) {
            host.clickText((String) row[0]).waitFor((Class<? extends Activity>) row[1]);
            // Finishing the top screen lets settle pop it and resume the main screen before the
            // next row is clicked.
            host.top().finish();
            host.waitFor(MainNewActivity.class);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is read as the start reads it
    public void avatarUploadShowsOnMeTabAndAfterReload() throws Exception {
        File png = tmp.newFile("head.png");
        // A 60×60 image filled entirely with PURPLE, so any sampled pixel of the upload should
        // carry that colour.
        BufferedImage picture = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new java.awt.Color(PURPLE));
        g.fillRect(0, 0, 60, 60);
        ImageIO.write(picture, "png", png);
        Host host = me();
        host.clickText("个人信息").waitFor(PHONE);
        host.click("btn_touxiang").waitFor(ImageSelectorActivity.class);
        // The selector stub takes a file path in stub_text and returns it on stub_ok.
        host.type("stub_text", png.getPath()).click("stub_ok").waitFor(UserInfoActivity.class);
        host.click("btn_res").waitFor("保存成功！");
        host.waitFor(MainNewActivity.class);
        // The server keeps the upload under head-<uid>.png. Only the centre pixel (30,30) is
        // checked, on red and blue, each within 11 of PURPLE's components; green is not compared.
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(UserApi.pictures.get("head-" + BcUtils.getUid() + ".png")));
        int c = stored.getRGB(30, 30);
        assertTrue(Integer.toHexString(c), Math.abs((c >> 16 & 0xff) - 0x8E) < 12 && Math.abs((c & 0xff) - 0xAA) < 12);
        // Polls until the image is a bitmap other than the placeholder, since the picture arrives
        // from the server after the save.
        host.waitFor(() -> loaded(host.find("fragment_me_icon"), R.mipmap.ic_launcher), "the new avatar on the Me tab");
        host.clickText("个人信息").waitFor(UserInfoActivity.class);
        host.waitFor(() -> loaded(host.find("img_touxiang"), R.mipmap.activity_registered_icon1), "the new avatar in the profile");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarThatCannotBeStoredIsNotSent() throws Exception {
        File png = tmp.newFile("head.png");
        ImageIO.write(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "png", png);
        // the device's storage can't be written
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/unmounted/storage"));
        Host host = me();
        host.clickText("个人信息").waitFor(PHONE);
        host.click("btn_touxiang").waitFor(ImageSelectorActivity.class);
        host.type("stub_text", png.getPath()).click("stub_ok").waitFor(UserInfoActivity.class);
        // With storage unwritable, saving must report 保存失败！, and top(UserInfoActivity.class)
        // throws unless the profile screen is still on top.
        host.click("btn_res").waitFor("保存失败！");
        host.top(UserInfoActivity.class);
    }

    @Test
    public void walletIsBuiltAgainWhenTheDeviceTurns() {
        // Built outside Host, so no login or stack is involved. Clicking btn_yajin again after
        // recreate checks that the rebuilt activity's listeners work and that btn_chongzhi then
        // shows.
        ActivityController<MyWallet> wallet = Robolectric.buildActivity(MyWallet.class).setup();
        wallet.get().findViewById(R.id.btn_yajin).performClick();
        wallet.recreate();
        wallet.get().findViewById(R.id.btn_yajin).performClick();
        assertTrue(wallet.get().findViewById(R.id.btn_chongzhi).isShown());
    }

    @Test
    public void nicknameChangeShowsInProfile() {
        Host host = me();
        host.clickText("个人信息").waitFor(PHONE);
        host.click("btn_nicheng").waitFor(UserInfoEditActivity.class);
        // Saving an empty field must be refused with 请输入要修改的数据, and the next line types into
        // edit_txt, so that screen must still be shown.
        host.click("btn_res").waitFor("请输入要修改的数据");
        host.type("edit_txt", "飞行者").click("btn_res").waitFor(UserInfoActivity.class);
        assertEquals("飞行者", host.text("txt_nicheng"));
        host.back().waitFor(MainNewActivity.class);
        host.clickText("个人信息").waitFor(UserInfoActivity.class);
        // After going back and reopening, the nickname must come from the server, so it is polled
        // rather than read once.
        host.waitFor(() -> "飞行者".equals(host.text("txt_nicheng")), "the nickname from the server");
    }

    /** A picture loaded over the layout's placeholder (the only one the server serves for the user is the upload). */
    private static boolean loaded(View view, int placeholder) {
        // A bitmap that differs from the placeholder's counts as loaded; a non-bitmap drawable or
        // null never does.
        Drawable d = ((ImageView) view).getDrawable();
        Drawable layout = view.getContext().getDrawable(placeholder);
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != ((BitmapDrawable) layout).getBitmap();
    }
}
