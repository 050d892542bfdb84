package com.qq.reader.talmero.fileparse;

/**
 * The input of an online book, read chapter by chapter from downloaded chapter files; read aloud
 * parses it as online text (TextComposer). The online chapter reading is not built yet (see
 * README, part reader).
 */
public abstract class ReaderOnlineInput extends IReaderInput {
}
