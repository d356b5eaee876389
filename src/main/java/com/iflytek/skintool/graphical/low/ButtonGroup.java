/*
 * A panel holding a row-by-column grid of buttons used as a most-recent-first list of colors or
 * images. init builds the cells and sizes each one from the preferred size, so the preferred size
 * must be set before init. filledSize counts the leading cells in use. setColor and setImage fill
 * a prefix, addColor and addImage push a new entry into cell 0 and shift the others right, and
 * clearGroup resets the prefix.
 */
package com.iflytek.skintool.graphical.low;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class ButtonGroup extends JPanel{
	private int row;
	private int column;
	private JButton[] buttons;
	private int filledSize = 0;
	/**
	 * Type codes that init accepts: TYPE_COLOR builds color buttons and TYPE_IMAGE builds plain
	 * buttons.
	 */
	public static int TYPE_COLOR = 0;
	public static int TYPE_IMAGE = 1;
	public void init(int row,int column, int type)
	{
		this.row = row;
		this.column = column;
		if(type == TYPE_COLOR){
			buttons = new ColorButton[this.row * this.column];
			for(int i = 0; i < this.row * this.column; i++)
			{
				buttons[i] = new ColorButton();
				buttons[i].setFocusable(false);
			}
		}
		else if(type == TYPE_IMAGE)
		{
			buttons = new JButton[this.row * this.column];
			for(int i = 0; i < this.row * this.column; i++)
			{
				buttons[i] = new JButton();
			}
		}
		
		for(int i = 0; i < this.row * this.column; i++)
		{
			buttons[i].setSize((int)getPreferredSize().getWidth()/this.column,(int)getPreferredSize().getHeight()/this.row);
			// Cell i sits at column i % column and row i / column. For example, a 200x100
			// preferred size with 2 rows and 4 columns gives 50x50 cells and puts cell 5 at (50,
			// 50).
			buttons[i].setLocation(i%this.column * (int)getPreferredSize().getWidth()/this.column, 
					i/this.column * (int)getPreferredSize().getHeight()/this.row);
			
			buttons[i].setBackground(null);
			this.add(buttons[i]);
		}
		// The layout is cleared after the cells are added, so the bounds set above are kept.
		this.setLayout(null);
		initListener();
	}
	
	/**
	 * Cells are filled, and filledSize recorded, only when size is below the cell count.
	 * nextInt(255) yields channels 0 to 254.
	 */
	public void setColor(int size)
	{
		if(size < this.row * this.column)
		{
			for(int i = 0; i < size; i++)
			{
				Random random = new Random();
				int red = random.nextInt(255);
				int green = random.nextInt(255);
				int blue = random.nextInt(255);
				(buttons[i]).setBackground(new Color(red,green,blue));
			}
			filledSize = size;
		}
	}
	
	public void setImage(int size) 
	{
		if(size < this.row * this.column)
		{
			for(int i = 0; i < size; i++)
			{
				ImageIcon image = new ImageIcon("E:\\bg.jpg");
				(buttons[i]).setIcon(image);
			}
			filledSize = size;
		}
	}
	public void addColor(Color col)
	{
		// Shifts entries one cell right, starting from the last filled index. When the grid is
		// full, the index equal to the cell count is skipped, so the oldest entry is dropped; for
		// example, with 4 cells all filled, cell 3 takes cell 2's color and the old cell 3 color
		// is lost.
		for(int i = filledSize; i > 0 ;i--)
		{
			if(i < this.column * this.row)
			{
				buttons[i].setBackground(buttons[i-1].getBackground());
			}
		}
		buttons[0].setBackground(col);
		// The count grows by one but never beyond the number of cells.
		filledSize = filledSize < this.row * this.column ? filledSize + 1 : filledSize;
	}
	
	public void addImage(ImageIcon image)
	{
		// Same shift as addColor, applied to icons instead of background colors.
		for(int i = filledSize; i > 0 ;i--)
		{
			if(i < this.column * this.row)
			{
				buttons[i].setIcon(buttons[i-1].getIcon());
			}
		}
		buttons[0].setIcon(image);
		filledSize = filledSize < this.row * this.column ? filledSize + 1 : filledSize;
	}
	
	
	private void initListener()
	{
		for(int i = 0; i < this.row * this.column; i++)
		{
			buttons[i].addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e) {
					
				}
			});
		}
	}
	
	public int getFilledSize()
	{
		return filledSize;
		
	}

	
	public Color getCellColor(int index)
	{
		return buttons[index].getBackground(); 
	}
	
	public JButton[] getButtons()
	{
		return this.buttons;
	}
	
	public int getMaxNum()
	{
		return this.column * this.row;
		
	}
	
	public void setGroupEnable(boolean enable)
	{
		for(int i = 0; i < this.row * this.column; i++)
		{
			buttons[i].setEnabled(enable);
		}
		
	}
	
	public void clearGroup()
	{
		// Only the filled prefix is reset, to a white background and no icon.
		for(int i = 0; i < filledSize; i++)
		{
			buttons[i].setBackground(Color.WHITE);
			buttons[i].setIcon(null);
		}
		filledSize = 0;
	}
	
	/**
	 * Hiding makes the buttons transparent, without content fill or border. Showing only turns
	 * border painting back on and leaves opacity and content fill as they were.
	 */
	public void setBorder(boolean visible) {
		if (!visible) {
			for(int i = 0; i < this.row * this.column; i++)
			{
				buttons[i].setOpaque(false);
				buttons[i].setContentAreaFilled(false);
				buttons[i].setBorderPainted(false);
			}
		}
		else {
			for(int i = 0; i < this.row * this.column; i++)
			{
				buttons[i].setBorderPainted(true);
			}
		}
	}
	
	public int getButtonWidth()
	{
		// Uses the same per-cell division that init used to size each button.
		return (int)(this.getPreferredSize().getWidth()/this.column);
		
	}
	
	public int getButtonHeight()
	{
		return (int)(this.getPreferredSize().getHeight()/this.row);
		
	}
}
