/*
 * Turns an image tag into a resource plus a pipe-separated descriptor string. emit resolves the
 * image path, registers the opened book file as an "image/auto" resource, then appends suffixes to
 * the file's resource key for src, active, align or font size, and inline width and height. In
 * capture mode the descriptor is added as text; otherwise offset and default-size suffixes are
 * added and it is written and kept in lastOutput. open and close bracket a style capture: open
 * moves styleState from 2 to 3 with a fresh StyleCollector, and close hands the collector to the
 * content builder and restores state 2.
 */
package markup.tags;

import android.text.TextUtils;

import app.cache.ContentBuilder;
import app.epub.page.FontInfo;
import app.epub.page.style.StyleCollector;
import document.content.epub.file.BookFile;
import app.resources.ResourceDescriptor;
import app.book.epub.util.PathUtils;
import markup.parser.HtmlToken;

public class ImageTag extends HtmlTagHandler
{
	/**
	 * Set by open when it ended a block or found the line already done; close then flushes text
	 * and clears it.
	 */
	public boolean pendingClose;
	public String lastOutput;
	/**
	 * Attribute names handed to resolveAttribute in emit to find the image path.
	 */
	public final String attributeName;
	public final String fallbackName;

	public ImageTag(String attributeName, String fallbackName)
	{
		this.attributeName = attributeName;
		this.fallbackName = fallbackName;
	}

	@Override
	public void emit(RenderContext hf, HtmlToken tk)
	{
		// A null name, or a file that cannot be opened, means nothing is registered or written.
		String name = hf.resolveAttribute(tk, attributeName, fallbackName);
		if (name != null)
		{
			name=PathUtils.normalize(name);
			BookFile bf = BookFile.open(hf.primaryDir+name, hf.secondaryDir+name);
			if (bf != null)
			{
				ContentBuilder cb = hf.contentBuilder();
				// From here on, the descriptor starts from the file's resource key rather than the
				// path.
				name = bf.resourceKey();
				
				cb.putResource(name,new ResourceDescriptor("image/auto", bf));
				tk.attribute("class");
				String activeAtt=tk.attribute("active");
				String align=tk.attribute("align");
				String style=tk.attribute("style");
				FontInfo fi=hf.currentFont();
				if (fi==null) fi=new FontInfo();

				String image=tk.attribute("src");
				if (image!=null)
				{
					// Absolute http and https URLs are kept as given; a relative src is normalized
					// and resolved to its file url, or dropped if no file opens.
					if (!image.startsWith("http://") && !image.startsWith("https://"))
					{
						image=PathUtils.normalize(image);
						BookFile imageFile=BookFile.open(hf.primaryDir+image, hf.secondaryDir+image);
						image=imageFile!=null ? imageFile.url() : null;
					}
				}
				if (image!=null)
					name+="|7"+image;

				if (activeAtt!=null)
				{
					if (activeAtt.equals("true"))
						name+="|1";
				}

				// Example: key "k" with align="center" gives "k|23"; with no align but a font that
				// has property 12 and size 14.0, it gives "k|214".
				if (align!=null)
				{
					if (align.equals("right"))
						name+="|22";
					else 
					if (align.equals("center"))
						name+="|23";
					else 
					if (align.equals("left"))
						name+="|21";
				}
				else
				if (fi.hasProperty(12))
				{
					name+="|2"+(int)fi.fontSize();
				}
				
				String width=null,height=null;
				if (style!=null)
				{
					// Example: style "width: 50%; height:20px" appends "|350%|620px"; entries
					// without a colon get an empty key and are skipped.
					String styles[]=style.split(";");
					for (int i = 0; i < styles.length; i++)
					{
						String entry = styles[i];
						int colon = entry.indexOf(':');
						String key = colon!=-1 ? entry.substring(0, colon).trim() : "";
						if (key.equals("width"))
						{
							width=entry.substring(colon+1).trim();
							name+="|3"+width;
						}
						else
						if (key.equals("height"))
						{
							height=entry.substring(colon+1).trim();
							name+="|6"+height;
						}
					}
				}

				if (hf.isCapturing())
				{
					// Pending text is flushed first only when the builder is inline and already
					// holds content.
					boolean isFirst = !cb.isInline() || cb.isEmpty();
					//	normal image - all what we need is to add an image
					if (!isFirst)
					{
						//	flush if some content added already
						hf.flushText();
					}
					cb.addText(name,(short)0);
				}
				else
				{
					// Example: "k" at offsets 10 and 20 with no width style and default width
					// "100" becomes "k|410|520|3100".
					StringBuilder nameWithCoords=new StringBuilder();
					nameWithCoords.append(name);
					nameWithCoords.append("|");
					nameWithCoords.append("4");
					nameWithCoords.append(hf.leftOffset());
					nameWithCoords.append("|");
					nameWithCoords.append("5");
					nameWithCoords.append(hf.topOffset());
					// Default sizes apply only when the style attribute gave none: width from the
					// context, height from the current font.
					if (TextUtils.isEmpty(width))
					{
						String value = hf.defaultWidth();
						if (!TextUtils.isEmpty(value))
						{
							nameWithCoords.append("|");
							nameWithCoords.append("3");
							nameWithCoords.append(value);
						}																				
					}
					if (TextUtils.isEmpty(height))
					{
						String value = fi.defaultHeight();
						if (!TextUtils.isEmpty(value))
						{
							nameWithCoords.append("|");
							nameWithCoords.append("6");
							nameWithCoords.append(value);
						}																				
					}
					lastOutput = nameWithCoords.toString();
					cb.writeText(lastOutput,(short)0);
				}
			}
		}
	}

	@Override
	public void open(RenderContext hf, HtmlToken tk)
	{
		// In any state other than 2, open changes nothing, not even pendingClose.
		if (hf.styleState == 2)
		{
			hf.styleState = 3;
			if (!hf.isCapturing())
			{
				if (!hf.lineDone && (!hf.contentBuilder().isEmpty()))
				{
					hf.endBlock(false);
					hf.lineDone = true;
					pendingClose = true;
				}
				else if (hf.lineDone)
				{
					String text = hf.pendingLabel;
					pendingClose = true;
				}
			}
			// prepare to capture styles
			hf.styleCollector = new StyleCollector();
		}
	}

	@Override
	public void close(RenderContext hf)
	{
		if (hf.styleState == 3)
		{
			//	add styles to the image that was last popped up
			hf.contentBuilder().addStyles(hf.styleCollector);
			// Returning to state 2 lets the next open start a new capture.
			hf.styleState = 2;
			if (pendingClose)
			{
				hf.flushText();
				pendingClose = false;
			}
		}
	}

	@Override
	public boolean accepts(int tagId)
	{
		// Unlike BlockTag, which accepts only id 2, this handler also accepts id 3.
		return (tagId == 2 || tagId == 3);
	}
}
