package markup.tags;

import android.text.TextUtils;

import app.style.css.SelectorNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for quick matches selector fields.<br>
 * Matcher tests the previously parsed selector, does not do any parsing
 *
 */
public class ElementSelector
{
	public String tagName;
	public List<String> classNames = new ArrayList<>();

	//! provides both className and pseudoClass name
	public ElementSelector(String tagName, List<String> classNames, List<String> pseudoClasses)
	{
		// Pseudo-class names share the class list, so matches() accepts either kind as a class
		// name. pseudoClasses may be null; classNames may not.
		this.tagName = tagName;
		this.classNames.addAll(classNames);
		if (pseudoClasses != null)
			this.classNames.addAll(pseudoClasses);
	}

	//! tests selector names agains this matcher. null and empty values are not tested
	public boolean matches(SelectorNode selector)
	{
		String selTag = selector.tag();
		String selClass = selector.className();

		// A "*" selector with a class never matches. An empty tag tests only the class, and an
		// empty class accepts any element whose tag passed.
		if ("*".equals(selTag))
			//	universal selector (*) matches only when no class is given:
			return TextUtils.isEmpty(selClass);
		else
			if (!TextUtils.isEmpty(selTag)) if (!selTag.equals(tagName)) return false;

		if (!TextUtils.isEmpty(selClass)) 
			return classNames.contains(selClass);
		else
			return true;
	}
}
