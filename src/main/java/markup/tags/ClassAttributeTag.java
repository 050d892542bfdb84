package markup.tags;

import app.cache.ContentBuilder;
import app.epub.page.FontInfo;
import document.content.epub.file.BookFile;
import app.resources.ResourceDescriptor;
import app.book.epub.util.PathUtils;
import markup.parser.HtmlToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A tag able to push css attribyte from class=".." property to the style stack
 *
 */
public class ClassAttributeTag extends BlockTag
{
	public int listType;
	
	public ClassAttributeTag(int listType)
	{
		this.listType = listType;
	}

	@Override
	public void close(RenderContext hf)
	{
		//	close characters
		hf.flushText();
		//	reset pending characters
		hf.resetRun();
		//	close the list
		if (!hf.listStack.empty()) hf.listStack.pop();
	}

	/**
	 * Pushes listType for the whole element. close() pops it and does nothing on an empty stack.
	 */
	@Override
	public void open(RenderContext hf, HtmlToken tk)
	{
		//	open new list
		hf.listStack.push(listType);
		//	reset pending characters
		hf.resetRun();


		List list=new ArrayList();
		String attr=tk.attribute("class");
		if (attr!=null)
		{
			String[] names=attr.split(" ");
			for (int i = 0; i < names.length; i++)
				list.add((names[i]));
		}
		//	now pass each of the classes to CSS engine
		for (Iterator j = list.iterator(); j.hasNext();)
		{
			//	fetch font and styles
			String attrVal=(String)j.next();
			FontInfo font=hf.classStyle("", attrVal);
			if (font!=null)
			{
				// A non-zero style reference wins. The background image is used only when the
				// class has no style reference.
				int styleRef = font.styleRef();
				if (styleRef!=0)
					hf.pushFontStyle(styleRef);
				else if (font.backgroundUrl()!=null)
				{
					//	TODO: check if first item is always url(..)
					String url = font.backgroundUrl();
					// Strips the "url(" prefix and the closing bracket: "url(img/a.png)" becomes
					// "img/a.png".
					url=url.substring(4,url.length()-1);
					url=PathUtils.normalize(url);
					BookFile bf=BookFile.open(hf.primaryDir+url,hf.secondaryDir+url);
					if (bf!=null)
					{
						//	add an image to the page builder
						ContentBuilder cb=hf.contentBuilder();
						String name=bf.resourceKey();
						// The resource key is set on the context and registered with the builder
						// under the same name.
						hf.setResourceKey(name);
						cb.putResource(name,new ResourceDescriptor("image/auto", bf));
					}
				}
			}
		}
		hf.endBlock(false);
	}

};
