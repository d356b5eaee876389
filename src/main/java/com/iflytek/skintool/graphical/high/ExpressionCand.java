/*
 * Builds a fixed two-part panel with a null layout: a content panel and an add panel. Each part is
 * an anonymous IMEPanel with a null layout that holds one default IMEButton. Each part is added as
 * a Swing child and also registered through setSonPanel, and each button through setSonButton.
 */
package com.iflytek.skintool.graphical.high;

import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.graphical.low.IMEPanel;

public class ExpressionCand extends IMEPanel {

	// 组合成员
	private IMEPanel expresionContent; // 表情内容
	private IMEPanel expressionAdd;

	public ExpressionCand() {
		super();
		initExpressionContent();
		initExpressionAdd();
		setLayout(null);
		add(expresionContent);
		add(expressionAdd);
		setSonPanel(expresionContent);
		setSonPanel(expressionAdd);
	}

	private void initExpressionContent() {
		expresionContent = new IMEPanel() {};
		expresionContent.setLayout(null);
		IMEButton temp = new IMEButton();
		expresionContent.add(temp);
		expresionContent.setSonButton(temp);
	}

	private void initExpressionAdd() {
		expressionAdd = new IMEPanel() {};
		expressionAdd.setLayout(null);
		IMEButton temp = new IMEButton();
		expressionAdd.add(temp);
		expressionAdd.setSonButton(temp);
	}

}
