/*
 * Drives the candidate-bar editor tab on the default template. Each change is checked in three
 * places: the theme model in ThemeDataPool, the live keyboard preview and the exported .it
 * package. After that, the matching reset button must restore the value read before the change.
 * Setup selects index 1 in both the layout and keyboard combo boxes and clicks the candidate tab
 * on the event thread, so each test starts from that state. Colours are set by calling the
 * editor's private setter by name, which skips the colour chooser dialog.
 */
package com.iflytek.skintool.front.controler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.iflytek.skintool.front.view.CandiBarEditView;
import com.iflytek.skintool.front.view.KeyboardView;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.model.layout.ComposingData;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeKeyData;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * The 候选栏 tab on the default template (新建 → 默认模板 → 确定), opened the way a person opens it
 * from 点划布局 with 26键拼音 shown. Colour buttons are driven through the method each listener
 * calls once its colour chooser returns; the picture button's file chooser is answered.
 */
public class CandiBarEditLogicTest extends EditorTestSupport {

	/**
	 * Kept after setup to reach the keyboard preview and its current index.
	 */
	private LeftPanelLogic left;
	private CandiBarEditLogic logic;
	private CandiBarEditView view;

	@Before
	public void openTemplateAndTab() throws Exception {
		MainViewLogic main = openDefaultTemplate();
		main.enableEditors();
		RightPanelLogic right = field(main, "rightPanelLogic");
		left = field(main, "leftPanelLogic");
		logic = right.getCandiBarEditLogic();
		view = logic.getCandiBarEditView();
		// The three UI steps run in one invokeAndWait, so they happen on the event thread and
		// finish before any test reads the view.
		SwingUtilities.invokeAndWait(() -> {
			left.getLeftPanelView().getLayoutComboBox().setSelectedIndex(1);
			left.getLeftPanelView().getKeyboardComboBox().setSelectedIndex(1);
			right.getRightPanelView().getCandiButton().doClick();
		});
	}

	/**
	 * Opening the tab must switch the preview to the candidate area: the composing strip and
	 * candidate row are shown, and the first son panel of the first layout panel is hidden.
	 */
	@Test
	public void openingTheTabShowsPinyinStripAndCandidateRow() {
		KeyboardView preview = preview();
		assertEquals(0, left.getKeyboardViewLogic().getCurrentIndex());
		assertTrue("pinyin strip hidden", preview.getComposingPanel().isVisible());
		assertTrue("candidate row hidden", preview.getCharacterCandPanel().isVisible());
		assertFalse(preview.getLayoutPanels().get(0).getSonPanel()[0].isVisible());
	}

