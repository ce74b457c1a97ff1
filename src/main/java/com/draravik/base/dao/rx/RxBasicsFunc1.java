package com.draravik.base.dao.rx;

import com.draravik.base.dao.po.BasicsResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Passes a successful envelope on whole and turns any other code into an ApiException. Raw,
 * because the presenters name its type argument in several forms.
 */
public class RxBasicsFunc1<T> implements Function {
    @Override
    public Object apply(Object o) {
        BasicsResponse<?> response = (BasicsResponse<?>) o;
        if (response.getCode() != BasicsResponse.SUCCESS) {
            return Observable.error(new ApiException(response.getCode(), response.getMsg()));
        }
        return Observable.just(response);
    }
}
