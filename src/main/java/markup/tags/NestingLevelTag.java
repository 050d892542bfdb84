/*
 * Opens a block once per line, applying the kind's style except for kind 52. Kind 52 also raises
 * itemLevel on open and lowers it again on close.
 */
package markup.tags;

import markup.parser.HtmlToken;

/**
 * A tag that implements custom styling for indentation
 * 
 */
public class NestingLevelTag extends BlockTag
{
	public int kind = -1;
	
	public NestingLevelTag(int kind)
	{
		this.kind = kind;
	}

	@Override
	public void close(RenderContext hf)
	{
		hf.flushText();
		switch (kind)
		{
			case 52: 
				hf.itemLevel--;
				break;
			default:
		}
	}

	@Override
	public void open(RenderContext hf, HtmlToken tk)
	{
		// If lineDone is already set, no style is applied and no block ends.
		if (!hf.lineDone)
		{
			if (kind != 52) hf.applyStyle(kind);
			hf.endBlock(false);
			hf.lineDone = true;
		}
		switch (kind)
		{
			case 51:
				break;
			case 52:
				hf.itemLevel++;
				break;
			default:
		}
	}
}