	/** 焦点 / 非焦点 / 按下字体 / 按下背景: the candidate key's styles, the row, the export and 默认. */
	@Test
	public void candidateColours() throws Exception {
		// The original values are read before any change so the reset buttons can be checked
		// against them later.
		ThemeKeyData key = ThemeDataPool.getThemeCandCharKeyData();
		// Foreground style 4 holds the focused text colour, 1 the unfocused and 2 the pressed;
		// background style 2 holds the pressed background.
		int focused = key.getForegroundStyle(4).getTextColor();
		int unfocused = key.getForegroundStyle(1).getTextColor();
		int pressed = key.getForegroundStyle(2).getTextColor();
		int pressedBg = key.getBackgroundStyle(2).getBgColor();

		setColour(logic, "setFocusedCandColor", 0xff112233);
		setColour(logic, "setUnfocusedCandColor", 0xff445566);
		setColour(logic, "setCandPressedColor", 0xff778899);
		// 0x80aa0011 has alpha 0x80, so the pressed background must keep a half-transparent alpha
		// through the model, the button and the export.
		setColour(logic, "setCandPressedBgColor", 0x80aa0011);

		assertColour(0xff112233, key.getForegroundStyle(4).getTextColor());
		assertColour(0xff445566, key.getForegroundStyle(1).getTextColor());
		assertColour(0xff778899, key.getForegroundStyle(2).getTextColor());
		assertColour(0x80aa0011, key.getBackgroundStyle(2).getBgColor());
		// Candidate 0 must show the focused colour and candidate 3 the unfocused one, so only the
		// first candidate in the row counts as focused.
		assertColour(0xff112233, candidate(0).getForeground().getRGB());
		assertColour(0xff445566, candidate(3).getForeground().getRGB());
		// what pressing a candidate shows
		IMEButton second = candidate(1);
		// Calling showButtonBorder on the event thread gives candidate 1 its pressed look, so its
		// foreground and background must now be the pressed colours.
		SwingUtilities.invokeAndWait(second::showButtonBorder);
		assertColour(0xff778899, second.getForeground().getRGB());
		assertColour(0x80aa0011, second.getBackground().getRGB());
		// exportedText exports once to a temporary .it and reads style.ini from it. Each colour
		// must appear as 0x plus eight lower-case hex digits, or contains fails.
		String style = exportedText("720/layout/style.ini");
		for (String line : new String[] {"TEXT_COLOR=0xff112233", "TEXT_COLOR=0xff445566", "TEXT_COLOR=0xff778899", "BG_COLOR=0x80aa0011"})
			assertTrue(line, style.contains(line));

		click(view.getUndoFocusedCandButton());
		click(view.getUndoUnfocusedCandButton());
		click(view.getUndoPressedCandButton());
		click(view.getUndoPressedCandBgButton());
		assertColour(focused, key.getForegroundStyle(4).getTextColor());
		assertColour(unfocused, key.getForegroundStyle(1).getTextColor());
		assertColour(pressed, key.getForegroundStyle(2).getTextColor());
		assertColour(pressedBg, key.getBackgroundStyle(2).getBgColor());
		// The first colour button's background mirrors the focused colour, so resetting must
		// update the editor's own swatch as well as the preview.
		assertColour(focused, view.getFirstCandiColorButton().getBackground().getRGB());
		assertColour(unfocused, candidate(2).getForeground().getRGB());
	}

	/** 顶部拼音组合字体颜色 / 背景颜色: the strip, the skin's COMPOSING data, the export and 默认. */
	@Test
	public void pinyinStripColours() throws Exception {
		// The composing data of msubjectset owns the pinyin strip colours: foreground style 1 for
		// the text, the single background style for the strip.
		ComposingData composing = ThemeDataPool.msubjectset.getComposingData();
		int text = composing.getForegroundStyle(1).getTextColor();
		int back = composing.getBackgroundStyle().getBgColor();

		setColour(logic, "setComposingColor", 0xff123456);
		setColour(logic, "setComposingBgColor", 0xff654321);

		assertColour(0xff123456, composing.getForegroundStyle(1).getTextColor());
		assertColour(0xff654321, composing.getBackgroundStyle().getBgColor());
		// The strip's first child is a JLabel whose foreground shows the text colour, while the
		// strip panel's own background shows the background colour.
		assertColour(0xff123456, ((JLabel) preview().getComposingPanel().getComponent(0)).getForeground().getRGB());
		assertColour(0xff654321, preview().getComposingPanel().getBackground().getRGB());
		String style = exportedText("720/layout/style.ini");
		assertTrue(style.contains("TEXT_COLOR=0xff123456"));
		assertTrue(style.contains("BG_COLOR=0xff654321"));

		click(view.getUndoCompisingForeButton());
		click(view.getUndoComposingBgButton());
		assertColour(text, composing.getForegroundStyle(1).getTextColor());
		assertColour(back, composing.getBackgroundStyle().getBgColor());
		assertColour(back, preview().getComposingPanel().getBackground().getRGB());
	}

