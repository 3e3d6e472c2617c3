/*
 * Draws the answer-card grid with one cell per question, showing its number, a background taken
 * from statustype and a text colour that contrasts with it.
 */
package com.pellavia.mfexam.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.entity.TitleCatalogueEntity;

/**
 * 题卡格子：statustype 0 未做, 1 正确(考试中为已答), 2 错误
 */
public class TitleCatalogueFAdapter extends RecyclerArrayAdapter<TitleCatalogueEntity> {

    /**
     * Indexed by statustype, so the order must follow the class comment's 0, 1 and 2.
     */
    private static final int[] COLORS = {R.color.cell_undone, R.color.cell_right, R.color.cell_wrong};

    public TitleCatalogueFAdapter(Context context, int type) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TitleCatalogueEntity>(parent, R.layout.item_title_catalogue) {
            @Override
            public void setData(TitleCatalogueEntity data) {
                TextView cell = (TextView) itemView;
                // numbertotal counts from zero, and the int addition runs before the string
                // concatenation, so 0 shows as "1", not "01".
                cell.setText(data.numbertotal + 1 + "");
                int color = data.statustype >= 0 && data.statustype < COLORS.length ? COLORS[data.statustype] : COLORS[0];
                cell.setBackgroundColor(ContextCompat.getColor(getContext(), color));
                // Only status 0 gets cell_text and every other value gets white, so a status
                // outside 0 to 2 shows white text on the undone colour.
                cell.setTextColor(ContextCompat.getColor(getContext(), data.statustype == 0 ? R.color.cell_text : android.R.color.white));
            }
        };
    }
}
