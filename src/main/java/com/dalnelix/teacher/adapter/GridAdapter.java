/*
 * Binds one question's answer options as rows, each with a checkbox, the option text and, for
 * options flagged as extra, a text field. Answers already saved in data.getAnswer() are restored,
 * and each selection or text change is reported to the hosting EducationaldetailsActivity through
 * zhi(itemId, feedbackId, itemKey, checked, text). setJS and setData must both be called before
 * any row is bound, because binding reads data, userType and both lists without null checks. The
 * map of checked positions decides each checkbox's final state on every bind. With userType "15"
 * taps edit that map, and with "7" taps are reverted to it.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.EducationaldetailsActivity;
import com.dalnelix.teacher.network.model.TestsheetBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {


    /**
     * Keys are adapter positions and values are always true, so a position counts as checked when
     * it is present as a key.
     */
    private Map<Integer, Boolean> map = new HashMap<>();//存放checkbox的状态
    private List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean> dataBean1;
    private android.content.Context mContext;
    /**
     * Only the first element is ever read; it supplies the feedback id and type key for every row.
     */
    private List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean> dataBean;//用来接收问题和数据类型
    private String userType;
    private TestsheetBean.DataBean data;
    private String feedbookid1;
    private String itemkey;
    private  EducationaldetailsActivity ed1;
    /**
     * Holds the item key of the most recently touched option as a string. It returns to "-1" when
     * no position is left checked.
     */
    private String checkedPosition = "-1";
    private String edit="";

    public SharedPreferences sp;
    public GridAdapter(Context context) {
        ed1= (EducationaldetailsActivity) mContext;
        mContext = context;
    }

    public void setJS(TestsheetBean.DataBean data, String userType) {
        this.data = data;
        this.userType = userType;
    }
    /**
     * Set to true while binding sets the checkbox state, so that listeners can tell this apart
     * from a user tap.
     */
    private boolean onBind;
    @Override
    public GridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_testsheet2, null);
        return new GridAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridAdapter.ViewHolder holder, final int position) {
        holder.setPosition(position);
        // The previous watcher is detached before the text field is cleared and refilled;
        // otherwise that reset would report text against the row this holder showed before.
        if (holder.textWatcher != null) {
            holder.editText.removeTextChangedListener(holder.textWatcher);
        }
        holder.csd_xx.setText(dataBean1.get(position).getItemValue());
        final String finalQuesid1 = dataBean1.get(position).getFeedbackItemId() + "";
        // A feedback type key of 40 hides the checkbox for rows of this question.
        if (dataBean.get(0).getFeedbackTypeKey() == 40) {
            holder.checkBox.setVisibility(View.GONE);
        }

        if (dataBean1.get(position).getIsExtra() == 1) {
            holder.editText.setVisibility(View.VISIBLE);
        } else {
            holder.editText.setVisibility(View.GONE);
        }


        // 恢复已保存的答案
        holder.editText.setText("");
        // The answer map is keyed by the feedback item id as a string. Having an entry means the
        // option was chosen, and the entry's value is its extra text.
        Map  mapm = data.getAnswer();
        if (data.getAnswer() != null) {
            // A saved answer marks this position as checked and is reported to the activity as
            // checked on every bind of the row, not only the first.
            if (mapm.get(finalQuesid1) != null) {
                holder.checkBox.setChecked(true);
                map.put(position, true);
                holder.editText.setText(mapm.get(finalQuesid1) + "");
                checkedPosition = dataBean1.get(position).getItemKey() + "";
                itemkey = dataBean.get(0).getFeedbackId() + "";
                edit= holder.editText.getText().toString().trim();
                feedbookid1 = dataBean1.get(position).getFeedbackItemId() + "";
                ((EducationaldetailsActivity) mContext).zhi(feedbookid1, itemkey, checkedPosition, true, edit);
            }
        }



        // "15" lets the user change the answers; "7" keeps the checkboxes fixed to their stored
        // state.
        if (userType.equals("15")) {
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    for (int j = 0; j < Math.min(1, dataBean.size()); j++) {
                        // isPressed is false when setChecked is called from code, so only real
                        // taps get past this point.
                        if (!buttonView.isPressed()) {
                            return;
                        }
                        Toast.makeText(mContext, checkedPosition + "", Toast.LENGTH_SHORT).show();
                        checkedPosition = dataBean1.get(position).getItemKey() + "";
                        itemkey = dataBean.get(0).getFeedbackId() + "";
                        edit=  holder.editText.getText().toString().trim();
                        feedbookid1 = dataBean1.get(position).getFeedbackItemId() + "";
                        EducationaldetailsActivity ed1 = (EducationaldetailsActivity) mContext;
                            // The tap is reported before any type-specific handling, using the
                            // key, id and text of this row.
                            ed1.zhi(feedbookid1, itemkey, checkedPosition, isChecked,edit);

                        int fds = dataBean.get(0).getFeedbackTypeKey();

                        if (isChecked) {
                            // Type key 10 is single choice. The saved answers of all options are
                            // removed from the answer map so that the restore step cannot re-check
                            // them, each position still in map is reported as unchecked, and the
                            // list is redrawn. notifyDataSetChanged only schedules a rebind, so
                            // the map update made below is already in place when the rows are
                            // drawn again.
                            if (fds == 10) {
                                if(onBind){

                                } else {
                                    // 单选
                                    for (int i = 0; i < dataBean1.size(); i++) {
                                        int quesid = dataBean1.get(i).getFeedbackItemId();

                                        if (mapm != null) {
                                            if (mapm.get(quesid+"") != null) {
                                                mapm.remove(quesid+"");
                                            }
                                            if (finalQuesid1 != null) {
                                                if (mapm.get(finalQuesid1) != null) {
                                                    mapm.remove(finalQuesid1);
                                                }
                                            }

                                        }
                                    }

                                    Iterator iter = map.keySet().iterator();
                                    while (iter.hasNext()) {
                                        Integer i = (Integer) iter.next();
                                        int s1 = dataBean1.get(i).getFeedbackItemId();
                                        ed1.zhi(s1 + "", itemkey, checkedPosition, false, edit);
                                    }
                                    if(!onBind){
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                            // After a check, map holds this position; for single choice, only this one.
                            if (fds == 10) map.clear();
                            map.put(position, true);

                        } else if (!isChecked) {
                            // Unchecking drops this position. For example, with map {1, 3},
                            // unchecking 3 leaves {1}; unchecking 1 next empties the map and
                            // resets checkedPosition to "-1".
                            map.remove(position);
                            if (map.size() == 0) {
                                checkedPosition = "-1";
                                map.clear();
                            }
                            // For single choice the saved answer of this option is also removed;
                            // otherwise the restore step would check it again on the redraw.
                            if (fds == 10) {
                                map.remove(position);
                                if (mapm != null) {
                                    if (finalQuesid1 != null) {
                                        if (mapm.get(finalQuesid1) != null) {
                                            mapm.remove(finalQuesid1);
                                        }
                                    }
                                    if(!onBind)
                                     notifyDataSetChanged();
                                }
                            } else if (fds == 20) {
                                buttonView.setChecked(isChecked);
                            }
                        }
                        // After each handled tap, the first question's feedback type text is
                        // shown.
                        Toast.makeText(mContext, dataBean.get(j).getFeedbackTypeText(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }else if(userType.equals("7")){
                // With "7" the text field is hidden. Each change is reverted to the state held in
                // map, and onBind stops that reverting setChecked from re-entering this listener.
                onBind=false;
                holder.editText.setVisibility(View.GONE);
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (onBind)
                            return;
                        onBind=true;
                 if (map != null) {
                    if (map.containsKey(position)) {
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                } else {
                    holder.checkBox.setChecked(false);
                }
                        onBind=false;
                        Toast.makeText(mContext, "教务老师填写", Toast.LENGTH_SHORT).show();
            }
        });
        }

// The listener is already attached when the stored state is restored here. For type "15" the
// isPressed check, for "7" the onBind check, keeps this restore from being treated as a tap.
onBind=true;

 // The checkbox is set from map on every bind, so a recycled holder shows this position's state
 // rather than the state of its previous row.
 if(map != null){
    if(map.containsKey(position)){
        holder.checkBox.setChecked(true);
    } else {
        holder.checkBox.setChecked(false);
    }
} else {
    holder.checkBox.setChecked(false);
}

onBind=false;
        // A new watcher is made on each bind for the current position. Every edit reports the
        // option as checked with the trimmed text; typing "ab" sends "a" and then "ab".
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkedPosition = dataBean1.get(position).getItemKey() + "";
                itemkey = dataBean.get(0).getFeedbackId() + "";
                feedbookid1 = dataBean1.get(position).getFeedbackItemId() + "";
                edit= holder.editText.getText().toString().trim();
                ((EducationaldetailsActivity) mContext).zhi(feedbookid1, itemkey, checkedPosition, true,edit);
            }
        };
        holder.editText.addTextChangedListener(holder.textWatcher);
    }

    @Override
    public int getItemCount() {
        // Reports no rows until setData has supplied the options.
        return dataBean1 != null ? dataBean1.size() : 0;
    }

    public void setData(List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean> dataBean1, List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean> enlistfeedbackquestion) {

        // Both lists are replaced and the rows redrawn. map is not cleared, so positions checked
        // under the previous lists remain checked.
        this.dataBean1 = dataBean1;
        this.dataBean = enlistfeedbackquestion;
        notifyDataSetChanged();

    }

    public class ViewHolder
            extends RecyclerView.ViewHolder {
        public final TextView csd_xx;


        private TextView tkv;
        private CheckBox checkBox;
        private EditText editText;
        private int position;
        private TextWatcher textWatcher;

        public ViewHolder(View view) {
            super(view);

            csd_xx = (TextView) view.findViewById(R.id.csd_xx);
            checkBox = (CheckBox) view.findViewById(R.id.testbtn);
            editText = (EditText) view.findViewById(R.id.test_ed);
            tkv = (TextView) view.findViewById(R.id.tkv);
        }

        private void setPosition(int position) {
            this.position = position;
        }
    }
}
