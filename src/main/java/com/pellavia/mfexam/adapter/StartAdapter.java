/*
 * Shows guide images as pages of a StaticPagerAdapter. getView inflates an empty image layout, and
 * onBind loads that position's img into its SimpleDraweeView through FrescoImageLoader. The list
 * comes from a constructor or from addAll, and clear empties it. addAll and clear notify the pager
 * only when they change the list.
 */
package com.pellavia.mfexam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.image.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StartAdapter extends StaticPagerAdapter {
    private List<StartEntity.GuideEntity> entities;
    private Context context;

    public StartAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    public StartAdapter(Context context, List<StartEntity.GuideEntity> entities) {
        this.context = context;
        // The given list is kept as is, so addAll and clear change the caller's list too, and a
        // null list makes getCount throw.
        this.entities = entities;
    }

    public void addAll(List<StartEntity.GuideEntity> entities) {
        // An empty list adds nothing and sends no notification.
        if (!entities.isEmpty()) {
            this.entities.addAll(entities);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (!entities.isEmpty()) {
            entities.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(ViewGroup container, int position) {
        // The page is inflated with no parent and no image; the image is set only in onBind.
        return LayoutInflater.from(context).inflate(R.layout.layout_img, null, false);
    }

    @Override
    public void onBind(View view, int position) {
        SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.image);
        // The position indexes entities directly, so it must be below getCount.
        new FrescoImageLoader().dispalyImage(entities.get(position).img, img);
    }

    @Override
    public int getCount() {

        return entities.size();
    }
}
