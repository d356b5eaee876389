/*
 * Keeps the theme info in LayoutDataPool in step with the skin info form. Each text field and the
 * description area copy their whole text into the theme info on every key release, so the stored
 * value follows the user's typing keystroke by keystroke. The random ID button writes one new UUID
 * to both the ID field and the theme info. The constructor attaches all listeners, and the enable
 * and disable methods switch the form's editors as a group.
 */
package com.iflytek.skintool.front.controler;

import com.iflytek.skintool.front.view.SkinInfoEditView;
import com.iflytek.skintool.model.pool.LayoutDataPool;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.UUID;

public class SkinInfoEditLogic {

	/**
	 * Created when the field is initialized, before the constructor body runs, so initLisenters
	 * can already reach its fields.
	 */
	private SkinInfoEditView skinInfoEditView = new SkinInfoEditView();
	private KeyboardViewLogic keyboardViewLogic;

	public SkinInfoEditView getSkinInfoEditView() {
		return skinInfoEditView;
	}

	public SkinInfoEditLogic(KeyboardViewLogic logic) {
		this.keyboardViewLogic = logic;
initLisenters();
	}

	/**
	 * Public, but calling it again adds a second set of listeners, and each change would then be
	 * written twice.
	 */
	public void initLisenters(){
		skinInfoEditView.getSkinNameField().addKeyListener(skinNameEditListener());
		skinInfoEditView.getSkinAuthorField().addKeyListener(skinAuthorEditListener());
		skinInfoEditView.getSkinVersionField().addKeyListener(skinVersionEditListener());
		skinInfoEditView.getSkinDescriptionArea().addKeyListener(skinDescriptionEditListener());
		skinInfoEditView.getRandomSkinIDButton().addActionListener(randomIDListener());
	}
	private ActionListener randomIDListener(){
		return new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// A random UUID is 36 characters long, including hyphens. Setting the field and
				// the theme info together keeps both showing the same ID.
				String id = UUID.randomUUID().toString();
				skinInfoEditView.getSkinIDField().setText(id);
				LayoutDataPool.getThemeInfo().setID(id);
			}
		};
	}
	private KeyListener skinNameEditListener() {
		return new KeyListener() {
			public void keyTyped(KeyEvent e) {

			}
			// Runs on key release, so getText already includes the character just typed.
			public void keyReleased(KeyEvent e) {
				LayoutDataPool.getThemeInfo().setName(skinInfoEditView.getSkinNameField().getText());

			}
			public void keyPressed(KeyEvent e) {

			}
		};

	}

	private KeyListener skinAuthorEditListener() {
		return new KeyListener() {
			public void keyTyped(KeyEvent e) {

			}
			public void keyReleased(KeyEvent e) {
				LayoutDataPool.getThemeInfo().setAuthor(skinInfoEditView.getSkinAuthorField().getText());

			}
			public void keyPressed(KeyEvent e) {

			}
		};

	}

	private KeyListener skinVersionEditListener() {
		return new KeyListener() {
			public void keyTyped(KeyEvent e) {

			}

			public void keyReleased(KeyEvent e) {
				try {
					// "1.5" is stored as 1.5f. An empty or non-numeric text such as "1.5a" throws,
					// the exception is swallowed, and the last parsed version stays stored.
					LayoutDataPool.getThemeInfo().setVersion(Float.parseFloat(skinInfoEditView.getSkinVersionField().getText()));
				} catch (Exception e2) {
					
				}
			}

			public void keyPressed(KeyEvent e) {

			}
		};
	}

	private KeyListener skinDescriptionEditListener() {
		return new KeyListener() {
			public void keyTyped(KeyEvent e) {

			}
			public void keyReleased(KeyEvent e) {
				LayoutDataPool.getThemeInfo().setDescription(skinInfoEditView.getSkinDescriptionArea().getText());

			}
			public void keyPressed(KeyEvent e) {

			}
		};
	}

/**
 * Passes false to setEditorEnable; enableSkinInfoEditor below passes true to reverse it.
 */
public void unableSkinInfoEditor(){
skinInfoEditView.setEditorEnable(false);
}
public void enableSkinInfoEditor(){
skinInfoEditView.setEditorEnable(true);
}

}
