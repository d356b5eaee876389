/*
 * Wraps one KeyboardView: show() makes it visible, loads the layout at the given index and records
 * that index, hiding the pinyin and candidate areas for every index except 0.
 */
package com.iflytek.skintool.front.controler;

import com.iflytek.skintool.front.view.KeyboardView;

/**
 * 类名：KeyboardViewLogic
 *
 * 类功能：键盘界面的控制
 */
public class KeyboardViewLogic {

    private KeyboardView keyboardView;
    /**
     * Stays 0 until show() runs; reloadLayouts() does not update it.
     */
    private int currentIndex;

    //初始化键盘界面
    public KeyboardViewLogic() {
        keyboardView = new KeyboardView();
    }

    /**
     * LeftPanelLogic hands the view returned here to the LeftPanelView constructor.
     */
    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    public void setKeyboardView(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    //更新键盘界面
    public void show(int index) {
        //设置键盘界面可见
        keyboardView.setVisible(true);

        //加载布局文件到键盘界面
        keyboardView.loadLayout(index);

        //设置当前布局索引
        currentIndex = index;

        //索引不为0时，隐藏拼音区和候选字区
        if (index != 0)
            hidePinyinAndCharacter();

    }

    //清空并重新加载布局
    public void reloadLayouts(int index) {

        // Clears before loading, which show() does not do, and leaves visibility and area state
        // unchanged.
        keyboardView.clearLayouts();
        keyboardView.loadLayout(index);
    }

    //获取当前布局
    public int getCurrentIndex() {
        return currentIndex;
    }

    //将拼音区和候选字区显示出来
    public void showPinyinAndCharacter() {
        //显示拼音区和候选字区
        keyboardView.addPinyinArea();
        keyboardView.showCharacterArea();
    }

    //将拼音区和候选字区隐藏起来
    public void hidePinyinAndCharacter() {
        //隐藏拼音区和候选字区
        keyboardView.hidePinyinArea();
        keyboardView.hideCharacterArea();
    }
}
