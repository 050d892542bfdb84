/*
 * Flushes the content builder when the tag closes; opening it does nothing.
 */
package markup.tags;

import markup.parser.HtmlToken;

public class SpacerTag extends SimpleTagHandler
{
	@Override
	public void close(RenderContext hf)
	{
		hf.contentBuilder().flush();
	}

	@Override
	public void open(RenderContext hf, HtmlToken tk)
	{
	}

};
