/*
 * Lets the user pick a font name, style and size from three lists, preview it in a label, and
 * return the choice as a MyFont paired with the TTF file it was loaded from, if any. The
 * constructor fills the name list from an input-method font plus fonts read from TTF files, and
 * records each file in a name-to-file map that later lookups rely on. Any list selection runs
 * actionForward, which copies all three selections into read-only text fields and rebuilds the
 * preview font. The confirm button builds the final font from those fields, cancel restores the
 * font given to setInitFont, and getDlgFont returns whichever MyFont was last stored.
 */
package com.iflytek.skintool.front.view;

import com.iflytek.skintool.domin.MyFont;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.ThemeUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FontDialog extends JDialog {

	private static final long serialVersionUID = -8361241959208171619L;
	
	private JList list_font_size;
	private JList  list_font_style;
	private JList  list_font_name;
	private JTextField text_font_size;
	private JTextField text_font_style;
	private JTextField text_font_name;

	//正在使用的字体
	private String fontName;
	/**
	 * Size and style are kept as the same strings the lists hold, so setInitFont can select them
	 * by equality.
	 */
	private String fontSize;
	private String fontStyle;
    /**
     * Result of the dialog: created empty in the constructor, replaced by actionForward and the
     * confirm button, and reset in place by setInitFont and cancel.
     */
    private MyFont font_new;
    
    private JLabel prve_label;
    private JComponent component;
    /**
     * Font passed to setInitFont; confirm falls back to its name, size and style for missing
     * fields, and cancel restores it.
     */
    private Font defaultFont;
    
    private Map<String,File> font_file_map ;//新字体对应TTF文件
    //获取字体
    public MyFont getDlgFont(){
    	return font_new;
    }
    /**
     * 列表选择变化时更新文本框和预览
     * @param evt
     */
    private void actionForward(ListSelectionEvent evt){
    	// String.valueOf turns a list with no selection into the text "null", which is why the
    	// checks below compare against that word.
    	text_font_name.setText( String.valueOf(list_font_name.getSelectedValue()));
        text_font_size.setText(String.valueOf(list_font_size.getSelectedValue()));
        text_font_style.setText( String.valueOf(list_font_style.getSelectedValue()));

		String name = text_font_name.getText();
        String size = text_font_size.getText();
        String style = text_font_style.getText();
        // Nothing is previewed until a size is selected; while setInitFont selects name and style
        // before size, the size text is still "null" and this block is skipped.
        if(!size.equals("null")){
        	// Every size entry is a digit string from getFontSizeList, so parsing succeeds for any
        	// selected value.
        	int intSize = Integer.parseInt(size);
        	
        	// Each of the four style labels maps to PLAIN, BOLD, ITALIC or BOLD+ITALIC, and an
        	// unmatched label leaves font_new as it was; the file is looked up by display name and
        	// is null for fonts not read from a TTF file.
        	if(style.equals("常规")){
        		font_new = new MyFont(new Font(name, Font.PLAIN, intSize),font_file_map.get(name));
        	}
        	if(style.equals("加粗")){
        		font_new = new MyFont(new Font(name, Font.BOLD, intSize),font_file_map.get(name));
        	}
        	if(style.equals("倾斜")){
        		font_new = new MyFont(new Font(name, Font.ITALIC, intSize),font_file_map.get(name));
        	}
        	if(style.equals("加粗_倾斜")){
        		font_new = new MyFont(new Font(name, Font.BOLD+Font.ITALIC, intSize),font_file_map.get(name));
        	}
        	
        	prve_label.setFont(font_new.getFont());
        }
    }
    /**
     * 设置默认字体
     * @param f
     * @param c
     */
    public void setInitFont(Font f, JComponent c){
    	if(f == null){
    		component = c;
    	}
    	defaultFont = f;
    	fontName = f.getFontName();
    	fontSize = String.valueOf(f.getSize());
    	boolean isBold = f.isBold();
    	boolean isIt   = f.isItalic();
    	boolean isPlain= f.isPlain();
    	// Exactly one label is chosen for any style: a plain font matches only the isPlain branch,
    	// bold without italic gives the bold label, and so on.
    	if(isBold && !isIt){
    		fontStyle = "加粗";
    	}
    	if(!isBold && isIt){
    		fontStyle = "倾斜";
    	}
    	if(isPlain){
    		fontStyle = "常规";
    	}
    	if(isBold && isIt){
    		fontStyle = "加粗_倾斜";
    	}

    	// Each selection fires actionForward, which may replace font_new; a value missing from its
    	// list (say size 13) leaves that list unselected, so the text fields are written directly
    	// below.
    	list_font_name.setSelectedValue(fontName, true);;
    	list_font_style.setSelectedValue(fontStyle, true);;
    	list_font_size.setSelectedValue(fontSize, true);;

    	text_font_name.setText(fontName);
    	text_font_style.setText(fontStyle);
    	text_font_size.setText(fontSize);

    	// Runs after the selection events so the result starts as exactly the given font, not one
    	// rebuilt from list strings.
    	font_new.setFont(f);
    }
	
    /**
     * The panel has no layout manager, so every component carries fixed bounds inside the 386x375
     * dialog.
     */
    public  FontDialog() {
        setResizable(false);//不可以改变尺寸

        setBounds( 100
        		, 100
        		, 386
        		, 375   );
        //装载icon
        URL url=ClassLoader.getSystemResource("icon.png");
        Toolkit kit=Toolkit.getDefaultToolkit();
        Image img=kit.createImage(url);
        setIconImage(img);
        
        // The map and the empty result must exist before getFontList runs below, since it fills
        // the map and the listeners write font_new.
        font_file_map = new HashMap<>();
        font_new = new MyFont();
        
        final JPanel panel = new JPanel();
        panel.setLayout(null);
        getContentPane().add(panel, BorderLayout.CENTER);

        final JLabel label = new JLabel();
        label.setText("字体:");
        label.setBounds(10, 11, 35, 20);
        panel.add(label);

        text_font_name = new JTextField();
        text_font_name.setBackground(new Color(255, 255, 255));
        text_font_name.setEditable(false);
        text_font_name.setBounds(10, 32, 120, 21);
        panel.add(text_font_name);

        final JLabel label_1 = new JLabel();
        label_1.setText("字形:");
        label_1.setBounds(151, 11, 35, 20);
        panel.add(label_1);

        text_font_style = new JTextField();
        text_font_style.setBackground(new Color(255, 255, 255));
        text_font_style.setEditable(false);
        text_font_style.setBounds(151, 32, 120, 21);
        panel.add(text_font_style);

        final JLabel label_2 = new JLabel();
        label_2.setText("大小:");
        label_2.setBounds(285, 12, 35, 20);
        panel.add(label_2);

        text_font_size = new JTextField();
        text_font_size.setBackground(new Color(255, 255, 255));
        text_font_size.setEditable(false);
        text_font_size.setBounds(285, 32, 73, 21);
        panel.add(text_font_size);

        final JLabel label_3 = new JLabel();
        label_3.setText("预览:");
        label_3.setBounds(151, 192, 35, 20);
        panel.add(label_3);

        final JButton jbutton = new JButton();
        jbutton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
	            // Reads the text fields rather than the lists, so values written by setInitFont
	            // count even when a list has no matching entry.
	            String name = text_font_name.getText();
	            String size = text_font_size.getText();
	            String style = text_font_style.getText();
	            // Starts as PLAIN, so an unrecognised style label yields a plain font.
	            int fontstyle = Font.PLAIN;
	        	if(style.equals("常规")){
	        		fontstyle = Font.PLAIN;
	        	}
	        	if(style.equals("加粗")){
	        		fontstyle = Font.BOLD;
	        	}
	        	if(style.equals("倾斜")){
	        		fontstyle = Font.ITALIC;
	        	}
	        	if(style.equals("加粗_倾斜")){
	        		fontstyle = Font.BOLD + Font.ITALIC;
	        	}
	            
	            // A field holding "null" means its list had no selection; the default font fills
	            // the gap, e.g. no size chosen with a 12-point default gives 12.
	            if(name == null || name.equals("null")){
	            	name = defaultFont.getName();
	            }
	            int fontsize;
	            if(size == null || size.equals("null")){
	            	fontsize = defaultFont.getSize();
	            }else{
	            	fontsize = Integer.valueOf(size);
	            }
	            if(style == null){
	            	fontstyle = defaultFont.getStyle();
	            }
	            
	            font_new = new MyFont(new Font(name, fontstyle, fontsize),font_file_map.get(name));
	            setVisible(false);
	            dispose();
            }
        });
        jbutton.setText("确定");
        jbutton.setBounds(154, 296, 100, 25);
        panel.add(jbutton);

        final JButton button = new JButton();
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
	            // Restores the initial font and looks its file up with the same getFontName key
	            // that getFontList stores.
	            font_new.setFont(defaultFont);
	            font_new.setFontfile(font_file_map.get(defaultFont.getFontName()));
	            setVisible(false);
	            dispose();
            }
        });
        button.setText("取消");
        button.setBounds(258, 296, 100, 25);
        panel.add(button);
        
        prve_label = new JLabel();
        prve_label.setHorizontalAlignment(SwingConstants.CENTER);
        prve_label.setOpaque(true);
        prve_label.setBackground(new Color(255, 255, 255));
        prve_label.setBorder(
        		new EtchedBorder(EtchedBorder.LOWERED));
        prve_label.setText("字体样式 AaBbCc");
        prve_label.setBounds(151, 218, 207, 63);
        panel.add(prve_label);

        final JScrollPane scrollPane = new JScrollPane();
        scrollPane.setBounds(10, 59, 120, 262);
        panel.add(scrollPane);

        list_font_name = new JList();
        list_font_name.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
            	actionForward(evt);
            }
        });
        list_font_name.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // getFontList runs during construction, so font discovery and TTF loading happen each time
        // a dialog is created.
        list_font_name.setModel(new DefaultComboBoxModel(getFontList()));
        scrollPane.setViewportView(list_font_name);

        list_font_style = new JList();
        list_font_style.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
            	actionForward(evt);
            }
        });
        // The four style entries fit in these fixed bounds, so this list sits on the panel without
        // a scroll pane.
        list_font_style.setBounds(151, 59, 120, 124);
        list_font_style.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list_font_style.setModel(new DefaultComboBoxModel(getFontStyleList()));
        panel.add(list_font_style);

        final JScrollPane scrollPane_1 = new JScrollPane();
        scrollPane_1.setBounds(285, 59, 73, 124);
        panel.add(scrollPane_1);

        list_font_size = new JList();
        list_font_size.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
            	actionForward(evt);
            }
        });
        list_font_size.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list_font_size.setModel(new DefaultComboBoxModel(getFontSizeList()));
        scrollPane_1.setViewportView(list_font_size);

    }
    
    private String[] getFontStyleList(){
    	return new String[]{"常规","倾斜","加粗","加粗_倾斜"};
    }
    
    private String[] getFontSizeList(){
        return new String[] { "6","8","9","10","11","12","14","16","18","20"
        		,"22","24","26","28","36","48","72"};
    }
    
    /**
     * 获取输入法字体及目录中TTF文件的字体
     * @return
     * Vector<String>
     */
    private Vector<String> getFontList(){
    	GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        Vector<String> vector = new Vector<String>();
        // The input-method font, when present, comes first in the list; it is not put in the file
        // map, so lookups for it give null.
        if(ManageUtils.getIMEFont()!=null){
	        vector.add(ManageUtils.getIMEFont().getName());
        }
        environment.getAvailableFontFamilyNames(); 
        List<File> ttffile=ThemeUtils.getTTFFileFromDir();
        //从TTF文件加载字体
        for(int i=0;i<ttffile.size();i++){
    		Font f = null;
    		Font df = null;
            try {
            	f = Font.createFont(Font.TRUETYPE_FONT, ttffile.get(i)); 
				df=f.deriveFont(40f);
            }catch (FileNotFoundException e) {  
                e.printStackTrace();  
            } catch (FontFormatException e) {  
                e.printStackTrace();  
            } catch (IOException e) {  
                e.printStackTrace();  
            }  
            if(df == null){
            	continue;
            }
            vector.add(df.getFontName());
            // A name seen twice appears twice in the list, while the map keeps only the later
            // file.
            font_file_map.put(df.getFontName(), ttffile.get(i));
        }
        return vector;
    }
    
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                FontDialog fontDlg = new FontDialog();
                JTextArea textArea = new JTextArea();
                Font f = textArea.getFont();
                // setInitFont must come after construction, since it selects entries in lists the
                // constructor builds.
                fontDlg.setInitFont(f, textArea);
                fontDlg.setTitle("设置字体");
                //居中
                fontDlg.setLocationRelativeTo(null);
                // Modal, so setVisible blocks until confirm or cancel disposes the dialog.
                fontDlg.setModal(true);
                fontDlg.setVisible(true);
            }

        });
    }



}
