/*
 * Fills a fixed five-entry list of work shortcuts, each with a title, a description, an icon and a
 * background colour, and reports taps through the OnClicklayout callback. Row content comes from
 * three parallel arrays indexed by position, and the value passed to setData only decides whether
 * any of it is applied. Every listed value of data takes the same path. An unlisted value leaves
 * the row's views as inflated or as last bound, while the click listener is still attached.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.teacher.R;

public class EducationphoneAdapter extends RecyclerView.Adapter<EducationphoneAdapter.ViewHolder> {

    private Context mContext;
    private int data;

    /**
     * Each entry is a title and a description joined by a comma, and onBindViewHolder splits on
     * it. Example: "我的学员,查看我的潜在学员" gives the title "我的学员" and the description "查看我的潜在学员". The
     * trailing comma of the first entry yields no third part, since split drops trailing empty
     * strings.
     */
    String[] test = {"校区测试课,查看校区所有的测试课,","我的学员,查看我的潜在学员","老师教室查询,查看老师和教室的使用情况",
            "考勤,考勤签到和查看我的考勤记录","业绩预览,查看我当前的业绩情况"};
    /**
     * Icons in the same order as the entries of test.
     */
    int[] test1 = {R.mipmap.test_class,R.mipmap.my_stu,R.mipmap.teacher_clssroom,R.mipmap.checking_in,R.mipmap.performance};

    /**
     * Background colours in the same order as test, parsed with Color.parseColor during binding.
     */
    String[] color = {"#FE7B59","#FF9752","#FEAF68", "#FEC468","#FED968"};

    public EducationphoneAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_work,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (data==15||data==32||data==33||data==10){
            String[] split = test[position].split("\\,");
            holder.text_work.setText(split[0]);
            holder.text_detals.setText(split[1]);
            holder.layout.setBackgroundColor(Color.parseColor(color[position]));
            if (position == 5){
                return;
            }
            holder.image_ll.setImageResource(test1[position]);
        }else if (data==8||data==21||data==23||data==29||data==18){
            String[] split = test[position].split("\\,");
            holder.text_work.setText(split[0]);
            holder.text_detals.setText(split[1]);
            holder.layout.setBackgroundColor(Color.parseColor(color[position]));
            if (position == 5){
                return;
            }
            holder.image_ll.setImageResource(test1[position]);
        }else if (data==14||data==42){
            String[] split = test[position].split("\\,");
            holder.text_work.setText(split[0]);
            holder.text_detals.setText(split[1]);
            holder.layout.setBackgroundColor(Color.parseColor(color[position]));
            if (position == 5){
                return;
            }
            holder.image_ll.setImageResource(test1[position]);
        }else if (data==11||data == 20){
            String[] split = test[position].split("\\,");
            holder.text_work.setText(split[0]);
            holder.text_detals.setText(split[1]);
            holder.layout.setBackgroundColor(Color.parseColor(color[position]));
            if (position == 5){
                return;
            }
            holder.image_ll.setImageResource(test1[position]);
        }
        // position is final, so the listener reports the index the row was bound with. The
        // callback has to be set before a tap arrives.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicklayout.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at five to match the length of test, test1 and color; a larger count would index
        // past their ends.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView text_work;
        private ConstraintLayout layout;
        private TextView text_detals;
        private ImageView image_ll;
        public ViewHolder(View itemView) {
            super(itemView);
            text_work = itemView.findViewById(R.id.work_text);
            layout = itemView.findViewById(R.id.layout_work);
            text_detals = itemView.findViewById(R.id.detals_text);
            image_ll = itemView.findViewById(R.id.image_ll);
        }
    }
    public void setData(int data){
        this.data = data;
        notifyDataSetChanged();
    }
    OnClicklayout onClicklayout;
    public void setOnClicklayout(OnClicklayout onClicklayout) {
        this.onClicklayout = onClicklayout;
    }
    public interface OnClicklayout{
        void onClick(int po);
    }
}
