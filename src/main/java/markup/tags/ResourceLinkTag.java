/*
 * When a token has both type and src, src is normalized and opened against both directories, and
 * the type and file url are added to the style collector.
 */
package markup.tags;

import document.content.epub.file.BookFile;
import app.book.epub.util.PathUtils;
import markup.parser.HtmlToken;

public class ResourceLinkTag extends HtmlTagHandler
{

	@Override
	public void open(RenderContext hf, HtmlToken tk)
	{
		String rel = tk.attribute("type");
		String url = tk.attribute("src");
		if (rel != null && url != null)
		{
			url = PathUtils.normalize(url);
			BookFile  bf=BookFile.open(hf.primaryDir+url,hf.secondaryDir+url);
			hf.styleCollector.add(rel,bf.url());
		}
	}

	@Override
	public void close(RenderContext hf)
	{
	}

	@Override
	public boolean accepts(int tagId)
	{
		// Only id 3 is accepted, so block-level handling never reaches this tag.
		return (tagId == 3);
	}
}
