package markup.tags;

import markup.parser.HtmlToken;

/**
 * <p>Renders all enclosing words from that tag right in a single row</p>
 */
public class NoWrapTag extends BlockTag
{
	@Override
	public void close(RenderContext hf)
	{
		// Pending text is flushed before noWrap is cleared, so it is still laid out in a single
		// row.
		hf.flushText();
		hf.noWrap=false;
	}

	@Override
	public void open(RenderContext hf, HtmlToken tk)
	{
		hf.noWrap=true;
    hf.applyStyle(9);
		hf.endBlock(false);
	}

};
