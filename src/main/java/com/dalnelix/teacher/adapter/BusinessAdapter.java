/*
 * Fills six fixed work-entry rows, each with a title, a detail line, a background color and an
 * icon, all read from three parallel arrays by row position. The host calls setData with an int
 * that decides whether the rows get filled, which rebinds every row, and registers an
 * OnClicklayout to learn which row was tapped. Because each row reads the same index from each
 * array, the arrays must stay aligned.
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

public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Each entry is a title and a detail line joined by an ASCII comma, which onBindViewHolder
     * splits on. The first entry ends with a trailing comma, but String.split drops trailing empty
     * strings, so it still yields exactly two parts.
     */
    String[] test = {"校区测试课,查看校区所有的测试课," ,"我的学员,查看我的潜在学员","发送购买链接,查看我历史购买记录",
            "老师教室查询,查看老师和教室的使用情况","考勤,考勤签到和查看我的考勤记录","业绩预览,查看我当前的业绩情况"};

    /**
     * Icon resources in the same row order as test and color.
     */
    int[] test1 = {R.mipmap.test_class, R.mipmap.my_stu,R.drawable.send, R.mipmap.teacher_clssroom,
            R.mipmap.checking_in, R.mipmap.performance};

    /**
     * Row background colors as hex strings for Color.parseColor, in the same row order.
     */
    String[] color = {"#FE7B59","#FF9752","#5655ba","#FEAF68","#FEC468","#FED968"};

    /**
     * Selector set through setData. Only the values tested in onBindViewHolder cause a row to be
     * filled. It starts at 0, which matches none of them.
     */
    private int data;
    public BusinessAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_work, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // All five branches fill the row the same way. For any other value, the row keeps the
        // text, color and icon its holder was inflated with or last showed, and only the click
        // listener is set. Example: data 15 at position 2 splits the third entry into title and
        // detail, applies "#5655ba" and shows R.drawable.send.
        if (data==15||data==32||data==33||data==10){
            String[] split = test[position].split("\\,");
            holder.text_work.setText(split[0]);
            holder.text_detals.setText(split[1]);
            holder.layout.setBackgroundColor(Color.parseColor(color[position]));
            if (position==6){
                return;
            }
            holder.image_ll.setImageResource(test1[position]);
        }else if (data==8||data==21||data==23||data==29||data==18){
            String[] split = test[position].split("\\,");
            holder.text_work.setText(split[0]);
            holder.text_detals.setText(split[1]);
            holder.layout.setBackgroundColor(Color.parseColor(color[position]));
            if (position==6){
                return;
            }
            holder.image_ll.setImageResource(test1[position]);
        }else if (data==54){
            String[] split = test[position].split("\\,");
            holder.text_work.setText(split[0]);
            holder.text_detals.setText(split[1]);
            holder.layout.setBackgroundColor(Color.parseColor(color[position]));
            if (position==6){
                return;
            }
            holder.image_ll.setImageResource(test1[position]);
        }else if (data==14||data==42){
            String[] split = test[position].split("\\,");
            holder.text_work.setText(split[0]);
            holder.text_detals.setText(split[1]);
            holder.layout.setBackgroundColor(Color.parseColor(color[position]));
            if (position==6){
                return;
            }
            holder.image_ll.setImageResource(test1[position]);
        }else if (data==11||data==20){
            String[] split = test[position].split("\\,");
            holder.text_work.setText(split[0]);
            holder.text_detals.setText(split[1]);
            holder.layout.setBackgroundColor(Color.parseColor(color[position]));
            if (position==6){
                return;
            }
            holder.image_ll.setImageResource(test1[position]);
        }
        // This is set for every row whatever data is. setOnClicklayout must be called before a
        // tap, because the callback is invoked without a check.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicklayout.onClick(position);
            }
        });

    }

    /**
     * Replaces the selector and rebinds all six rows.
     */
    public void setData( int data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at six to match the arrays' length. Raising it past that would index beyond them.
        return 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView text_work;
        private ConstraintLayout layout;
        private TextView text_detals;
        private ImageView image_ll;

        public ViewHolder(View view) {
            super(view);
            text_work = view.findViewById(R.id.work_text);
            layout = view.findViewById(R.id.layout_work);
            text_detals = view.findViewById(R.id.detals_text);
            image_ll = view.findViewById(R.id.image_ll);
        }

    }

    OnClicklayout onClicklayout;
    public void setOnClicklayout (OnClicklayout onClicklayout){
        this.onClicklayout=onClicklayout;
    }

    public interface OnClicklayout{
        void onClick(int position);

    }
}
