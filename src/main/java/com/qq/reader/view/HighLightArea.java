package com.qq.reader.view;

import app.reader.dialog2.HighlightArea;

/**
 * Region a guide highlights: screen bounds and a shape code.
 */
public class HighLightArea extends HighlightArea {
}
