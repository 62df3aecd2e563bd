/*
 * Shows a teacher's trainees in a RecyclerView, one row per MytraineeBean.DataBean, and turns taps
 * on a row into activity launches. setData must run before rows appear: it supplies the trainee
 * list, a list of start/end time pairs indexed like the per-row icons, and the teacher id, all of
 * which the click handlers read at tap time. onBindViewHolder fills a row, picks icon images from
 * the trainee's wokeList and keeps one expandable row through expandPosition and togglePosition.
 * Once added as an item touch listener, the same object feeds touches to a GestureDetector and
 * reports flings on a row through OnItemClickListener.
 */
package com.dalnelix.teacher.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.CourselistActivity;
import com.dalnelix.teacher.activity.MembershipCard1Activity;
import com.dalnelix.teacher.network.model.MytraineeBean;

import java.util.ArrayList;
import java.util.List;

public class MytraineeAdapter extends RecyclerView.Adapter<MytraineeAdapter.ViewHolder> implements RecyclerView.OnItemTouchListener {
    private Context mContext;
    private List<MytraineeBean.DataBean> mytraineeBean;
    /**
     * Time ranges for the row icons: entry i holds a start time at index 0 and an end time at
     * index 1 and serves the icon imv(i+1), so imv1 uses entry 0.
     */
    private List<List<String>> Weeks1 = new ArrayList<>();
    /**
     * Adapter position of the row whose lljj panel is shown, or -1 when none is; at most one row
     * is expanded at a time.
     */
    int expandPosition = -1;
    private String teacherIdd;
    private GestureDetector mGestureDetector;
    /**
     * Row under the latest intercepted touch, and the RecyclerView it came from; onFling reads
     * both, so they hold values only after onInterceptTouchEvent has run.
     */
    private View childView;
    private RecyclerView touchView;
    private int eventCount;
    private OnItemClickListener mListener;
    private String flag = "1";

