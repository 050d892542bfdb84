package markup.tags;

import markup.parser.HtmlToken;

/**
 * A tag that draws list items using special text constructs <br>
 * Displays ordered list (ol) item 
 */
public class OrderedListTag extends BlockTag
{
	public static final String[] upperRomanNumerals=
	{
		"Ⅰ","Ⅱ","Ⅲ","Ⅳ","Ⅴ","Ⅵ","Ⅶ","Ⅷ","Ⅸ","Ⅹ"
	};
	
	public static final String[] lowerRomanNumerals =
	{
		"ⅰ","ⅱ","ⅲ","ⅳ","ⅴ","ⅵ","ⅶ","ⅷ","ⅸ","ⅹ"
	};

	public static final String[] upperGreekLetters=
	{
		"Α","Β","Γ","Δ","Ε","Ζ","Η","Θ","Ι","Κ"
	};

	public static final String[] lowerGreekLetters=
	{
		"α","β","γ","δ","ε","ζ","η","θ","ι","κ"
	};
	
	/*

U+2160 	Ⅰ 		ROMAN NUMERAL ONE
U+2161 	Ⅱ 		ROMAN NUMERAL TWO
U+2162 	Ⅲ 		ROMAN NUMERAL THREE
U+2163 	Ⅳ 		ROMAN NUMERAL FOUR
U+2164 	Ⅴ 		ROMAN NUMERAL FIVE
U+2165 	Ⅵ 		ROMAN NUMERAL SIX
U+2166 	Ⅶ 		ROMAN NUMERAL SEVEN
U+2167 	Ⅷ 		ROMAN NUMERAL EIGHT
U+2168 	Ⅸ 		ROMAN NUMERAL NINE
U+2169 	Ⅹ 		ROMAN NUMERAL TEN
U+216A 	Ⅺ 		ROMAN NUMERAL ELEVEN
U+216B 	Ⅻ 		ROMAN NUMERAL TWELVE
U+216C 	Ⅼ 	Roman numerals 	ROMAN NUMERAL FIFTY
U+216D 	Ⅽ 	Roman numerals 	ROMAN NUMERAL ONE HUNDRED
U+216E 	Ⅾ 	Roman numerals 	ROMAN NUMERAL FIVE HUNDRED
U+216F 	Ⅿ 	Roman numerals 	ROMAN NUMERAL ONE THOUSAND
U+2170 	ⅰ 		SMALL ROMAN NUMERAL ONE
U+2171 	ⅱ 		SMALL ROMAN NUMERAL TWO
U+2172 	ⅲ 		SMALL ROMAN NUMERAL THREE
U+2173 	ⅳ 		SMALL ROMAN NUMERAL FOUR
U+2174 	ⅴ 		SMALL ROMAN NUMERAL FIVE
U+2175 	ⅵ 		SMALL ROMAN NUMERAL SIX
U+2176 	ⅶ 		SMALL ROMAN NUMERAL SEVEN
U+2177 	ⅷ 		SMALL ROMAN NUMERAL EIGHT
U+2178 	ⅸ 		SMALL ROMAN NUMERAL NINE
U+2179 	ⅹ 		SMALL ROMAN NUMERAL TEN

	 */

	public final char[] discBullet=
	{
		((char)0x2022)
	};

	public final char[] ideographicSpace=
	{
		((char)0x3000)
	};



	public final char[] squareBullet=
	{
		((char)0x25AA)
	};
	public final char[] diamondBullet=
	{
		((char)0x25e6)
	};
	

	//	writes the marker of the current list item for the current list type
	private void handleListBullet(RenderContext hf)
	{
		// itemIndex is 1-based: item 1 maps to the first table entry and to 'A' or 'a' below.
		int itemIndex=hf.itemIndex();
		char[] bullet=null;
		switch(hf.currentListType())
		{
			//	1. 2. 3. ...
			case 5:
				bullet=(itemIndex+".\u00a0").toCharArray();
				break;
			//	01. 02. 03. ...
			case 6:
				// Item 3 gives "03." followed by a no-break space.
				bullet=((itemIndex<10?"0":"")+itemIndex+".\u00a0").toCharArray();
				break;
			case 7:
				int index1=itemIndex-1;
				// The Roman and Greek tables hold ten entries, so only items 1 to 10 get a marker.
				// Any other item leaves bullet null and writes nothing.
				if (index1>=0 && index1<lowerRomanNumerals.length)
					bullet=(lowerRomanNumerals[index1]+".\u00a0").toCharArray();
				break;
			case 8:
				int index2=itemIndex-1;
				if (index2>=0 && index2<upperRomanNumerals.length)
					bullet=(upperRomanNumerals[index2]+".\u00a0").toCharArray();
				break;
			//	A. B. C. ...
			case 9:
				// 64 + 1 = 65 is 'A', so item 2 gives "B.".
				int order3=itemIndex+64;
				bullet=((char)order3+".\u00a0").toCharArray();
				break;
			//	a. b. c. ...
			case 10:
				// 96 + 1 = 97 is 'a', so item 2 gives "b.".
				int order4=itemIndex+96;
				bullet=((char)order4+".\u00a0").toCharArray();
				break;
			case 11:
				int index3=itemIndex-1;
				if (index3>=0 && index3<upperGreekLetters.length)
					bullet=(upperGreekLetters[index3]+".\u00a0").toCharArray();
				break;
			case 12:
				int index5=itemIndex-1;
				if (index5>=0 && index5<lowerGreekLetters.length)
					bullet=(lowerGreekLetters[index5]+".\u00a0").toCharArray();
				break;
			case 3:
				bullet=discBullet;
				break;
			case 1:
				bullet=ideographicSpace;
				break;
			case 2:
				bullet=squareBullet;
				break;
			case 4:
				bullet=diamondBullet;
				break;
			default:
				// A custom label is written as text in place of a bullet. Without one the disc
				// bullet is used.
				String label = hf.customLabel();
				if (label != null)
				{
					hf.contentBuilder().writeText(label, (short) 0);
					bullet = null;
				}
				else bullet=discBullet;
				break;
		};
		if (bullet!=null)
			hf.contentBuilder().writeChars(bullet);
	}
	
	@Override
	public void open(RenderContext hf, HtmlToken tk)
	{
		// Text is flushed and the block ended only when this is the first tag, or when its parent
		// holds more than one child.
		boolean isTopLevel=(hf.tagStack.size()<2) || (hf.tagStack.get(hf.tagStack.size()-2).children().size()>1);
		if (isTopLevel) {
			hf.flushText();
			hf.endBlock(false);
		}

		if (!hf.listStack.empty())
		{
			// The indent grows with nesting: two open lists give 6.
			hf.contentBuilder().setIndent((short)(hf.listStack.size()*3)); // add space for heading
			hf.breakLine();
			Integer listType=hf.listStack.peek();
			// Type 0 takes its marker from handleListBullet. Any other value is written as a plain
			// number, so 3 gives "3.".
			if (listType.intValue()==0)
			{
				handleListBullet(hf);
			}
			else
			{
				hf.contentBuilder().writeChars((listType.intValue()+".").toCharArray());
			}
			// After the marker the indent is set to 1 for the item text.
			hf.contentBuilder().setIndent((short) 1); // add space for bullet anyway
		}
		// Marks the line as started, so later tags that test lineDone do not end another block
		// before the item text.
		hf.lineDone=true;
	};

	@Override
	public void close(RenderContext hf)
	{
	}
};
