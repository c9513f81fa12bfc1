package com.dordenor.esf.views;

import android.support.annotation.NonNull;

/**
 *    用途： 配置项接口，封装常显示内容
 */
public interface WidgetInterface {

    /**
     * 显示 AlertDialog，提示错误信息
     * @param message 显示的信息
     */
    void showAlertMessage(@NonNull String message);

    /**
     * 显示Toast信息
     * @param message 显示的信息
     */
    void showToastMessage(@NonNull String message);

    /**
     * 显示 加载视图
     */
    void showLoadingView();

    /**
     * 隐藏 加载视图
     */
    void hideLoadingView();
}
