/*
 * Drives the two-step add-house screen from the Home toolbar menu. The base step takes project,
 * use, pay and viewing types, date, price, area, orientation, rooms and floors; the owner step
 * then takes the owner's name, phone and source before submitting. One test fills a rent listing
 * and finds it at the top of the rent list. The other walks a sale listing field by field to fix
 * the order of validation alerts, and recreates the activity both before the base step and on the
 * owner step.
 */
package com.dordenor.esf.houses;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.ContactsAddConsumerActivity;
import com.dordenor.esf.activities.MainActivity;
import com.dordenor.esf.activities.houses.HouseAddActivity;
import com.dordenor.esf.databinding.FragmentHouseAddBaseBinding;
import com.dordenor.esf.databinding.FragmentHouseAddOwnerBinding;
import com.dordenor.esf.entities.ContactsEntity;
import com.dordenor.esf.entities.HouseEntity;
import com.dordenor.esf.fragments.houses.HouseAddBaseFragment;
import com.dordenor.esf.fragments.houses.HouseAddOwnerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Adding a house in two steps from the Home menu, and the first step's required fields.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseAddTest extends HouseScreens {

    /**
     * Fires the chosen toolbar menu item on the main screen, then takes the HouseAddActivity this
     * starts.
     */
    private static ActivityController<HouseAddActivity> openAdd(MainActivity main, int item) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        return start(main, HouseAddActivity.class);
    }

    /**
     * Filters the project dialog by name: the full list must load first (more than one row), then
     * the search must narrow it to exactly one row, which is tapped, and the dialog must be gone
     * before the caller continues.
     */
    private static void pickProject(FragmentHouseAddBaseBinding b, String name) throws Exception {
        Dialog d = open(b.projectView);
        final RecyclerView projects = (RecyclerView) d.findViewById(R.id.recyclerView);
        until(() -> rows(projects).size() > 1);
        ((EditText) d.findViewById(R.id.editText)).setText(name);
        d.findViewById(R.id.button).performClick();
        until(() -> rows(projects).size() == 1);
        tap(projects, 0);
        until(() -> dialog() == null);
    }

    /**
     * Builds the result a contacts picker would return, holding only a phone number under
     * KEY_CONTACTS.
     */
    private static Intent contact(String phone) {
        ContactsEntity c = new ContactsEntity();
        c.setPhone(phone);
        return new Intent().putExtra(ContactsAddConsumerActivity.KEY_CONTACTS, c);
    }

    @Test
    public void addRentHouse() throws Exception {
        MainActivity main = home("agent1");
        final HouseAddActivity add = openAdd(main, R.id.action_add_rent).get();
        FragmentHouseAddBaseBinding b = binding(waitFragment(add, HouseAddBaseFragment.class).getView());
        // The rent menu entry sets a monthly price unit.
        assertEquals("元/月", b.priceUnitView.getText().toString());
        // The search text is only part of the name; the full project name is checked next.
        pickProject(b, "东湖");
        assertEquals("东湖花园", b.projectView.getValue());
        open(b.propertyTypeView);
        choose(0);
        open(b.payTypeView);
        choose(1);
        assertEquals("押一付三", b.payTypeView.getValue());
        open(b.seeTypeView);
        choose(0);
        open(b.dateView);
        // Accepting the date picker unchanged must still give a year-month-day value, with a one-
        // or two-digit month and day.
        pressOk();
        assertTrue(b.dateView.getValue(), b.dateView.getValue().matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
        b.priceView.setText("3200");
        b.bulidAreaView.setText("66");
        open(b.orientationView);
        choose(1);
        open(b.roomView);
        choose(1);
        open(b.hallView);
        choose(0);
        open(b.toiletView);
        choose(0);
        b.floorView.setText("3");
        b.floorCountView.setText("18");
        b.blockNameView.setText("新8栋");
        b.button.performClick();
        FragmentHouseAddOwnerBinding o = binding(waitFragment(add, HouseAddOwnerFragment.class).getView());
        o.ownerView.setText("测试业主");
        open(o.ownerCellphoneButton);
        choose(0);
        // Choice 0 of the phone button starts a contacts request with Contacts_PARAM 1 and choice
        // 1 one with 2; each answered phone replaces the field's text.
        assertEquals(1, answer(add, contact("13800000001")).getIntExtra(ContactsAddConsumerActivity.Contacts_PARAM, 0));
        assertEquals("13800000001", o.ownerCellphoneView.getText().toString());
        open(o.ownerCellphoneButton);
        choose(1);
        assertEquals(2, answer(add, contact("13800000002")).getIntExtra(ContactsAddConsumerActivity.Contacts_PARAM, 0));
        assertEquals("13800000002", o.ownerCellphoneView.getText().toString());
        open(o.sourceView);
        choose(1);
        // Submitting the owner step must finish the add screen and show the success toast.
        o.button.performClick();
        until(add::isFinishing);
        assertTrue(ShadowToast.showedCustomToast("房源添加成功", R.id.toast_text));
        // Switches Home to the rent segment; the new house must become the first row, matched by
        // its block name, with price exactly 3200 (delta 0).
        main.findViewById(R.id.radioButton1).performClick();
        final RecyclerView rv = list(main.getWindow().getDecorView());
        until(() -> rows(rv).get(0) instanceof HouseEntity && "新8栋".equals(((HouseEntity) rows(rv).get(0)).getBlockName()));
        assertEquals(3200, ((HouseEntity) rows(rv).get(0)).getPrice(), 0);
    }

    /** Each step also survives a rotation: the rebuilt fragments still hand on to the screen. */
    @Test
    public void saleAddChecksRequiredFieldsInOrder() throws Exception {
        MainActivity main = home("agent1");
        ActivityController<HouseAddActivity> rotating = openAdd(main, R.id.action_add_sale);
        HouseAddActivity add = rotating.recreate().get();
        FragmentHouseAddBaseBinding b = binding(waitFragment(add, HouseAddBaseFragment.class).getView());
        // The sale menu entry sets the sale price unit and its own pay-type list.
        assertEquals("万元", b.priceUnitView.getText().toString());
        open(b.payTypeView);
        assertEquals("一次性", ((AlertDialog) dialog()).getListView().getAdapter().getItem(0).toString());
        choose(0);
        // Each press with one more field filled must raise the next alert, which fixes the check
        // order: project, use, price, price format, room, hall, toilet, floor format.
        b.button.performClick();
        alert("未选择小区");
        pickProject(b, "西山");
        b.button.performClick();
        alert("未选择用途");
        open(b.propertyTypeView);
        choose(0);
        b.button.performClick();
        alert("未输入价格");
        // A lone dot is not empty, so it passes the missing-price check but must fail the price
        // format check.
        b.priceView.setText(".");
        b.button.performClick();
        alert("价格格式错误");
        b.priceView.setText("150");
        b.button.performClick();
        alert("未选择室");
        open(b.roomView);
        choose(0);
        b.button.performClick();
        alert("未选择厅");
        open(b.hallView);
        choose(0);
        b.button.performClick();
        alert("未选择卫");
        open(b.toiletView);
        choose(0);
        // Eleven digits exceed Integer.MAX_VALUE (2147483647), and this value must be rejected as
        // a floor format error.
        b.floorView.setText("99999999999");
        b.button.performClick();
        alert("楼层格式错误");
        b.floorView.setText("3");
        b.button.performClick();
        waitFragment(add, HouseAddOwnerFragment.class);
        // Recreating while on the owner step must restore that step, not the base one.
        HouseAddActivity rotated = rotating.recreate().get();
        FragmentHouseAddOwnerBinding o = binding(waitFragment(rotated, HouseAddOwnerFragment.class).getView());
        // Submitting the owner step with none of its fields filled still finishes the screen, so
        // none of them is required.
        o.button.performClick();
        until(rotated::isFinishing);
    }
}
