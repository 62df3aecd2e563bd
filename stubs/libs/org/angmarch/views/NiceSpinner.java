/* Stand-in for NiceSpinner 1.4.x (not served by any registry): the called members only, as a
   TextView showing the selected item that opens a ListPopupWindow of the items. */
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.List;

public class NiceSpinner extends TextView {
    private final ListPopupWindow mPopup;
    private final ArrayAdapter<String> mAdapter;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPopup = new ListPopupWindow(context);
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        // The popup lists every item, the one already selected included, so the position handed to
        // the listener is the item's index in the attached list; NiceSpinner itself leaves the
        // selected item out of its dropdown.
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        mPopup.setAdapter(mAdapter);
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setText(mAdapter.getItem(position));
                mPopup.dismiss();
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mAdapter.isEmpty()) {
                    mPopup.show();
                }
            }
        });
    }

    /** Shows the items by their toString(); the first one starts selected. */
    public void attachDataSource(List<?> items) {
        mAdapter.clear();
        for (Object item : items) {
            mAdapter.add(String.valueOf(item));
        }
        setText(mAdapter.isEmpty() ? "" : mAdapter.getItem(0));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }
}
