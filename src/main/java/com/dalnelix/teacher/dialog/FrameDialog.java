/*
 * Shows a dialog where the user enters an amount in one of several units, picked from a
 * four-column grid, and sees it converted into the smallest unit, which is the last entry of
 * UnitList. The grid adapter's convert highlights the starting unit once. The shared fields
 * mPageMark and mPage record which unit the entry is in, so the text watcher and cell clicks can
 * scale the number by the factors in unitNumber. Confirm checks the smallest-unit total against
 * Number, then passes the unit name, entered text, mNewNumber and mPage to the callback.
 * Constructing the dialog shows it at once.
 */
package com.dalnelix.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.interfaces.IFrameDialogCallBack;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class FrameDialog extends Dialog {

    /**
     * Receives the confirm result; it may be null, in which case confirm does nothing after the
     * range check.
     */
    IFrameDialogCallBack iFrameDialogCallBack;
    private BaseQuickAdapter<String, BaseViewHolder> mBaseQuickAdapter;
    private GridLayoutManager mGridLayoutManager;
    /**
     * mPageMark is the index of the unit the entered value is currently expressed in. mPage is the
     * index passed to confirm and stays -1 until a unit cell is clicked or reset is tapped.
     */
    private int mPageMark = -1, mPage = -1, mNewNumber;
    /**
     * Becomes true once convert has highlighted the starting unit, so later rebinds don't select
     * it again; passing IsPageMarks as true skips that starting highlight entirely.
     */
    private boolean mIsPageMarks = false;

    /**
     * Both constructors store the callback and the maximum, then build and show the dialog through
     * init. UnitList must be non-empty, because its last entry is read as the smallest unit.
     */
    public FrameDialog(@NonNull Context context, IFrameDialogCallBack iFrameDialogCallBack, BaseViewHolder helper, String BigUnit, String value, Integer Number, List<String> UnitList, List<String> unitNumber, boolean IsPageMarks, String Prefix, String Quantity, String Prefix2, Integer IntegerPage, String ConsumaunitName) {
        super(context);
        this.iFrameDialogCallBack = iFrameDialogCallBack;
        this.mNewNumber = Number;
        init(context, null, helper, BigUnit, value, Number, UnitList, unitNumber, IsPageMarks, Prefix, Quantity, Prefix2, IntegerPage, ConsumaunitName);
    }

    public FrameDialog(@NonNull Context context, @NonNull String message, IFrameDialogCallBack iFrameDialogCallBack, BaseViewHolder helper, String BigUnit, String value, Integer Number, List<String> UnitList, List<String> unitNumber, boolean IsPageMarks, String Prefix, String Quantity, String Prefix2, Integer IntegerPage, String ConsumaunitName) {
        super(context);
        this.iFrameDialogCallBack = iFrameDialogCallBack;
        this.mNewNumber = Number;
        init(context, message, helper, BigUnit, value, Number, UnitList, unitNumber, IsPageMarks, Prefix, Quantity, Prefix2, IntegerPage, ConsumaunitName);
    }

    private void init(Context context, String message, BaseViewHolder helper, String BigUnit, String value, Integer Number, List<String> UnitList, List<String> unitNumber, boolean IsPageMarks, String Prefix, String Quantity, String Prefix2, Integer IntegerPage, String ConsumaunitName) {
        mNewNumber = Number;
        mIsPageMarks = IsPageMarks;
        View view = LayoutInflater.from(context).inflate(R.layout.activity_quantity, null, false);
        setContentView(view);
        TextView assetName = view.findViewById(R.id.asset_name);
        TextView assetsNumber = view.findViewById(R.id.assets_number);
        EditText enter = view.findViewById(R.id.enter);
        TextView unit = view.findViewById(R.id.unit);
        TextView smallUnitQuantity = view.findViewById(R.id.small_unit_quantity);
        TextView smallUnit = view.findViewById(R.id.small_unit);
        TextView assetUnit = view.findViewById(R.id.asset_unit);
        TextView reset = view.findViewById(R.id.reset_text);
        TextView determine = view.findViewById(R.id.determine_text);
        RecyclerView quantityRecyclerView = view.findViewById(R.id.quantity_recyclerview);
        assetName.setText(TextUtil(BigUnit));
        assetUnit.setText(TextUtil(value));
        // The last unit in UnitList is treated as the smallest unit throughout the dialog.
        smallUnit.setText(TextUtil(UnitList.get(UnitList.size() - 1)));
        // The hint shows Prefix, the maximum Number and the smallest unit's name in parentheses,
        // so Number is counted in smallest units.
        assetsNumber.setText("(最大可" + Prefix + TextUtil(Number) + TextUtil(UnitList.get(UnitList.size() - 1)) + ")");
        // The current unit label uses ConsumaunitName when it is non-empty and falls back to the
        // smallest unit otherwise.
        unit.setText(TextUtil(ConsumaunitName).equals("") ? TextUtil(UnitList.get(UnitList.size() - 1)) : ConsumaunitName);
        // The dialog is shown before its window is resized to 350 by 300 dp and centred.
        show();
        WindowManager.LayoutParams set = getWindow().getAttributes();
        set.width = DensityUtil.dp2px(350);
        set.height = DensityUtil.dp2px(300);
        set.gravity = Gravity.CENTER;
        getWindow().setAttributes(set);
        enter.setText(Quantity.equals("") ? "" : TextUtil(Quantity));
        // The smallest-unit total starts as the raw Quantity; convert replaces it with a scaled
        // value when IntegerPage selects a larger unit.
        smallUnitQuantity.setText(Quantity.equals("") ? "0" : TextUtil(Quantity));
        enter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // convert the entered amount into the smallest unit
                int smallParity = TextUtil(s.toString()).equals("") ? 0 : Integer.parseInt(TextUtil(s.toString()));
                // The loop multiplies by each factor from the current unit up to, but not
                // including, the last entry. With factors ["10","5","1"], mPageMark 0 and input 3,
                // it computes 3×10=30, then 30×5=150. When mPageMark is negative, the loop starts
                // at the last index, does not run, and the input is shown unchanged.
                for (int i = mPageMark < 0 ? unitNumber.size() - 1 : mPageMark; i < unitNumber.size() - 1; i++) {
                    smallParity = smallParity * Integer.parseInt(unitNumber.get(i));
                }
                smallUnitQuantity.setText(smallParity == 0 ? "0" : TextUtil(smallParity));
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter.setText("");
                smallUnitQuantity.setText("0");
                // A non-null tag marks the selected cell, and convert colors cells by it. Reset
                // re-selects the smallest unit and points mPageMark and mPage at it.
                mPageMark = UnitList.size() - 1;
                mPage = UnitList.size() - 1;
                for (int i = 0; i < UnitList.size(); i++) {
                    mGridLayoutManager.findViewByPosition(i).setTag(null);
                }
                mGridLayoutManager.findViewByPosition(UnitList.size() - 1).setTag(true);
                unit.setText(UnitList.get(UnitList.size() - 1));
                // Rebinding runs convert, which repaints every cell from its tag.
                mBaseQuickAdapter.notifyDataSetChanged();
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value parsed here is the smallest-unit total that the text watcher or
                // convert last wrote.
                int i = smallUnitQuantity.getText().equals("") ? 0 : Integer.parseInt(smallUnitQuantity.getText().toString().trim());
                // Both sides are in smallest units, so an entry of 2 in a unit worth 10 smallest
                // units (20) is refused when Number is 15.
                if (i > Number) {
                    Toast.makeText(context, "不能超过最大可分配的数量", Toast.LENGTH_LONG).show();
                } else {
                    if (iFrameDialogCallBack != null) {
                        // The arguments are the label of the chosen unit, the raw entered text,
                        // the maximum given at construction, and mPage, which is still -1 if no
                        // cell was clicked and reset was never tapped.
                        iFrameDialogCallBack.confirm(TextUtil(unit.getText().toString().trim()), TextUtil(enter.getText().toString()), mNewNumber, mPage);
                    }
                }
            }
        });
        // Four unit cells fit on each grid row.
        mGridLayoutManager = new GridLayoutManager(context, 4);
        quantityRecyclerView.setLayoutManager(mGridLayoutManager);
        mBaseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.activity_quantity_sub, UnitList) {
            @Override
            protected void convert(BaseViewHolder helper, String items) {
                helper.setText(R.id.unit_text, items);
                // Cells with a tag are drawn in the selected orange style; cells without one use
                // the grey default.
                helper.setTextColor(R.id.unit_text, Color.parseColor(helper.itemView.getTag() == null ? "#333333" : "#F2AA46"));
                helper.itemView.setBackgroundColor(Color.parseColor(helper.itemView.getTag() == null ? "#F6F6F6" : "#FFF7E7"));
                helper.setVisible(R.id.unit_image, helper.itemView.getTag() != null);
                int Page = helper.getAdapterPosition();
                // The starting selection is applied only while mIsPageMarks is false: the smallest
                // unit when ConsumaunitName is empty, otherwise the cell at IntegerPage.
                if (mIsPageMarks == false) {
                    if (TextUtil(ConsumaunitName).equals("") && Page == UnitList.size() - 1) {
                        helper.itemView.setBackgroundColor(Color.parseColor("#FFF7E7"));
                        helper.setTextColor(R.id.unit_text, Color.parseColor("#F2AA46"));
                        mIsPageMarks = true;
                        mPageMark = UnitList.size() - 1;
                        helper.setVisible(R.id.unit_image, true);
                    } else {
                        if (IntegerPage != null && Page == IntegerPage) {
                            helper.itemView.setBackgroundColor(Color.parseColor("#FFF7E7"));
                            helper.setTextColor(R.id.unit_text, Color.parseColor("#F2AA46"));
                            mIsPageMarks = true;
                            mPageMark = Page;
                            helper.setVisible(R.id.unit_image, true);
                            // The stored Quantity is multiplied by every factor from IntegerPage
                            // to the end of unitNumber. With factors ["10","5","1"], IntegerPage 1
                            // and Quantity 4, this gives 4×5×1=20.
                            int smallParity = TextUtil(Quantity).equals("") ? 0 : Integer.parseInt(Quantity);
                            for (int i = 0; i < unitNumber.size(); i++) {
                                if (IntegerPage <= i) {
                                    smallParity = smallParity * Integer.parseInt(TextUtil(unitNumber.get(i)));
                                }
                            }
                            smallUnitQuantity.setText(TextUtil(smallParity));
                        }
                    }
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int Page = helper.getAdapterPosition();
                        // An empty entry counts as 0. The parsed value is expressed in the
                        // previously selected unit, mPageMark.
                        int smallParity = TextUtil(enter.getText().toString()).equals("") ? 0 : Integer.parseInt(TextUtil(enter.getText().toString()));
                        // Before any selection has been made, the entry is taken to be in the
                        // smallest unit.
                        if (mPageMark < 0) {
                            mPageMark = UnitList.size() - 1;
                        }
                        // Moving to a larger unit divides by each factor between the two units,
                        // using integer division. With factors 10 and 5, going from index 2 to
                        // index 0 turns 151 into 30 and then 3, so the remainder is dropped.
                        if (mPageMark > Page) {
                            for (int i = mPageMark - 1; i >= Page; i--) {
                                smallParity = smallParity / Integer.valueOf(TextUtil(unitNumber.get(i)));
                            }
                        } else {
                            if (mPageMark < Page) {
                                // Moving to a smaller unit multiplies by the factors from
                                // mPageMark on; the upper bound is Page - 1.
                                for (int i = mPageMark; i <= Page - 1; i++) {
                                    smallParity = smallParity * Integer.valueOf(TextUtil(unitNumber.get(i)));
                                }
                            }
                        }
                        // mPageMark is updated before the entry is rewritten, so the text watcher
                        // fired by setText converts from the newly chosen unit.
                        mPage = Page;
                        mPageMark = Page;
                        // A zero result leaves the field empty rather than showing 0.
                        enter.setText(smallParity == 0 ? "" : TextUtil(smallParity));
                        // Clearing every visible cell's tag leaves at most one selected cell after
                        // the branch below runs.
                        for (int i = 0; i < UnitList.size(); i++) {
                            mGridLayoutManager.findViewByPosition(i).setTag(null);
                        }
                        if (helper.itemView.getTag() == null) {
                            helper.itemView.setTag(true);
                            helper.itemView.setBackgroundColor(Color.parseColor("#FFF7E7"));
                            helper.setTextColor(R.id.unit_text, Color.parseColor("#F2AA46"));
                            helper.setVisible(R.id.unit_image, true);
                        } else {
                            helper.itemView.setBackgroundColor(Color.parseColor("#F6F6F6"));
                            helper.setTextColor(R.id.unit_text, Color.parseColor("#333333"));
                            helper.setVisible(R.id.unit_image, false);
                            helper.itemView.setTag(null);
                        }
                        // The unit label follows the clicked cell, and that label is what confirm
                        // reports.
                        unit.setText(TextUtil(items));
                        // A full rebind repaints every cell from its tag through convert.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        quantityRecyclerView.setAdapter(mBaseQuickAdapter);
    }

    /**
     * Turns null or empty text into "" so that labels and the equals checks above never see null.
     */
    public String TextUtil(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Returns the decimal text of i; it is used both for labels and for the converted amounts.
     */
    public String TextUtil(Integer i) {
        return TextUtils.isEmpty(String.valueOf(i)) ? "" : String.valueOf(i);
    }

}
