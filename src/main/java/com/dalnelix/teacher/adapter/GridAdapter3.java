/*
 * Shows the answer choices of a feedback question as checkbox rows and reports each selection to
 * the hosting EducationaldetailsActivity through zhi2. Each bind first restores a check for an
 * item whose id is in the saved answer map. It then attaches a listener chosen by usertype: with
 * "7" the user can change selections, and with "15" the box is reset to its recorded state.
 * Finally it sets the box from map under the onBind guard. The fields map, checkedPosition,
 * questionIdStr, feedbackItemIdStr, extraFlag and onBind are shared by all rows and their
 * listeners, so a tap on one row changes what later binds and reports see.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import java.util.List;
import java.util.Map;

/**
 * Shows one question's answer items as checkboxes. map is keyed by adapter position; after a
 * single-choice check it holds only the tapped position. setData, setJS and setbas must all run before the
 * first bind, because binding and the handlers read itemList, featureList, usertype, questionList
 * and feedbackQuestion without null checks.
 */
public class GridAdapter3 extends RecyclerView.Adapter<GridAdapter3.ViewHolder> {
    /**
     * Cast to EducationaldetailsActivity whenever a choice is restored or tapped, so the adapter
     * must be built with that activity or these casts throw ClassCastException.
     */
    private Context mContext;
    /**
     * The tap handler searches this for the question whose id matches the tapped item's. Both
     * setData and setbas replace it, so whichever runs last decides the list.
     */
    private List <TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean> questionList;
    private List <TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean> itemList;
    /**
     * Every zhi2 call receives this question's id as its question argument, not the tapped item's
     * own question id.
     */
    private TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean feedbackQuestion;
    /**
     * Only getAnswer is used. It returns a map keyed by an item or question id written as a
     * decimal string, such as "42", and the tap handler edits it in place.
     */
    private TestsheetBean.DataBean featureList; //json的dataBeen
    private Map<Integer,Boolean> map = new HashMap<>(); //选中记录

    /**
     * Holds the tapped item's itemKey as a string, not an adapter position.
     */
    private String checkedPosition="-1";//记录选中的位置

    private String questionIdStr, feedbackItemIdStr;//选中的feedbackQuestionId,feedbackItemId
    private String edit = ""; //选中的内容
    private String usertype;
    /**
     * True while bind sets the checkbox itself, so the "15" listener and the single-choice branch
     * can ignore changes the user did not make.
     */
    private boolean onBind; //是否处于绑定过程中
    private EducationaldetailsActivity activity;
    /**
     * Passed as the last argument of zhi2 from the tap handler. It is sent before it is updated,
     * so each call carries the value left by the previous tap. It starts at "0", and a check sets
     * it to "1".
     */
    private String extraFlag;
    public GridAdapter3(Context mContext) {
        // mContext 字段此时尚未赋值
        activity = (EducationaldetailsActivity) this.mContext;
        extraFlag = "0";
        this.mContext = mContext;
    }

