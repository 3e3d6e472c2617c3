package com.pellavia.mfexam.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pellavia.mfexam.R;
import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.utils.StringUtils;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

/**
 * Row for one MineErrorChildEntity in the expandable list. A type of 1 recolors doneCountTv once,
 * when the views are bound.
 */
public class MineErrorTwoViewHolder extends AbstractExpandableAdapterItem {
    @Bind(R.id.imageView2)
    ImageView imageView2;        //展开的图片
    @Bind(R.id.book_name_tv2)
    TextView nameTv;           //题的名字
    @Bind(R.id.tiao2)
    TextView lowerLineTv;           //条
    @Bind(R.id.tiao)
    TextView upperLineTv;           //条
    @Bind(R.id.progressBar1)
    ProgressBar bar;               //进度条
    @Bind(R.id.textView1)
    TextView totalTv;           //总共多少题
    @Bind(R.id.textView11)
    TextView doneCountTv;           //当前做了几道

    private int type = 1;

    private ListClick mListClick;

    MineErrorChildEntity entity;


    public MineErrorTwoViewHolder(int type, ListClick mListClick) {
        this.mListClick = mListClick;
        this.type = type;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.two_chapter_exercises_list_item;
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        // Visibility is reset before the model is applied because rows are reused. Otherwise a row
        // that was once last would keep lowerLineTv hidden.
        onSetViews();

        entity = (MineErrorChildEntity) model;
        // A null model leaves the previous texts in place, though lowerLineTv has already been made
        // visible.
        if (entity != null) {
            nameTv.setText(entity.catname);
            doneCountTv.setText(entity.alreadycount);
            totalTv.setText("/" + entity.num);
            bar.setProgress(StringUtils.getBaiFenBi(StringUtils.to(entity.alreadycount), StringUtils.to(entity.num)));
            // Only the last child of its group (index == count - 1) hides lowerLineTv. For example,
            // with count 3, index 2 hides it.
            if (entity.index == entity.count - 1) {
                lowerLineTv.setVisibility(View.GONE);
            }
            // The listener reads the field entity when clicked, so it reports the model bound most
            // recently, not the one from when it was set.
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListClick != null) {
                        mListClick.clickedChild(entity);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViews(View root) {
        ButterKnife.bind(this, root);
        // type is fixed in the constructor, so the color is applied here once and not on each
        // update.
        if (type == 1) {
            doneCountTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.text_color_2));
        }
    }

    @Override
    public void onSetViews() {
        lowerLineTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
    }
}
