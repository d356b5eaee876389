/*
 * Builds the right-hand editing panel and wires its buttons. It holds four editor controllers that
 * all share the left panel's keyboard view controller. Each of the four tab buttons shows one
 * editor view and hides the other three; only the candidate-bar tab also shows pinyin and
 * characters. The export button asks for a target file, saves a preview screenshot of the first
 * layout panel into the theme resources, then exports the theme under its current ID. The
 * constructor must create the editors before the view, because the view is assembled from their
 * views, and it attaches the listeners last.
 */
package com.iflytek.skintool.front.controler;

import com.iflytek.skintool.front.view.RightPanelView;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.util.ComponentImageCapturer;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.ThemeUtils;
import com.iflytek.skintool.util.ZIPFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class RightPanelLogic {
	private RightPanelView rightPanelView;
	private SkinInfoEditLogic skinInfoEditLogic;
	private SkinBackEditLogic skinBackEditLogic;
	private CandiBarEditLogic candiBarEditLogic;
	private KeyEditLogic keyEditLogic;
	private LeftPanelLogic leftLogic;
	private MainViewLogic mainLogic;

	/**
	 * File name of the preview screenshot that export writes into the default theme resource
	 * folder before packaging.
	 */
	private static String defaultPreviewImageName = "preview.jpg";
	public RightPanelLogic(LeftPanelLogic logic,
			MainViewLogic mLogic) {
		// All four editors get the same KeyboardViewLogic instance, so every editor works on one
		// keyboard preview.
		this.skinInfoEditLogic = new SkinInfoEditLogic(
				logic.getKeyboardViewLogic());
		this.skinBackEditLogic = new SkinBackEditLogic(
				logic.getKeyboardViewLogic());
		this.candiBarEditLogic = new CandiBarEditLogic(
				logic.getKeyboardViewLogic());
		this.keyEditLogic = new KeyEditLogic(logic.getKeyboardViewLogic());
		// The view is built only after the editors exist, because its constructor receives their
		// four views.
		this.rightPanelView = new RightPanelView(
				this.skinInfoEditLogic.getSkinInfoEditView(),
				this.skinBackEditLogic.getSkinBackEditView(),
				this.candiBarEditLogic.getCandiBarEditView(),
				this.keyEditLogic.getKeyEditView());
		this.leftLogic = logic;
		this.mainLogic = mLogic;
		// Must run after rightPanelView is assigned, since every listener is attached to a button
		// of that view.
		initListener();
	}

	public RightPanelView getRightPanelView() {
		return rightPanelView;
	}

	/**
	 * Each tab listener sets exactly one of the four editor views visible. This one, like the
	 * background and key tabs, also hides pinyin and characters on the shared keyboard.
	 */
	private ActionListener skininfoBtnListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				skinInfoEditLogic.getSkinInfoEditView().setVisible(true);
				skinBackEditLogic.getSkinBackEditView().setVisible(false);
				candiBarEditLogic.getCandiBarEditView().setVisible(false);
				keyEditLogic.getKeyEditView().setVisible(false);
				leftLogic.getKeyboardViewLogic().hidePinyinAndCharacter();
			}
		};
	}

	private ActionListener skinbackBtnListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				skinInfoEditLogic.getSkinInfoEditView().setVisible(false);
				skinBackEditLogic.getSkinBackEditView().setVisible(true);
				candiBarEditLogic.getCandiBarEditView().setVisible(false);
				keyEditLogic.getKeyEditView().setVisible(false);
				leftLogic.getKeyboardViewLogic().hidePinyinAndCharacter();
			}
		};
	}

	private ActionListener candibarBtnListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				skinInfoEditLogic.getSkinInfoEditView().setVisible(false);
				skinBackEditLogic.getSkinBackEditView().setVisible(false);
				candiBarEditLogic.getCandiBarEditView().setVisible(true);
				// Only the candidate bar tab shows pinyin and characters. It first resets both
				// layout and keyboard combo boxes to their first entry, because showing another
				// index hides them again.
				leftLogic.getLeftPanelView().getLayoutComboBox()
						.setSelectedIndex(0);
				leftLogic.getLeftPanelView().getKeyboardComboBox()
						.setSelectedIndex(0);
				candiBarEditLogic.getKeyboardViewLogic()
						.showPinyinAndCharacter();
				keyEditLogic.getKeyEditView().setVisible(false);
			}
		};
	}

	private ActionListener keyeditBtnListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				skinInfoEditLogic.getSkinInfoEditView().setVisible(false);
				skinBackEditLogic.getSkinBackEditView().setVisible(false);
				candiBarEditLogic.getCandiBarEditView().setVisible(false);
				keyEditLogic.getKeyEditView().setVisible(true);
				leftLogic.getKeyboardViewLogic().hidePinyinAndCharacter();

			}
		};
	}

	/**
	 * Export flow: choose a file, ask before overwriting, save the preview image, then export. The
	 * suggested name is the current theme name plus ".it", so a theme named "Blue" suggests
	 * "Blue.it".
	 */
	private ActionListener exportThemeListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String defaultDisk = "e:/";
				String defaultFileName_it = LayoutDataPool.getThemeInfo()
						.getName() + ".it";
				JFileChooser chooser = new JFileChooser();
				chooser.setCurrentDirectory(new File(defaultDisk));
				chooser.setDialogTitle("导出皮肤主题文件");// 显示文件选择窗口的标题
				chooser.setSelectedFile(new File(defaultFileName_it));
				// With "all files" turned off, ZIPFilter is the only filter the user can pick.
				chooser.setAcceptAllFileFilterUsed(false);// 去掉“所有文件”选项，只能选择指定的文件类型
				chooser.addChoosableFileFilter(new ZIPFilter());

				int ch = chooser.showDialog(null, "导出");
				// Cancel or closing the dialog returns another value, and then nothing is written.
				if (ch == JFileChooser.APPROVE_OPTION) {
					File file = chooser.getSelectedFile();
					// Appends ".it" only when the file name has no dot followed by letters. For
					// example, "my.skins/blue" becomes "my.skins/blue.it", while "blue.zip" is
					// kept as typed.
					Pattern pattern = Pattern.compile(".*\\.[a-z]+",
							Pattern.CASE_INSENSITIVE);
					Matcher matcher = pattern.matcher(file
							.getName());
					if (!matcher.find()) {
						file = new File(file.getAbsolutePath().concat(".it"));
					}
					if (file.exists()) {
						int ifadd = JOptionPane.showConfirmDialog(null, file
								+ "文件已经存在,是否覆盖!", "文件存在",
								JOptionPane.YES_NO_OPTION,
								JOptionPane.WARNING_MESSAGE);
						// Only a Yes answer (0) deletes the existing file and goes on to export;
						// any other answer keeps the file and exports nothing.
						if (ifadd == JOptionPane.YES_OPTION)
							ThemeUtils.forceDelete(file);
						else
							return;
					}
					// The flag is set to true only while the preview path is built, and it is
					// cleared again before the screenshot and the export run.
					ManageUtils.flag = true;
					String path = ManageUtils.getDefaultThemeFilePath(1)
							+ ManageUtils.getDefaultThemeResFilePath()
							+ defaultPreviewImageName;
					ManageUtils.flag = false;
					try {

						// The first layout panel is captured at 240 by 200 and written as JPEG to
						// the preview path. If the capture or the write throws, control jumps to
						// the catch and exportSkinFile is not called.
						ImageIO
								.write(
										ComponentImageCapturer
												.getScrrenShot(
														leftLogic
																.getKeyboardViewLogic()
																.getKeyboardView()
																.getLayoutPanels()
																.get(0), 240,200),
										"jpg", new File(path));
						// Exports under the theme ID held in LayoutDataPool, which the skin info
						// editor's random ID button can set.
						ManageUtils.exportSkinFile(file, LayoutDataPool
								.getThemeInfo().getID());
					} catch (Exception e2) {
						System.out.println(e2.getMessage());
						// Any exception from either step ends in one error dialog that shows the
						// exception message.
						JOptionPane.showMessageDialog(null, "导出失败: " + e2.getMessage(),
								"导出", JOptionPane.ERROR_MESSAGE);
					}
				}
			}
			};
	}
	/**
	 * Reuses the template chooser held by MainViewLogic when one exists. Otherwise it creates a
	 * new chooser and shows it, without storing it here.
	 */
	private ActionListener reChooseListener(){
			return new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					if (mainLogic.getChooseTemplateLogic() == null) {
						ChooseTemplateLogic logic = new ChooseTemplateLogic(mainLogic);
						logic.showView();
					} else {
						mainLogic.getChooseTemplateLogic().showView();
					} 
				}
			};
		}
		
	/**
	 * Runs once per constructor call, so each button gets exactly one listener from this class.
	 */
	private void initListener() {
		rightPanelView.getSkininfoButton().addActionListener(
				skininfoBtnListener());
		rightPanelView.getBackgroundButton().addActionListener(
				skinbackBtnListener());
		rightPanelView.getCandiButton()
				.addActionListener(candibarBtnListener());
		rightPanelView.getKeyButton().addActionListener(keyeditBtnListener());
		rightPanelView.getExportButton().addActionListener(
				exportThemeListener());
		rightPanelView.getReChooseButton().addActionListener(reChooseListener());
	}

	public SkinInfoEditLogic getSkinInfoEditLogic() {
		return skinInfoEditLogic;
	}

	public SkinBackEditLogic getSkinBackEditLogic() {
		return skinBackEditLogic;
	}

	public CandiBarEditLogic getCandiBarEditLogic() {
		return candiBarEditLogic;
	}

	public KeyEditLogic getKeyEditLogic() {
		return keyEditLogic;
	}

}
