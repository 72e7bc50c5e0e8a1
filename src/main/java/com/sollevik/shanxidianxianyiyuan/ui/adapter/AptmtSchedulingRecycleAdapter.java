/*
 * Feeds a RecyclerView for booking an appointment. Position 0 shows a horizontal date calendar,
 * positions 1 through the doctor count show one doctor card each, and the last position shows the
 * patient form. Doctor data is appended through addDatas and emptied by clearAdapter. The checked
 * doctor position, the chosen doctor name and the chosen sex are kept in adapter fields, so they
 * outlive recycled rows. Date, doctor-radio and verification-code events go to the first listener,
 * and the confirmed form goes to the second; under a GridLayoutManager the calendar and the form
 * fill a whole row while doctor cards share one.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.bean.Doctor;
import com.sollevik.shanxidianxianyiyuan.interfacepackage.ItemClickListener;
import com.sollevik.shanxidianxianyiyuan.interfacepackage.ItemClickListenerAptmtscheduling;
import com.sollevik.shanxidianxianyiyuan.ui.activity.WebViewActivity;
import com.sollevik.shanxidianxianyiyuan.ui.widget.BiuEditText;
import com.sollevik.shanxidianxianyiyuan.ui.widget.Countdown;
import com.sollevik.shanxidianxianyiyuan.ui.widget.XButton;

import java.util.ArrayList;

import me.zhouzhuo.zzhorizontalcalenderview.ZzHorizontalCalenderView;

public class AptmtSchedulingRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and in the
     * span lookup, so the three values must stay distinct.
     */
    public static final int TYPE_TYPE_HEAD = 13;
    public static final int TYPE_TYPE = 14;
    public static final int TYPE_YSGH = 15;
    private Context context;
    private String key;
    private ItemClickListener itemClickListener;
    private ItemClickListenerAptmtscheduling itemClickListenerAptmtscheduling;
    /**
     * Holds the most recent countdown started by the code button; each tap that passes the phone
     * check replaces it with a new one.
     */
    private Countdown counter;
    /**
     * Doctor name shown in the confirmation dialog and sent on submit. It starts as the default
     * label, takes the name of the doctor whose radio button was tapped, and clearAdapter sets it
     * back to the default.
     */
    String selectdoctor="任何医生";
    /**
     * Sex sent on submit, set by the form's radio group; clearAdapter does not reset it.
     */
    String selectsex="男";
    /**
     * Summary lines are rebuilt on every submit tap, and items is the array copy of them handed to
     * the dialog.
     */
    String[] items;
    ArrayList<String> itemslist=new ArrayList<>();

    //定义上下文
    public AptmtSchedulingRecycleAdapter(Context context) {
        this.context = context;
    }

    //定义数据源
    ArrayList<Doctor> doctorlist = new ArrayList<>();
    /**
     * Adapter position of the checked doctor card, not a list index; -1 checks no card, and so
     * does 0, since doctors start at position 1.
     */
    private int lastClickPosition=-1;
    /**
     * Stores the chosen card and rebinds every row, which unchecks the card checked before; pass
     * adapter positions, e.g. 1 for the first doctor.
     */
    public void singleChoose(int position){
        lastClickPosition=position;
        notifyDataSetChanged();
    }
    /**
     * With n doctors, position 0 is the header, positions 1..n are doctors and any larger position
     * is the form. With 3 doctors, positions 1 to 3 give TYPE_TYPE and position 4 gives TYPE_YSGH;
     * with an empty list, position 1 is already the form.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TYPE_HEAD;
        }else if (doctorlist.size() >= position && position > 0) {
            return TYPE_TYPE;
        }else{
            return TYPE_YSGH;
        }
    }

    /**
     * The header and doctor holders get the key from the latest addDatas call made before the
     * holder is created; an unknown type only logs and returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TYPE_HEAD:
                viewHolder = new HolderOptionDate(LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_scheduling_head_item, parent, false),key);
                break;
            case TYPE_TYPE:
                viewHolder = new HolderOptionDoctor(LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_scheduling_item1, parent, false),key);
                break;
            case TYPE_YSGH:
                viewHolder = new HolderOptionDoctor2(LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_scheduling_item2, parent, false));
                break;
            default:
                Log.d("error", "viewholder is null");
                break;
        }
        return viewHolder;

    }

    /**
     * Dispatches on the holder's class rather than on the view type, so each kind of holder has
     * exactly one binder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HolderOptionDate) {//绑定数据
            bindHolderOptionDate((HolderOptionDate) holder, position);
        } else if (holder instanceof HolderOptionDoctor) {
            bindHolderOptionDoctor((HolderOptionDoctor) holder, position);
        } else if (holder instanceof HolderOptionDoctor2) {
            bindHolderOptionDoctor2((HolderOptionDoctor2) holder, position);
        }
    }

    /**
     * n doctors plus the header and the form, so an empty list still shows 2 rows and 3 doctors
     * give 5.
     */
    @Override
    public int getItemCount() {//头布局与底部表单各占一项
        return doctorlist.size() + 2;
    }

    /**
     * Empties the doctor list and resets the checked position and doctor name, so only the header
     * and the form remain.
     */
    public void clearAdapter() {//清除列表数据
        doctorlist.clear();
        lastClickPosition=-1;
        selectdoctor="任何医生";
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so a reload needs clearAdapter first; the key overwrites any
     * earlier one.
     */
    public void addDatas(ArrayList<Doctor> doctors, String key) {//分批次加载
        this.doctorlist.addAll(doctors);
        this.key = key;

        notifyDataSetChanged();

    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {//点击事件的监听方法。
        this.itemClickListener = itemClickListener;
    }

    /**
     * Overload that sets the listener receiving the confirmed form.
     */
    public void setOnItemClickListener(ItemClickListenerAptmtscheduling itemClickListenerAptmtscheduling) {//点击事件的监听方法。
        this.itemClickListenerAptmtscheduling = itemClickListenerAptmtscheduling;
    }

    /**
     * Acts only if the RecyclerView already has a GridLayoutManager when the adapter is attached.
     * The header and form rows then take the full span count, while each doctor card takes one
     * cell; with 2 spans, doctors sit two per row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return (type == TYPE_TYPE_HEAD || type == TYPE_YSGH) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }


    /**
     * A tap on the view returned by getAlltv reports that view and position 0 through
     * Onclick(View, int); a selected day is passed to the date constructor of MyOnclickListener.
     */
    private void bindHolderOptionDate(HolderOptionDate holder, int position) {
        //日历item点击事件
        holder.zzHorizontalCalenderView.getAlltv().setOnClickListener(new MyOnclickListener(holder.zzHorizontalCalenderView.getAlltv(),position));
        holder.zzHorizontalCalenderView.setOnDaySelectedListener(new ZzHorizontalCalenderView.OnDaySelectedListener() {
            @Override
            public void onSelected(boolean hasChanged, int year, int month, int day, int week) {
               //日历item点击事件
               new MyOnclickListener(hasChanged,year,month,day,week);
            }
        });
    }
    /**
     * Doctor rows are offset by one because position 0 is the header, so position p reads
     * doctorlist.get(p - 1).
     */
    private void bindHolderOptionDoctor(HolderOptionDoctor holder, final int position) {
        holder.professorNameTv.setText(doctorlist.get(position - 1).getDname());
        holder.professorPositionTv.setText(doctorlist.get(position - 1).getDposition());
        holder.professorDescTv.setText(doctorlist.get(position - 1).getDsection());
        // The checked state is set on every bind, because a recycled row still carries the state
        // of the doctor it showed before.
        if (position==lastClickPosition){
            holder.calendarTv.setChecked(true);
        }else{
            holder.calendarTv.setChecked(false);
        }
        // The tap reports the position through Onclickrb and records the shown name as
        // selectdoctor, and neither happens when no listener is set. The check shown after the
        // next rebind comes only from lastClickPosition, which is changed only by singleChoose.
        holder.calendarTv.setOnClickListener(new View.OnClickListener() {//rb按钮点击事件
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.Onclickrb(position);
                    selectdoctor=holder.professorNameTv.getText().toString();
                }
            }
        });
        // Opens WebViewActivity with the doctor's business link under the "alink" extra.
        holder.businessconsultingll.setOnClickListener(new View.OnClickListener() {//商务会诊按钮点击事件
            @Override
            public void onClick(View view) {
               Intent intent=new Intent(context, WebViewActivity.class);
                intent.putExtra("alink",doctorlist.get(position-1).getDbusinesslink());
               context.startActivity(intent);
            }
        });

        // Glide loads the doctor's image into the possibly recycled ImageView on every bind.
        Glide.with(context).load(doctorlist.get(position - 1).getDimgurl()).into(holder.professorHeadImg);
    }
    /**
     * Listeners are set again on each bind; field contents are read only when a button is tapped.
     */
    private void bindHolderOptionDoctor2(HolderOptionDoctor2 holder, int position) {

        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               // Any checked id other than radioButton1 gives the second value.
               if(checkedId==R.id.radioButton1){//checkedId：返回当前选中按钮的ID
                   selectsex="男";
               }else{
                   selectsex="女";
               }
            }
        });
        holder.getCodeBtnid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击获取验证码之后回调
                if (holder.appointmentPhoneNumberEt.getText().toString().matches("^[1][3-8]\\d{9}")){
                // Counts down 60 seconds in 1-second ticks on the code button before the number
                // and the code field are passed to Onclickgetcode.
                counter = new Countdown(holder.getCodeBtnid, 60000, 1000);
                counter.start();
                    if (itemClickListener != null) {
                        //回调将手机号和验证码输入框传出去
                        itemClickListener.Onclickgetcode(holder.appointmentPhoneNumberEt.getText().toString(),holder.appointmentPhoneCodeEt);
                    }
                }else{
                    ToastUtils.show(context.getString(R.string.telephone_number_illega));
                }

            }
        });
        holder.appointmentReferButton.setOnClickListener(new View.OnClickListener() {//提交按钮点击事件
            @Override
            public void onClick(View view) {//确认提交dialog
                // Clearing first means each tap lists exactly five lines and none from earlier
                // taps.
                if(itemslist!=null){
                    itemslist.clear();
                }
                String doctor="您挂号的医生："+selectdoctor;
                String dname="患者姓名："+holder.appointmentNameEt.getText().toString().trim();
                String dage="患者年龄："+holder.appointmentAgeEt.getText().toString().trim()+"岁";
                String dsex="性别："+selectsex;
                String phonenuber="手机号："+holder.appointmentPhoneNumberEt.getText().toString().trim();
                itemslist.add(doctor);
                itemslist.add(dname);
                itemslist.add(dage);
                itemslist.add(dsex);
                itemslist.add(phonenuber);
                items=itemslist.toArray(new String[itemslist.size()]);
                // Tapping a listed line does nothing and Cancel only closes. OK closes and passes
                // doctor, name, age, sex, phone, code and description to the second listener, with
                // the text fields trimmed.
                new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setTitle("确认提交信息").setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (itemClickListenerAptmtscheduling != null) {//回调给activity处理
                            itemClickListenerAptmtscheduling.Onclick(selectdoctor,holder.appointmentNameEt.getText().toString().trim(),holder.appointmentAgeEt.getText().toString().trim(),selectsex,holder.appointmentPhoneNumberEt.getText().toString().trim(),holder.appointmentPhoneCodeEt.getText().toString().trim(),holder.appointmentDescEt.getText().toString().trim());
                        }
                    }
                }).create().show();



            }
        });

    }
    /**
     * The constructor chosen sets the role. The (View, int) form is a click listener that reports
     * that view and position, while the date form reports the date through Onclick inside its
     * constructor and is never clicked. Neither does anything when itemClickListener is null.
     */
    public class MyOnclickListener implements View.OnClickListener {
        View v;
        int position;
        boolean hasChanged;
        int year;
        int month;
        int day;
        int week;
        public MyOnclickListener(View v ,int position) {
            this.v = v;
            this.position = position;
        }
        public MyOnclickListener(boolean hasChanged,int year,int month,int day,int week) {
            this.hasChanged = hasChanged;
            this.year=year;
            this.month=month;
            this.day=day;
            this.week=week;
            if (itemClickListener != null) {
                itemClickListener.Onclick(hasChanged,year,month,day,week);
            }


        }
        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.Onclick(v, position);
            }
        }
    }
    public class HolderOptionDate extends RecyclerView.ViewHolder {
        ZzHorizontalCalenderView zzHorizontalCalenderView;
        String categorytitle;
        /**
         * categorytitle keeps the adapter's key as it was when the holder was created.
         */
        public HolderOptionDate(View itemView, String categorytitle) {
            super(itemView);
            this.categorytitle = categorytitle;
            zzHorizontalCalenderView=itemView.findViewById(R.id.zz_horizontal_calender_view);

        }
    }
    public class HolderOptionDoctor extends RecyclerView.ViewHolder {
        ImageView professorHeadImg;
        TextView professorNameTv;
        TextView professorPositionTv;
        RadioButton calendarTv;
        LinearLayout businessconsultingll ;
        TextView professorDescTv;
        public HolderOptionDoctor(View itemView, String categoryname) {
            super(itemView);
            professorHeadImg = itemView.findViewById(R.id.professor_head_img);
            professorNameTv=itemView.findViewById(R.id.professor_name_tv);
            professorPositionTv=itemView.findViewById(R.id.professor_position_tv);
            calendarTv=itemView.findViewById(R.id.calendar_tv);
            businessconsultingll =itemView.findViewById(R.id.business_consulting_ll);
            professorDescTv=itemView.findViewById(R.id.professor_desc_tv);

        }
    }
    /**
     * Holds the form's views; the adapter's click handlers read them directly.
     */
    public class HolderOptionDoctor2 extends RecyclerView.ViewHolder {
        XButton getCodeBtnid;
        RadioGroup radioGroup ;
        SuperButton appointmentReferButton;
        BiuEditText appointmentDescEt;
        BiuEditText appointmentNameEt;
        BiuEditText appointmentAgeEt;
        BiuEditText appointmentPhoneNumberEt;
        BiuEditText appointmentPhoneCodeEt;

        public HolderOptionDoctor2(View itemView) {
            super(itemView);
            getCodeBtnid=itemView.findViewById(R.id.getCode_Btn_id);
            appointmentPhoneNumberEt =itemView.findViewById(R.id.appointment_phone_number_et);
            appointmentPhoneCodeEt =itemView.findViewById(R.id.appointment_phone_code_et);
            appointmentNameEt =itemView.findViewById(R.id.appointment_name_et);
            appointmentAgeEt =itemView.findViewById(R.id.appointment_age_et);
            appointmentDescEt =itemView.findViewById(R.id.appointment_desc_et);
            appointmentReferButton=itemView.findViewById(R.id.appointment_refer_button);
            radioGroup=itemView.findViewById(R.id.radioGroup);



        }
    }
}
