/*
 * Coordinates a reader screen by holding the data model, TTS controller, page renderer, current
 * book part and progress calculator, and forwarding most queries to the model. seekFraction,
 * playAudio and stopPlayback act only when isPlayable holds, then drive the renderer and reload
 * the model. setChapterPosition gives the same part to the model and the TTS controller. dataModel
 * and ttsController are not assigned in this class, so they must be set before any method that
 * forwards to them is called.
 */
package app.umd.reader;

import android.os.Handler;
import android.os.Message;

import app.reader.progress.ProgressCalculator;
import app.reader.text.BookPart;
import app.tts.control.SentenceProducerBase;
import app.tts.control.TtsPlayerBase;
import app.reader.nightmode.PageRenderer;
import app.reader.nightmode.ReadPageController;
import app.talmero.kernel.position.TextPosition;
import app.text.paint.PaintUtils;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import com.qq.reader.talmero.define.ReadMsgType;

public abstract class BaseReaderController {

    public ReadPageController readProgress;

    public ReaderDataModel dataModel;
    public TtsPlayerBase ttsController;
    public PageRenderer playerControl;
    public BookPart chapterPosition;
    public ProgressCalculator pageBreaker;
    public Handler handler;

    public BaseReaderController() {
	super();
	// readProgress is the only collaborator created here; the others arrive through setters or
	// public fields.
	readProgress = new ReadPageController();
    }

    public void setPlayerControl(PageRenderer playerControl) {
	this.playerControl = playerControl;
    }

    public abstract void setReadingOptions(boolean isLandScape, boolean nightMode,boolean isNotImmersive);

    public void onPlaybackChanged() {

    }

    public int toPageIndex(float y) {
	return dataModel.toPageIndex(y);
    }

    public boolean seekFraction(float percent) {
	if (isPlayable()) {
	    // The fraction goes to the renderer unchanged, and the model is then reloaded so its pages
	    // match the new place.
	    getPlayerControl().seek(percent);
	    dataModel.load();
	    return true;
	} else
	    return false;
    }

    public abstract boolean loadChapter(TextPosition chapPos,
	    boolean isChapterLoaded, boolean needLoadTxt, boolean needSeek)
	    throws IOException;

    public abstract boolean addMark(Mark position);

    public abstract Mark getMark(int idx);

    public abstract boolean isReady();

    public boolean playAudio() {
	if (!isPlayable())
	    return false;
	playerControl.playAudio();
	dataModel.load();
	return true;
    }

    public String getPageProgressText() {
	IntPair pageProgress = null;
	try {
	    pageProgress = dataModel.getPageRange();
	} catch (Exception e) {
	    // A failing lookup is logged and then handled like a missing range, so the caller gets an
	    // empty string.
	    Log.printErrStackTrace(e, null, null);
	}
	if (pageProgress == null)
	    return "";
	int curPage = pageProgress.getFirst();
	// A first value of zero or less means there is no page number to show; a pair (3, 12) yields
	// "3/12".
	if (curPage <= 0)
	    return "";
	int totalPage = pageProgress.getSecond();
	return new StringBuffer().append(curPage).append("/").append(totalPage)
		.toString();
    }

    public TextPosition getStartPosition() {
	return dataModel.getStartPosition();
    }

    /**
     * 当前章节统计位置
     * 
     * @return
     */
    public BookPart getChapterPosition() {
	return chapterPosition;
    }

    public base.kit.data.model.Book getBook() {
	// Null until a chapter part has been set.
	return chapterPosition == null ? null : chapterPosition.getSource();
    }

    /**
     * 获取阅读数据类
     * 
     * @return
     */
    public ReaderDataModel getDataModel() {
	return dataModel;
    }

    public abstract Double getProgressPercent();

    public abstract long getElapsedTime();

    public ReadPageController getReadProgress() {
	return readProgress;
    }

    public SentenceProducerBase getTtsSession() {
	return ttsController.getProducer();
    }

    public PageRenderer getPlayerControl() {
	return playerControl;
    }

    public int getCurrentIndex() {
	return dataModel.getCurrentIndex();
    }

    public boolean isLoaded() {
	return dataModel.isLoaded();
    }

    public void bindTts() {
	ttsController.startPlaying(this);
    }

    public boolean isPlayable() {
	// Playable when the model is busy, or when a part is set and the page state is anything but
	// 999.
	return dataModel.isBusy()
		|| (chapterPosition != null && getReadProgress()
			.getPageState() != 999);
    }

    public int getFirstPage() {
	return dataModel.getFirstPage();
    }

    public int getLastPage() {
	return dataModel.getLastPage();
    }

    public void stopTts() {
	ttsController.stopProducer();
    }

    public void setChapterPosition(BookPart chpt) {
	this.chapterPosition = chpt;
	dataModel.setSource(chpt);
	ttsController.setSource(chpt);

    }

    public boolean isSpeaking() {
	return ttsController.prefetchCurrent();
    }

    public boolean stopPlayback() {
	if (!isPlayable())
	    return false;
	getPlayerControl().stop();
	dataModel.load();
	return true;
    }

    public int getPageIndex(float y) {
	return dataModel.getPageIndex(y);
    }

    /**
     * 根据字偏移量，后去字坐标
     * 
     * @param offset
     * @return
     */
    public TextPosition getPositionAt(double offset) {
	return dataModel.getPositionAt(offset);
    }

    public void setHandler(Handler handler) {
	this.handler = handler;

    }

    public void setDisplayMode(int mode) {
	// tmp keeps the previous mode for the comparisons below; the night-mode paint flag is updated
	// on every call, even when the mode is unchanged.
	int tmp = dataModel.getCurrentIndex();
	// mode 2 switches painting to night mode
	if (mode == 2) {
	    PaintUtils.setNightMode(true);
	} else {
	    PaintUtils.setNightMode(false);
	}
	if (tmp == mode) {
	    // An unchanged mode skips the model update, the reload and the message.
	    return;
	}
	dataModel.setCurrentIndex(mode);
 
	// -1 means no mode was set before
	if (tmp != -1) {;
	    // So the first call, coming from -1, only stores the mode and does not reload.
	    dataModel.load();
	}
	// MESSAGE_READPAGE_VIEWMODE_CHANGED, with the new mode in arg1, is sent only when the mode actually changed.
	if (handler != null) {
	    Message msg = Message.obtain();
	    msg.what = ReadMsgType.MESSAGE_READPAGE_VIEWMODE_CHANGED;
	    msg.arg1 = mode;
	    handler.sendMessage(msg);
	}
    }

    /**
     * @return whther Tts is avaliable
     */
    public boolean isTtsActive() {
	return ttsController.prefetchNext();
    }

    public void setTtsSpeed(int speed) {
	ttsController.sendSpecialFlag(speed);
    }

    public void applyCrossPage(TtsInputHolder holder) {
	// A positive result from computeProgress becomes the cross point and marks the holder as
	// crossing; zero or below only clears the flag, leaving any earlier cross point in place.
	int ret = pageBreaker.computeProgress(holder.getStart(),
		holder.getEnd(), chapterPosition);
	if (ret <= 0) {
	    holder.setCrossPage(false);
	} else {
	    holder.setCrossPoint(ret);
	    holder.setCrossPage(true);
	}
    }

}
