package com.zalnoza.component.function.question.presenter.practice.data.player;

/**
 * One media player of a question page, so the page can pause the others when one starts and
 * release all of them when it closes.
 */
public abstract class BasePlayerBean<T> {

    protected T player;

    public BasePlayerBean(T player) {
        this.player = player;
    }

    public abstract void stop();

    public abstract void play();

    public abstract void destroy();
}