    /**
     * Does not call notifyDataSetChanged, so these values only reach the screen on the next
     * refresh, such as the one setData or setbas triggers.
     */
    public  void setJS(TestsheetBean.DataBean js, String s){
        this.featureList = js;
        this.usertype = s;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the root of item_testsheet2 are not
        // applied.
        View view = View.inflate(mContext , R.layout.item_testsheet2, null);
        ViewHolder mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
       holder.setPosition(position);
       holder.csd_xx.setText(itemList.get(position).getItemValue());

        // Ids become strings because the answer map is keyed by strings, so item id 42 is looked
        // up as "42".
        int itemIdInt = itemList.get(position).getFeedbackItemId();
        final String itemIdStr = itemIdInt + "";//选项id
        int questionIdInt = itemList.get(position).getFeedbackQuestionId();
        final String itemQuestionIdStr = questionIdInt + "";//问题id

        //是否显示编辑框
        if (itemList.get(position).getIsExtra() == 1) {
            holder.editText.setVisibility(View.VISIBLE);
        } else {
            holder.editText.setVisibility(View.GONE);
        }

        // Read once per bind and captured by the tap handler, so removals made there change the
        // same map that later binds restore from.
        final Map answer = featureList.getAnswer();
            if (featureList.getAnswer() != null) {//恢复已保存的答案
                // Runs on every bind. Scrolling a saved row back into view adds it to map again
                // and repeats the zhi2 report, with isChecked true and empty extras.
                if (answer.get(itemIdStr) != null) {
                    holder.checkBox.setChecked(true);
                    map.put(position,true);
                    checkedPosition = itemList.get(position).getItemKey() + "";
                    questionIdStr = feedbackQuestion.getFeedbackQuestionId() + "";
                    edit = holder.editText.getText().toString().trim();
                    feedbackItemIdStr = itemList.get(position).getFeedbackItemId() + "";
                    ((EducationaldetailsActivity)mContext).zhi2(feedbackItemIdStr, questionIdStr, checkedPosition,true,"","");
                }
            }

        // A listener is set on every bind, replacing the one left on a recycled holder, and it
        // uses the position captured at this bind.
        if(usertype.equals("7")) {
            //设置按钮监听器
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                    int index = 0;
                    // Keeps the last question whose id matches. If none matches, index stays 0 and
                    // the first question's type is used.
                    for (int i = 0; i < questionList.size(); i++) {
                        if (questionList.get(i).getFeedbackQuestionId() == itemList.get(position).getFeedbackQuestionId()) {
                            index = i;
                        }
                    }
                    // Only touch changes go on from here. When the setChecked calls during bind
                    // change the state they reach this listener too, but they stop here after the
                    // loop above.
                    if (!buttonView.isPressed())
                        return;
                    Toast.makeText(mContext, checkedPosition + "", Toast.LENGTH_SHORT).show();
                    checkedPosition = itemList.get(position).getItemKey() + "";
                    questionIdStr = feedbackQuestion.getFeedbackQuestionId() + "";
                    feedbackItemIdStr = itemList.get(position).getFeedbackItemId() + "";
                    EducationaldetailsActivity activity = (EducationaldetailsActivity) mContext;

                    // Reported before map and extraFlag change, with the question id taken from
                    // feedbackQuestion.
                    activity.zhi2(feedbackItemIdStr, questionIdStr, checkedPosition,isChecked,"",extraFlag);

                    // Type 10 clears the other items and map on check; the other types add to map.
                    int actionType = questionList.get(index).getFeedbackTypeKey();
                    if (isChecked) {
                        extraFlag = "1";
                        // Single choice works in three steps. It drops the answer entries for
                        // every item's id and question id in this list, then reports each
                        // previously selected row as unchecked, then requests a rebind. The rebind
                        // runs on a later layout pass, after map has been reset below.
                        if (actionType == 10 && !onBind) {
                            //移除先前的已选中的答案
                            for (int i = 0; i < itemList.size(); i++) {
                                int count = itemList.get(i).getFeedbackItemId();
                                int count2 = itemList.get(i).getFeedbackQuestionId();
                                if (answer != null) {
                                    if (answer.get(count + "") != null) {
                                        answer.remove(count + "");
                                    }
                                    if (answer.get(count2 + "") != null) {
                                        answer.remove(count2 + "");
                                    }
                                    if (answer.get(itemIdStr) != null) {
                                        answer.remove(itemIdStr);
                                    }
                                    if (answer.get(itemQuestionIdStr) != null) {
                                        answer.remove(itemQuestionIdStr);
                                    }
                                }
                            }

                            // Each key is an adapter position, used as an index into itemList.
                            // Both the item id and the question id of that row are reported as
                            // false.
                            for (Integer key : map.keySet()) {
                                int fid = itemList.get(key).getFeedbackItemId();
                                activity.zhi2(fid + "", questionIdStr, checkedPosition,false,"",extraFlag);
                                fid = itemList.get(key).getFeedbackQuestionId();
                                activity.zhi2(fid + "", questionIdStr, checkedPosition,false,"",extraFlag);
                            }
                            notifyDataSetChanged();
                        }
                        //再加上新答案
                        if (actionType == 10) map.clear();
                        map.put(position, true);
                    } else {
                        map.remove(position);
                        if (map.size() == 0) {
                            //将checkedPosition设为不存在的位置
                            checkedPosition = "-1";
                            map.clear();
                        }
                        // For type 10, this item's entries also leave the answer map. extraFlag
                        // ends up "1" only if the question-id entry existed, because the second
                        // check overwrites the first. So an item entry that is present with a
                        // question entry that is absent gives "0".
                        if (actionType == 10) {
                            map.remove(position);
                            if (answer != null) {
                                if (answer.get(itemIdStr) != null) {
                                    answer.remove(itemIdStr);
                                    extraFlag = "1";
                                } else {
                                    extraFlag = "0";
                                }
                                if (answer.get(itemQuestionIdStr) != null) {
                                    answer.remove(itemQuestionIdStr);
                                    extraFlag = "1";
                                } else {
                                    extraFlag = "0";
                                }
                                // Skipped while binding, so no refresh is requested from inside a
                                // bind.
                                if (!onBind) {
                                    notifyDataSetChanged();
                                }
                            }
                        } else if (actionType == 20) {
                            buttonView.setChecked(isChecked);
                        }
                    }
                    Toast.makeText(mContext, questionList.get(index).getFeedbackTypeText(), Toast.LENGTH_LONG).show();
                }
            });
        }

        // Read-only mode: any change, by touch or by code, is undone by resetting the box from
        // map.
        if(usertype.equals("15")) {
            onBind = false;

            //设置按钮监听器
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The setChecked calls below fire this listener again, and onBind stops that
                    // nested call from recursing.
                    if (onBind)
                        return;
                    onBind = true;
                    if (map != null && map.containsKey(position)) {
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                    onBind = false;
                    Toast.makeText(mContext, "测试老师填写", 0).show();
                }
            });
        }


        //注意以下代码每次都会执行，所以会影响按钮的判断，所以加了个onBind
        onBind = true;//记录是否onbind

        // The listeners above are already attached, so these setChecked calls reach them when the
        // state changes. The "7" listener returns at its isPressed test and the "15" listener at
        // its onBind test.
        if (map != null && map.containsKey(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        onBind = false;
    }
    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return itemList != null? itemList.size() : 0;
    }


    /**
     * Refreshes the whole list, so featureList, usertype and feedbackQuestion must already be set
     * if any rows are visible.
     */
    public void setData( List <TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean> feedItemList
            , List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>  qfeedQuestionList) {
        itemList = feedItemList;
        questionList = qfeedQuestionList;
        notifyDataSetChanged();
    }

    /**
     * Also replaces questionList, overriding the list setData gave.
     */
    public void setbas(TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean feedQuestion
            , List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean> bea) {
        feedbackQuestion = feedQuestion;
        questionList = bea;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView csd_xx;
        private CheckBox checkBox;
        private EditText editText;
        private TextView tkv;
        private int position;

        private void setPosition(int position ) {
            this.position =  position;
        }
        public ViewHolder(View view) {
            super(view);
            // Ids come from item_testsheet2, and tkv is looked up there too.
            csd_xx = (TextView) view.findViewById(R.id.csd_xx);
            checkBox = (CheckBox) view.findViewById(R.id.testbtn);
            editText = (EditText) view.findViewById(R.id.test_ed);
            tkv = (TextView) view.findViewById(R.id.tkv);
        }
    }
}
