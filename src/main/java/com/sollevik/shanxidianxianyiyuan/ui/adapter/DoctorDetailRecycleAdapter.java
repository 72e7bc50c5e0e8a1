/*
 * Builds a doctor's detail page as one RecyclerView with three kinds of rows: a profile header at
 * position 0, one article row per entry in the doctor's article list, and a footer holding the
 * schedule grid. addDatas takes a Doctor, copies its articles, comment tags and scheduling dates
 * into the adapter's own lists, and redraws; clearAdapter empties those lists and swaps in a blank
 * Doctor. getItemViewType maps positions to row kinds, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder dispatches on the holder's class to the bind method for that kind.
 * Several taps open WebViewActivity on the doctor's business link, while article rows open
 * DetailActivity.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.bean.Doctor;
import com.sollevik.shanxidianxianyiyuan.ui.activity.DetailActivity;
import com.sollevik.shanxidianxianyiyuan.ui.activity.WebViewActivity;
import com.sollevik.shanxidianxianyiyuan.ui.widget.CircleFlowIndicator;
import com.sollevik.shanxidianxianyiyuan.ui.widget.CircleImageView;
import com.sollevik.shanxidianxianyiyuan.ui.widget.GlideRoundTransform;
import com.sollevik.shanxidianxianyiyuan.ui.widget.MyViewFlow;
import com.sollevik.shanxidianxianyiyuan.util.DividerItemDecoration;

import java.util.ArrayList;

public class DoctorDetailRecycleAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; all three
     * must stay distinct.
     */
    public static final int TYPE_DOCTOR_TOP = 1;
    public static final int TYPE_DOCTOR_BODY = 2;
    public static final int TYPE_DOCTOR_BOTTOM = 3;
   /**
    * Replaced wholesale by addDatas and reset to a new Doctor by clearAdapter; the header and
    * footer bind methods read their fields from it.
    */
   Doctor doctordetail=new Doctor();
   /**
    * Tag texts for the header's TagContainerLayout, copied from the doctor's user comments.
    */
   ArrayList<String> ducommentlist=new ArrayList<String>();
   /**
    * Article rows; entry i is shown at adapter position i + 1 because position 0 is the header.
    */
   ArrayList<Doctor> darticlelist=new ArrayList<Doctor>();
   /**
    * Dates handed to the footer's MyGridViewAdapter.
    */
   ArrayList<String> mydschedulingdatelist=new ArrayList<String>();
    public DoctorDetailRecycleAdapter(Context context) {
        this.context = context;
    }
    /**
     * 适配器公共方法一：加载医生详情数据
     *
     * @param doctorDetailInfo 传递过来的医生详情
     */
    public void addDatas(Doctor doctorDetailInfo) {
        this.doctordetail = doctorDetailInfo;
        // The three lists are appended to, not replaced, so call clearAdapter before loading a
        // different doctor; otherwise the earlier articles, tags and dates remain.
        this.darticlelist.addAll(doctordetail.getInfolist());
        this.ducommentlist.addAll(doctordetail.getDucomment());
        this.mydschedulingdatelist.addAll(doctordetail.getDschedulingdatelist());
        notifyDataSetChanged();
    }
    /**
     * 适配器公共方法二：清空原有数据数据
     */
    public void clearAdapter() {
        ducommentlist.clear();
        mydschedulingdatelist.clear();
        // A fresh Doctor is used instead of null because getItemCount calls
        // doctordetail.getInfolist() directly.
        doctordetail=new Doctor();
        darticlelist.clear();
        notifyDataSetChanged();

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_DOCTOR_TOP:
                holder = new HolderProfessorTop(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_detail_top, parent, false));
                break;
            case TYPE_DOCTOR_BODY:
                holder = new HolderProfessorBody(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_detail_item, parent, false));
                break;
            case TYPE_DOCTOR_BOTTOM:
                holder = new HolderProfessorBottom(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_detail_bottom, parent, false));
                break;
            // An unknown type only logs and returns null; getItemViewType produces only the three
            // codes above, so this adapter does not reach this branch.
            default:
                Log.d("error","viewholder is null");
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type, which gives the same result
        // because each type creates exactly one holder class.
        if (holder instanceof HolderProfessorTop) {
            this.bindHolderProfessorTop((HolderProfessorTop) holder, position);
        }else if(holder instanceof HolderProfessorBody){
            this.bindHolderProfessorBody((HolderProfessorBody) holder, position);
        }else if(holder instanceof HolderProfessorBottom){
            this.bindHolderProfessorBottom((HolderProfessorBottom) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // One header plus one footer around the articles: with 3 articles the count is 5.
        return doctordetail.getInfolist().size()+2;
    }

    @Override
    public int getItemViewType(int position) {
        // Trace with 3 articles: position 0 is TOP, positions 1 to 3 are BODY, and position 4 is
        // BOTTOM.
        if (position == 0) {
            return TYPE_DOCTOR_TOP;
        } else if (position > 0 && (position <= darticlelist.size())) {
            return TYPE_DOCTOR_BODY;
        } else {
            return TYPE_DOCTOR_BOTTOM;
        }
    }
    /**
     * Screen display whose width sizes the carousel indicator; it is fetched again on each header
     * bind that has videos.
     */
    Display display;
    private void bindHolderProfessorTop(HolderProfessorTop holder, int position) {

        if(doctordetail!=null&&doctordetail.getDwidth()!=null){
            Glide.with(context).load(doctordetail.getDimgurl())
                    .transform(new GlideRoundTransform(context))
                    .into(holder.professorItemImg);

        }
        else{
            Glide.with(context).load(doctordetail.getDimgurl())
                    .transform(new GlideRoundTransform(context))
                    .into(holder.professorItemImg);

        }
        holder.professorItemName.setText(doctordetail.getDname());
        holder.professorItemPostion.setText(doctordetail.getDposition());

        holder.professorItemHot.setText(doctordetail.getDasknumber());
        holder.professorItemBookingNumber.setText(doctordetail.getDpeoplehot());
        holder.professorItemHospital.setText(doctordetail.getDhospital());
        holder.professorItemSection.setText(doctordetail.getDsection());
        holder.professorItemScore.setText(doctordetail.getDscore());
        // setTags receives the comment list built by addDatas; after clearAdapter that list is
        // empty, so no tags are shown.
        holder.tagcontainerLayout.setTags(ducommentlist);
        // The video carousel is shown only when the doctor has at least one related video;
        // otherwise its frame is set to GONE so it takes no space.
        if(doctordetail.getRelevantvideo()!=null&&doctordetail.getRelevantvideo().size()>0){
            holder.mainMyviewflow.setAdapter(new SlideshowVideoAdapter(context, doctordetail.getRelevantvideo()));//设置数据源
            // Requires context to be an Activity; the cast throws ClassCastException otherwise.
            display  = ((Activity) context).getWindowManager().getDefaultDisplay();
            // The side buffer and the indicator's circle count both equal the video count: for
            // example, 4 videos give 4 circles spread over the display width.
            holder.mainMyviewflow.setmSideBuffer(doctordetail.getRelevantvideo().size()); // 实际视频个数
            holder.mainViewflowindic.setCircleCount(display.getWidth(),doctordetail.getRelevantvideo().size());
            holder.mainMyviewflow.setFlowIndicator(holder.mainViewflowindic);
            holder.mainMyviewflow.setTimeSpan(5000);
            // On every bind of the header the carousel returns to the first video and
            // startAutoFlowTimer is called again.
            holder.mainMyviewflow.setSelection(0);//设置初始位置
            holder.mainMyviewflow.startAutoFlowTimer();//启动自动播放
            holder.viewFlowFrame.setVisibility(View.VISIBLE);
        }else{
            holder.viewFlowFrame.setVisibility(View.GONE);
        }
        Glide.with(context).load(doctordetail.getDbigimg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.doctorBigIv);

        // The big banner, the footer's ask button and the footer's small image all open
        // WebViewActivity with the same dbusinesslink passed as alink.
        holder.doctorBigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, WebViewActivity.class);
                intent.putExtra("alink", doctordetail.getDbusinesslink());
                context.startActivity(intent);
            }
        });
    }


    private void bindHolderProfessorBody(HolderProfessorBody holder, int position) {
        // position - 1 converts the adapter position to an article index, so position 1 shows
        // darticlelist.get(0).
        holder.doctorTitleTv.setText(darticlelist.get(position-1).getDtitle());
        // The appended suffix is 9 characters long (3 '>' plus 6 Chinese characters), so the spans
        // from length - 9 to length cover exactly that suffix and leave the description itself
        // unstyled; changing the suffix text means changing the 9 as well.
        SpannableString spStr = new SpannableString(darticlelist.get(position-1).getDdesc() + ">>>点击查看详情" );
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        spStr.setSpan(colorSpan, spStr.length() - 9, spStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spStr.setSpan(underlineSpan, spStr.length() - 9, spStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.doctorDescTv.setText(spStr);
        // Each article's dwidth and dheight must be decimal integer strings, or Integer.parseInt
        // throws NumberFormatException during the bind; for example, "300" and "200" request a 300
        // by 200 image.
        Glide.with(context).load(darticlelist.get(position-1).getDimgurl())
                .override(Integer.parseInt(darticlelist.get(position-1).getDwidth()),Integer.parseInt(darticlelist.get(position-1).getDheight()))
                .into(holder.doctorIv);
        holder.doctorDetailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras describe the article shown in this row.
                Intent intent=new Intent();
                intent.setClass(context, DetailActivity.class);
                // The ""+ concatenation makes each of these extras a String, so a null field is
                // sent as the text "null"; alink and gstyle are passed unconverted.
                intent.putExtra("aid",""+darticlelist.get(position-1).getDid());
                intent.putExtra("atitle",""+darticlelist.get(position-1).getDtitle());
                intent.putExtra("adesc",""+darticlelist.get(position-1).getDdesc());
                intent.putExtra("aphoto",""+darticlelist.get(position-1).getDimgurl());
                intent.putExtra("alink",darticlelist.get(position-1).getDlink());
                intent.putExtra("gstyle",darticlelist.get(position-1).getGstyle());
                intent.putExtra("categorygtitle",darticlelist.get(position-1).getGtitle()+"详情");
                context.startActivity(intent);
            }
        });
    }
    private void bindHolderProfessorBottom(HolderProfessorBottom holder, int position) {
        holder.freeonlineaskTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, WebViewActivity.class);
                intent.putExtra("alink", doctordetail.getDbusinesslink());
                context.startActivity(intent);
            }
        });

        // Each bind creates a new grid adapter from the current dates and business link, so the
        // grid shows whatever addDatas last loaded.
        holder.itemRecyclerviewGrid.setAdapter(new MyGridViewAdapter(context,mydschedulingdatelist,doctordetail.getDbusinesslink()));
        Glide.with(context).load(doctordetail.getDsmallimg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.doctorSmallIv);
        holder.doctorSmallIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,WebViewActivity.class);
                intent.putExtra("alink", doctordetail.getDbusinesslink());
                context.startActivity(intent);
            }
        });
    }



    public class HolderProfessorTop extends RecyclerView.ViewHolder {
        CircleImageView professorItemImg;
        TextView professorItemName;
        TextView professorItemPostion;
        TextView professorItemIsrecommend;
        TextView professorItemHot;
        TextView professorItemBookingNumber;
        TextView professorItemHospital;
        TextView professorItemSection;
        TextView professorItemScore;
        TextView professorItemDesc;
        ImageView doctorBigIv;
        MyViewFlow mainMyviewflow;
        CircleFlowIndicator mainViewflowindic;
        TagContainerLayout tagcontainerLayout;
        LinearLayout homeTopArticleColumnLl;
        TextView homeArticleMoreTv;
        FrameLayout viewFlowFrame;

        public HolderProfessorTop(View convertView) {
            super(convertView);
            professorItemImg = convertView.findViewById(R.id.professor_item_img);
            professorItemName = convertView.findViewById(R.id.professor_item_name);
            professorItemPostion = convertView.findViewById(R.id.professor_item_postion);
            professorItemHot = convertView.findViewById(R.id.professor_item_hot);
            professorItemBookingNumber = convertView.findViewById(R.id.professor_item_booking_number);
            professorItemHospital = convertView.findViewById(R.id.professor_item_hospital);
            professorItemSection = convertView.findViewById(R.id.professor_item_section);
            professorItemScore = convertView.findViewById(R.id.professor_item_score);
            tagcontainerLayout = convertView.findViewById(R.id.tagcontainerLayout);
            doctorBigIv = convertView.findViewById(R.id.doctor_big_iv);
            mainMyviewflow = convertView.findViewById(R.id.main_myviewflow);
            mainViewflowindic = convertView.findViewById(R.id.main_viewflowindic);
            viewFlowFrame = convertView.findViewById(R.id.viewFlowFrame);
        }
    }
    public class HolderProfessorBody extends RecyclerView.ViewHolder {
        TextView doctorTitleTv;
        TextView doctorDescTv;
        ImageView doctorIv;
        TextView usernameTv;
        TextView userdateTv;
        LinearLayout doctorDetailLl;
        public HolderProfessorBody(View convertView) {
            super(convertView);
            doctorTitleTv = convertView.findViewById(R.id.doctor_title_tv);
            doctorDescTv = convertView.findViewById(R.id.doctor_desc_tv);
            doctorIv = convertView.findViewById(R.id.doctor_iv);
            doctorDetailLl=convertView.findViewById(R.id.doctor_detail_ll);
        }
    }
    public class HolderProfessorBottom extends RecyclerView.ViewHolder {
        TextView freeonlineaskTv;
        private RecyclerView itemRecyclerviewGrid;
        ImageView doctorSmallIv;
        GridLayoutManager layoutManager ;
        /**
         * Column count for the schedule grid: 8 dates fill one row, so 16 dates take two rows.
         */
        private final int ONE_LINE_SHOW_NUMBER = 8; //每行显示8个项目
        public HolderProfessorBottom(View convertView) {
            super(convertView);
            freeonlineaskTv = convertView.findViewById(R.id.asking_btn);
            itemRecyclerviewGrid = convertView.findViewById(R.id.item_recyclerview_grid);
            doctorSmallIv=convertView.findViewById(R.id.doctor_small_iv);
            // The layout manager and dividers are set here, once per holder, rather than in
            // bindHolderProfessorBottom, so rebinding a recycled footer does not stack extra
            // decorations.
            layoutManager = new GridLayoutManager(context,ONE_LINE_SHOW_NUMBER,GridLayoutManager.VERTICAL,false);
            // Two DividerItemDecoration instances, one per orientation, draw lines between rows
            // and between columns.
            itemRecyclerviewGrid.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
            itemRecyclerviewGrid.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.HORIZONTAL));
            itemRecyclerviewGrid.setLayoutManager(layoutManager);
            itemRecyclerviewGrid.setBackgroundResource(R.color.white);
        }
    }
}
