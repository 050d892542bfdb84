package markup.tags;

/**
 * Base for tags that are handled at block level.
 */
public abstract class BlockTag extends HtmlTagHandler
{

	@Override
	public boolean accepts(int tagId)
	{
		// Block-level tags accept only tag id 2. ImageTag widens this to ids 2 and 3.
		return (tagId == 2);
	}
};
