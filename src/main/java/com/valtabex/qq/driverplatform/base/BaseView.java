/*
 * Minimal view contract that presenters use to toggle progress.
 */
package com.valtabex.qq.driverplatform.base;

public interface BaseView {
    void showProgress();

    void hideProgress();

}
