/*
 * Builds the fixed-size start window: four centred buttons stacked vertically and a credit label
 * near the bottom, all placed with absolute coordinates derived from DisplayConst. initComponents
 * creates and positions the components before the constructor adds them, and the getters return
 * the buttons for attaching listeners.
 */
package com.iflytek.skintool.front.view;

import com.iflytek.skintool.domin.DisplayConst;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * 初始首页
 */
public class InitialView extends JFrame
{
	private static final long serialVersionUID = -4145913536582304157L;

	JButton  createButton, importButton, transformButton, tutorButton, exitButton;
    JLabel  companyLabel;
    public JButton getCreateButton()
    {
        return createButton;
    }

    public JButton getImportButton()
    {
        return importButton;
    }

    public JButton getTransformButton()
    {
        return transformButton;
    }

    public JButton getTutorButton()
    {
        return tutorButton;
    }

    public JButton getExitButton()
    {
        return exitButton;
    }

    public InitialView()
    {
        // Must run first, since the adds below use the components it creates.
        initComponents();
        
        setSize(DisplayConst.SCREEN_WIDTH, DisplayConst.SCREEN_HEIGHT);
        setTitle("星辰输入法皮肤制作工具");
        
        add(createButton);
        add(importButton);
        add(tutorButton);
        add(exitButton);
        add(companyLabel);
        
        // With no layout manager, the sizes and locations set in initComponents decide placement;
        // JFrame forwards add and setLayout to its content pane.
        setLayout(null);
        setResizable(false);
        setLocationRelativeTo(null);
        
        //装载icon
        URL url=ClassLoader.getSystemResource("icon.png");
        Toolkit kit=Toolkit.getDefaultToolkit();
        Image img=kit.createImage(url);
        setIconImage(img);
    }

    private void initComponents()
    {
        createButton = new JButton("新建");
        createButton.setFont(DisplayConst.YAHEI_FONT);
        createButton.setSize(DisplayConst.BUTTON_WIDTH, DisplayConst.BUTTON_HEIGHT);
        // With half-height H, button height B and gap V, the four tops are H-2B-1.5V, H-B-0.5V,
        // H+0.5V and H+B+1.5V, leaving a gap of V between neighbours and centring the block on H;
        // e.g. H=300, B=40, V=20 gives 190, 250, 310, 370.
        createButton.setLocation(DisplayConst.SCREEN_WIDTH / 2 - DisplayConst.BUTTON_WIDTH / 2, DisplayConst.SCREEN_HEIGHT
                / 2 - DisplayConst.BUTTON_HEIGHT * 2 - DisplayConst.VERTICAL_SPACE * 3 / 2);
        
        importButton = new JButton("导入");
        importButton.setFont(DisplayConst.YAHEI_FONT);
        importButton.setSize(DisplayConst.BUTTON_WIDTH, DisplayConst.BUTTON_HEIGHT);
        importButton.setLocation(DisplayConst.SCREEN_WIDTH / 2 - DisplayConst.BUTTON_WIDTH / 2, DisplayConst.SCREEN_HEIGHT
                / 2 - DisplayConst.BUTTON_HEIGHT - DisplayConst.VERTICAL_SPACE / 2);
        
        tutorButton = new JButton("教程");
        tutorButton.setFont(DisplayConst.YAHEI_FONT);
        tutorButton.setSize(DisplayConst.BUTTON_WIDTH, DisplayConst.BUTTON_HEIGHT);
        tutorButton.setLocation(DisplayConst.SCREEN_WIDTH / 2 - DisplayConst.BUTTON_WIDTH / 2, DisplayConst.SCREEN_HEIGHT
                / 2 + DisplayConst.VERTICAL_SPACE / 2);
        
        exitButton = new JButton("退出");
        exitButton.setFont(DisplayConst.YAHEI_FONT);
        exitButton.setSize(DisplayConst.BUTTON_WIDTH, DisplayConst.BUTTON_HEIGHT);
        exitButton.setLocation(DisplayConst.SCREEN_WIDTH / 2 - DisplayConst.BUTTON_WIDTH / 2, DisplayConst.SCREEN_HEIGHT / 2
                + DisplayConst.VERTICAL_SPACE * 3 / 2 + DisplayConst.BUTTON_HEIGHT);
        
        companyLabel = new JLabel("©星辰输入法");
        companyLabel.setFont(DisplayConst.YAHEI_FONT);
        companyLabel.setSize(DisplayConst.COMPANY_WIDTH, DisplayConst.COMPANY_HEIGHT);
        // Centred horizontally, with its top two label-heights above the frame height, so one
        // label-height of space remains below it.
        companyLabel.setLocation((DisplayConst.SCREEN_WIDTH - DisplayConst.COMPANY_WIDTH) / 2, DisplayConst.SCREEN_HEIGHT
                - DisplayConst.COMPANY_HEIGHT * 2);
    }
}
