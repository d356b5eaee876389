/*
 * Exercises the 背景 editor on the default template or on a fixture in which one line of one ini
 * file has been replaced. After each action it checks three places: the preview's first layout
 * panel, the files in the skin's res folder, and the sections of an export, keyed as
 * "file.ini/Section". The inherited helpers load skins, answer the modal choosers and read
 * exports. This class keeps only the opened main logic and its background view, which open must
 * set before any other helper runs. Style data comes from the static ThemeDataPool, so it always
 * reflects the skin opened last.
 */
package com.iflytek.skintool.front.controler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.iflytek.skintool.front.view.SkinBackEditView;
import com.iflytek.skintool.graphical.high.IMELayoutPanel;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.pool.ThemeDataPool;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.junit.Test;

/**
 * The 背景 tab on a loaded template: each control is pressed as the view wires it, the modal
 * chooser it opens is answered, and the preview, the skin folder and an export are checked.
 */
public class SkinBackEditLogicTest extends EditorTestSupport {

	/**
	 * Both fields are assigned by open; preview and gridButton read them, and they are null until
	 * a test opens a skin.
	 */
	private MainViewLogic main;
	private SkinBackEditView view;

	@Test
	public void chooseBackgroundImage() throws Exception {
		openTemplate();
		File picked = png(40, 40, 0, 0xff336699);
		chooseFile(view.getChooseBgButton(), picked);

		// The preview's centre pixel must carry the picked picture's ARGB colour, 0xff336699. The
		// 40-pixel-wide picture is expected to be drawn 480 pixels wide, stretched to the panel.
		assertEquals(0xff336699, centre(preview().getBackIcon()));
		assertEquals(480, preview().getBackIcon().getIconWidth());
		// The chosen file is copied byte for byte into the skin's res folder as bg.png, and the
		// export carries the same bytes under 720/res.
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(res("bg.png").toPath()));
		Map<String, Map<String, String>> out = export();
		assertEquals("Image_Bg", out.get("style.ini/Style_Bg").get("IMAGE"));
		assertEquals("bg.png", out.get("image.ini/Image_Bg").get("SRC"));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/bg.png"));
	}

	/** A skin with a colour background invents a tag for the first picture; the second still lands. */
	@Test
	public void chooseBackgroundImageTwiceOnAColourSkin() throws Exception {
		// The fixture replaces IMAGE=Image_Bg in style.ini with a BG_COLOR line, so Style_Bg
		// starts with a colour and no image tag.
		open(openFixture("skinback_test_style", "style.ini", "IMAGE=Image_Bg", "BG_COLOR=0xff303030"));
		chooseFile(view.getChooseBgButton(), png(40, 40, 0, 0xff336699));
		File second = png(40, 40, 0, 0xff996633);
		chooseFile(view.getChooseBgButton(), second);

		assertEquals(0xff996633, centre(preview().getBackIcon()));
		// The second picture is expected in res as bg.jpg. The export is looked up through
		// whatever tag Style_Bg now names, because that tag is made by the editor and is not known
		// in advance.
		assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(res("bg.jpg").toPath()));
		Map<String, Map<String, String>> out = export();
		assertEquals("bg.jpg", out.get("image.ini/" + out.get("style.ini/Style_Bg").get("IMAGE")).get("SRC"));
	}

	/** The fixture gives the template's background stretch divs, so their restore can be seen. */
	@Test
	public void imageGridAppliesABuiltInPictureAndRestoresTheSkinsOwn() throws Exception {
		// The fixture appends X_DIVS=4,36 and Y_DIVS=6,30 to the image whose SRC is bg.png.
		open(openFixture("skinback_test_image", "image.ini", "SRC=bg.png", "SRC=bg.png\nX_DIVS=4,36\nY_DIVS=6,30"));
		// The skin's own centre colour is measured before any built-in picture overwrites
		// res/bg.png.
		int own = centre(new ImageIcon(res("bg.png").getPath()));
		// Built-in pictures are found through the icon description's path, with File.separator so
		// the match holds on any OS.
		JButton builtIn = gridButton("bin" + File.separator + "bg" + File.separator);
		File builtInFile = new File(((ImageIcon) builtIn.getIcon()).getDescription());
		click(builtIn);

		assertEquals(centre(new ImageIcon(builtInFile.getPath())), centre(preview().getBackIcon()));
		assertArrayEquals(Files.readAllBytes(builtInFile.toPath()), Files.readAllBytes(res("bg.png").toPath()));
		// Applying a built-in picture resets the stretch divs to 0,0.
		assertArrayEquals(new String[] {"0", "0"}, background().getImageData().getmXDivsStr());

		// Picking the grid entry for the skin's own res/bg.png must bring back its picture and the
		// fixture's divs, 4,36 and 6,30, in both the style data and the export.
		click(gridButton(File.separator + "res" + File.separator + "bg.png"));
		assertEquals(own, centre(preview().getBackIcon()));
		assertArrayEquals(new String[] {"4", "36"}, background().getImageData().getmXDivsStr());
		assertArrayEquals(new String[] {"6", "30"}, background().getImageData().getmYDivsStr());
		Map<String, String> image = export().get("image.ini/Image_Bg");
		assertEquals("4,36", image.get("X_DIVS"));
		assertEquals("6,30", image.get("Y_DIVS"));
	}

	@Test
	public void backgroundColourFromChooserAndGrid() throws Exception {
		openTemplate();
		chooseColor(view.getChooseColorButton(), new Color(0x336699));
		// A chosen colour drops the background image. The export then writes BG_COLOR as 0x
		// followed by eight lower-case hex digits, and has no IMAGE key.
		assertNull(preview().getBackIcon());
		assertEquals(0xff336699, preview().getBackground().getRGB());
		Map<String, String> style = export().get("style.ini/Style_Bg");
		assertEquals("0xff336699", style.get("BG_COLOR"));
		assertFalse(style.containsKey("IMAGE"));

		// The fourth cell of the colour grid. Its ARGB value, formatted with 0x%08x (0xff336699
		// for example), must match the exported BG_COLOR text exactly.
		JButton cell = view.getColorButtonGroup().getButtons()[3];
		click(cell);
		assertEquals(cell.getBackground().getRGB(), preview().getBackground().getRGB());
		assertEquals(String.format("0x%08x", cell.getBackground().getRGB()), export().get("style.ini/Style_Bg").get("BG_COLOR"));
	}

	/** On the fixture with stretch divs, so that their restore after a new picture shows. */
	@Test
	public void restoreDefaultAfterAnImageAndAfterAColour() throws Exception {
		open(openFixture("skinback_test_image", "image.ini", "SRC=bg.png", "SRC=bg.png\nX_DIVS=4,36\nY_DIVS=6,30"));
		main.enableEditors();
		byte[] own = Files.readAllBytes(res("bg.png").toPath());
		int ownCentre = centre(new ImageIcon(res("bg.png").getPath()));

		// Clearing the chosen picture restores the skin's own bg.png bytes, its centre colour and
		// its 4,36 and 6,30 divs.
		chooseFile(view.getChooseBgButton(), png(40, 40, 0, 0xff336699));
		click(view.getClearBgButton());
		assertEquals(ownCentre, centre(preview().getBackIcon()));
		assertArrayEquals(own, Files.readAllBytes(res("bg.png").toPath()));
		assertArrayEquals(new String[] {"4", "36"}, background().getImageData().getmXDivsStr());
		assertArrayEquals(new String[] {"6", "30"}, background().getImageData().getmYDivsStr());

		chooseColor(view.getChooseColorButton(), new Color(0x996633));
		// Clearing a colour brings the own image back. The export then names Image_Bg again and
		// drops BG_COLOR.
		click(view.getClearColorButton());
		assertEquals(ownCentre, centre(preview().getBackIcon()));
		assertEquals("bg.png", background().getImageData().getImageSrcName());
		Map<String, Map<String, String>> out = export();
		assertEquals("Image_Bg", out.get("style.ini/Style_Bg").get("IMAGE"));
		assertFalse(out.get("style.ini/Style_Bg").containsKey("BG_COLOR"));
		assertEquals("bg.png", out.get("image.ini/Image_Bg").get("SRC"));
	}

	@Test
	public void balloonTextColour() throws Exception {
		openTemplate();
		chooseColor(view.getBalloonTextButton(), new Color(0xcc2211));
		// The button's background shows the chosen text colour, and the balloon style holds the
		// same ARGB value.
		assertEquals(0xffcc2211, view.getBalloonTextButton().getBackground().getRGB());
		// IMEBalloon colours its text from this style when a key's balloon pops up
		assertEquals(0xffcc2211, balloon().getTextColor());
		assertEquals("0xffcc2211", export().get("style.ini/Style_Balloon").get("TEXT_COLOR"));
	}

	@Test
	public void balloonImage() throws Exception {
		openTemplate();
		File picked = png(40, 40, 0, 0xff22aa33);
		chooseFile(view.getBalloonImageButton(), picked);
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(res("balloon.png").toPath()));
		// A new balloon picture resets the stretch fields; End X reads "0", and the export has no
		// X_DIVS for it.
		assertEquals("0", view.getEndXField().getText());
		Map<String, String> image = export().get("image.ini/Image_Balloon");
		assertEquals("balloon.png", image.get("SRC"));
		assertFalse(image.containsKey("X_DIVS"));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/balloon.png"));
	}

	@Test
	public void balloonStretchFields() throws Exception {
		openTemplate();
		// The values are given in the order start X, start Y, end X, end Y. Accepted input leaves
		// the error label holding a single space and stores X as start,end and Y as start,end:
		// here 5,30 and 6,28.
		enterDivs(view.getStartXField(), view.getStartYField(), view.getEndXField(), view.getEndYField(), "5", "6", "30", "28");
		assertEquals(" ", view.getErrorLabel().getText());
		assertArrayEquals(new String[] {"5", "30"}, balloon().getImageData().getmXDivsStr());
		assertArrayEquals(new String[] {"6", "28"}, balloon().getImageData().getmYDivsStr());
		Map<String, String> image = export().get("image.ini/Image_Balloon");
		assertEquals("5,30", image.get("X_DIVS"));
		assertEquals("6,28", image.get("Y_DIVS"));

		// Start X 30 above end X 5 is rejected, and so is end Y 99, which lies beyond the balloon
		// picture's height. After both rejections the stored divs keep the last accepted 5,30 and
		// 6,28.
		enterDivs(view.getStartXField(), view.getStartYField(), view.getEndXField(), view.getEndYField(), "30", "6", "5", "28");
		assertEquals("\"X开始\"不能大于\"X结束\"", view.getErrorLabel().getText());
		enterDivs(view.getStartXField(), view.getStartYField(), view.getEndXField(), view.getEndYField(), "5", "6", "30", "99");
		assertEquals("\"Y结束\"不能大于图片的高度", view.getErrorLabel().getText());
		assertArrayEquals(new String[] {"5", "30"}, balloon().getImageData().getmXDivsStr());
		assertArrayEquals(new String[] {"6", "28"}, balloon().getImageData().getmYDivsStr());
	}

	// ---- loading, as 新建 → 默认模板 → 确定 and 导入 do

	private void openTemplate() throws Exception {
		// The editors are enabled after loading, so each control can be pressed.
		open(openDefaultTemplate());
		main.enableEditors();
	}

	private void open(MainViewLogic opened) throws Exception {
		main = opened;
		view = ((RightPanelLogic) field(main, "rightPanelLogic")).getSkinBackEditLogic().getSkinBackEditView();
	}

	private IMELayoutPanel preview() throws Exception {
		// The preview checked throughout is the first layout panel of the left panel's keyboard
		// view.
		return ((LeftPanelLogic) field(main, "leftPanelLogic")).getKeyboardViewLogic().getKeyboardView()
				.getLayoutPanels().get(0);
	}

	private static StyleData background() {
		// The background style of layout 0 and the balloon's style are read from the static pool,
		// not from the views.
		return ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle();
	}

	private static StyleData balloon() {
		return ThemeDataPool.msubjectset.getBalloonData().getStyleData();
	}

	/**
	 * Returns the first grid button whose ImageIcon description contains the given path part. If
	 * no button matches, the test fails with an AssertionError.
	 */
	private JButton gridButton(String descriptionPart) {
		for (JButton b : view.getBgButtonGroup().getButtons()) {
			if (b.getIcon() != null && ((ImageIcon) b.getIcon()).getDescription().contains(descriptionPart))
				return b;
		}
		throw new AssertionError("no picture in the grid from " + descriptionPart);
	}
}
