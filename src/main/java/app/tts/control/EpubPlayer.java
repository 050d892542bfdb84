/*
 * Feeds EPUB text to the speech pipeline. startPlaying creates a SentenceProducer thread in mode 1
 * (EPUB). prefetchCurrent and prefetchNext walk ElementSource units from the current page model
 * and join the text of their StyleItem elements into one EpubBufferHolder per unit. Each holder is
 * marked with a packed start and end position and passed to producer.addBuffer. The fields
 * chapterIndex and endOffset carry the last queued unit from one fetch to the next, so each call
 * continues where the previous one stopped.
 */
package app.tts.control;

import app.epub.layout.Element;
import app.epub.layout.ElementSource;
import app.epub.layout.StyleItem;
import app.reader.epub.layout.EpubPageModel;
import app.reader.progress.ProgressCalculator;
import app.talmero.kernel.position.PositionUtil;
import app.umd.reader.BaseReaderController;
import app.umd.reader.ReaderDataModel;
import app.talmero.kernel.position.TextPosition;

import com.qq.reader.plugin.tts.model.EpubBufferHolder;

public class EpubPlayer extends TtsPlayerBase {

	/**
	 * Index of the last ElementSource unit queued; prefetchNext resumes at chapterIndex + 1.
	 */
	public int chapterIndex = 0;
	/**
	 * Paragraph part of the end position of the last queued unit, used to tell whether the reader
	 * is still where queuing left off.
	 */
	public int endOffset = 0;

	public EpubPlayer(ReaderDataModel book, ProgressCalculator settings) {
		super(book, settings);
	}

	/**
	 * Always returns true. It does nothing when no producer exists, for example before
	 * startPlaying or after stopProducer.
	 */
	@Override
	public boolean prefetchNext() {
		if (producer == null)
			return true;
		// If the book's start paragraph no longer equals the end of the last queued unit, the
		// reader has moved, so the method restarts from unit 1 instead of continuing.
		if (PositionUtil.getParagraph(book
				.getStartPosition().getValue()) != endOffset) {
			chapterIndex = 0;
		}
		// Example: if the last call queued unit 4 and the reader has not moved, this call starts
		// at unit 5; after a jump it starts at unit 1.
		int startPosition = chapterIndex + 1;
		EpubPageModel model = ((EpubPageModel) source);
		ElementSource epubSource = ElementSource.get(model
				.getCurrentModel(), startPosition);
		// The value from settings.getTotal() is the highest unit index that may be queued; units
		// past it are left for later.
		int leftChars = settings.getTotal();
		// Stops at the end of the source chain or at the first unit whose index passes the limit.
		while (epubSource != null && epubSource.index <= leftChars) {
			int count = epubSource.getElementCount();
			// Only StyleItem elements supply text; any other element type adds nothing to the
			// buffer.
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < count; i++) {
				Element e = epubSource.getElement(i);
				if (e instanceof StyleItem) {
					String text = ((StyleItem) e).getText();
					sb.append(text);
				}
			}
			TextPosition startPoint = new TextPosition();
			// The start sits at element 0 of this unit and the end at element 0 of the next unit,
			// so each holder spans exactly one whole unit.
			startPoint.setValue(PositionUtil.pack(model
					.getParagraphCount(), epubSource.index, 0, 0));
			TextPosition endPoint = new TextPosition();
			endPoint.setValue(PositionUtil.pack(model
					.getParagraphCount(), epubSource.index + 1, 0, 0));
			// The holder carries both the text and its position range, so the parser can report
			// where each spoken part sits in the book.
			EpubBufferHolder holder = new EpubBufferHolder(sb.toString(),
					startPoint, endPoint);
			producer.addBuffer(holder);
			// Updated after every queued unit, so an early exit still leaves the resume point at
			// the last unit actually queued.
			chapterIndex = epubSource.index;
			endOffset = PositionUtil.getParagraph(endPoint.getValue());
			epubSource = epubSource.next();
		}
		return true;
	}

	/**
	 * Mode 1 makes the producer parse with EpubSentenceHandler. setMode must come before start,
	 * because the run loop calls the handler as soon as a buffer arrives.
	 */
	@Override
	public void startPlaying(BaseReaderController host) {
		producer = new SentenceProducer();
		producer.setMode(1);
		producer.setSource(host);
		producer.start();
	}

	/**
	 * Queues text from the reader's current position. It always returns true, and does nothing
	 * when there is no producer.
	 */
	@Override
	public boolean prefetchCurrent() {
		if (producer == null)
			return true;
		// The start position supplies both the unit (paragraph index) and the element inside it
		// where reading resumes.
		TextPosition startPoint = book.getStartPosition();
		int startPosition = startPoint.getElementIndex();
		int startIndex = startPoint.getParagraphIndex();
		EpubPageModel model = ((EpubPageModel) source);
		ElementSource epubSource = ElementSource.get(model
				.getCurrentModel(), startIndex);
		int leftChars = settings.getTotal();
		// The body runs at least once, so the first unit is queued even when its index is above
		// the limit.
		while (true) {
			int count = epubSource.getElementCount();
			StringBuffer sb = new StringBuffer();
			// For the first unit, elements before the current one are skipped, so speech starts at
			// the visible position and not at the start of the unit.
			for (int i = startPosition; i < count; i++) {
				Element e = epubSource.getElement(i);
				if (e instanceof StyleItem) {
					String text = ((StyleItem) e).getText();
					sb.append(text);
				}
			}
			TextPosition startPoint2 = new TextPosition();
			startPoint2.setValue(PositionUtil.pack(model
					.getParagraphCount(), epubSource.index, startPosition, 0));
			TextPosition endPoint = new TextPosition();
			endPoint.setValue(PositionUtil.pack(model
					.getParagraphCount(), epubSource.index + 1, 0, 0));
			EpubBufferHolder holder = new EpubBufferHolder(sb.toString(),
					startPoint2, endPoint);
			producer.addBuffer(holder);
			chapterIndex = epubSource.index;
			endOffset = PositionUtil.getParagraph(endPoint.getValue());
			epubSource = epubSource.next();
			// The same end conditions as prefetchNext, checked after queuing instead of before.
			if (epubSource == null || epubSource.index > leftChars)
				break;
			// Every later unit is read from its first element.
			startPosition = 0;
		}
		return true;
	}

}
