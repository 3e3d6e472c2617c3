// Stand-in for com.gutils' request helper: runs the request on IO, delivers on the main thread.
// A WrapperRspEntity with a non-zero code reaches the observer as onError carrying the server's msg.
package com.gutils.retrofit2;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GSubscribeManager {

    public static <T> Subscription CustomSendSubScribe(Observable<T> observable, Observer<T> observer) {
        return observable.subscribeOn(Schedulers.io())
                .flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(T t) {
                        if (t instanceof WrapperRspEntity && ((WrapperRspEntity) t).getCode() != 0) {
                            return Observable.error(new Exception(((WrapperRspEntity) t).getMsg()));
                        }
                        return Observable.just(t);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
