/*
 * Draws text with a bitmap font: one font image holds every glyph, and a 1024-byte table gives
 * each character code four unsigned values (x and y of its cell in the image, width, height). All
 * text is upper-cased first. Each glyph advances the pen by its width minus one plus the spacing,
 * and a space advances by a fixed width. drawString clips each glyph's cell out of the font image.
 * drawStringWrap and getHeightStringWrap share one word-wrap rule, so a height measured first
 * matches what is later drawn. Recoloured copies of the image can be added and chosen with
 * setFont.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SynFont {
    private String strImageFile;
    private String strBinFile;
    /**
     * Slot 0 holds the loaded image and slots 1 and 2 hold recoloured copies; bTotalFonts counts
     * the filled slots, and imgFontDraw is the one drawString uses.
     */
    public Image[] imgFont;
    public Image imgFontDraw;
    /**
     * Indexed by character code: [0] is the x of the glyph cell in the image, [1] its y, [2] its
     * width and [3] its height, each 0 to 255.
     */
    public int[][] fontDataArray;
    private byte bTotalFonts;
    private byte bWidthOfSpace;
    private byte bSpacing;
	/**
	 * Taken from the height of 'A' (code 65) when the font loads, and used as the line height for
	 * anchoring and wrapping.
	 */
	private byte bFont_Height;
	
    public SynFont(String imageName, String binName, byte spaceWidth, byte charSpace) {
        bWidthOfSpace = spaceWidth;
		bSpacing = charSpace;
        initializeFont(imageName, binName);
    }

    /**
     * Drops any recoloured copies, because bTotalFonts goes back to 1; the table must be read
     * before the height can be taken from it.
     */
    public void initializeFont(String imageName, String binName) {
        imgFont = new Image[3];
        imgFont[0] = SynImage.createImage(imageName);
        bTotalFonts = 1;
        imgFontDraw = imgFont[0];
        fontDataArray = readFontFile(binName);
		bFont_Height=(byte)fontDataArray[65][3];
    }

    /**
     * Each copy is made from the original image in slot 0, not from the current one, and becomes
     * the active image. After the constructor, the first call fills slot 1, the second fills slot
     * 2, and a third returns false because bTotalFonts is then 3.
     */
    public boolean loadColorPallate(int[] colorFrom, int[] colorTo) {
        if (bTotalFonts > 2) {
            return false;
        }
        imgFont[bTotalFonts] = SynImage.changeColors(imgFont[0], colorFrom, colorTo);
        imgFontDraw = imgFont[bTotalFonts];
        bTotalFonts++;
        return true;
    }

    /**
     * Each byte is masked with 0xFF so values read as 0 to 255, and 1024 bytes fill exactly 256
     * entries of 4. If the read throws, the message is printed and the buffer is still parsed.
     */
    public int[][] readFontFile(String binFileName) {
        int[][] iFontData = new int[256][4];
        InputStream input = "".getClass().getResourceAsStream(binFileName);
        DataInputStream dinput = new DataInputStream(input);
        if (dinput != null) {
            byte[] bytebuffer = new byte[1024];
            try {
                // Reads until the buffer is full; a shorter file leaves the rest zero.
                dinput.readFully(bytebuffer, 0, bytebuffer.length);
                dinput.close();
            } catch (Exception e) {
                System.out.println(new StringBuffer().append("Exception while reading Font Bin").append(e).toString());
            }
            int index = 0;
            for (int i = 0; i < 256; i++) {
                for (int j = 0; j < 4; j++) {
                    iFontData[i][j] = bytebuffer[index] & 0xFF;
                    index++;
                }
            }
        }
        return iFontData;
    }

    public void setColor(Graphics g, int color) {
        g.setColor(color);
    }

    public void setColor(Graphics g, int r, int gr, int b) {
        g.setColor(r, gr, b);
    }

    /**
     * An index at or above the number of loaded images falls back to the original image.
     */
    public void setFont(int fontIndex) {
        if (fontIndex < bTotalFonts) {
            imgFontDraw = imgFont[fontIndex];
        } else {
            imgFontDraw = imgFont[0];
        }
    }

    /**
     * Uses the same advance as drawing. Example: 'A' width 8 and 'B' width 7 with spacing 1 give
     * (8-1+1)+(7-1+1)=15.
     */
    public int getStringWidth(String text) {
        int x = 0;
        text = text.toUpperCase();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch != ' ') {
                x += fontDataArray[ch][2] - 1 + bSpacing;
            } else {
                x += bWidthOfSpace;
            }
        }
        return x;
    }

    public int getFontHeight() {
        return fontDataArray[65][3]; //Height of a character A
    }

    /**
     * The first pass measures the whole string so that HCENTER can move x left by half the width
     * and RIGHT by all of it; VCENTER and BOTTOM move y up by half or all of the font height.
     */
    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        int x1, y1, w1, h1;
        int clip_x, clip_y, clip_w, clip_h;
        int RegionWidth = 0;
        text = text.toUpperCase();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch != ' ') {
                RegionWidth += fontDataArray[ch][2] - 1 + bSpacing;
            } else {
                RegionWidth += bWidthOfSpace;
            }
        }
        if ((anchor & Graphics.HCENTER) != 0) {
            x = x - RegionWidth / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            x -= RegionWidth;
        }
        if ((anchor & Graphics.VCENTER) != 0) {
            y = y - bFont_Height / 2;
        }
        if ((anchor & Graphics.BOTTOM) != 0) {
            y = y - bFont_Height;
        }
        int localX = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch != ' ') {
                x1 = fontDataArray[ch][0];
                y1 = fontDataArray[ch][1];
                w1 = fontDataArray[ch][2];
                h1 = fontDataArray[ch][3];
                try {
                    clip_x = g.getClipX();
                    clip_y = g.getClipY();
                    clip_w = g.getClipWidth();
                    clip_h = g.getClipHeight();
					boolean temp=true;
                    // A glyph whose cell lies wholly outside the current clip is not drawn, but
                    // its advance below is still added, so later glyphs keep their place.
                    if ((x + localX + w1 < clip_x) || (y + h1 < clip_y) ||
							(x + localX > clip_x + clip_w) || (y > clip_y + clip_h)) {
                        temp=false;
                    }
					if (temp){
						// A glyph taller than the font height is raised by the difference (half of
						// it for VCENTER) so the glyphs line up at the bottom. Example: h1 14 with
						// height 12 raises it by 2, or by 1 for VCENTER. The same amount is added
						// back after drawing so the next glyph starts from the same y.
						if ((anchor & Graphics.VCENTER) != 0) {
							y -= ((h1 - bFont_Height) >> 1);
						} else if ((anchor & Graphics.BOTTOM) != 0) {
							y -= (h1 - bFont_Height);
						} else {
							y -= (h1 - bFont_Height);
						}
						// Rows of the cell above and below the caller's clip, each clamped at 0,
						// trim the clip height so it never reaches outside the old clip.
						int top = (clip_y - y);
						int bottom = ((y + h1) - (clip_y + clip_h));
						if (top < 0) {
							top = 0;
						}
						if (bottom < 0) {
							bottom = 0;
						}
						// The clip is narrowed to this glyph's cell, within the caller's clip, so only
						// its part of the atlas shows, then restored so later drawing is not cut.
						g.clipRect(x + localX, y + top, w1, h1 - bottom - top);
						// Offsetting the whole image by (-x1, -y1) puts this glyph's cell at
						// (x+localX, y), where the clip lets only it show.
						g.drawImage(imgFontDraw, x + localX - x1, y - y1, Graphics.LEFT | Graphics.TOP);
						g.setClip(clip_x, clip_y, clip_w, clip_h);
						if ((anchor & Graphics.VCENTER) != 0) {
							y += ((h1 - bFont_Height) >> 1);
						} else if ((anchor & Graphics.BOTTOM) != 0) {
							y += (h1 - bFont_Height);
						} else {
							y += (h1 - bFont_Height);
						}
					}
					// Because this advance sits inside the try, a glyph that throws while drawing
					// adds no width, and the glyphs after it move left.
					localX += fontDataArray[ch][2] - 1 + bSpacing;
                } catch (Exception ex) {
                    System.out.println(new StringBuffer().append("Exception while drawing Region of ch").append(ch).toString());
                }
            } else {
                localX += bWidthOfSpace;
            }
        }
    }

    /**
     * Splits the text at spaces into lines no wider than palceWidth and draws each one with
     * drawString, keeping the horizontal alignment. Lines are bFont_Height-2 apart, and the block
     * height lines*(bFont_Height-2)+2 is returned.
     */
    public int drawStringWrap(Graphics g, String text, int x, int y, int anchor, int palceWidth, int gap) {
        int y2 = 0;
        try {
            int x1 = 0;
            int w1 = 0;
            int w2 = 0;
            text = text.toUpperCase();
            Vector strSplit = new Vector();
            int widthLine = 0;
			
            // w1 is the width of the current word, w2 the index of the last space seen, x1 the
            // start of the current line, and widthLine the width of the line so far, including its
            // spaces.
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c != ' ') {
                    w1 += fontDataArray[c][2] - 1 + bSpacing;
                } else if (c == ' ')
                {
                    // Before adding the word that has just ended, the line is cut at the previous
                    // space (w2) if the word would overflow; that word then starts the next line.
                    // A word wider than an empty line stays on it whole.
                    if (widthLine > 0 && (widthLine + w1) > palceWidth) {
                        strSplit.addElement(text.substring(x1, w2));
                        x1 = w2 + 1;
                        widthLine = w1;
                        w1 = 0;
                    }
                    w2 = i;
                    widthLine += w1 + bWidthOfSpace;
                    w1 = 0;
                }
            }
            // The last word has no space after it, so the overflow check runs once more before the
            // rest is added.
            if (widthLine > 0 && (widthLine + w1) > palceWidth) {
                strSplit.addElement(text.substring(x1, w2));
                x1 = w2 + 1;
                widthLine = w1;
                w1 = 0;
            }
            // The rest of the text is always added as the last line, so even empty text gives one
            // line.
            strSplit.addElement(text.substring(x1, text.length()));
            // The vertical anchor is applied to the whole block. Example: 3 lines at height 12
            // give 3*10+2=32, so VCENTER moves y up 16 and BOTTOM moves it up 32.
            if ((anchor & Graphics.VCENTER) != 0) {
                y = y - ((strSplit.size() * (bFont_Height - 2) + 2) >> 1);
            }
            if ((anchor & Graphics.BOTTOM) != 0) {
                y = y - (strSplit.size() * (bFont_Height - 2) + 2);
            }
            // The anchor becomes TOP because the vertical shift is already done; each line is
            // placed by its own y.
            int oldAnchor = anchor;
            if ((oldAnchor & Graphics.HCENTER) != 0) {
                anchor = Graphics.HCENTER | Graphics.TOP;
            } else if ((oldAnchor & Graphics.RIGHT) != 0) {
                anchor = Graphics.RIGHT | Graphics.TOP;
            } else {
                anchor = Graphics.LEFT | Graphics.TOP;
            }
            String strTemp;
            for (int i = 0; i < strSplit.size(); i++) {
                strTemp = (String) strSplit.elementAt(i);
                drawString(g, strTemp, x, y + i * (bFont_Height - 2), anchor);
                y2 += (bFont_Height - 2);
            }
			
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("E:").append(e).toString());
        }
        // Example: 3 lines at height 12 return 32. If an exception stops the loop, only the lines
        // counted so far and the 2 are returned.
        y2 += 2;
        return y2;
    }

    /**
     * Repeats the split of drawStringWrap without drawing and returns the same height; x, y and
     * anchor do not affect the result. Any change to the wrap rule must be made in both methods.
     */
    public int getHeightStringWrap(String text, int x, int y, int palceWidth, int anchor) {
        int y2 = 0;
        try {
            int x1 = 0;
            int w1 = 0;
            int w2 = 0;
            text = text.toUpperCase();
            Vector strSplit = new Vector();
            int widthLine = 0;
			
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c != ' ') {
                    w1 += fontDataArray[c][2] - 1 + bSpacing;
                } else if (c == ' ')
                {
                    if (widthLine > 0 && (widthLine + w1) > palceWidth) {
                        strSplit.addElement(text.substring(x1, w2));
                        x1 = w2 + 1;
                        widthLine = w1;
                        w1 = 0;
                    }
                    w2 = i;
                    widthLine += w1 + bWidthOfSpace;
                    w1 = 0;
                }
            }
            if (widthLine > 0 && (widthLine + w1) > palceWidth) {
                strSplit.addElement(text.substring(x1, w2));
                x1 = w2 + 1;
                widthLine = w1;
                w1 = 0;
            }
            strSplit.addElement(text.substring(x1, text.length()));
            for (int i = 0; i < strSplit.size(); i++) {
                y2 += (bFont_Height - 2);
            }
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("E:").append(e).toString());
        }
        y2 += 2;
        return y2;
    }
}
