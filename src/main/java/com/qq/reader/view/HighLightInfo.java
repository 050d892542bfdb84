package com.qq.reader.view;

import app.reader.dialog2.HighlightArea;

/**
 * Region a guide highlights (screen bounds and shape), as handed out by an {@link IGuide}.
 */
public class HighLightInfo extends HighlightArea {
}
