/*
 * Adapts an opened EPubBook to the app's QRBook model and implements BookInfo mostly by forwarding
 * each call to the held ePubBook delegate. createBookForFile opens the file and returns null when
 * opening fails, and the constructor copies the file path and length into the Book fields. After
 * readMetaInfo succeeds, or setMetaData swaps in a new delegate, resetBookTitle fills an empty
 * book name from the EPUB title or the file name. createBookCover renders the cover and saves it
 * as a JPEG under the cover path when no file is there yet.
 */
package com.qq.reader.talmero.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.reader.page.ReaderContext;
import app.reader.page.TextUtil;

import com.tencent.mars.xlog.Log;

import app.book.model.BookInfo;
import document.content.epub.book.EPubBook;
import app.book.model.Tag;
import document.content.epub.file.BookFile;
import document.content.epub.opf.OpfFileModel;

import format.epub.common.chapter.EPubChapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class QREPubBook extends QRBook implements BookInfo {

	public static final long serialVersionUID = 1L;
	
	/**
	 * Declared as BookInfo, so setMetaData can replace it with any BookInfo, not only an EPubBook.
	 */
	public BookInfo ePubBook;
	
	public QREPubBook(EPubBook book, long booknetid) {
		this.ePubBook = book;
		setBookNetId(booknetid);
		mBookPath = book.getFile().getPath();
		mLength = book.getFile().getLength();
	}
	
	
	
	private void resetBookTitle() {
		// Runs only while the book name is empty, so a name that is already set is kept.
		if(TextUtils.isEmpty(getBookName())) {
			String fileName = ePubBook.getFile().getName();
			int dotIndex = fileName.lastIndexOf('.');
			String realBookName = ePubBook.getTitle();
			if(realBookName == null || realBookName.trim().length() == 0) {
				if(dotIndex > 0) {
					realBookName = fileName.substring(0, dotIndex);
				}else {
					realBookName = fileName;
				}
				
			}
			// For example, for file novel.epub with title Dream, and if cleaning leaves the name
			// unchanged, the book name becomes Dream.epub and the EPUB title is overwritten with
			// novel. With a blank title the stem is used instead, giving novel.epub.
			StringBuffer fBookName = new StringBuffer(fileName);
			String bookCleanName = TextUtil.removeInvalidChars(fBookName);
			dotIndex = bookCleanName.lastIndexOf('.');
			if(dotIndex != -1) {
				setBookName(realBookName + bookCleanName.substring(dotIndex));
			}else {
				setBookName(bookCleanName);
			}
			// dotIndex now belongs to the cleaned name, so a cleaned name that starts with a dot
			// keeps its whole text as the title.
			ePubBook.setTitle(dotIndex > 0 ? bookCleanName.substring(0, dotIndex) : bookCleanName);
		}
	}
	
		
	
	/**
	 * @param bookPath 文件路径
	 * @param bookNetId 书籍
	 */
	public static QREPubBook createBookForFile(String bookPath, long bookNetId) {
		QREPubBook qrBook = null;
		EPubBook book = EPubBook.open(bookPath);
		if(book != null) {
			qrBook = new QREPubBook(book, bookNetId);
		}
		return qrBook;
	}
	
	


	@Override
	public String getAuthor() {
		// A null or blank mAuthor is filled from the EPUB delegate and cached, so later calls skip
		// the delegate.
		if(mAuthor == null || mAuthor.trim().length() == 0) {
			mAuthor = ePubBook.getAuthor();
		}
		return mAuthor;
	}


	@Override
	public void addAuthor(String authorName) {
		ePubBook.addAuthor(authorName);
	}



	@Override
	public BookFile getFile() {
		return ePubBook.getFile();
	}



	@Override
	public String getTitle() {
		return ePubBook.getTitle();
	}



	@Override
	public void setEncoding(String encoding) {
		ePubBook.setEncoding(encoding);
	}



	@Override
	public void setTitle(String title) {
		ePubBook.setTitle(title);
	}



	@Override
	public void addAuthor(String displayName, String sortKey) {
		ePubBook.addAuthor(displayName, sortKey);
		
	}



	@Override
	public List<Tag> tags() {
		return ePubBook.tags();
	}



	@Override
	public void addTag(Tag tag) {
		ePubBook.addTag(tag);
	}



	@Override
	public void addTag(String tag) {
		ePubBook.addTag(tag);
	}



	@Override
	public boolean readMetaInfo() {
		// On failure the title is left untouched and false is returned.
		if(!ePubBook.readMetaInfo()) {
			return false;
		}
		resetBookTitle();
		return true;
	}



	
	@Override
	public String getLanguage() {
		return ePubBook.getLanguage();
	}



	@Override
	public void setLanguage(String language) {
		ePubBook.setLanguage(language);
	}



	@Override
	public String getBookCacheDir() {
		return ePubBook.getBookCacheDir();
	}



	@Override
	public String getBookDir() {
		return ePubBook.getBookDir();
	}

	@Override
	public boolean isAutoParserChapter() {
		return true;
	}

	@Override
	public void setMetaData(BookInfo bookInfo) {
		// A null argument is ignored and the current delegate is kept.
		if (bookInfo != null) {
			this.ePubBook = bookInfo;
			resetBookTitle();
		}
	}

	@Override
	public List<EPubChapter> getChaptersList() {
		return ePubBook.getChaptersList();
	}



	@Override
	public Bitmap getCover(int coverWidth, int coverHeight) {
		return ePubBook.getCover(coverWidth, coverHeight);
	}


	public void createBookCover() {
		try {
			String coverFileName = getBookShortName();
			StringBuffer coverSb = new StringBuffer(coverFileName);
			String coverName = TextUtil.removeInvalidChars(coverSb);
			// The cleaned short name only gates the work; the file is looked up and saved under
			// getCoverPath().
			if(coverName != null) {
				File coverFile = ReaderContext.getInstance().getFileStore().getFile(getCoverPath());
				// An existing cover file is kept as it is; rendering happens only when the file is
				// missing.
				if(coverFile == null || !coverFile.exists()) {
					// The page style gives the cover size as {width, height}.
					int[] coverSize = ReaderContext.getInstance().getPageStyle().getCoverSize();
					int coverWidh = coverSize[0];
					int coverHeight = coverSize[1];
					Bitmap bitmap = ePubBook.getCover(coverWidh, coverHeight);
					if(bitmap != null) {
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
						// The bitmap is recycled right after it is compressed at JPEG quality 100,
						// and the bytes are then saved from memory.
						bitmap.recycle();
						ByteArrayInputStream inputStream = new ByteArrayInputStream(stream.toByteArray());
						ReaderContext.getInstance().getFileStore().save(getCoverPath(),inputStream);
					}
				}
			}
		}catch(Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		
		
	}



	@Override
	public OpfFileModel getOpfFileModel() {
		return ePubBook.getOpfFileModel();
	}



	@Override
	public void setEPubChapter(List<EPubChapter> chpaterList) {
		ePubBook.setEPubChapter(chpaterList);
		
	}



	@Override
	public EPubChapter getChapter(int chapterIndex) {
		return ePubBook.getChapter(chapterIndex);
	}



	@Override
	public long getBookSize() {
		return ePubBook.getBookSize();
	}
	
}
