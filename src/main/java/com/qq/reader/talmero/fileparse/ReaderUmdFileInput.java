package com.qq.reader.talmero.fileparse;

/**
 * The input of a UMD book file. Its pages show no page number, and read aloud parses it as UMD
 * text (TextComposer). The UMD reading itself is not built yet (see README, part reader).
 */
public abstract class ReaderUmdFileInput extends IReaderInput {
}
