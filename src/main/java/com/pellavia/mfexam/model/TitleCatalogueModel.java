package com.pellavia.mfexam.model;

import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.entity.MuluEntity;

import rx.Observable;

public class TitleCatalogueModel extends BaseModel {

    /**
     * 题卡一页：type 1 练习 2 错题, test 1 为考试
     */
    public Observable<WrapperRspEntity<MuluEntity>> titleCtalogue(int page, int type, int test) {
        // phase 2: read the card from the local bank (helper/DBHelper) and wrap it
        return Observable.empty();
    }
}
