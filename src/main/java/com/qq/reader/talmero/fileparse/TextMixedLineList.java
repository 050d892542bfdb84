/*
 * Keeps a sliding window of laid-out text lines taken from book buffers. The lines are held as a
 * first half and a second half that read as one list indexed from zero. startLine and endLine mark
 * the inclusive range shown on a QTxtPage, and addOneLine and moveOneLine change that range while
 * making the same change on the page. shiftbuff asks the reader input for a neighbouring buffer,
 * and addNextData or addLastData then load it, dropping the half out of view and rebasing both
 * indices. initData must run first to fill the halves and set both buffer references.
 */
package com.qq.reader.talmero.fileparse;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.talmero.kernel.QTextLine;
import com.qq.reader.talmero.kernel.textlib.QTxtPage;
import com.qq.reader.talmero.kernel.textlib.TextLineInfo;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextMixedLineList
{
  /**
   * First half of the combined list; combined indices below its size point here.
   */
  private List<TextLineInfo> mFirstLineList = Collections.synchronizedList(new ArrayList<TextLineInfo>());
  /**
   * Second half; combined index i maps here to i minus the first half's size.
   */
  private List<TextLineInfo> mSecondLineList = Collections.synchronizedList(new ArrayList<TextLineInfo>());
  /**
   * Buffer given to shiftbuff when paging backward; rolled together with nextBuff on each load.
   */
  private IBookBuff lastBuff;
  /**
   * Buffer given to shiftbuff when paging forward.
   */
  private IBookBuff nextBuff;
  /**
   * Inclusive combined indices of the first and last lines on the page.
   */
  public int startLine;
  public int endLine;

  private TextLineInfo getOneLine(IBookBuff buff, int index)
  {
    // Reads the line, its coordinates, its text positions and the chapter index all at the same
    // index of the buffer.
    return new TextLineInfo((QTextLine)buff.getLines().get(index), buff.getLineXY(index), buff.mLineTextPos.get(index), buff.chapterIndex);
  }

  public void reset()
  {
    this.mFirstLineList.clear();
    this.mSecondLineList.clear();
    this.startLine = 0;
    this.endLine = 0;
  }

  public void initData(IBookBuff buff)
  {
    reset();
    if (buff == null)
      return;
    int size = buff.getSize();
    int half = size / 2;
    for (int index = 0; index < size; index++)
    {
      TextLineInfo info = null;
      // A line that fails to build is logged and skipped, so the halves can end up uneven.
      try
      {
        info = getOneLine(buff, index);
      }
      catch (Exception e)
      {
        Log.printErrStackTrace("TextMixedLineList", e, null, null);
        e.printStackTrace();
      }
      if (info != null)
      {
        if (index < half)
          this.mFirstLineList.add(info);
        else
          this.mSecondLineList.add(info);
      }
    }
    // Both references point at the one buffer, so either paging direction hands it back.
    this.nextBuff = buff;
    this.lastBuff = buff;
  }

  public int size()
  {
    return this.mFirstLineList.size() + this.mSecondLineList.size();
  }

  public TextLineInfo get(int index)
  {
    // With a first half of 10 and a second half of 12, get(15) returns second[5] and get(22)
    // returns null.
    int firstSize = this.mFirstLineList.size();
    if (index >= firstSize)
    {
      int secondIndex = index - firstSize;
      return secondIndex < this.mSecondLineList.size() ? this.mSecondLineList.get(secondIndex) : null;
    }
    return this.mFirstLineList.get(index);
  }

  public boolean addOneLine(QTxtPage page)
  {
    // There is no line after endLine: with 20 lines and endLine 19, nothing is added.
    if (this.endLine + 1 >= size())
      return false;
    this.endLine += 1;
    page.addLineToEnd(get(this.endLine));
    return true;
  }

  /**
   * Slides the window one line while keeping its size. Forward drops the head and appends the next
   * line; backward drops the tail and prepends the previous line.
   */
  public boolean moveOneLine(boolean forward, QTxtPage page)
  {
    if (forward)
    {
      if (this.endLine + 1 >= size())
        return false;
      this.startLine += 1;
      page.removeLineFromHead();
      this.endLine += 1;
      page.addLineToEnd(get(this.endLine));
      return true;
    }
    if (this.startLine <= 0)
      return false;
    this.endLine -= 1;
    this.startLine -= 1;
    page.removeLineFromEnd();
    page.addLineToHead(get(this.startLine));
    return true;
  }

  public TextLineInfo getStartLine()
  {
    return get(this.startLine);
  }

  public TextLineInfo getEndLine()
  {
    return get(this.endLine);
  }

  public QTextPosition getCurPoint()
  {
    QTextPosition position = new QTextPosition();
    TextLineInfo info = get(this.startLine);
    if (info == null)
      return position;
    // A chapterIndex above zero stores the position relative to its chapter; otherwise the first
    // linePos entry is used as an absolute offset.
    if (info.chapterIndex > 0)
      position.setRelativeOffset(info.chapterIndex, info.linePos[0]);
    else
      position.setAbsoluteOffset(info.linePos[0]);
    return position;
  }

  public QTextPosition getLastPoint()
  {
    QTextPosition position = new QTextPosition();
    TextLineInfo info = get(this.endLine);
    if (info == null)
      return position;
    if (info.chapterIndex > 0)
      position.setRelativeOffset(info.chapterIndex, info.linePos[(-1 + info.linePos.length)]);
    else
      position.setAbsoluteOffset(info.linePos[(-1 + info.linePos.length)]);
    return position;
  }

  public int addNextData(IBookBuff buff)
  {
    // Once the page starts inside the second half, the first half is dropped. The lists swap, the
    // old first list is cleared and reused as the new second, and both indices fall by its size:
    // with a first half of 30, startLine 32 becomes 2.
    if (this.startLine >= this.mFirstLineList.size())
    {
      this.endLine -= this.mFirstLineList.size();
      this.startLine -= this.mFirstLineList.size();
      List<TextLineInfo> oldFirst = this.mFirstLineList;
      this.mFirstLineList = this.mSecondLineList;
      this.mSecondLineList = oldFirst;
      this.mSecondLineList.clear();
    }
    // If nothing was dropped, the new lines append after the existing second half, which keeps
    // growing.
    int size = buff.getSize();
    for (int index = 0; index < size; index++)
    {
      TextLineInfo info = getOneLine(buff, index);
      this.mSecondLineList.add(info);
    }
    this.lastBuff = this.nextBuff;
    this.nextBuff = buff;
    // Returns endLine rebased to the new layout.
    return this.endLine;
  }

  public int addLastData(IBookBuff buff)
  {
    int size = buff.getSize();
    // If the whole page lies in the first half, the second half is dropped. The first half becomes
    // the second, the new lines fill the first, and both indices rise by the new count: 25 new
    // lines move startLine 4 to 29.
    if (this.endLine < this.mFirstLineList.size())
    {
      List<TextLineInfo> oldSecond = this.mSecondLineList;
      this.mSecondLineList = this.mFirstLineList;
      this.mFirstLineList = oldSecond;
      this.mFirstLineList.clear();
      for (int index = 0; index < size; index++)
      {
        TextLineInfo info = getOneLine(buff, index);
        this.mFirstLineList.add(info);
      }
      this.startLine += this.mFirstLineList.size();
      this.endLine += this.mFirstLineList.size();
    }
    else
    {
      int oldSize = this.mFirstLineList.size();
      // Inserting at the front in reverse order keeps the buffer's line order; both indices then
      // shift by the number added.
      for (int index = size - 1; index >= 0; index--)
      {
        TextLineInfo info = getOneLine(buff, index);
        this.mFirstLineList.add(0, info);
      }
      int added = this.mFirstLineList.size() - oldSize;
      this.startLine += added;
      this.endLine += added;
    }
    // Rolls the references the opposite way to addNextData.
    this.nextBuff = this.lastBuff;
    this.lastBuff = buff;
    return this.startLine;
  }

  public boolean shiftbuff(boolean forward, IReaderInput input)
  {
    // Forward asks for nextBuff once endLine reaches the second half; backward asks for lastBuff
    // while startLine is still in the first half. Returns false in every case.
    if (forward)
    {
      if (this.endLine >= this.mFirstLineList.size())
        input.shiftBuff(forward, this.nextBuff);
    }
    else if (this.startLine < this.mFirstLineList.size())
    {
      input.shiftBuff(forward, this.lastBuff);
    }
    return false;
  }

  public void buildPage(QTxtPage page)
  {
    // Rebuilds the page from scratch out of every line between startLine and endLine.
    page.clearLinesInfo();
    for (int index = this.startLine; index <= this.endLine; index++)
    {
      TextLineInfo info = get(index);
      if (info != null)
        page.addLineToEnd(info);
    }
  }

  public IBookBuff getNextBuff()
  {
    return this.nextBuff;
  }

  public IBookBuff getLastBuff()
  {
    return this.lastBuff;
  }

  private List<TextLineInfo> getALLTextLineInfo()
  {
    // Copies both halves' references into one new list in combined order, giving the loop below a
    // fixed sequence.
    List<TextLineInfo> list = Collections.synchronizedList(new ArrayList<TextLineInfo>());
    list.addAll(this.mFirstLineList);
    list.addAll(this.mSecondLineList);
    return list;
  }

  // Collects the text between the two positions; returns "" when the range is not fully buffered.
  public String getSelectText(QTextPosition start, QTextPosition end)
  {
    List<TextLineInfo> lines = getALLTextLineInfo();
    StringBuffer buffer = new StringBuffer();
    boolean started = false;
    boolean finished = false;
    for (int lineIndex = 0; lineIndex < lines.size(); lineIndex++)
    {
      TextLineInfo info = lines.get(lineIndex);
      // Lines without per-character positions are skipped.
      if (info.getQTextPosition() == null)
        continue;
      QTextPosition firstPosition = info.getFirstQTextPosition();
      QTextPosition endPosition = info.getEndQTextPosition();
      if (!started)
      {
        // The start line is the one whose first and last positions enclose start. Its characters
        // inside start..end give the bounds of the substring, and if the last matched character is
        // exactly end, the selection closes in this line.
        if ((start.compareTo(firstPosition) >= 0) && (start.compareTo(endPosition) <= 0))
        {
          int lastIndex = -1;
          int firstIndex = -1;
          for (int charIndex = 0; charIndex < info.getQTextPosition().length; charIndex++)
          {
            QTextPosition charPosition = info.getQTextPosition()[charIndex];
            if ((charPosition.compareTo(start) >= 0) && (charPosition.compareTo(end) <= 0))
            {
              if (firstIndex == -1)
              {
                lastIndex = charIndex;
                firstIndex = lastIndex;
              }
              else
              {
                lastIndex = charIndex;
              }
            }
          }
          if (lastIndex != -1)
          {
            buffer.append(info.getLineText().substring(firstIndex, lastIndex + 1));
            if (info.getQTextPosition()[lastIndex].compareTo(end) == 0)
              finished = true;
          }
          else if (firstIndex != -1)
          {
            buffer.append(info.getLineText().substring(firstIndex));
          }
          // Set even when no character matched, so the following lines are read until end.
          started = true;
        }
      }
      else if (!finished)
      {
        // In the line holding end, the prefix runs through the last in-range character and
        // scanning stops at the first character past it. If none matched, lastIndex stays -1 and
        // an empty substring is appended.
        if ((end.compareTo(firstPosition) >= 0) && (end.compareTo(endPosition) <= 0))
        {
          int lastIndex = -1;
          for (int charIndex = 0; charIndex < info.getQTextPosition().length; charIndex++)
          {
            QTextPosition charPosition = info.getQTextPosition()[charIndex];
            if ((charPosition.compareTo(start) >= 0) && (charPosition.compareTo(end) <= 0))
              lastIndex = charIndex;
            else if (lastIndex != -1)
              break;
          }
          buffer.append(info.getLineText().substring(0, lastIndex + 1));
          finished = true;
        }
        else
        {
          // Lines lying wholly between start and end are appended whole.
          buffer.append(info.getLineText());
        }
        // An end that falls exactly on the line's last position also closes the selection.
        if (end.compareTo(endPosition) == 0)
          finished = true;
      }
      if (started && finished)
        return buffer.toString();
    }
    return "";
  }
}