	/** 背景图, its stretch fields and 中间拉伸 / 中间平铺, and 默认 after two pictures. */
	@Test
	public void candidateBarImage() throws Exception {
		// The candidate bar picture belongs to the style of keyboard 1 in msubjectset. Its
		// divisions are saved to compare after the reset.
		ImageData image = ThemeDataPool.msubjectset.getKeyBoard(1).getStyleData().getImageData();
		// getCurPath names the picture file inside the opened skin. Each chosen picture overwrites
		// it in place, and own keeps its starting bytes.
		File skinFile = new File(logic.getSaveImageData().getCurPath());
		byte[] own = Files.readAllBytes(skinFile.toPath());
		String[] ownX = image.getmXDivsStr(), ownY = image.getmYDivsStr();

		// A green picture is chosen first and a blue one second, so the reset must return the
		// skin's own picture rather than the previous choice.
		chooseFile(view.getChooseBgButton(), png(80, 40, 8, 0xff00ff00));
		File picked = png(80, 40, 8, 0xff0000ff);
		chooseFile(view.getChooseBgButton(), picked);
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(skinFile.toPath()));
		assertColour(0xff0000ff, pixel(preview().getCharacterCandPanel().getBackIcon(), 0.5, 0.5));
		// Choosing a new picture resets the end-X field to 0.
		assertEquals("0", view.getEndXField().getText());

		// the 80×40 picture is red outside x 8..72; stretching 10..70 keeps the left 10 px red
		enterDivs(view.getStartXField(), view.getStartYField(), view.getEndXField(), view.getEndYField(), "10", "10", "70", "30");
		// A single space in the error label means the four values were accepted. Type -1 is also
		// what stretch-mode index 0 gives back further down.
		assertEquals(" ", view.getErrorLabel().getText());
		assertArrayEquals(new String[] {"10", "70"}, image.getmXDivsStr());
		assertArrayEquals(new String[] {"10", "30"}, image.getmYDivsStr());
		assertEquals(-1, image.getType());
		ImageIcon stretched = preview().getCharacterCandPanel().getBackIcon();
		// Pixel columns 5 and 40 are turned into fractions of the stretched icon's width, because
		// the preview icon need not be 80 px wide. Column 5 lies in the kept red edge and column
		// 40 past it in the blue middle.
		assertColour(0xffff0000, pixel(stretched, 5.0 / stretched.getIconWidth(), 0.5));
		assertColour(0xff0000ff, pixel(stretched, 40.0 / stretched.getIconWidth(), 0.5));

		// Mode index 1 sets type 3 and must rebuild the preview, so the icon shown can no longer
		// be the same object as before.
		SwingUtilities.invokeAndWait(() -> view.getStretchModeList().setSelectedIndex(1));
		assertEquals(3, image.getType());
		assertFalse(stretched == preview().getCharacterCandPanel().getBackIcon());
		// The exported image.ini section is found by its SRC line. Its keys must carry type 3 and
		// the comma-joined divisions.
		Map<String, String> section = exportedSection("720/layout/image.ini", "SRC=" + image.getImageSrcName());
		assertEquals("3", section.get("IMG_TYPE"));
		assertEquals("10,70", section.get("X_DIVS"));
		assertEquals("10,30", section.get("Y_DIVS"));
		// The picked bytes must also reach the package's 720/res folder under the same source
		// name.
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/" + image.getImageSrcName()));
		SwingUtilities.invokeAndWait(() -> view.getStretchModeList().setSelectedIndex(0));
		assertEquals(-1, image.getType());

		// The reset must restore the file bytes, both division arrays, the end-X field and type
		// -1.
		click(view.getUndoCandImageButton());
		assertArrayEquals(own, Files.readAllBytes(skinFile.toPath()));
		assertArrayEquals(ownX, image.getmXDivsStr());
		assertArrayEquals(ownY, image.getmYDivsStr());
		// The end-X field shows the second X division, so after the reset the original value, not
		// 0, must appear there.
		assertEquals(ownX[1], view.getEndXField().getText());
		assertEquals(-1, image.getType());
	}

	// ---- the preview

	private KeyboardView preview() {
		return left.getKeyboardViewLogic().getKeyboardView();
	}

	/**
	 * Candidate i is the i-th child of the candidate row's first son panel. The cast assumes every
	 * child there is an IMEButton.
	 */
	private IMEButton candidate(int i) {
		return (IMEButton) preview().getCharacterCandPanel().getSonPanel()[0].getComponent(i);
	}
}
