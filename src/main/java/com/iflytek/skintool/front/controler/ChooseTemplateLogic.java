/*
 * Drives the template chooser window, and both constructors build the view and attach confirm and
 * cancel listeners. Confirm either opens a new main view for the chosen template or reloads the
 * existing one, then hides the chooser and enables the editors. Cancel ends the program.
 */
package com.iflytek.skintool.front.controler;

import com.iflytek.skintool.front.view.ChooseTemplateView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * 类名：ChooseTemplateLogic
 * 
 * 类功能：控制模板选择界面的按钮
 */

public class ChooseTemplateLogic
{
	private MainViewLogic mainViewLogic;
	private ChooseTemplateView chooseTemplateView;

	public ChooseTemplateLogic()
	{
		this.chooseTemplateView = new ChooseTemplateView();
		this.chooseTemplateView.getConfirmJButton().addActionListener(confirmActionListener());
		this.chooseTemplateView.getCancelJButton().addActionListener(cancelActionListener());
		// Only this constructor makes closing the window exit the program.
		this.chooseTemplateView.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public ChooseTemplateLogic(MainViewLogic mainViewLogic)
	{
		this.mainViewLogic = mainViewLogic;
		this.mainViewLogic.setChooseTemplateLogic(this);

		this.chooseTemplateView = new ChooseTemplateView();
		this.chooseTemplateView.getConfirmJButton().addActionListener(confirmActionListener());
		this.chooseTemplateView.getCancelJButton().addActionListener(cancelActionListener());
	}

	/**
	 * 显示模板选择界面
	 */
	public void showView()
	{
		this.chooseTemplateView.setVisible(true);
	}

	/**
	 * 隐藏模板选择界面
	 */
	public void hideView()
	{
		this.chooseTemplateView.setVisible(false);
	}

	/**
	 * 获取confirm按钮的事件监听器
	 */
	private ActionListener confirmActionListener()
	{
		// Captures the outer object, since this inside the listener refers to the listener.
		ChooseTemplateLogic logic = this;

		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if (mainViewLogic == null)
				{
					// getSelectedIndex() gives -1 when nothing is chosen, and that value is passed
					// on unchanged.
					mainViewLogic = new MainViewLogic(chooseTemplateView.getTempJList().getSelectedIndex(),
							null, logic);
					mainViewLogic.showView();
				}
				else
				{
					mainViewLogic.loadThemeFromTemplates(chooseTemplateView.getTempJList().getSelectedIndex());
				}

				hideView();
				mainViewLogic.enableEditors();
			}
		};
	}

	/**
	 * 获取cancel按钮的事件监听器
	 */
	private ActionListener cancelActionListener()
	{
		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				chooseTemplateView.dispose();
				// Exits the whole JVM, also when this chooser was opened from an existing main
				// view.
				System.exit(0);
			}
		};
	}
}
