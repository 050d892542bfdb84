/*
 * Scans a local text book byte by byte on a background thread to find chapter title lines, and
 * records each one as a Mark in a shared static list. parse starts a ScanThread unless a scan is
 * already running. The thread reads the file in blocks and splits it at line feeds. Each line is
 * pre-filtered with search against a per-encoding byte row, and only candidate lines are decoded
 * and tested against myPattern. Listeners get integer codes: 301 per chapter, 302 on cancel, 300
 * on completion, and 303 as a first notice to a newly registered parser listener. On completion
 * the chapters are saved through BookmarkHandle, and getChapter, getChapters and getPercnet expose
 * the results and progress.
 */
package com.qq.reader.module.bookchapter;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.mark.MarkBuilder;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.utils.crypto.Encoder;
import com.qq.reader.talmero.utils.CommonUtils;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ChapterParser
{
  /**
   * Static, so the list outlives any one instance; getInstance creates it together with the
   * singleton, and the scan thread, setChapter and clear all change it directly.
   */
  private static ArrayList<Mark> mChapter = null;
  private static ChapterParser instance = null;
  private final int COUNT = 200;
  private String mBookName;
  private String mBookPath;
  /**
   * Encoding code passed to Encoder.Byte2Str and stored in each Mark; the scan also maps it to a
   * row of targetBytes.
   */
  private int mEncoding;
  private ChapterParserListener mListenerForComplete = null;
  private ChapterParserListener mListenerForParser = null;
  /**
   * mLength is the file size and mOffset the number of bytes the scan has consumed; getPercnet
   * divides one by the other.
   */
  private long mLength = 0L;
  private long mOffset = 0L;
  private Pattern myPattern;
  private final String regularExpressions = "";
  private final String regularExpressionsForNet = "";
  // byte sequences a chapter line must contain, one row per encoding group
  private int[][] targetBytes = {};
  private volatile boolean isCancel = false;
  private volatile boolean isStarted = false;
  /**
   * Set when a parser listener registers, so that 303 reaches it first; cleared when 303 is sent
   * or when the scan reports its end.
   */
  private volatile boolean isFirstRegister = false;
  private String mUsedReguar = "";
  
  /**
   * Number of bytes of the current targetBytes row matched so far on the current line; reset to 0
   * at every line feed.
   */
  private int targetIndex = 0;

  private ChapterParser()
  {
  }

  /**
   * Drops the singleton so the next getInstance builds a fresh parser, and empties the chapter
   * list.
   */
  public static void clear()
  {
    instance = null;
    mChapter.clear();
  }

  public static synchronized ChapterParser getInstance()
  {
    if (instance == null)
    {
      instance = new ChapterParser();
      mChapter = new ArrayList<>();
    }
    return instance;
  }

  /**
   * Uses find, so the pattern may match anywhere in the decoded line, not only the whole line.
   */
  private boolean isChapter(String line)
  {
    return this.myPattern.matcher(line).find();
  }

  /**
   * Advances targetIndex when value equals the next expected byte of the row; on a mismatch
   * part-way it steps back by one, not to zero. Once the whole row has matched, neither branch
   * applies, so the line stays a candidate until the next line feed. With a two-byte row: a match
   * gives 1, a mismatch then gives 0, and two consecutive matches give 2, which sticks.
   */
  private void search(byte value, int encodingIndex)
  {
    if ((this.targetIndex < this.targetBytes[encodingIndex].length) && (this.targetBytes[encodingIndex][this.targetIndex] == value))
    {
      this.targetIndex = (1 + this.targetIndex);
      return;
    }
    if ((this.targetIndex < this.targetBytes[encodingIndex].length) && (this.targetIndex > 0))
    {
      this.targetIndex -= 1;
      return;
    }
  }

  /**
   * Returns a new array holding the chapters, or null rather than an empty array when there are
   * none; the scan passes this to BookmarkHandle.
   */
  public Mark[] getChapter()
  {
    if (mChapter.size() > 0)
    {
      Mark[] marks = new Mark[mChapter.size()];
      mChapter.toArray(marks);
      return marks;
    }
    return null;
  }

  /**
   * Returns the live shared list, so callers see later additions and clears.
   */
  public List<Mark> getChapters()
  {
    return mChapter;
  }

  /**
   * Fraction of the file scanned, from 0 to 1; before the scan sets mLength both values are zero
   * and the double division gives NaN.
   */
  public double getPercnet()
  {
    return (double) this.mOffset / this.mLength;
  }

  public boolean isCancel()
  {
    return this.isCancel;
  }

  public boolean isStarted()
  {
    return this.isStarted;
  }

  /**
   * If a scan is running, it only sends 303 to a parser listener registered since, then returns.
   * Otherwise it resets progress and cancel state, stores the book details, and starts a new
   * ScanThread, which clears isStarted when it ends.
   */
  public synchronized void parse(int encoding, String bookPath, String bookName, boolean isStarted)
  {
    if (this.isStarted)
    {
      try
      {
        if ((this.mListenerForParser != null) && (this.isFirstRegister))
        {
          this.isFirstRegister = false;
          this.mListenerForParser.parserListener(303, null);
        }
      }
      catch (Exception ex)
      {
        Log.printErrStackTrace("ChapterParser", ex, null, null);
      }
      return;
    }
    // Set before the thread starts, so a second call arriving before the scan ends takes the early
    // branch above.
    this.isStarted = true;
    this.mOffset = 0L;
    this.mLength = 0L;
    this.mEncoding = encoding;
    this.mBookPath = bookPath;
    this.mBookName = bookName;
    this.isCancel = false;
    this.mUsedReguar = "";
    this.myPattern = Pattern.compile(this.mUsedReguar);
    new ScanThread().start();
  }

  public void setCancel(boolean cancel)
  {
    this.isCancel = cancel;
  }

  /**
   * Only fills an empty list, so chapters already present are not overwritten; null or empty input
   * is ignored.
   */
  public void setChapter(Mark[] chapters)
  {
    if ((chapters != null) && (chapters.length > 0) && (mChapter.size() == 0))
    {
      for (Mark mark : chapters)
        mChapter.add(mark);
    }
  }

  public synchronized void registerChapterCompleteListener(ChapterParserListener listener)
  {
    this.mListenerForComplete = listener;
  }

  /**
   * Marks the listener as new, so the next notification path sends it 303 first.
   */
  public synchronized void registerChapterParserListener(ChapterParserListener listener)
  {
    this.isFirstRegister = true;
    this.mListenerForParser = listener;
  }

  public synchronized void unregisterChapterCompleteListener()
  {
    this.mListenerForComplete = null;
  }

  public synchronized void unregisterChapterParserListener()
  {
    this.mListenerForParser = null;
  }

  /**
   * Runs one scan of mBookPath; it shares offsets, targetIndex and the chapter list with the outer
   * parser, and its finally block sends the closing events and releases isStarted.
   */
  private class ScanThread extends Thread
  {
    private ScanThread()
    {
    }

    @Override
    public void run()
    {
      // Drops chapters left from a previous book before scanning.
      if (ChapterParser.mChapter.size() != 0)
        ChapterParser.mChapter.clear();
      // row of targetBytes used for the current encoding
      int encodingIndex;
      // Encodings 2, 12 and 14 share row 3, 8 uses row 2, 1 uses row 1, and every other value
      // falls back to row 0.
      switch (ChapterParser.this.mEncoding)
      {
      case 1:
        encodingIndex = 1;
        break;
      case 2:
      case 12:
      case 14:
        encodingIndex = 3;
        break;
      case 8:
        encodingIndex = 2;
        break;
      default:
        encodingIndex = 0;
        break;
      }
      // Holds the first 200 bytes of the current line; longer lines keep counting in lineLength
      // but their extra bytes are not stored.
      byte[] lineBytes = new byte[200];
      RandomAccessFile randomAccessFile = null;
      try
      {
        randomAccessFile = new RandomAccessFile(ChapterParser.this.mBookPath, "");
        ChapterParser.this.mLength = randomAccessFile.length();
        // read the file in blocks of at most 150 KB
        byte[] tmpBuffer = new byte[Math.min((int)randomAccessFile.length(), 150 * 1024)];
        long tmpReadLength = 0L;
        int lineLength = 0;
        long lineStart = 0L;
        scan:
        while (tmpReadLength < randomAccessFile.length())
        {
          // The last block may be shorter than tmpBuffer, so only readCount bytes are examined.
          int readCount = (int)Math.min(tmpBuffer.length, randomAccessFile.length() - tmpReadLength);
          randomAccessFile.read(tmpBuffer, 0, readCount);
          tmpReadLength += readCount;
          for (int i = 0; i < readCount; i++)
          {
            // Checked on every byte so setCancel stops the scan promptly; the finally block then
            // reports 302.
            if (ChapterParser.this.isCancel)
              break scan;
            if (tmpBuffer[i] == 10)
            {
              // A line is a candidate only if it fit in lineBytes, has more than one byte and
              // matched the full target row, so only such lines are decoded and tested against the
              // pattern.
              if ((lineLength < lineBytes.length) && (lineLength > 1) && (ChapterParser.this.targetIndex == ChapterParser.this.targetBytes[encodingIndex].length))
              {
                byte[] titleBytes = new byte[lineLength];
                System.arraycopy(lineBytes, 0, titleBytes, 0, titleBytes.length);
                String title = Encoder.Byte2Str(titleBytes, ChapterParser.this.mEncoding);
                if (ChapterParser.this.isChapter(title))
                {
                  // The mark starts at lineStart, the offset of the title line's first byte.
                  Mark markChapter = MarkBuilder.buildChapterMark(ChapterParser.this.mBookName, ChapterParser.this.mBookPath, ChapterParser.this.mLength);
                  markChapter.setStartPoint(lineStart).setEncoding(ChapterParser.this.mEncoding).setDescriptionStr(CommonUtils.formatString(title.replaceAll("", ""), true));
                  try
                  {
                    if (ChapterParser.this.mListenerForParser != null)
                    {
                      if (ChapterParser.this.isFirstRegister)
                      {
                        ChapterParser.this.isFirstRegister = false;
                        ChapterParser.this.mListenerForParser.parserListener(303, null);
                      }
                      ChapterParser.this.mListenerForParser.parserListener(301, markChapter);
                    }
                  }
                  catch (Exception ex)
                  {
                    Log.printErrStackTrace("MyThread", ex, null, null);
                    // A failing listener ends the whole scan, and the chapter just built is not
                    // added.
                    break scan;
                  }
                  ChapterParser.mChapter.add(markChapter);
                }
              }
              // Reset for the next line whether or not this one was a chapter.
              ChapterParser.this.targetIndex = 0;
              // two-byte encoding: skip the byte that follows the line feed
              if (encodingIndex == 1)
              {
                i++;
                ChapterParser.this.mOffset++;
              }
              // mOffset still points at the line feed here because it advances at the end of the
              // loop, hence the +1: a line feed at offset 10 gives lineStart 11, or 12 when
              // encoding 1 skips a byte.
              lineStart = ChapterParser.this.mOffset + 1L;
              lineLength = 0;
            }
            else
            {
              if (lineLength < lineBytes.length)
              {
                ChapterParser.this.search(tmpBuffer[i], encodingIndex);
                lineBytes[lineLength] = tmpBuffer[i];
              }
              // Counted even past 200 so that over-long lines fail the length check at their line
              // feed; a final line with no trailing line feed is never tested.
              lineLength++;
            }
            // Counts every byte consumed, line feeds included, so it tracks the file position for
            // lineStart and progress.
            ChapterParser.this.mOffset++;
          }
        }
      }
      catch (Exception ex)
      {
        Log.printErrStackTrace("MyThread", ex, null, null);
        ex.printStackTrace();
      }
      finally
      {
        // Closing and the final events happen only if the file was opened; if opening failed, no
        // listener is told and only isStarted is reset.
        if (randomAccessFile != null)
        {
          try
          {
            randomAccessFile.close();
          }
          catch (IOException ex)
          {
            Log.printErrStackTrace("MyThread", ex, null, null);
            ex.printStackTrace();
          }
          if (ChapterParser.this.isCancel)
          {
            try
            {
              if (ChapterParser.this.mListenerForParser != null)
              {
                ChapterParser.this.isFirstRegister = false;
                ChapterParser.this.mListenerForParser.parserListener(302, null);
              }
            }
            catch (Exception ex)
            {
              Log.printErrStackTrace("MyThread", ex, null, null);
              ChapterParser.this.isStarted = false;
              return;
            }
          }
          else
          {
            // no chapter found: the whole book becomes a single chapter
            if (ChapterParser.mChapter.size() == 0)
            {
              Mark defaultMark = MarkBuilder.buildChapterMark(ChapterParser.this.mBookName, ChapterParser.this.mBookPath, ChapterParser.this.mLength);
              defaultMark.setStartPoint(0L).setEncoding(ChapterParser.this.mEncoding).setDescriptionStr(CommonUtils.formatString("", false));
              try
              {
                if (ChapterParser.this.mListenerForParser != null)
                {
                  ChapterParser.this.isFirstRegister = false;
                  ChapterParser.this.mListenerForParser.parserListener(301, defaultMark);
                }
              }
              catch (Exception ex)
              {
                Log.printErrStackTrace("MyThread", ex, null, null);
                ChapterParser.this.isStarted = false;
                return;
              }
              ChapterParser.mChapter.add(defaultMark);
            }
            // Saves the chapter list through BookmarkHandle before announcing completion; the list
            // holds at least one mark at this point.
            BookmarkHandle.getInstance().addBookmark(ChapterParser.this.mBookPath, ChapterParser.this.getChapter(), true);
            try
            {
              if (ChapterParser.this.mListenerForParser != null)
              {
                ChapterParser.this.isFirstRegister = false;
                // 300 goes to both listeners; an exception from the parser listener means the
                // complete listener is not called.
                ChapterParser.this.mListenerForParser.parserListener(300, null);
              }
              if (ChapterParser.this.mListenerForComplete != null)
                ChapterParser.this.mListenerForComplete.parserListener(300, null);
            }
            catch (Exception ex)
            {
              Log.printErrStackTrace("MyThread", ex, null, null);
              ChapterParser.this.isStarted = false;
              return;
            }
          }
        }
        // Reached on every path except the early returns above, which reset the flag themselves.
        ChapterParser.this.isStarted = false;
      }
    }
  }

  public static abstract interface ChapterParserListener
  {
    /**
     * type is the event code; chapter carries the mark only for 301 and is null for the other
     * codes.
     */
    public abstract void parserListener(int type, Mark chapter);
  }
}
