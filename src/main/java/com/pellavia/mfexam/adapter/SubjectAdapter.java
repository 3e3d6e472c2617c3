/*
 * Shows one question's options as lettered rows and keeps each option's selected state. The
 * question screen calls choose with the tapped row and the question type, and choose redraws the
 * whole list.
 */
package com.pellavia.mfexam.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.entity.SubjectEntity;

/**
 * 题目选项：selected 0 未选, 1 已选, 2 已选且正确, 3 已选且错误
 */
public class SubjectAdapter extends RecyclerArrayAdapter<SubjectEntity> {

    /**
     * Indexed by the selected value, so the order must match the states 0 to 3 in the class
     * comment.
     */
    private static final int[] COLORS = {R.color.option_normal, R.color.option_chosen, R.color.cell_right, R.color.cell_wrong};

    public SubjectAdapter(Context context) {
        super(context);
    }

    /**
     * 多选(type 2)点一下切换，单选和判断只留一个选中项
     */
    public void choose(int position, int type) {
        // Single choice and true/false clear every option first: with options A to D and B tapped,
        // A, C and D end at 0 and B at 1.
        if (type != 2) {
            for (int i = 0; i < getCount(); i++) {
                getItem(i).selected = 0;
            }
            getItem(position).selected = 1;
        } else {
            // The toggle only tests for 0, so a graded option at 2 or 3 goes back to 0 when
            // tapped.
            getItem(position).selected = getItem(position).selected == 0 ? 1 : 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<SubjectEntity>(parent, R.layout.item_subject_option) {
            @Override
            public void setData(SubjectEntity data) {
                TextView option = (TextView) itemView;
                // The letter comes from the row position, so row 2 shows "C. " before its text,
                // and reordering the items relabels them.
                option.setText((char) ('A' + getAdapterPosition()) + ". " + data.content);
                int color = data.selected >= 0 && data.selected < COLORS.length ? COLORS[data.selected] : COLORS[0];
                option.setBackgroundColor(ContextCompat.getColor(getContext(), color));
            }
        };
    }
}
