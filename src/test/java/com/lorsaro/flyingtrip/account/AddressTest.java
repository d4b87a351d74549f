/*
 * Runs an address-book round trip for a logged-in user from the profile screen. Starting from the
 * empty-list message, it adds two addresses and checks that only the one saved as default shows
 * the default mark. It then edits the first address's street and deletes the second. add drives
 * the add screen and its city picker, and row finds a list row by the name it shows so that checks
 * can look inside that row.
 */
package com.lorsaro.flyingtrip.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsaro.flyingtrip.AppCase;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.UserInfoAddressActivity;
import com.lorsaro.flyingtrip.activity.UserInfoAddressAddActivity;
import com.suke.widget.SwitchButton;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Test;

/** Delivery addresses: list, add, edit, delete. */
public class AddressTest extends AppCase {

    @Test
    public void addEditDeleteAddresses() {
        Host host = ProfileTest.me();
        // ProfileTest.me leaves the host on the Me tab, and the empty list must show 暂无收货地址 before
        // anything is added.
        host.clickText("个人信息").click("btn_shouhuodizhi").waitFor("暂无收货地址");
        add(host, "张三", "13900000001", "中山路1号", false);
        host.waitFor("中山路1号");
        add(host, "李四", "13900000002", "北京街2号", true);
        host.waitFor("北京街2号");
        // The mark of the address saved without the default switch must be exactly INVISIBLE,
        // while the default one's is VISIBLE.
        assertEquals(View.INVISIBLE, row(host, "张三").findViewById(R.id.item_userinfo_address_recyclerview_default).getVisibility());
        assertEquals(View.VISIBLE, row(host, "李四").findViewById(R.id.item_userinfo_address_recyclerview_default).getVisibility());

        // The click bypasses Host, so settle is called to run its effects and push the edit screen
        // it asked for before waiting.
        row(host, "张三").findViewById(R.id.item_userinfo_address_recyclerview_modify).performClick();
        host.settle().waitFor(UserInfoAddressAddActivity.class);
        // The edit screen must come prefilled with the saved phone.
        assertEquals("13900000001", host.text("activity_userinfo_address_add_phone"));
        host.type("activity_userinfo_address_add_addressTextView", "青年大街3号").click("toolber_color_right");
        host.waitFor(UserInfoAddressActivity.class);
        host.waitFor("青年大街3号");

        row(host, "李四").findViewById(R.id.item_userinfo_address_recyclerview_delete).performClick();
        host.settle().waitFor("删除成功！");
        // The toast alone does not prove the list was rebuilt, so the test waits for the name to
        // vanish before counting rows.
        host.waitFor(() -> !host.texts().contains("李四"), "李四 gone");
        // Only the edited address remains.
        assertEquals(1, list(host).getChildCount());
    }

    private static void add(Host host, String name, String phone, String street, boolean isDefault) {
        host.click("toolber_color_right").waitFor(UserInfoAddressAddActivity.class);
        host.type("activity_userinfo_address_add_name", name).type("activity_userinfo_address_add_phone", phone);
        host.click("activity_userinfo_address_add_address").waitFor(CityPickerActivity.class);
        // Types 沈阳 into the picker stub's search, then clicks position 0 with a null view to pick
        // the first match, which the add screen must show as its city.
        host.type("stub_text", "沈阳");
        ((ListView) host.find("stub_list")).performItemClick(null, 0, 0);
        host.settle().waitFor(UserInfoAddressAddActivity.class);
        assertEquals("沈阳", host.text("activity_userinfo_address_add_addressText"));
        host.type("activity_userinfo_address_add_addressTextView", street);
        if (isDefault) {
            ((SwitchButton) host.find("activity_userinfo_address_add_switchButton")).toggle(false);
        }
        host.click("toolber_color_right").waitFor("添加成功");
        host.waitFor(UserInfoAddressActivity.class);
    }

    private static ViewGroup list(Host host) {
        return (ViewGroup) host.find("activity_userinfo_address_recyclerView");
    }

    private static View row(Host host, String name) {
        ViewGroup list = list(host);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Returns the first row whose name text equals the argument exactly. Only rows
            // currently attached as children are searched.
            if (name.equals(((TextView) row.findViewById(R.id.item_userinfo_address_recyclerview_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + ": " + host.texts());
    }
}
