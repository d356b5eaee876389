/*
 * Drives the key editor tab on the default template or on a copy with one style line changed. Each
 * change is checked in the theme model, on a drawn preview key and in the exported package.
 * openTab enables the editors, reads the right and left panel logic from MainViewLogic's private
 * fields and clicks the key tab, so it must run after the load has finished. The picture tests
 * record the skin file's bytes and divisions first, then compare them again after the reset
 * button.
 */
package com.iflytek.skintool.front.controler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.iflytek.skintool.front.view.KeyEditView;
import com.iflytek.skintool.graphical.high.IMERowPanel;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.util.ThemeUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The 按键 tab on a loaded skin. Colour buttons are driven through the method each listener calls
 * once its colour chooser returns; the picture buttons' file choosers are answered.
 */
public class KeyEditLogicTest extends EditorTestSupport {

	private LeftPanelLogic left;
	private KeyEditLogic logic;
	private KeyEditView view;

	@Test
	public void foregroundColours() throws Exception {
		openTab(openDefaultTemplate());
		setColour(logic, "setNormalKeyForeground", 0xff112233);
		setColour(logic, "setPressedKeyForeground", 0xff445566);

		// The normal foreground lands in theme colour 1 and the pressed one in theme colour 2.
		// Both also reach foreground styles 1 and 2 of theme key data 3.
		assertColour(0xff112233, ThemeDataPool.msubjectset.getThemeColor(1));
		assertColour(0xff445566, ThemeDataPool.msubjectset.getThemeColor(2));
		assertColour(0xff112233, ThemeDataPool.msubjectset.getThemeKeyData(3).getForegroundStyle(1).getTextColor());
		assertColour(0xff445566, ThemeDataPool.msubjectset.getThemeKeyData(3).getForegroundStyle(2).getTextColor());
		IMEButton key = key();
		assertColour(0xff112233, key.getForeground().getRGB());
		// showButtonBorder switches the key to its pressed look, so its foreground must turn into
		// the pressed colour.
		SwingUtilities.invokeAndWait(key::showButtonBorder);
		assertColour(0xff445566, key.getForeground().getRGB());
		// exportedSection accepts a header line as well as a key line; here the [SUBJECT] header
		// picks the section.
		Map<String, String> subject = exportedSection("720/layout/subject.ini", "[SUBJECT]");
		assertEquals("0xff112233", subject.get("THEME_FORE_COLOR_NEW"));
		assertEquals("0xff445566", subject.get("THEME_FORE_PRESS_COLOR"));
	}

	/** 选择图片 for normal keys, its fields, its mode box and 恢复默认 after a smaller picture. */
	@Test
	public void normalKeyImage() throws Exception {
		openTab(openDefaultTemplate());
		// Background style 1 of the normal key data is the normal state; its image data receives
		// the divisions and the mode.
		StyleData normal = ThemeDataPool.getNormalKeyData().getBackgroundStyle(1);
		File skinFile = new File(logic.getSaveKeyImageData().getCurPath());
		byte[] own = Files.readAllBytes(skinFile.toPath());
		// The centre colour of the drawn key is kept so the reset can be checked on the preview,
		// not only on the data.
		int ownCentre = centre(key().getBackgroundIcon());
		String[] ownX = normal.getImageData().getmXDivsStr();

		// 40×40 with an 8 px red frame, so the centre sample is blue while the edges are red.
		File picked = png(40, 40, 8, 0xff0000ff);
		chooseFile(view.getNormalStateButton(), picked);
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(skinFile.toPath()));
		assertColour(0xff0000ff, centre(key().getBackgroundIcon()));
		// A newly chosen picture resets the end-X field to 0.
		assertEquals("0", view.getxEndField().getText());

		// Divisions 10..30 on a 40 px picture keep a 10 px edge on each side. The single-space
		// error label means they were accepted.
		enterDivs(view.getxStartField(), view.getyStartField(), view.getxEndField(), view.getyEndField(), "10", "10", "30", "30");
		assertEquals(" ", view.getBtnErrorLabel().getText());
		assertArrayEquals(new String[] {"10", "30"}, normal.getImageData().getmXDivsStr());
		// Mode index 1 gives type 3, which the export writes as IMG_TYPE=3; index 0 gives -1
		// again.
		SwingUtilities.invokeAndWait(() -> view.getNormalKeyModeBox().setSelectedIndex(1));
		assertEquals(3, normal.getImageData().getType());
		// The section is found through the skin file's own name in its SRC line, since the chosen
		// picture replaced that file under the same name.
		Map<String, String> image = exportedSection("720/layout/image.ini", "SRC=" + skinFile.getName());
		assertEquals("10,30", image.get("X_DIVS"));
		assertEquals("3", image.get("IMG_TYPE"));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/" + skinFile.getName()));
		SwingUtilities.invokeAndWait(() -> view.getNormalKeyModeBox().setSelectedIndex(0));
		assertEquals(-1, normal.getImageData().getType());

