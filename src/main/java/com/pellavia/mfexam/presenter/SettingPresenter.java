/*
 * On construction, fills the settings screen with the stored mobile number and the Fresco image
 * disk cache size. The number is masked by PhoneEncryption when checkPhone accepts it, and left
 * blank otherwise. clearCache empties Fresco's memory cache and both disk caches, then recomputes
 * the size and shows it again.
 */
package com.pellavia.mfexam.presenter;

import android.text.format.Formatter;

import com.facebook.cache.disk.DiskStorage;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SettingContract;
import com.pellavia.mfexam.utils.CheckStringUtils;
import com.pellavia.mfexam.utils.UserInfoUtils;

import java.io.IOException;

public class SettingPresenter extends BasePresenter<BaseModel, SettingContract.View>
        implements SettingContract.Presenter {

    public SettingPresenter(SettingContract.View view) {
        super(view);
        String phone = UserInfoUtils.getInstance().readUserInfo().mobile;
        mRootView.setPhone(CheckStringUtils.checkPhone(phone) ? CheckStringUtils.PhoneEncryption(phone) : "");
        mRootView.setCache(getCacheSize());
    }

    @Override
    public void clearCache() {
        // All three caches are cleared before the size is recomputed, so the value shown
        // afterwards reflects the clear.
        Fresco.getImagePipeline().clearMemoryCaches();
        Fresco.getImagePipelineFactory().getMainFileCache().clearAll();
        Fresco.getImagePipelineFactory().getSmallImageFileCache().clearAll();
        mRootView.setCache(getCacheSize());
    }

    /**
     * 图片磁盘缓存的大小（小图与大图默认同一目录）
     */
    private String getCacheSize() {
        long size = 0;
        try {
            // Sums only the main disk cache. As the method comment notes, small and large images
            // share one directory by default.
            for (DiskStorage.DiskDumpInfoEntry entry : Fresco.getImagePipelineFactory().getMainFileCache().getDumpInfo().entries) {
                size += (long) entry.size;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Turns the raw byte count into a human-readable string in units such as KB or MB, using
        // the application context.
        return Formatter.formatFileSize(AppAplication.getContext(), size);
    }
}
