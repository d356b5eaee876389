package com.iflytek.skintool.graphical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.iflytek.skintool.domin.KeyGravity;
import com.iflytek.skintool.front.controler.EditorTestSupport;
import com.iflytek.skintool.graphical.high.KeyboardExpressionPanel;
import com.iflytek.skintool.graphical.low.GravityIMEButon;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.graphical.low.IMEPanel;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.AreaData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.KeyboardData;
import com.iflytek.skintool.model.layout.SubKeyData;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.util.ManageUtils;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Keys of the preview (the built-in layouts) drawn and pressed on a loaded skin.
 */
public class PreviewKeysTest extends EditorTestSupport {

	private final ImageIcon picture = new ImageIcon(new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB));

	/** 表情界面's keyboard built as a panel of its own, with a column of control keys beside the pictures. */
	@Test
	public void expressionKeyboardPanel() throws Exception {
		openDefaultTemplate();
		KeyboardData expression = (KeyboardData) LayoutDataPool.getLayoutDataSetData().get(18).getChilds().get(1);
		AreaData control = functionColumn();
		// a key of no skin type: its own background, a colour without an image
		KeyData key = pictureKey();
		key.setThemeType(0);
		StyleData back = new StyleData();
		back.setBgColor(0xff336699);
		key.setBackStateSet(new HashMap<>(Map.of(1, back)));
		control.getRowSet().get(0).getKeySet().set(0, key);
		expression.getAreaDataSet().add(control);
		IMEPanel parent = new IMEPanel() {};
		parent.setSize(480, 400);
		IMEPanel cand = new IMEPanel() {};
		cand.setSize(480, 60);

		KeyboardExpressionPanel panel = new KeyboardExpressionPanel(expression, parent, cand, "Expression");
		assertEquals(20, panel.getSonPanel()[0].getComponentCount());
		IMEButton button = panel.getSonPanel()[1].getSonButton()[0];
		assertSame(picture, button.getIcon());
		assertColour(0xff336699, button.getBackground().getRGB());
	}

	/** A key showing a picture alone, pressed and let go: image loads after it read the layout again. */
	@Test
	public void pictureKeyPressed() throws Exception {
		openDefaultTemplate();
		IMEButton key = new IMEButton();
		key.setKeyData(pictureKey());
		key.loadButton();
		SwingUtilities.invokeAndWait(() -> {
			key.dispatchEvent(mouse(key, MouseEvent.MOUSE_PRESSED));
			key.dispatchEvent(mouse(key, MouseEvent.MOUSE_RELEASED));
		});
		assertFalse(ManageUtils.flag);
	}

	/** A letter key with its letter at the bottom and again at the right, and no sub key at the top. */
	@Test
	public void letterKeyWithoutTopSubKey() throws Exception {
		openDefaultTemplate();
		KeyboardData letters = (KeyboardData) LayoutDataPool.getLayoutDataSetData().get(2).getChilds().get(1);
		KeyData q = (KeyData) ((AreaData) letters.getAreaDataSet().get(0)).getRowSet().get(0).getKeySet().get(0);
		KeyData key = new KeyData(q);
		SubKeyData right = q.getSubKeys().get(1).clone();
		right.setGravity(KeyGravity.RIGHT);
		key.addSubKeyDataForGravity(right);
		key.addSubKeyDataForGravity(q.getSubKeys().get(1));
		GravityIMEButon button = new GravityIMEButon();
		button.setKeyData(key);
		button.loadButton();
		JLabel letter = find(button, JLabel.class, l -> "q".equals(l.getText()));
		assertColour(0xff303030, letter.getForeground().getRGB());
		button.dispatchEvent(mouse(button, MouseEvent.MOUSE_PRESSED));
		assertColour(0xff0077cc, letter.getForeground().getRGB());
	}

	/** 删除 … 换行, the 9-key keyboard's function column. */
	private static AreaData functionColumn() {
		return (AreaData) ((KeyboardData) LayoutDataPool.getLayoutDataSetData().get(0).getChilds().get(1)).getAreaDataSet().get(2);
	}

	/** 删除 drawn as a picture alone: its normal foreground style names an image and holds it. */
	private KeyData pictureKey() {
		KeyData key = new KeyData((KeyData) functionColumn().getRowSet().get(0).getKeySet().get(0));
		key.setText(null);
		StyleData fore = new StyleData();
		fore.setImageTag("Image_Delete");
		fore.setImage(picture);
		key.setForeStateSet(new HashMap<>(Map.of(1, fore)));
		return key;
	}

	private static MouseEvent mouse(JButton key, int id) {
		return new MouseEvent(key, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1);
	}
}
