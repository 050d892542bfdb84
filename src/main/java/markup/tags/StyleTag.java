/*
 * A text/css open in state 0 moves to state 1 with a new stylesheet built from secondaryDir and
 * cssBase. Close in state 1 applies that sheet and resets to state 0.
 */
package markup.tags;

import app.style.css.CssStyleSheet;
import markup.parser.HtmlToken;

public class StyleTag extends SimpleTagHandler
{
	@Override
	public void close(RenderContext hf)
	{
		if (hf.styleState == 1)
		{
			hf.styleState = 0;
			hf.styleSheet.apply();
		}
	}

	@Override
	public void open(RenderContext hf, HtmlToken tk)
	{
		String type = tk.attribute("type");
		if (type != null && ("text/css".equals(type)))
		{
			if (hf.styleState == 0)
			{
				hf.styleState = 1;
				hf.styleSheet = new CssStyleSheet(hf.secondaryDir, hf.cssBase);
			}
		}
	}
};
