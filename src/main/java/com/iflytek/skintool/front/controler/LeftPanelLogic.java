/*
 * Builds the left panel around a keyboard view and maps two combo boxes to one layout index: the
 * layout choice times 19 plus a per-keyboard offset from 0 to 18. Each listener acts only on the
 * SELECTED event and passes the index to KeyboardViewLogic.show().
 */
package com.iflytek.skintool.front.controler;

import com.iflytek.skintool.front.view.LeftPanelView;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * 类名：LeftPanelLogic
 *
 * 类功能：对左边面板进行一些控制
 */
public class LeftPanelLogic {

    //左面板对象声明
    private LeftPanelView leftPanelView;

    //键盘界面逻辑对象
    private KeyboardViewLogic keyboardViewLogic;

    /**
     * The keyboard logic is created first because the panel is built from its view.
     */
    public LeftPanelLogic() {
        //初始化键盘界面控制类
        keyboardViewLogic = new KeyboardViewLogic();

        //将键盘界面设置到左面板上
        leftPanelView = new LeftPanelView(keyboardViewLogic.getKeyboardView());
        leftPanelView.showView();

        //初始化事件监听器
        initOptionListener();
    }

    //获取键盘控制界面逻辑对象
    public KeyboardViewLogic getKeyboardViewLogic() {
        return keyboardViewLogic;
    }

    public LeftPanelView getLeftPanelView() {
        return leftPanelView;
    }

    //选项事件监听器
    private void initOptionListener() {
        //键盘类型范围
        leftPanelView.getKeyboardComboBox().addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent itemEvent) {
                // Ignoring DESELECTED events means one change in the combo box loads one layout,
                // not two.
                if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
                    //当键盘类型范围发生变化时，根据类型和布局进行拼接加载
                    switch (leftPanelView.getKeyboardComboBox().getSelectedItem().toString()) {
                        // Item text must match exactly, and an unmatched entry loads nothing; for
                        // example, layout 1 with 26-key pinyin gives 1 * 19 + 2 = 21.
                        case "26键拼音": {
                            //触屏26键拼音
                            keyboardViewLogic.show(leftPanelView.getLayoutComboBox().getSelectedIndex() * 19 + 2);
                        }
                        break;
                        // Only this choice in layout 0 yields index 0, the one case where show()
                        // keeps the pinyin and candidate areas; in layout 1 it yields 19 and they
                        // are hidden.
                        case "9键拼音": {
                            //触屏9键拼音
                            keyboardViewLogic.show(leftPanelView.getLayoutComboBox().getSelectedIndex() * 19 + 0);
                        }
                        break;
                        case "笔画界面": {
                            keyboardViewLogic.show(leftPanelView.getLayoutComboBox().getSelectedIndex() * 19 + 5);
                        }
                        break;
                        case "数字界面": {
                            keyboardViewLogic.show(leftPanelView.getLayoutComboBox().getSelectedIndex() * 19 + 7);
                        }
                        break;
                        case "字母界面": {
                            keyboardViewLogic.show(leftPanelView.getLayoutComboBox().getSelectedIndex() * 19 + 8);
                        }
                        break;
                        case "表情界面": {
                            // Offset 18 is the largest, so every offset stays below 19 and
                            // currentIndex % 19 can recover it.
                            keyboardViewLogic.show(leftPanelView.getLayoutComboBox().getSelectedIndex() * 19 + 18);
                        }
                        break;
                        case "语音界面": {
                            keyboardViewLogic.show(leftPanelView.getLayoutComboBox().getSelectedIndex() * 19 + 12);
                        }
                        break;
                        case "编辑界面": {
                            keyboardViewLogic.show(leftPanelView.getLayoutComboBox().getSelectedIndex() * 19 + 9);
                        }
                        break;
                    }
                }
            }
        });

        //布局范围
        leftPanelView.getLayoutComboBox().addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent itemEvent) {
                // Keeps the keyboard offset and swaps the layout: moving from 21 to layout 2 gives
                // 2 * 19 + 21 % 19 = 40.
                if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
                    //当布局发生变化时，取当前键盘类型进行调整
                    keyboardViewLogic.show(leftPanelView.getLayoutComboBox()
                            .getSelectedIndex() * 19 +
                            (keyboardViewLogic.getCurrentIndex() % 19));
                }
            }
        });
    }

}
