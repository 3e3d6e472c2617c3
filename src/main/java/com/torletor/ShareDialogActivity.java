/*
 * Lists five share platforms by display name and shares the ShareBean from the intent to the one
 * tapped. Each tap goes through a new ShareManager.
 */
package com.torletor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 对话框样式的分享平台列表，点选后经 ShareManager 分享，ShareManager 的回调关闭本界面
 */
public class ShareDialogActivity extends Activity {
    /**
     * The order here sets both the list order and which platform a tapped position picks.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

    public static void openShareDialog(Context context, ShareBean bean) {
        Intent intent = new Intent(context, ShareDialogActivity.class);
        // The bean goes in as a Serializable under data_key, the key onCreate reads back.
        intent.putExtra("data_key", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("分享到");
        final ShareBean bean = (ShareBean) getIntent().getSerializableExtra("data_key");
        String[] names = new String[PLATFORMS.length];
        for (int i = 0; i < PLATFORMS.length; i++) {
            names[i] = ShareManager.nameSelecd(PLATFORMS[i]);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes PLATFORMS directly, since names was filled in the same order.
                new ShareManager(ShareDialogActivity.this).init().setValue(bean).Share(PLATFORMS[position]);
            }
        });
        setContentView(list);
    }
}
