/*
 * Turns each raw response string into a typed result. accept parses it into BaseResultData and
 * passes the data to success when the success flag is set; otherwise it sends the server code and
 * message to fail. fail handles failures for all subclasses unless the constructor flag leaves
 * them to the subclass.
 */
package com.elvavex.zrlpa.http;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.ActivityStackManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.ParameterizedType;

public abstract class EntityConsumer<T> implements Consumer<String> {
    private boolean notHandleFail = false;

    public EntityConsumer(boolean notHandleFail) {
        this.notHandleFail = notHandleFail;
    }
    public EntityConsumer() {
        this(false);
    }

    @Override
    public void accept(String result) {
        T data;
        try {
            Logger.d(result);
            // T is read from the generic superclass, so the instance must be a subclass that fixes
            // T, e.g. new EntityConsumer<User>() {...}; a raw subclass makes this cast throw and
            // ends in fail(-100).
            BaseResultData<T> baseModel = ParameterizedTypeImpl.fromJsonObject(result, ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            if (baseModel.isSuccess()) {
                data = baseModel.getData();
            } else {
                fail(baseModel.getCode(), baseModel.getMsg());
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
            fail(-100, "数据异常");
            return;
        }
        // success runs outside the try, so an exception it throws is not reported as -100.
        success(data);
    }

    public abstract void success(T bean);

    public void fail(int code, String msg) {
        //如果不在此处处理失败，则在子类处理失败方法
        if (notHandleFail) {
            return;
        }
        // Assumes the top activity is a MyActivity; clears its cache, then opens the login screen.
        if (code == 14004) {
            MyActivity cahceActivity = (MyActivity) ActivityStackManager.getInstance().getTopActivity();
            cahceActivity.clearCache();
            cahceActivity.startActivity(LoginActivity.class);
        } else if (code != -100) {
            ToastUtils.show(msg);
        }

    }
}