    public MytraineeAdapter(Context mContext, OnItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        // onFling fires when the detector sees the finger lift after a fast move. Because
        // onInterceptTouchEvent feeds the detector before it updates childView, the row reported
        // is the one recorded on the event before the lift.
        mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Without a recorded row or a listener the fling is still consumed but not
                // reported.
                if (childView == null || mListener == null) {
                    return true;
                } else {
                    // RecyclerView returns NO_POSITION (-1) here if the view is no longer tied to
                    // an item.
                    int childPosition = touchView.getChildAdapterPosition(childView);
                    mListener.onScrollChanged(childView, childPosition, e1, e2, velocityX, velocityY);
                    return true;
                }
            }
        });

    }

    @Override
    public MytraineeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root gets no layout params from the RecyclerView
        // at inflate time.
        View view = View.inflate(mContext, R.layout.item_mytree, null);
        return new MytraineeAdapter.ViewHolder(view);
    }

    /**
     * Trace with expandPosition 2: togglePosition(5) refreshes row 2 so it rebinds collapsed,
     * stores 5, then refreshes row 5 so it opens; calling togglePosition(5) again stores -1 and
     * refreshes row 5 closed.
     */
    public void togglePosition(int position) {
        if (expandPosition != position) {
            notifyItemChanged(expandPosition);
            expandPosition = position;
        } else {
            expandPosition = -1;
        }
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The click listeners below capture this bind's position and read mytraineeBean and Weeks1
        // only when tapped, so they see whatever lists are current at tap time.
        holder.setPosition(position);
        holder.wdname.setText(mytraineeBean.get(position).getStudentName());
        // Must be non-null, since its length is read below.
        String studentMobile = mytraineeBean.get(position).getStudentMobile();
        // Masks the middle of the number. Example: "12345678901" becomes "123****8901". A number
        // shorter than 7 characters is shown unmasked.
        String newPhone = studentMobile;
        if (studentMobile.length() >= 7) {
            String s = studentMobile.substring(0, 3);
            String end = studentMobile.substring(7, studentMobile.length());
            newPhone = s + "****" + end;
        }
        holder.wdtephone.setText(newPhone);
        // getHead() must be non-null here; the image set from the URI is then replaced once the
        // Glide load further down completes.
        holder.wdtx.setImageURI(Uri.parse(mytraineeBean.get(position).getHead()));
        holder.ollo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the membership card screen for this trainee, passing the id as a string.
                Intent ml = new Intent(mContext, MembershipCard1Activity.class);
                ml.putExtra("studentId", "" + mytraineeBean.get(position).getStudentId());
                mContext.startActivity(ml);
                // Hides the panel on this holder only; expandPosition is unchanged, so if this is
                // the expanded row a later rebind shows the panel again.
                holder.lljj.setVisibility(View.GONE);
            }
        });
        holder.text_kh1.setText("余额：" + mytraineeBean.get(position).getBalance());
        holder.text_telphone.setText("拨打电话");
        holder.text_telphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the full number at tap time, not the masked text shown in the row.
                startCall(mytraineeBean.get(position).getStudentMobile());
            }
        });
        // An empty head URL falls back to a bundled picture: gender 1 gets bg_boy_profile, any
        // other value gets bg_girl_profile.
        if (mytraineeBean.get(position).getHead().isEmpty()) {
            if (mytraineeBean.get(position).getGender() == 1) {
                Glide.with(mContext).load(R.mipmap.bg_boy_profile).into(holder.wdtx);
            } else {
                Glide.with(mContext).load(R.mipmap.bg_girl_profile).into(holder.wdtx);
            }
        } else {
            Glide.with(mContext).load(mytraineeBean.get(position).getHead()).into(holder.wdtx);
        }
        // Rotates ollo from 0 to -25 degrees over 200 ms on every bind, so each refresh from
        // togglePosition replays it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.ollo, "rotation", 0f, -25f);
        objectAnimator.setDuration(200);
        objectAnimator.start();
        // Only the row matching expandPosition shows lljj; every other bind hides it, which also
        // resets recycled views.
        holder.lljj.setVisibility(position == expandPosition ? View.VISIBLE : View.GONE);
        holder.llrv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the rotation and then toggles; the toggle refreshes this row, whose rebind
                // starts the rotation once more.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.ollo, "rotation", 0f, -25f);
                objectAnimator.setDuration(200);
                objectAnimator.start();
                togglePosition(position);
            }
        });
        // Icons 1 to 4 read wokeList entries 0 to 3 with no size check, so each trainee's list
        // needs at least four entries. An entry equal to 1 gets sdjl; null or any other value gets
        // sdjll. The null test comes first because comparing a null Integer with 1 would unbox it
        // and throw.
        if (mytraineeBean.get(position).getWokeList().get(0) != null && mytraineeBean.get(position).getWokeList().get(0) == 1) {
            Glide.with(mContext).load(R.mipmap.sdjl).into(holder.imv1);
        } else {
            Glide.with(mContext).load(R.mipmap.sdjll).into(holder.imv1);
        }
        if (mytraineeBean.get(position).getWokeList().get(1) != null && mytraineeBean.get(position).getWokeList().get(1) == 1) {
            Glide.with(mContext).load(R.mipmap.sdjl).into(holder.imv2);
        } else {
            Glide.with(mContext).load(R.mipmap.sdjll).into(holder.imv2);
        }
        if (mytraineeBean.get(position).getWokeList().get(2) != null && mytraineeBean.get(position).getWokeList().get(2) == 1) {
            Glide.with(mContext).load(R.mipmap.sdjl).into(holder.imv3);
        } else {
            Glide.with(mContext).load(R.mipmap.sdjll).into(holder.imv3);
        }
        if (mytraineeBean.get(position).getWokeList().get(3) != null && mytraineeBean.get(position).getWokeList().get(3) == 1) {
            Glide.with(mContext).load(R.mipmap.sdjl).into(holder.imv4);
        } else {
            Glide.with(mContext).load(R.mipmap.sdjll).into(holder.imv4);
        }

        // The list size decides the extra icons: six or more entries show imv5, imv6, tv1 and tv2,
        // exactly five show only imv5 and tv1, and four or fewer hide all four. Entries past index
        // 5 are never read.
        if (mytraineeBean.get(position).getWokeList().size() > 5) {
            holder.imv6.setVisibility(View.VISIBLE);
            holder.tv2.setVisibility(View.VISIBLE);
            holder.imv5.setVisibility(View.VISIBLE);
            holder.tv1.setVisibility(View.VISIBLE);
            if (mytraineeBean.get(position).getWokeList().get(4) != null && mytraineeBean.get(position).getWokeList().get(4) == 1) {
                Glide.with(mContext).load(R.mipmap.sdjl).into(holder.imv5);
            } else {
                Glide.with(mContext).load(R.mipmap.sdjll).into(holder.imv5);
            }
            if (mytraineeBean.get(position).getWokeList().get(5) != null && mytraineeBean.get(position).getWokeList().get(5) == 1) {
                Glide.with(mContext).load(R.mipmap.sdjl).into(holder.imv6);
            } else {
                Glide.with(mContext).load(R.mipmap.sdjll).into(holder.imv6);
            }
            holder.imv5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The application context is not an Activity, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK; EXCLUDE_FROM_RECENTS keeps that task out of
                    // the recent-apps list.
                    Intent intent = new Intent(mContext.getApplicationContext(), CourselistActivity.class);
                    // Icon 5 uses Weeks1 entry 4, which must hold at least two values or this tap
                    // throws. Prefixing an empty string turns each value into text, so a null
                    // becomes "null".
                    intent.putExtra("startTime", "" + Weeks1.get(4).get(0));
                    intent.putExtra("endTime", "" + Weeks1.get(4).get(1));
                    intent.putExtra("studentId", "" + mytraineeBean.get(position).getStudentId());
                    intent.putExtra("teacherId", "" + teacherIdd);
                    intent.putExtra("studentName", "" + mytraineeBean.get(position).getStudentName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    mContext.getApplicationContext().startActivity(intent);
                    Log.e("------sadasdasf-----", "" + mytraineeBean.get(position).getStudentId());

                }
            });
            holder.imv6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext.getApplicationContext(), CourselistActivity.class);
                    intent.putExtra("startTime", "" + Weeks1.get(5).get(0));
                    intent.putExtra("endTime", "" + Weeks1.get(5).get(1));
                    intent.putExtra("studentId", "" + mytraineeBean.get(position).getStudentId());
                    intent.putExtra("studentName", "" + mytraineeBean.get(position).getStudentName());
                    intent.putExtra("teacherId", "" + teacherIdd);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    mContext.getApplicationContext().startActivity(intent);
                }
            });
        } else if (mytraineeBean.get(position).getWokeList().size() > 4) {
            holder.imv5.setVisibility(View.VISIBLE);
            holder.tv1.setVisibility(View.VISIBLE);
            holder.imv6.setVisibility(View.GONE);
            holder.tv2.setVisibility(View.GONE);
            if (mytraineeBean.get(position).getWokeList().get(4) != null && mytraineeBean.get(position).getWokeList().get(4) == 1) {
                Glide.with(mContext).load(R.mipmap.sdjl).into(holder.imv5);
            } else {
                Glide.with(mContext).load(R.mipmap.sdjll).into(holder.imv5);
            }
            holder.imv5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext.getApplicationContext(), CourselistActivity.class);
                    intent.putExtra("startTime", "" + Weeks1.get(4).get(0));
                    intent.putExtra("endTime", "" + Weeks1.get(4).get(1));
                    intent.putExtra("studentId", "" + mytraineeBean.get(position).getStudentId());
                    intent.putExtra("studentName", "" + mytraineeBean.get(position).getStudentName());
                    intent.putExtra("teacherId", "" + teacherIdd);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    mContext.getApplicationContext().startActivity(intent);
                    Log.e("------sadasdasf-----", "" + mytraineeBean.get(position).getStudentId());

                }
            });
        } else {
            // Hidden icons keep any listener from an earlier bind, but a GONE view cannot be
            // tapped.
            holder.imv5.setVisibility(View.GONE);
            holder.tv1.setVisibility(View.GONE);
            holder.imv6.setVisibility(View.GONE);
            holder.tv2.setVisibility(View.GONE);
        }


        // Icons 1 to 4 open the course list for Weeks1 entries 0 to 3, built the same way as for
        // icon 5.
        holder.imv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getApplicationContext(), CourselistActivity.class);
                intent.putExtra("startTime", "" + Weeks1.get(0).get(0));
                intent.putExtra("endTime", "" + Weeks1.get(0).get(1));
                intent.putExtra("studentId", "" + mytraineeBean.get(position).getStudentId());
                intent.putExtra("studentName", "" + mytraineeBean.get(position).getStudentName());
                intent.putExtra("teacherId", "" + teacherIdd);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.getApplicationContext().startActivity(intent);
            }
        });
        holder.imv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getApplicationContext(), CourselistActivity.class);
                intent.putExtra("startTime", "" + Weeks1.get(1).get(0));
                intent.putExtra("endTime", "" + Weeks1.get(1).get(1));
                intent.putExtra("studentId", "" + mytraineeBean.get(position).getStudentId());
                intent.putExtra("studentName", "" + mytraineeBean.get(position).getStudentName());
                intent.putExtra("teacherId", "" + teacherIdd);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.getApplicationContext().startActivity(intent);
            }
        });
        holder.imv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getApplicationContext(), CourselistActivity.class);
                intent.putExtra("startTime", "" + Weeks1.get(2).get(0));
                intent.putExtra("endTime", "" + Weeks1.get(2).get(1));
                intent.putExtra("studentId", "" + mytraineeBean.get(position).getStudentId());
                intent.putExtra("studentName", "" + mytraineeBean.get(position).getStudentName());
                intent.putExtra("teacherId", "" + teacherIdd);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.getApplicationContext().startActivity(intent);
            }
        });
        holder.imv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getApplicationContext(), CourselistActivity.class);
                intent.putExtra("startTime", "" + Weeks1.get(3).get(0));
                intent.putExtra("endTime", "" + Weeks1.get(3).get(1));
                intent.putExtra("studentId", "" + mytraineeBean.get(position).getStudentId());
                intent.putExtra("studentName", "" + mytraineeBean.get(position).getStudentName());
                intent.putExtra("teacherId", "" + teacherIdd);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.getApplicationContext().startActivity(intent);
            }
        });

    }

    private void startCall(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies a list.
        return mytraineeBean != null ? mytraineeBean.size() : 0;
    }

    /**
     * Stores references to the given lists, so later changes to them show on the next bind.
     */
    public void setData(List<MytraineeBean.DataBean> mytraineeBean, List<List<String>> weeks, String teacherIdd, int len) {
        this.mytraineeBean = mytraineeBean;
        this.Weeks1 = weeks;
        this.teacherIdd = teacherIdd;
        notifyDataSetChanged();
        int ev = eventCount;
        // Clears any open row so the expansion does not carry over to the new data.
        expandPosition = -1;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Runs only when this adapter has been added to a RecyclerView with
        // addOnItemTouchListener.
        touchView = rv;
        // 将事件交给手势检测器，并记录触摸位置下的子条目
        mGestureDetector.onTouchEvent(e);
        childView = rv.findChildViewUnder(e.getX(), e.getY());
        // Returning false never claims the gesture, so scrolling and child clicks keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 无用方法，不管
    }

    /**
     * Receives flings on a row: the row view, its adapter position, the down and up events and the
     * velocities in pixels per second. The adapter ignores the returned boolean.
     */
    public interface OnItemClickListener {
        // 自定义一个手势事件并回调
        boolean onScrollChanged(View itemView, int position, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Adapter position from the latest bind, set through setPosition.
         */
        private int position;
        @BindView(R.id.wd_tx)
        ImageView wdtx;
        @BindView(R.id.wd_name)
        TextView wdname;
        @BindView(R.id.wd_tephone)
        TextView wdtephone;

        @BindView(R.id.imv_1)
        ImageView imv1;
        @BindView(R.id.imv_2)
        ImageView imv2;
        @BindView(R.id.imv_3)
        ImageView imv3;
        @BindView(R.id.imv_4)
        ImageView imv4;
        @BindView(R.id.imv_5)
        ImageView imv5;
        @BindView(R.id.imv_6)
        ImageView imv6;
        @BindView(R.id.tv1)
        ImageView tv1;
        @BindView(R.id.tv2)
        ImageView tv2;
        @BindView(R.id.lljj)
        RelativeLayout lljj;
        @BindView(R.id.lljv)
        LinearLayout lljv;
        @BindView(R.id.llrv)
        LinearLayout llrv;
        @BindView(R.id.ollo)
        LinearLayout ollo;
        @BindView(R.id.text_kh1)
        TextView text_kh1;
        @BindView(R.id.text_telphone)
        TextView text_telphone;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MytraineeAdapter$ViewHolder_ViewBinding; an id
            // missing from item_mytree fails here with IllegalStateException.
            ButterKnife.bind(this, itemView);

        }

        private void setPosition(int position) {
            this.position = position;
        }
    }
}
