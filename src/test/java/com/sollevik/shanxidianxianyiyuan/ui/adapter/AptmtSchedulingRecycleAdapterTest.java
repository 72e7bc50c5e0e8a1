/*
 * Robolectric tests that drive AptmtSchedulingRecycleAdapter through a real RecyclerView in an
 * activity and check its rows, grid spans, callbacks, countdown and confirmation dialog. setUp
 * gives each test a fresh activity and adapter. Listener calls are flattened into strings in the
 * calls list, so one ordered list assertion checks which callbacks fired and with what arguments.
 * The expected layout is a header row at position 0, one row per doctor, then the booking form as
 * the last row, and the helpers show, form and submit depend on that order.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.click;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.glideModel;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.idle;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.loadedUrl;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.row;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.started;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.bean.Doctor;
import com.sollevik.shanxidianxianyiyuan.interfacepackage.ItemClickListener;
import com.sollevik.shanxidianxianyiyuan.interfacepackage.ItemClickListenerAptmtscheduling;
import com.sollevik.shanxidianxianyiyuan.ui.activity.WebViewActivity;
import com.sollevik.shanxidianxianyiyuan.ui.widget.BiuEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AptmtSchedulingRecycleAdapterTest {
    /**
     * Filled by the listener in call order and compared as a whole, so an extra, missing or
     * reordered callback fails the test.
     */
    private final List<String> calls = new ArrayList<>();
    private AppCompatActivity activity;
    private AptmtSchedulingRecycleAdapter adapter;

    /**
     * Each callback appends one formatted line; the code callback records only whether the field
     * passed is the form's phone-code input.
     */
    private final ItemClickListener listener = new ItemClickListener() {
        @Override
        public void Onclickrb(int position) {
            calls.add("rb " + position);
        }

        @Override
        public void Onclickgetcode(String phone, BiuEditText codeEt) {
            calls.add("code " + phone + " " + (codeEt.getId() == R.id.appointment_phone_code_et));
        }

        @Override
        public void Onclick(boolean hasChanged, int year, int month, int day, int week) {
            calls.add("day " + hasChanged + " " + year + "-" + month + "-" + day + " " + week);
        }

        @Override
        public void Onclick(View view, int position) {
            calls.add("all " + ((TextView) view).getText() + " " + position);
        }
    };

    private static Doctor doctor(String name, String position, String section, String link) {
        Doctor doctor = new Doctor();
        doctor.setDname(name);
        doctor.setDposition(position);
        doctor.setDsection(section);
        doctor.setDimgurl("file:///avatars/" + name + ".png");
        doctor.setDbusinesslink(link);
        return doctor;
    }

    /**
     * Returns a new list on every call, so re-adding doctors after clearAdapter hands the adapter
     * a list no earlier step touched.
     */
    private static ArrayList<Doctor> doctors() {
        return new ArrayList<>(Arrays.asList(doctor("王医生", "主任医师", "神经内科", "https://example.org/wang"),
                doctor("李医生", "副主任医师", "儿科", "https://example.org/li"),
                doctor("张医生", "主治医师", "神经外科", "https://example.org/zhang")));
    }

    @Before
    public void setUp() {
        activity = Screens.activity();
        adapter = new AptmtSchedulingRecycleAdapter(activity);
    }

    private RecyclerView show(ArrayList<Doctor> doctors) {
        adapter.addDatas(doctors, "预约挂号");
        return Screens.recycler(activity, new LinearLayoutManager(activity), adapter);
    }

    /**
     * The form is always the last adapter position, getItemCount() - 1, which is 4 with three
     * doctors.
     */
    private View form(RecyclerView recyclerView) {
        return row(recyclerView, adapter.getItemCount() - 1);
    }

    private void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /**
     * The dialog returned is the latest one Robolectric recorded, expected to be the confirmation
     * the refer button opens.
     */
    private AlertDialog submit(View form) {
        click(form.findViewById(R.id.appointment_refer_button));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the dialog's list rows as strings so the whole summary can be compared in order.
     */
    private static List<String> lines(AlertDialog dialog) {
        ListAdapter items = dialog.getListView().getAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            lines.add(items.getItem(i).toString());
        }
        return lines;
    }

    @Test
    public void listsHeaderDoctorsAndForm() throws Exception {
        RecyclerView recyclerView = show(doctors());

        // One header, three doctors and the form make 5.
        assertEquals(5, adapter.getItemCount());
        assertTrue(row(recyclerView, 0).findViewById(R.id.zz_horizontal_calender_view) != null);
        View second = row(recyclerView, 2);
        assertEquals("李医生", text(second, R.id.professor_name_tv));
        assertEquals("副主任医师", text(second, R.id.professor_position_tv));
        assertEquals("儿科", text(second, R.id.professor_desc_tv));
        assertEquals("file:///avatars/李医生.png", glideModel(second.findViewById(R.id.professor_head_img)));
        assertTrue(form(recyclerView).findViewById(R.id.appointment_refer_button) != null);

        // The added doctor goes after the existing three at position 4, the form stays last, and
        // the count becomes 6.
        adapter.addDatas(new ArrayList<>(Arrays.asList(doctor("赵医生", "医师", "康复科", "https://example.org/zhao"))), "预约挂号");
        idle();
        assertEquals(6, adapter.getItemCount());
        assertEquals("赵医生", text(row(recyclerView, 4), R.id.professor_name_tv));

        // Clearing drops only the doctors; the header and form remain, so the count is 2 and the
        // form's type is now at position 1.
        adapter.clearAdapter();
        idle();
        assertEquals(2, adapter.getItemCount());
        assertEquals(AptmtSchedulingRecycleAdapter.TYPE_YSGH, adapter.getItemViewType(1));
    }

    @Test
    public void headerAndFormSpanTheGrid() {
        adapter.addDatas(doctors(), "预约挂号");
        // With 3 spans, the header at 0 and the form at 4 take the full row, while each doctor row
        // takes a single span.
        GridLayoutManager grid = new GridLayoutManager(activity, 3);
        Screens.recycler(activity, grid, adapter);

        GridLayoutManager.SpanSizeLookup spans = grid.getSpanSizeLookup();
        assertEquals(3, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));
        assertEquals(1, spans.getSpanSize(3));
        assertEquals(3, spans.getSpanSize(4));
    }

    @Test
    public void calendarReportsTheTappedDayAndAll() {
        adapter.setOnItemClickListener(listener);
        RecyclerView recyclerView = show(doctors());
        ViewGroup calendar = (ViewGroup) row(recyclerView, 0).findViewById(R.id.zz_horizontal_calender_view);
        // Child 2 of the calendar is expected to be tomorrow. The month is printed one-based by
        // adding 1 to Calendar.MONTH, so 0 becomes 1, and the weekday is Calendar's DAY_OF_WEEK
        // value, where Sunday is 1.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String day = tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-"
                + tomorrow.get(Calendar.DAY_OF_MONTH) + " " + tomorrow.get(Calendar.DAY_OF_WEEK);

        // Tapping the same day twice reports hasChanged true, then false; tapping child 0, the 全部
        // item, goes to the view-and-position callback with position 0.
        click(calendar.getChildAt(2));
        click(calendar.getChildAt(2));
        click(calendar.getChildAt(0));

        assertEquals(Arrays.asList("day true " + day, "day false " + day, "all 全部 0"), calls);
    }

    @Test
    public void radioButtonChoosesTheDoctor() {
        adapter.setOnItemClickListener(listener);
        RecyclerView recyclerView = show(doctors());

        // The radio reports its adapter position, 3 for the third doctor because the header holds
        // 0. The test then calls singleChoose itself, since the click alone is expected only to
        // report.
        click(row(recyclerView, 3).findViewById(R.id.calendar_tv));
        adapter.singleChoose(3);
        idle();

        assertEquals(Arrays.asList("rb 3"), calls);
        // Only row 3 may be checked; rows 1 and 2 must be cleared.
        for (int position = 1; position <= 3; position++) {
            RadioButton radio = (RadioButton) row(recyclerView, position).findViewById(R.id.calendar_tv);
            assertEquals(position == 3, radio.isChecked());
        }
        // The summary's first line names the chosen doctor, 张医生 at row 3.
        assertEquals("您挂号的医生：张医生", lines(submit(form(recyclerView))).get(0));

        // Clearing and re-adding must reset the choice: no radio is checked and the summary falls
        // back to 任何医生.
        adapter.clearAdapter();
        adapter.addDatas(doctors(), "预约挂号");
        idle();
        assertFalse(((RadioButton) row(recyclerView, 3).findViewById(R.id.calendar_tv)).isChecked());
        assertEquals("您挂号的医生：任何医生", lines(submit(form(recyclerView))).get(0));
    }

    @Test
    public void withoutListenerTheDoctorStaysAny() {
        // With no listener set, tapping a radio leaves the doctor unchosen, so the summary still
        // shows 任何医生.
        RecyclerView recyclerView = show(doctors());

        click(row(recyclerView, 1).findViewById(R.id.calendar_tv));

        assertEquals("您挂号的医生：任何医生", lines(submit(form(recyclerView))).get(0));
    }

    @Test
    public void businessConsultingOpensTheDoctorsLink() {
        RecyclerView recyclerView = show(doctors());

        // Row 2 holds the second doctor, so the page started must get that doctor's business link.
        click(row(recyclerView, 2).findViewById(R.id.business_consulting_ll));

        // The intent returned by started is run as a real WebViewActivity to check that the alink
        // extra reaches the loaded page.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                started(activity, WebViewActivity.class, "https://example.org/li")).setup().get();
        assertEquals("https://example.org/li", loadedUrl(page));
    }

    @Test
    public void validPhoneStartsTheCountdownAndAsksForACode() {
        adapter.setOnItemClickListener(listener);
        View form = form(show(doctors()));
        TextView codeButton = (TextView) form.findViewById(R.id.getCode_Btn_id);
        // Eleven digits starting 138, a number the adapter accepts.
        type(form, R.id.appointment_phone_number_et, "13812345678");

        click(codeButton);

        // The listener gets the typed phone and the form's code field.
        assertEquals(Arrays.asList("code 13812345678 true"), calls);
        assertFalse(codeButton.isEnabled());
        // The countdown starts at 60 s, and each tick shows the remaining milliseconds divided by
        // 1000.
        assertEquals("60s", codeButton.getText().toString());
        // After 30 s of main-looper time, 30000 ms remain, shown as 30s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s", codeButton.getText().toString());
        // Another 31 s passes the 60 s mark, so onFinish restores the original label and enables
        // the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());
    }

    @Test
    public void invalidPhoneShowsTheToastAndCallsNothing() {
        adapter.setOnItemClickListener(listener);
        View form = form(show(doctors()));
        View codeButton = form.findViewById(R.id.getCode_Btn_id);
        // Ten digits starting 12, rejected before any callback runs.
        type(form, R.id.appointment_phone_number_et, "1291234567");
        click(codeButton);

        assertEquals(activity.getString(R.string.telephone_number_illega), ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());
        // A rejected number starts no countdown, so the button stays enabled.
        assertTrue(codeButton.isEnabled());
    }

    @Test
    public void submitConfirmsTheTypedBooking() {
        final List<String> booked = new ArrayList<>();
        // Both listener kinds are set through overloads of setOnItemClickListener. With the first
        // one present, the radio tap on row 1 is enough for the summary to name 王医生.
        adapter.setOnItemClickListener(listener);
        adapter.setOnItemClickListener(new ItemClickListenerAptmtscheduling() {
            @Override
            public void Onclick(String doctor, String name, String age, String sex, String phone, String code, String desc) {
                booked.addAll(Arrays.asList(doctor, name, age, sex, phone, code, desc));
            }
        });
        RecyclerView recyclerView = show(doctors());
        click(row(recyclerView, 1).findViewById(R.id.calendar_tv));
        View form = form(recyclerView);
        // The name and description carry extra spaces to check trimming; the age is typed without
        // a unit, and the summary adds 岁.
        type(form, R.id.appointment_name_et, " 刘小明 ");
        type(form, R.id.appointment_age_et, "12");
        type(form, R.id.appointment_phone_number_et, "13812345678");
        type(form, R.id.appointment_phone_code_et, "4321");
        type(form, R.id.appointment_desc_et, "夜间抽搐 ");
        // radioButton2 makes the summary show 女.
        click(form.findViewById(R.id.radioButton2));

        AlertDialog dialog = submit(form);
        // The summary lists doctor, name, age, sex and phone only; the code and description are
        // not shown.
        assertEquals(Arrays.asList("您挂号的医生：王医生", "患者姓名：刘小明", "患者年龄：12岁", "性别：女", "手机号：13812345678"),
                lines(dialog));
        // Cancelling sends nothing to the booking listener.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(booked.isEmpty());

        // Switching to radioButton1 shows 男 in the newly opened dialog.
        click(form.findViewById(R.id.radioButton1));
        dialog = submit(form);
        assertEquals(Arrays.asList("您挂号的医生：王医生", "患者姓名：刘小明", "患者年龄：12岁", "性别：男", "手机号：13812345678"),
                lines(dialog));
        // Confirming closes the dialog and passes the seven trimmed values in the listener's
        // parameter order.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("王医生", "刘小明", "12", "男", "13812345678", "4321", "夜间抽搐"), booked);
    }

}
