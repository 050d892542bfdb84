package markup.tags;

import app.cache.ContentBuilder;
import markup.parser.HtmlToken;

/**
 * A tag that breaks the current line of text
 * 
 */
public class LineBreakTag extends BlockTag
{
	public final byte value;
	
	public LineBreakTag(byte value)
	{
		this.value = value;
	}

	@Override
	public void close(RenderContext hf)
	{
		//	end of text
		hf.flushText();
	}

	/**
	 * Opens line by breaking it
	 */
	@Override
	public void open(RenderContext hf, HtmlToken tk)
	{
    ContentBuilder cb=hf.contentBuilder();
    // Value 1 breaks the page only when the builder already holds more than one line, so no break
    // is added at the very start.
    if (value==1)
		  if (cb.lines.items.size()>1)
		  {
        cb.breakPage();
			}
    // The style is applied on every open, even when lineDone is already set.
    hf.applyStyle(value);
		//	try to open new line if not done before this moment
		if (!hf.lineDone)
		{
			hf.endBlock(false);
			hf.lineDone = true;
		}
	}
}