		// The reset must clear the error label and restore the bytes, the X divisions, type -1 and
		// the drawn centre colour.
		click(view.getUndoNormalButton());
		assertEquals(" ", view.getBtnErrorLabel().getText());
		assertArrayEquals(own, Files.readAllBytes(skinFile.toPath()));
		assertArrayEquals(ownX, normal.getImageData().getmXDivsStr());
		assertEquals(-1, normal.getImageData().getType());
		assertColour(ownCentre, centre(key().getBackgroundIcon()));
	}

	/**
	 * The pressed fields on a freshly loaded template (no key pressed yet), 选择图片 for pressed keys
	 * with a bigger picture, the fields again, and 恢复默认.
	 */
	@Test
	public void pressedKeyImage() throws Exception {
		openTab(openDefaultTemplate());
		StyleData pressed = ThemeDataPool.getNormalKeyData().getBackgroundStyle(2);
		File skinFile = new File(logic.getSaveKeyPressedData().getCurPath());
		byte[] own = Files.readAllBytes(skinFile.toPath());
		String[] ownX = pressed.getImageData().getmXDivsStr();

		// These divisions are entered while the template's own pressed picture is still in place.
		enterDivs(view.getPressedXStartField(), view.getPressedYStartField(), view.getPressedXEndField(), view.getPressedYEndField(),
				"12", "12", "48", "48");
		// The mode is changed before the error label is read, so the label must stay blank across
		// both steps.
		SwingUtilities.invokeAndWait(() -> view.getPressedKeyModeBox().setSelectedIndex(1));
		assertEquals(" ", view.getPressedBtnErrorLabel().getText());
		assertArrayEquals(new String[] {"12", "48"}, pressed.getImageData().getmXDivsStr());
		assertEquals(3, pressed.getImageData().getType());

		// 100×100 is larger than before; 12..88 keeps the same 12 px margins, since 100 - 88 = 12.
		File picked = png(100, 100, 8, 0xff00ff00);
		chooseFile(view.getPressedStateButton(), picked);
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(skinFile.toPath()));
		enterDivs(view.getPressedXStartField(), view.getPressedYStartField(), view.getPressedXEndField(), view.getPressedYEndField(),
				"12", "12", "88", "88");
		assertEquals(" ", view.getPressedBtnErrorLabel().getText());
		assertArrayEquals(new String[] {"12", "88"}, pressed.getImageData().getmXDivsStr());
		// press() draws the key pressed and returns its icon, so green at the centre means the new
		// picture is the one shown.
		assertColour(0xff00ff00, centre(press(key())));
		Map<String, String> image = exportedSection("720/layout/image.ini", "SRC=" + skinFile.getName());
		assertEquals("12,88", image.get("X_DIVS"));
		assertEquals("3", image.get("IMG_TYPE"));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/" + skinFile.getName()));

		click(view.getUndoPressedButton());
		assertEquals(" ", view.getPressedBtnErrorLabel().getText());
		assertArrayEquals(own, Files.readAllBytes(skinFile.toPath()));
		assertArrayEquals(ownX, pressed.getImageData().getmXDivsStr());
	}

	/** 选择图片 for normal keys on a skin whose normal key style has a colour and no image. */
	@Test
	public void normalKeyImageOnASkinWithoutOne() throws Exception {
		// The fixture swaps the normal style's IMAGE line for a BG_COLOR line, so the normal state
		// starts with a colour and no image data.
		openTab(openFixture("keyedit_normal_fixture", "style.ini", "IMAGE=Image_Key_Normal", "BG_COLOR=0xff3366cc"));
		StyleData normal = ThemeDataPool.getNormalKeyData().getBackgroundStyle(1);
		assertNull("the fixture still has a normal image", normal.getImageData());

		File picked = png(60, 60, 8, 0xff0000ff);
		chooseFile(view.getNormalStateButton(), picked);

		// Choosing a picture must create image data with a source name; res() resolves that name
		// in the opened skin's 720/res folder.
		String src = normal.getImageData().getImageSrcName();
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(res(src).toPath()));
		assertColour(0xff0000ff, centre(key().getBackgroundIcon()));
		assertTrue(exportedText("720/layout/image.ini").contains("SRC=" + src));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/" + src));
	}

	/** 选择图片 for pressed keys on a skin whose pressed key style has a colour and no image. */
	@Test
	public void pressedKeyImageOnASkinWithoutOne() throws Exception {
		// Here only the pressed style's IMAGE line is replaced, so the normal image stays in place
		// as a control.
		openTab(openFixture("keyedit_test_fixture", "style.ini", "IMAGE=Image_Key_Pressed", "BG_COLOR=0xff3366cc"));
		StyleData normal = ThemeDataPool.getNormalKeyData().getBackgroundStyle(1);
		StyleData pressed = ThemeDataPool.getNormalKeyData().getBackgroundStyle(2);
		assertNull("the fixture still has a pressed image", pressed.getImageData());
		// The normal tag and source are saved to prove that adding a pressed picture neither
		// reuses nor renames the normal one.
		String normalTag = normal.getImageTag();
		String normalSrc = normal.getImageData().getImageSrcName();

		File picked = png(60, 60, 8, 0xff00ff00);
		chooseFile(view.getPressedStateButton(), picked);

		assertEquals(normalTag, normal.getImageTag());
		assertEquals(normalSrc, normal.getImageData().getImageSrcName());
		String src = pressed.getImageData().getImageSrcName();
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(res(src).toPath()));
		assertColour(0xff00ff00, centre(press(key())));
		// The pressed style section, found by its new IMAGE tag, must still carry the fixture's
		// background colour next to the image.
		Map<String, String> style = exportedSection("720/layout/style.ini", "IMAGE=" + pressed.getImageTag());
		assertEquals("0xff3366cc", style.get("BG_COLOR"));
		assertTrue(exportedText("720/layout/image.ini").contains("SRC=" + src));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/" + src));
	}

	@Test
	public void keyboardTransparency() throws Exception {
		openTab(openDefaultTemplate());
		// The slider value is a percent: 40 is stored as getAlphaFromPercent(40), and the label
		// shows "40%".
		SwingUtilities.invokeAndWait(() -> view.getAlphaSlider().setValue(40));

		assertEquals(ThemeUtils.getAlphaFromPercent(40), LayoutDataPool.getThemeInfo().getAlpha());
		assertEquals("40%", view.getAlphaValueLabel().getText());
		// >>> 24 takes the top byte of the ARGB centre pixel, which is its alpha, so the preview
		// must be painted with the stored alpha.
		assertEquals(ThemeUtils.getAlphaFromPercent(40), centre(key().getIcon()) >>> 24);
		// The alpha goes into theme_info.ini at the package root, not under 720/layout.
		assertTrue(exportedText("theme_info.ini").contains("THEME_ALPHA=" + ThemeUtils.getAlphaFromPercent(40)));
	}

	// ---- loading, as 新建 → 默认模板 → 确定 and 导入 do, then the 按键 tab

	private void openTab(MainViewLogic main) throws Exception {
		main.enableEditors();
		RightPanelLogic right = field(main, "rightPanelLogic");
		left = field(main, "leftPanelLogic");
		logic = right.getKeyEditLogic();
		view = logic.getKeyEditView();
		// A null pressed-image holder means the editor was never filled from the loaded skin, so
		// the test stops here with a clear message.
		assertTrue("the key editor was not filled", logic.getSaveKeyPressedData() != null);
		click(right.getRightPanelView().getKeyButton());
	}

	/** An ordinary text key in a key row of the shown keyboard (STYLE_TYPE 3), as it is now drawn. */
	private IMEButton key() {
		// Searches only the first layout panel, depth first, and takes the first match in that
		// order.
		IMEButton b = find(left.getKeyboardViewLogic().getKeyboardView().getLayoutPanels().get(0), IMEButton.class,
				x -> x.getParent() instanceof IMERowPanel && x.getKeyData().getThemeType() == 3 && x.getText() != null
						&& !x.getText().trim().isEmpty());
		if (b == null)
			throw new AssertionError("no ordinary key in the preview");
		return b;
	}

	/** What pressing a key shows: its icon while the mouse is down. */
	private static Icon press(IMEButton key) throws Exception {
		// The icon is read after showButtonBorder has returned on the event thread, so it reflects
		// the pressed state.
		SwingUtilities.invokeAndWait(key::showButtonBorder);
		return key.getIcon();
	}
}
