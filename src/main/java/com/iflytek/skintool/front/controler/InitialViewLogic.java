/*
 * Starting point of the tool: main sets the look and feel and shows the initial window. Its four
 * buttons open the template chooser, import a packaged skin into a main view, open a forum page in
 * the browser, or exit. Creating and importing both hide this window after opening the next one.
 */
package com.iflytek.skintool.front.controler;

import com.iflytek.skintool.front.view.InitialView;
import com.iflytek.skintool.util.ItFilter;
import com.iflytek.skintool.util.ThemeUtils;

import java.awt.Desktop;
import java.awt.Desktop.Action;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.net.URL;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * 类名：InitialViewLogic
 * 
 * 类功能：程序界面显示后各部件逻辑和控制
 */

public class InitialViewLogic
{
	/**
	 * The only window this class manages; the listeners hide it rather than dispose it.
	 */
	private InitialView initialView;

	public InitialViewLogic()
	{
		this.initialView = new InitialView();
		this.initialView.getCreateButton().addActionListener(createActionListener());
		this.initialView.getImportButton().addActionListener(importActionListener());
		this.initialView.getTutorButton().addActionListener(tutorActionListener());
		this.initialView.getExitButton().addActionListener(exitActionListener());
		// Closing this window ends the program.
		this.initialView.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public static void main(String[] args)
	{
		try
		{
			// Any look-and-feel failure is only printed, and startup continues with the default
			// look and feel.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedLookAndFeelException e)
		{
			e.printStackTrace();
		}

		InitialViewLogic ivLogic = new InitialViewLogic();
		ivLogic.showView();
	}

	/**
	 * 显示初始界面
	 */
	public void showView()
	{
		this.initialView.setVisible(true);
	}

	/**
	 * 隐藏初始界面
	 */
	public void hideView()
	{
		this.initialView.setVisible(false);
	}

	/**
	 * 获取 create 按钮的事件监听器
	 */
	private ActionListener createActionListener()
	{
		// The chooser gets the no-argument constructor, so closing it exits the program and
		// confirming it creates a fresh main view.
		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// 得到选择模板界面对象
				ChooseTemplateLogic ctLogic = new ChooseTemplateLogic();

				// 显示选择模板界面
				ctLogic.showView();

				// 隐藏初始界面
				hideView();
			}
		};
	}

	/**
	 * 获取 import 按钮的事件监听器
	 */
	private ActionListener importActionListener()
	{
		// Captured for the listener, where this would mean the listener itself; the main view
		// receives it.
		InitialViewLogic logic = this;

		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// 创建一个文件选择对象
				JFileChooser itFileChooser = new JFileChooser();

				// 设置对话框的标题
				itFileChooser.setDialogTitle("请选择皮肤文件");

				// 只能选择过滤器类型的文件
				itFileChooser.setFileFilter(new ItFilter());

				// 显示选择文件的对话框
				int chooserResult = itFileChooser.showOpenDialog(initialView);

				// 初始化选中的文件
				File selectedFile = null;

				// Cancelling the dialog or choosing a missing file does nothing and leaves this
				// window shown.
				if (chooserResult == JFileChooser.APPROVE_OPTION)
				{
					// 获取选择的文件
					selectedFile = itFileChooser.getSelectedFile();

					// 判断文件是否存在
					if (selectedFile.exists() == true)
					{
						// 解压目标文件，先清空上次解压到同名文件夹的内容
						ThemeUtils.deleteDir(System.getProperty("user.dir") + File.separator + "bin" + File.separator + "import" + File.separator + selectedFile.getName());
						ThemeUtils.unZip(selectedFile.getPath(),
								System.getProperty("user.dir") + File.separator + "bin" + File.separator + "import" + File.separator + selectedFile.getName() + File.separator);

						// The archive is unpacked to bin\import\<archive name>\ under the working
						// directory, apart from the templates' bin\<name>.it. It is expected to contain one
						// top-level entry, and listFiles()[0] takes the first entry returned.
						File rootFile = new File(System.getProperty("user.dir") + File.separator + "bin" + File.separator
								+ "import" + File.separator + selectedFile.getName() + File.separator);
						// listFiles() needs the folder to exist and hold at least one entry, since
						// the array is indexed directly.
						File sonFile = rootFile.listFiles()[0];
						// The path is relative to bin and joins the folder name, which equals the
						// chosen file's name, with that first entry; 9 is passed as the index.
						MainViewLogic mv = new MainViewLogic(9, "import" + File.separator + rootFile.getName() + File.separator + sonFile.getName(),
								logic);
						mv.showView();

						hideView();
					}
				}
			}
		};
	}

	/**
	 * 获取 tutor 按钮的事件监听器
	 */
	private ActionListener tutorActionListener()
	{
		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Opens a fixed forum page through openWebage.
				openWebage("http://forum.example/showtopic-140067-1-1.html");
			}
		};
	}

	/**
	 * 获取 exit 按钮的事件监听器
	 */
	private ActionListener exitActionListener()
	{
		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// 直接退出程序
				System.exit(0);
			}
		};
	}

	/**
	 * 根据字符串 url 打开浏览器的方法
	 * 
	 * @param urlString 要打开的网址
	 */
	private void openWebage(String urlString)
	{

		// 得到系统桌面对象
		Desktop desktop = (Desktop.isDesktopSupported()) ? Desktop.getDesktop() : null;

		// Without desktop or browse support the method returns silently.
		if (desktop != null && desktop.isSupported(Action.BROWSE))
		{
			try
			{
				// A malformed address or a browser failure throws here and is swallowed, so the
				// click shows nothing.
				URI uri = new URL(urlString).toURI();
				desktop.browse(uri);
			}
			catch (Exception e)
			{

			}
		}
	}
}
